/*
 * Marks a group expanded by writing 1 into the adapter's expandedStates at the index the list view
 * reports.
 */
package com.pf.character_sheet_generator.adapters;

import android.widget.ExpandableListView;

class GroupExpandTracker implements ExpandableListView.OnGroupExpandListener {
    final ExpandableSectionAdapter adapter;

    GroupExpandTracker(ExpandableSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onGroupExpand(int i) {
        adapter.expandedStates[i] = 1;
    }
}
