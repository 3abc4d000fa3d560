/*
 * Opens the level-up option dialog for choice slot 0 by passing that fixed index to
 * showOptionDialog on each click.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;

class LevelUpOption0ClickListener implements View.OnClickListener {

    final LevelUpActivity levelUpActivity;

    LevelUpOption0ClickListener(LevelUpActivity levelUpActivity) {
        this.levelUpActivity = levelUpActivity;
    }

    @Override
    public void onClick(View v) {

        levelUpActivity.showOptionDialog(0);

    }

}
