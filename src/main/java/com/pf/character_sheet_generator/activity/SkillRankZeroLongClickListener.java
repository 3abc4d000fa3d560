/*
 * On a long press, sets the selected skill's rank to 0 whatever its value, refreshes the details,
 * and returns true so the press is consumed.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;

class SkillRankZeroLongClickListener implements View.OnLongClickListener {

    final SkillsActivity skillsActivity;

    SkillRankZeroLongClickListener(SkillsActivity skillsActivity) {
        this.skillsActivity = skillsActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        Integer min = 0;
        skillsActivity.state.skillsList.set(skillsActivity.selectedIndex, min);
        skillsActivity.updateSkillDetails();
        return true;
    }
}
