/*
 * Handles the skills screen's exit dialog. Only the positive button calls closeScreen; the
 * negative button and any other button value leave the screen open.
 */
package com.pf.character_sheet_generator.activity;

import android.content.DialogInterface;

class SkillsExitListener implements DialogInterface.OnClickListener {

    final SkillsActivity skillsActivity;

    SkillsExitListener(SkillsActivity skillsActivity) {
        this.skillsActivity = skillsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                skillsActivity.closeScreen();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                break;

            default:
                break;
        }
    }

}
