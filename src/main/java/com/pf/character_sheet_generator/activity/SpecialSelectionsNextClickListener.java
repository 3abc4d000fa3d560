/*
 * Wires the special selections screen's next control to goToPdf on the activity passed at
 * construction; the clicked view itself is never read.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;

/**
 * Any click on the attached view moves on through goToPdf.
 */
class SpecialSelectionsNextClickListener implements View.OnClickListener {

    final RPG_SpecialSelectionsActivity activity;

    SpecialSelectionsNextClickListener(RPG_SpecialSelectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goToPdf();
    }

}
