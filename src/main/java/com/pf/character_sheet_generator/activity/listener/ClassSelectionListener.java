/*
 * Handles the class selection screen's two buttons and ignores its spinner. The respec button
 * returns to the level up screen, the level up button goes on to skills, and a click on any other
 * view does nothing.
 */
package com.pf.character_sheet_generator.activity.listener;

import android.view.View;
import android.widget.AdapterView;

import com.pf.character_sheet_generator.activity.RPG_ClassActivity;
import com.pf.character_sheet_generator.state.CharacterState;

public class ClassSelectionListener implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {
    private RPG_ClassActivity activity;
    private CharacterState character;

    public ClassSelectionListener(RPG_ClassActivity activity, CharacterState character) {
        this.activity = activity;
        this.character = character;
    }

    /**
     * Choosing a class in the spinner triggers no action here.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // do nothing
    }

    @Override
    public void onClick(View v) {
        if (v.equals(this.activity.getRespecButton())) {
            this.activity.goToLevelUp();
        } else if (v.equals(this.activity.getLevelUpButton())) {
            this.activity.goToSkills();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // do nothing
    }
}
