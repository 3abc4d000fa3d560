/*
 * Third-level counterpart of the other special-selection listeners: it keeps the activity given at
 * construction and sends each tapped row position to selectLevelThree, so row order must match
 * that method's indexes.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards a list tap to the activity. Only the tapped position is passed on; the other arguments
 * are ignored.
 */
class SpecialLevelThreeClickListener implements AdapterView.OnItemClickListener {

    final RPG_SpecialSelectionsActivity activity;

    SpecialLevelThreeClickListener(RPG_SpecialSelectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.selectLevelThree(position);
    }

}
