package com.pf.character_sheet_generator.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards a list tap to the activity. Only the tapped position is passed on; the other arguments
 * are ignored.
 */
class SpecialSelectionItemClickListener implements AdapterView.OnItemClickListener {

    final RPG_SpecialSelectionsActivity activity;

    SpecialSelectionItemClickListener(RPG_SpecialSelectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        this.activity.selectLevelThree(position);
    }

}
