/*
 * Dialog button listener for the race selection activity in which only the positive button acts,
 * and it closes the screen.
 */
package com.pf.character_sheet_generator.activity;

import android.content.DialogInterface;

class RaceSelectionConfirmDialogListener implements DialogInterface.OnClickListener {

    final RaceSelectionActivity activity;

    RaceSelectionConfirmDialogListener(RaceSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                this.activity.closeScreen();
                break;

            // The negative button falls through to default, so it and any other button do nothing
            // here.
            case DialogInterface.BUTTON_NEGATIVE:

            default:
                // Do nothing.
        }
    }

}
