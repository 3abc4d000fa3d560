/*
 * Forwards taps from the first-level special selections list to
 * RPG_SpecialSelectionsActivity.applySelections; the row position is passed as is, so rows must
 * stay in the order that method indexes.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the tapped row position to applySelections on the special selections screen.
 */
class SpecialLevelOneClickListener implements AdapterView.OnItemClickListener {

    final RPG_SpecialSelectionsActivity specialsActivity;

    SpecialLevelOneClickListener(RPG_SpecialSelectionsActivity specialsActivity) {
        this.specialsActivity = specialsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        specialsActivity.applySelections(position);
    }

}
