/*
 * Records a collapse by writing 0 into the thin adapter's expandedStates at the group index the
 * list view passes.
 */
package com.pf.character_sheet_generator.adapters;

import android.widget.ExpandableListView;

class ThinGroupCollapseTracker implements ExpandableListView.OnGroupCollapseListener {
    final ThinExpandableSectionAdapter adapter;

    ThinGroupCollapseTracker(ThinExpandableSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onGroupCollapse(int i) {
        adapter.expandedStates[i] = 0;
    }
}
