/*
 * Opens the level-up option dialog for choice slot 1 by passing that fixed index to
 * showOptionDialog on each click.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;

class LevelUpOption1ClickListener implements View.OnClickListener {

    final LevelUpActivity levelUpActivity;

    LevelUpOption1ClickListener(LevelUpActivity levelUpActivity) {
        this.levelUpActivity = levelUpActivity;
    }

    @Override
    public void onClick(View v) {

        levelUpActivity.showOptionDialog(1);

    }

}
