/*
 * Connects an archetype list to RPG_ClassActivity: every row tap is forwarded unchanged, so the
 * list's row order must match the archetype indexes that selectArchetype expects.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the tapped row position to selectArchetype as the archetype index.
 */
class ArchetypeItemClickListener implements AdapterView.OnItemClickListener {

    final RPG_ClassActivity classActivity;

    ArchetypeItemClickListener(RPG_ClassActivity classActivity) {
        this.classActivity = classActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        classActivity.selectArchetype(position);
    }

}
