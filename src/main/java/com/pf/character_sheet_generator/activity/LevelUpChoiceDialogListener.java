/*
 * Records an ability pick for one level-up choice slot. It closes the dialog, shows the ability's
 * full name, stores the pick under choiceIndex in the bonus provider, and redraws the level view.
 */
package com.pf.character_sheet_generator.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.pf.character_sheet_generator.rules.Abilities;

class LevelUpChoiceDialogListener implements DialogInterface.OnClickListener {

    private final int choiceIndex;
    final LevelUpActivity levelUpActivity;

    LevelUpChoiceDialogListener(LevelUpActivity levelUpActivity, int choiceIndex) {
        this.levelUpActivity = levelUpActivity;
        this.choiceIndex = choiceIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which is the picked item's position and indexes abilityFullNames directly, so the
        // dialog's items must follow that array's order.
        Toast message = Toast.makeText(levelUpActivity.getApplicationContext(), Abilities.abilityFullNames[which], Toast.LENGTH_SHORT);
        message.show();
        levelUpActivity.bonusProvider.setAbilityChoice(choiceIndex, which);
        levelUpActivity.refreshLevelView();
    }

}
