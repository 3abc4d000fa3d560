/*
 * Wires a reset control on the special selections screen to resetSelections on the activity held
 * in the field; the clicked view is never consulted.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;

/**
 * Any click on the attached view resets the activity's selections.
 */
class SpecialSelectionsResetClickListener implements View.OnClickListener {

    final RPG_SpecialSelectionsActivity activity;

    SpecialSelectionsResetClickListener(RPG_SpecialSelectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.resetSelections();
    }
}
