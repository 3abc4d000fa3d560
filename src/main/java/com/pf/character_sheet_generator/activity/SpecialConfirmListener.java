/*
 * Handles the special selections screen's confirmation dialog. Only the positive button calls exit
 * on the held activity; every other button value is ignored.
 */
package com.pf.character_sheet_generator.activity;

import android.content.DialogInterface;

class SpecialConfirmListener implements DialogInterface.OnClickListener {

    final RPG_SpecialSelectionsActivity specialsActivity;

    SpecialConfirmListener(RPG_SpecialSelectionsActivity specialsActivity) {
        this.specialsActivity = specialsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                specialsActivity.exit();
                break;
            default:
                break;
        }
    }

}
