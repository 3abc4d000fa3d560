package com.pf.character_sheet_generator.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes only the tapped row's position to selectRace. The parent, view and id arguments are
 * unused.
 */
class RaceSelectionItemClickListener implements AdapterView.OnItemClickListener {

    final RaceSelectionActivity activity;

    RaceSelectionItemClickListener(RaceSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        this.activity.selectRace(position);
    }

}
