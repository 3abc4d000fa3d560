/*
 * Handles a tap in the race list. It records the new race and resets the trait choice to the first
 * row. It then swaps the race rule applied to the session and rebuilds and redraws the race list,
 * the trait list and the sheet rows. All state lives on the RaceSelectionActivity it holds, whose
 * fields it reads and writes directly.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;
import android.widget.AdapterView;

class RaceItemClickListener implements AdapterView.OnItemClickListener {

    final RaceSelectionActivity activity;

    RaceItemClickListener(RaceSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position becomes the race index, which is read back below for the adapter
        // highlight, the races lookup and the list selection, so all three agree.
        this.activity.selection.setRaceIndex(position);
        // The trait choice falls back to the first entry because setupTraitsList rebuilds the list
        // for the new race.
        this.activity.selection.traitIndex = 0;
        this.activity.traitsList.setSelection(0);
        this.activity.traitAdapter.selectPosition(0);
        // This must run before statRule is reassigned below. Afterwards the previous race's rule
        // is no longer reachable, so it could not be removed from the session.
        this.activity.characterState.statRule.removeFrom(this.activity.session);
        this.activity.raceAdapter.setSelectedPosition(this.activity.selection.getRaceIndex());
        this.activity.characterState.statRule = this.activity.races.getRace(this.activity.selection.getRaceIndex());
        this.activity.characterState.statRule.applyTraitSelections(this.activity.session);
        this.activity.setupTraitsList();
        this.activity.racesList.setSelection(this.activity.selection.getRaceIndex());
        this.activity.racesList.setSelected(true);

        // The redraw calls come after every state change, so the views and sheet rows show the new
        // race with its first trait selected.
        this.activity.refreshRaceData();
        this.activity.racesList.invalidate();
        this.activity.traitAdapter.notifyDataSetChanged();
        this.activity.traitsList.invalidate();
        this.activity.session.refreshSheetRows();
    }

}
