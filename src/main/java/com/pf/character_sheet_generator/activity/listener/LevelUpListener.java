/*
 * Keeps the level up screen's level, bonus buttons and bonus flags in step with a seek bar, and
 * routes its back and forward buttons. Each seek bar change stores level = progress + 1 in the
 * ability scores, rebuilds the flag list in the character's panel through updateVisibility, and
 * then redraws the level view. The flag list is cleared and refilled in full on each call, so
 * nothing from an earlier level survives.
 */
package com.pf.character_sheet_generator.activity.listener;

import android.view.View;
import android.widget.SeekBar;

import com.pf.character_sheet_generator.activity.LevelUpActivity;
import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;
import com.pf.character_sheet_generator.state.CharacterPanel;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.stats.AbilityScores;
import com.pf.character_sheet_generator.race.HalfElfRace;
import com.pf.character_sheet_generator.race.HalfOrcRace;
import com.pf.character_sheet_generator.race.HumanRace;

import java.util.Collections;

public class LevelUpListener implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private LevelUpActivity activity;
    private PFCharacterSheetApplication application;
    private CharacterState character;
    private AbilityScores stats;
    private CharacterPanel panel;

    /**
     * The character argument supplies stats and panel, while the character field comes from the
     * application, and updateVisibility reads the race rule from that field.
     */
    public LevelUpListener(LevelUpActivity activity, CharacterState character) {
        this.activity = activity;
        this.application = (PFCharacterSheetApplication) activity.getApplication();
        this.character = this.application.getCharacter();
        this.stats = character.getAbilityScores();
        this.panel = character.getAbilityBonuses();
    }

    /**
     * Produces six flags, one per bonus button, each true when that button is shown. Example at
     * level 9: built as [false, false, false, true, true, race], then reversed to [race, true,
     * true, false, false, false], meaning race, 4, 8, 12, 16, 20.
     */
    public void updateVisibility(int level) {
        this.panel.bonusFlags.clear();
        // Level 20 must match exactly; the other thresholds are inclusive lower bounds.
        if (level == 20) {
            this.activity.getBonusLvl20Button().setVisibility(View.VISIBLE);
            this.panel.bonusFlags.add(Boolean.TRUE);
        } else {
            this.activity.getBonusLvl20Button().setVisibility(View.INVISIBLE);
            this.panel.bonusFlags.add(Boolean.FALSE);
        }
        if (level >= 16) {
            this.activity.getBonusLvl16Button().setVisibility(View.VISIBLE);
            this.panel.bonusFlags.add(Boolean.TRUE);
        } else {
            this.activity.getBonusLvl16Button().setVisibility(View.INVISIBLE);
            this.panel.bonusFlags.add(Boolean.FALSE);
        }
        if (level >= 12) {
            this.activity.getBonusLvl12Button().setVisibility(View.VISIBLE);
            this.panel.bonusFlags.add(Boolean.TRUE);
        } else {
            this.activity.getBonusLvl12Button().setVisibility(View.INVISIBLE);
            this.panel.bonusFlags.add(Boolean.FALSE);
        }
        if (level >= 8) {
            this.activity.getBonusLvl8Button().setVisibility(View.VISIBLE);
            this.panel.bonusFlags.add(Boolean.TRUE);
        } else {
            this.activity.getBonusLvl8Button().setVisibility(View.INVISIBLE);
            this.panel.bonusFlags.add(Boolean.FALSE);
        }
        if (level >= 4) {
            this.activity.getBonusLvl4Button().setVisibility(View.VISIBLE);
            this.panel.bonusFlags.add(Boolean.TRUE);
        } else {
            this.activity.getBonusLvl4Button().setVisibility(View.INVISIBLE);
            this.panel.bonusFlags.add(Boolean.FALSE);
        }
        // The race bonus depends only on the race rule, not on level, and is shown for the human,
        // half-elf and half-orc rules.
        if (this.character.getAbilityScores().statRule instanceof HumanRace
                || this.character.getAbilityScores().statRule instanceof HalfElfRace
                || this.character.getAbilityScores().statRule instanceof HalfOrcRace) {
            this.activity.getRaceBonusButton().setVisibility(View.VISIBLE);
            this.panel.bonusFlags.add(Boolean.TRUE);
        } else {
            this.activity.getRaceBonusButton().setVisibility(View.INVISIBLE);
            this.panel.bonusFlags.add(Boolean.FALSE);
        }
        // Flags were added from level 20 down; store them from the race bonus up.
        Collections.reverse(this.panel.bonusFlags);
    }

    @Override
    public void onClick(View v) {
        // Back returns to race selection and forward goes to class selection; other views are
        // ignored.
        if (v.equals(this.activity.getBackButton())) {
            this.activity.goToRaceActivity();
        } else if (v.equals(this.activity.getForwardButton())) {
            this.activity.goToClassActivity();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress starts at zero, so progress 0 is level 1. fromUser is not checked, so changes
        // made in code also update the stats and flags.
        int level = seekBar.getProgress() + 1;
        this.stats.level = level;
        this.updateVisibility(level);
        this.activity.refreshLevelView();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
