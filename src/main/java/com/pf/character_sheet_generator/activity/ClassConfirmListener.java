/*
 * Handles a confirmation dialog for the class screen. Only the positive button calls exit on the
 * held activity; every other button value falls through without effect.
 */
package com.pf.character_sheet_generator.activity;

import android.content.DialogInterface;

class ClassConfirmListener implements DialogInterface.OnClickListener {

    final RPG_ClassActivity classActivity;

    ClassConfirmListener(RPG_ClassActivity classActivity) {
        this.classActivity = classActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                classActivity.exit();
                break;
            default:
                break;
        }
    }

}
