/*
 * Handles the exit dialog of the base stats screen. Only the positive button calls exitScreen on
 * the held activity; the negative button and any other button value leave the screen open.
 */
package com.pf.character_sheet_generator.activity;

import android.content.DialogInterface;

class BaseStatsExitListener implements DialogInterface.OnClickListener {

    final BaseStatsActivity baseStatsActivity;

    BaseStatsExitListener(BaseStatsActivity baseStatsActivity) {
        this.baseStatsActivity = baseStatsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                baseStatsActivity.exitScreen();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                break;
            default:
                break;
        }
    }

}
