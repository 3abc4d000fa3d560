/*
 * Records an expansion by writing 1 into the thin adapter's expandedStates at the group index the
 * list view passes.
 */
package com.pf.character_sheet_generator.adapters;

import android.widget.ExpandableListView;

class ThinGroupExpandTracker implements ExpandableListView.OnGroupExpandListener {
    final ThinExpandableSectionAdapter adapter;

    ThinGroupExpandTracker(ThinExpandableSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onGroupExpand(int i) {
        adapter.expandedStates[i] = 1;
    }
}
