package com.pf.character_sheet_generator.activity;

import android.view.View;

import com.pf.character_sheet_generator.rules.Skills;

/**
 * Adds one rank to the selected skill. A rank is added only while it is below the character level
 * and Skills.hasRanksLeft returns true.
 */
class SkillRankUpClickListener implements View.OnClickListener {

    final SkillsActivity skillsActivity;

    SkillRankUpClickListener(SkillsActivity skillsActivity) {
        this.skillsActivity = skillsActivity;
    }

    @Override
    public void onClick(View v) {
        Integer max = skillsActivity.state.level;
        Integer cur = skillsActivity.state.skillsList.get(skillsActivity.selectedIndex);
        if (max > cur) {
            if (Skills.hasRanksLeft(skillsActivity.session)) {
                cur += 1;
                skillsActivity.state.skillsList.set(skillsActivity.selectedIndex, cur);
                skillsActivity.updateSkillDetails();
            }
        }
    }
}
