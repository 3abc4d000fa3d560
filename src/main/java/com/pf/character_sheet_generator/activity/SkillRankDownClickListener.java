/*
 * On click, removes one rank from the skill at the shared selectedIndex. A rank already at 0 stays
 * as it is, and in that case the details are not refreshed.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;

class SkillRankDownClickListener implements View.OnClickListener {

    final SkillsActivity skillsActivity;

    SkillRankDownClickListener(SkillsActivity skillsActivity) {
        this.skillsActivity = skillsActivity;
    }

    @Override
    public void onClick(View v) {
        Integer min = 0;
        Integer cur = skillsActivity.state.skillsList.get(skillsActivity.selectedIndex);
        if (min < cur) {
            cur -= 1;
            skillsActivity.state.skillsList.set(skillsActivity.selectedIndex, cur);
            skillsActivity.updateSkillDetails();
        }
    }
}
