/*
 * Handles a reset from the skills back button. resetSkills drops the Skills section and leaves for
 * the class screen, and Skills.resetToZero then runs on the skills list.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;

import com.pf.character_sheet_generator.rules.Skills;

class SkillsResetClickListener implements View.OnClickListener {

    final SkillsActivity skillsActivity;

    SkillsResetClickListener(SkillsActivity skillsActivity) {
        this.skillsActivity = skillsActivity;
    }

    @Override
    public void onClick(View v) {
        skillsActivity.resetSkills();
        Skills.resetToZero(skillsActivity.state.skillsList);
    }

}
