/*
 * Selects a skill row. It stores the position as the activity's selectedIndex, highlights it and
 * scrolls to it, shows that skill's description from the top, then recomputes the rank text.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pf.character_sheet_generator.rules.Skills;

class SkillItemClickListener implements AdapterView.OnItemClickListener {

    final SkillsActivity skillsActivity;

    SkillItemClickListener(SkillsActivity skillsActivity) {
        this.skillsActivity = skillsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The rank buttons change the rank at selectedIndex, so it is set before anything else
        // reads it.
        skillsActivity.selectedIndex = position;

        skillsActivity.skillAdapter.setSelectedPosition(position);
        skillsActivity.skillsList.setSelection(position);
        skillsActivity.skillsList.setSelected(true);
        skillsActivity.descriptionView.setText(Skills.skillDescriptions.get(skillsActivity.selectedIndex));
        skillsActivity.descriptionView.scrollTo(0,0);
        skillsActivity.updateSkillDetails();

    }

}
