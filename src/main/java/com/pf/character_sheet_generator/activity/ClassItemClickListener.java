package com.pf.character_sheet_generator.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the tapped row position to selectClass as the class index.
 */
class ClassItemClickListener implements AdapterView.OnItemClickListener {

    final RPG_ClassActivity classActivity;

    ClassItemClickListener(RPG_ClassActivity classActivity) {
        this.classActivity = classActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        classActivity.selectClass(position);
    }

}
