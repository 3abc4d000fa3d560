/*
 * Click listener that always sends the race selection activity back to the base stats screen,
 * whichever view was pressed.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;

class RaceSelectionClickListener implements View.OnClickListener {

    final RaceSelectionActivity activity;

    RaceSelectionClickListener(RaceSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goToBaseStats();
    }

}
