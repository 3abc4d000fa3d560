/*
 * On a long press, spends as many remaining skill points as possible on the selected skill, capped
 * at the character level, and then refreshes the details.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;

import com.pf.character_sheet_generator.rules.Skills;

class SkillRankMaxLongClickListener implements View.OnLongClickListener {

    final SkillsActivity skillsActivity;

    SkillRankMaxLongClickListener(SkillsActivity skillsActivity) {
        this.skillsActivity = skillsActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        Integer max = skillsActivity.state.level;
        Integer cur = skillsActivity.state.skillsList.get(skillsActivity.selectedIndex);
        int extra = Skills.getSkillRankSurplus(skillsActivity.session);
        Integer desired = cur + extra;
        // e.g. level 5, current 2, surplus 4: desired 6 is capped to 5; with a surplus of 1 it
        // becomes 3.
        desired = (desired >= max) ? max : desired;
        skillsActivity.state.skillsList.set(skillsActivity.selectedIndex, desired);
        skillsActivity.updateSkillDetails();
        return true;
    }
}
