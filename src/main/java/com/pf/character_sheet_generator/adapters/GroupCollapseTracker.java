/*
 * Marks a group collapsed by writing 0 into the adapter's expandedStates at the index the list
 * view reports.
 */
package com.pf.character_sheet_generator.adapters;

import android.widget.ExpandableListView;

class GroupCollapseTracker implements ExpandableListView.OnGroupCollapseListener {
    final ExpandableSectionAdapter adapter;

    GroupCollapseTracker(ExpandableSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onGroupCollapse(int i) {
        adapter.expandedStates[i] = 0;
    }
}
