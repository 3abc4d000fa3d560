/*
 * Moves on from the skills screen to the special selections screen, which also finishes this one.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;

class SkillsNextClickListener implements View.OnClickListener {

    final SkillsActivity skillsActivity;

    SkillsNextClickListener(SkillsActivity skillsActivity) {
        this.skillsActivity = skillsActivity;
    }

    @Override
    public void onClick(View v) {
        skillsActivity.goToSpecialSelections();
    }
}
