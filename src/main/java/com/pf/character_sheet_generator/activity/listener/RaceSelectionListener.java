/*
 * Handles the race selection screen: back goes to base stats, forward goes to level up, and any
 * other clicked view is ignored. Choosing a race in the spinner scrolls the trait list back to its
 * first entry.
 */
package com.pf.character_sheet_generator.activity.listener;

import android.view.View;
import android.widget.AdapterView;

import com.pf.character_sheet_generator.activity.RaceSelectionActivity;
import com.pf.character_sheet_generator.state.CharacterState;

public class RaceSelectionListener implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private CharacterState character;
    private RaceSelectionActivity activity;

    public RaceSelectionListener(RaceSelectionActivity activity, CharacterState character) {
        this.character = character;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.equals(this.activity.getBackButton())) {
            this.activity.goToBaseStats();
        } else if (v.equals(this.activity.getForwardButton())) {
            this.activity.goToLevelUp();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Scrolling to the top makes the newly chosen race's traits start from the first group
        // rather than the old scroll position.
        this.activity.getTraitGroupList().smoothScrollToPosition(0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
