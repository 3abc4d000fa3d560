/*
 * Click listener that always moves the race selection activity on to the level up screen,
 * whichever view was pressed.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;

class RaceSelectionConfirmListener implements View.OnClickListener {

    final RaceSelectionActivity activity;

    RaceSelectionConfirmListener(RaceSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goToLevelUp();
    }
}
