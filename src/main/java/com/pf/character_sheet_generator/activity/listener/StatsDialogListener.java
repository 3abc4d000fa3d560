/*
 * Dialog button listener tied to a BaseStatsListener that ignores every button, so the dialog's
 * own dismissal is the only effect.
 */
package com.pf.character_sheet_generator.activity.listener;

import android.content.DialogInterface;

class StatsDialogListener implements DialogInterface.OnClickListener {

    final BaseStatsListener owner;

    StatsDialogListener(BaseStatsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing.
    }

}
