package com.pf.character_sheet_generator.activity;

import android.view.View;

/**
 * Any click on the attached view resets the activity's selections.
 */
class SpecialSelectionsClickListener implements View.OnClickListener {

    final RPG_SpecialSelectionsActivity activity;

    SpecialSelectionsClickListener(RPG_SpecialSelectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.resetSelections();
    }
}
