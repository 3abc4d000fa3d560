/*
 * Handles the level-up confirmation dialog. Only the positive button calls exit on the held
 * activity; every other button value is ignored.
 */
package com.pf.character_sheet_generator.activity;

import android.content.DialogInterface;

class LevelUpConfirmListener  implements DialogInterface.OnClickListener {

    final LevelUpActivity levelUpActivity;

    LevelUpConfirmListener(LevelUpActivity levelUpActivity) {
        this.levelUpActivity = levelUpActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                levelUpActivity.exit();
                break;
            default:
                break;
        }
    }

}
