/*
 * Links the trait list of RaceSelectionActivity to selectTrait; each tap hands over the row
 * position, so positions must line up with the trait choices that method indexes.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes only the tapped row's position to selectTrait. The parent, view and id arguments are
 * unused.
 */
class TraitItemClickListener implements AdapterView.OnItemClickListener {

    final RaceSelectionActivity activity;

    TraitItemClickListener(RaceSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        this.activity.selectTrait(position);
    }

}
