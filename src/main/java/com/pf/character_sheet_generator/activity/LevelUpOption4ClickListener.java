/*
 * Opens the level-up option dialog for choice slot 4 by passing that fixed index to
 * showOptionDialog whenever the attached view is clicked.
 */
package com.pf.character_sheet_generator.activity;

import android.view.View;

    class LevelUpOption4ClickListener implements View.OnClickListener {

        final LevelUpActivity levelUpActivity;

        LevelUpOption4ClickListener(LevelUpActivity levelUpActivity) {
            this.levelUpActivity = levelUpActivity;
        }

        @Override
        public void onClick(View v) {

            levelUpActivity.showOptionDialog(4);

        }

    }
