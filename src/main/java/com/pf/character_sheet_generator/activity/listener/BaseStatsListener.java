/*
 * Turns presses on the base stats screen into edits of the ability scores held by the
 * application's character, then asks the activity to redraw. Each press goes through handleButton,
 * which reads the roll method spinner to choose dice mode or manual mode. It then calls one raise
 * or lower method per score, or one alignment step. In dice mode a score can only take values from
 * the activity's sorted roll list. In manual mode it moves by one between the stored minimum and
 * 18. onItemSelected sets the dice count and minimum that those edits rely on.
 */
package com.pf.character_sheet_generator.activity.listener;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.pf.character_sheet_generator.activity.BaseStatsActivity;
import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.stats.AbilityScores;

import java.util.ArrayList;

/**
 * Drives the base stats screen: the roll and forward buttons, up and down buttons for the six
 * ability scores and the alignment, and the roll method spinner. Short and long presses share one
 * handler and differ only in the longPress flag.
 */
public class BaseStatsListener implements View.OnClickListener, View.OnLongClickListener,
        AdapterView.OnItemSelectedListener {

    /**
     * The pressed view is compared against this screen's buttons and spinner, and the screen owns
     * the roll lists.
     */
    private BaseStatsActivity activity;
    private PFCharacterSheetApplication application;
    /**
     * Fetched once from the application, which is also where the level up screen gets its
     * character, so edits made here persist beyond this screen.
     */
    private CharacterState character;
    /**
     * Ability scores of that character; each getter and setter below reads or writes these fields
     * directly.
     */
    private AbilityScores stats;
    /**
     * Text for the dialog shown when forward is pressed before the rolls are all placed.
     */
    private String warningMessage = "Fix your stats before proceeding by making everything blue.\n\n" +
            "Red - indicates a dice roll has not been set.\n" +
            "White/Green/Yellow - indicates that a duplicate exists.";

    /**
     * The activity's application must be a PFCharacterSheetApplication, or the cast throws, and it
     * must already hold a character.
     */
    public BaseStatsListener(BaseStatsActivity activity) {
        this.activity = activity;
        this.application = (PFCharacterSheetApplication) activity.getApplication();
        this.character = this.application.getCharacter();
        this.stats = this.character.getAbilityScores();
    }

    /**
     * Called by both onClick and onLongClick. The pressed view is matched by equals against the
     * activity's buttons in order, and only the first match acts; a view that matches none still
     * leads to a redraw.
     */
    private void handleButton(View v, boolean longPress) {
        boolean diceEnabled = false;
        // Fetched before the dispatch and handed to the score methods; in manual mode they never
        // read it.
        ArrayList<Integer> rolls = this.activity.getSortedRolls();
        // Spinner position 0 is manual entry; any other position (1 to 3, see onItemSelected)
        // means scores come from dice rolls.
        if (this.activity.getRollMethodSpinner().getSelectedItemPosition() != 0) {
            diceEnabled = true;
        }

        if (v.equals(this.activity.getRollButton())) {
            // Rolling replaces the activity's rolls, and the redraw at the end shows them.
            this.activity.rollStats();
        } else if (v.equals(this.activity.getForwardButton())) {
            // Forward is refused with the warning dialog when dice mode has no roll list yet or
            // the activity still reports unused rolls; otherwise the race selection screen opens.
            if ((diceEnabled && this.activity.getSortedRolls() == null) || !allRollsUsed()) {
                this.showRollWarning();
            } else {
                this.activity.goToRaceSelection();
            }
        } else if (v.equals(this.activity.getUpStrButton())) {
            this.raiseStrength(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getDownStrButton())) {
            this.lowerStrength(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getUpDexButton())) {
            this.raiseDexterity(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getDownDexButton())) {
            this.lowerDexterity(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getUpConButton())) {
            this.raiseConstitution(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getDownConButton())) {
            this.lowerConstitution(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getUpIntButton())) {
            this.raiseIntelligence(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getDownIntButton())) {
            this.lowerIntelligence(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getUpWisButton())) {
            this.raiseWisdom(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getDownWisButton())) {
            this.lowerWisdom(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getUpCharButton())) {
            this.raiseCharisma(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getDownCharButton())) {
            this.lowerCharisma(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getAlignmentUpButton())) {
            this.stepAlignmentUp(longPress);
        } else if (v.equals(this.activity.getAlignmentDownButton())) {
            this.stepAlignmentDown(longPress);
        }

        // Runs after every branch, including the roll button, so the display reflects the new
        // stats and rolls.
        this.activity.refreshDisplay();
    }

    /**
     * Builds and shows a cancelable dialog whose OK button has no listener, so pressing it only
     * closes the dialog.
     */
    private void showRollWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(warningMessage);
        builder.setTitle("Set Dice Rolls");
        builder.setPositiveButton("OK", null);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        builder.setPositiveButton("Ok", new StatsDialogListener(this));
    }

    /**
     * An empty list of unused rolls counts as every roll having been placed.
     */
    private boolean allRollsUsed() {
        return this.activity.getUnusedRolls().isEmpty();
    }

    public Integer getStrength() {
        return this.stats.strength;
    }

    public void setStrength(Integer value) {
        this.stats.strength = value;
    }

    /**
     * The alignment steps within 0 to 8, and a long press jumps straight to 8. The comparison
     * unboxes alignment, so it must not be null.
     */
    public void stepAlignmentUp(boolean longPress) {
        Integer alignment = this.getAlignment();
        if (longPress) {
            this.setAlignment(8);
        } else if (8 != alignment) {
            this.setAlignment(alignment + 1);
        }
    }

    /**
     * In dice mode this moves to the next higher roll in the ascending list of six. lastIndexOf
     * skips past duplicates: with rolls [8, 10, 10, 13, 15, 17] and value 10 the index is 2, so
     * the score becomes 13. A value not in the list gives -1 and so the lowest roll. In manual
     * mode a short press adds 1 up to 18, and a long press jumps to getMaxScore.
     */
    public void raiseStrength(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getStrength();
        if (diceEnabled) {
            Integer index = rollList.lastIndexOf(val);
            // Index 5 is the last of the six sorted rolls, so a score already at the highest roll
            // stays put; the roll list must hold exactly six entries for this bound to hold.
            if (index != 5) {
                // Get next value in the sorted array.
                val = rollList.get(index + 1);
                this.setStrength(val);
            }
        } else {
            // A long press ignores the cap of 18 that short presses use and takes whatever
            // maxValue the AbilityScores holds.
            if (longPress) {
                this.setStrength(this.getMaxScore());
            } else if (18 != val) {
                this.setStrength(val + 1);
            }
        }
    }

    public Integer getDexterity() {
        return this.stats.dexterity;
    }

    public void setDexterity(Integer value) {
        this.stats.dexterity = value;
    }

    /**
     * Mirror of stepAlignmentUp: it steps down to 0, and a long press jumps straight to 0.
     */
    public void stepAlignmentDown(boolean longPress) {
        Integer alignment = this.getAlignment();
        if (longPress) {
            this.setAlignment(0);
        } else if (alignment != 0) {
            this.setAlignment(alignment - 1);
        }
    }

    /**
     * In dice mode this moves to the next lower roll. indexOf takes the first of any duplicates:
     * with [8, 10, 10, 13, 15, 17] and value 10 the index is 1, so the score becomes 8. In manual
     * mode a short press subtracts 1 down to getMinScore, and a long press jumps there.
     */
    public void lowerStrength(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getStrength();

        if (diceEnabled) {
            // indexOf finds the first of any equal rolls, so a step down goes below the whole run
            // of duplicates instead of landing on an equal value.
            Integer index = rollList.indexOf(val);
            // At index 0, the lowest roll, or -1, a score not among the rolls, the score stays.
            if (index > 0) {
                val = rollList.get(index - 1);
                this.setStrength(val);
            }
        } else {
            if (longPress) {
                this.setStrength(this.getMinScore());
            } else if (this.getMinScore() < val) {
                this.setStrength(val - 1);
            }
        }
    }

    public Integer getConstitution() {
        return this.stats.constitution;
    }

    public void setConstitution(Integer value) {
        this.stats.constitution = value;
    }

    /**
     * Same rules as raiseStrength, applied to dexterity.
     */
    public void raiseDexterity(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        // Dexterity, constitution, intelligence, wisdom and charisma repeat these steps line for
        // line, so a change to the raising rule must be made in all six raise methods.
        Integer val = this.getDexterity();
        if (diceEnabled) {
            Integer index = rollList.lastIndexOf(val);
            if (index != 5) {
                // Get next value in the sorted array.
                val = rollList.get(index + 1);
                this.setDexterity(val);
            }
        } else {
            if (longPress) {
                this.setDexterity(this.getMaxScore());
            } else {
                if (18 != val) {
                    this.setDexterity(val + 1);
                }
            }
        }
    }

    public Integer getIntelligence() {
        return this.stats.intelligence;
    }

    public void setIntelligence(Integer value) {
        this.stats.intelligence = value;
    }

    /**
     * Same rules as lowerStrength, applied to dexterity.
     */
    public void lowerDexterity(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        // This and the other four lower methods copy lowerStrength line for line, so a change to
        // the lowering rule must be made in all six.
        Integer val = this.getDexterity();
        if (diceEnabled) {
            Integer index = rollList.indexOf(val);
            if (index > 0) {
                val = rollList.get(index - 1);
                this.setDexterity(val);
            }
        } else {
            if (longPress) {
                this.setDexterity(this.getMinScore());
            } else {
                if (this.getMinScore() < val) {
                    this.setDexterity(val - 1);
                }
            }
        }
    }

    public Integer getWisdom() {
        return this.stats.wisdom;
    }

    public void setWisdom(Integer value) {
        this.stats.wisdom = value;
    }

    public Integer getCharisma() {
        return this.stats.charisma;
    }

    public void setCharisma(Integer value) {
        this.stats.charisma = value;
    }

    /**
     * Same rules as raiseStrength, applied to constitution.
     */
    public void raiseConstitution(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getConstitution();
        if (diceEnabled) {
            Integer index = rollList.lastIndexOf(val);
            if (index != 5) {
                // Get next value in the sorted array.
                val = rollList.get(index + 1);
                this.setConstitution(val);
            }
        } else {
            if (longPress) {
                this.setConstitution(this.getMaxScore());
            } else {
                if (18 != val) {
                    this.setConstitution(val + 1);
                }
            }
        }
    }

    public Integer getAlignment() {
        return this.stats.alignment;
    }

    public void setAlignment(Integer value) {
        this.stats.alignment = value;
    }

    /**
     * Same rules as raiseStrength, applied to intelligence.
     */
    public void raiseIntelligence(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getIntelligence();
        if (diceEnabled) {
            Integer index = rollList.lastIndexOf(val);
            if (index != 5) {
                // Get next value in the sorted array.
                val = rollList.get(index + 1);
                this.setIntelligence(val);
            }
        } else {
            if (longPress) {
                this.setIntelligence(this.getMaxScore());
            } else {
                if (18 != val) {
                    this.setIntelligence(val + 1);
                }
            }
        }
    }

    /**
     * Floor for manual short presses and long presses; onItemSelected sets it to 7 for manual
     * entry and to 3 for the dice modes.
     */
    public int getMinScore() {
        return this.stats.minValue;
    }

    /**
     * Same rules as lowerStrength, applied to constitution.
     */
    public void lowerConstitution(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getConstitution();
        if (diceEnabled) {
            Integer index = rollList.indexOf(val);
            if (index > 0) {
                val = rollList.get(index - 1);
                this.setConstitution(val);
            }
        } else {
            if (longPress) {
                this.setConstitution(this.getMinScore());
            } else {
                if (this.getMinScore() < val) {
                    this.setConstitution(val - 1);
                }
            }
        }
    }

    /**
     * Same rules as lowerStrength, applied to intelligence.
     */
    public void lowerIntelligence(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getIntelligence();
        if (diceEnabled) {
            Integer index = rollList.indexOf(val);
            if (index > 0) {
                val = rollList.get(index - 1);
                this.setIntelligence(val);
            }
        } else {
            if (longPress) {
                this.setIntelligence(this.getMinScore());
            } else {
                if (this.getMinScore() < val) {
                    this.setIntelligence(val - 1);
                }
            }
        }
    }

    /**
     * Used only as the target of a manual long press; short presses stop at 18 whatever this value
     * is.
     */
    public int getMaxScore() {
        return this.stats.maxValue;
    }

    /**
     * Same rules as raiseStrength, applied to wisdom.
     */
    public void raiseWisdom(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getWisdom();
        if (diceEnabled) {
            Integer index = rollList.lastIndexOf(val);
            if (index != 5) {
                // Get next value in the sorted array.
                val = rollList.get(index + 1);
                this.setWisdom(val);
            }
        } else {
            if (longPress) {
                this.setWisdom(this.getMaxScore());
            } else {
                if (18 != val) {
                    this.setWisdom(val + 1);
                }
            }
        }
    }

    /**
     * Same rules as lowerStrength, applied to wisdom.
     */
    public void lowerWisdom(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getWisdom();
        if (diceEnabled) {
            Integer index = rollList.indexOf(val);
            if (index > 0) {
                val = rollList.get(index - 1);
                this.setWisdom(val);
            }
        } else {
            if (longPress) {
                this.setWisdom(this.getMinScore());
            } else {
                if (this.getMinScore() < val) {
                    this.setWisdom(val - 1);
                }
            }
        }
    }

    /**
     * Same rules as raiseStrength, applied to charisma.
     */
    public void raiseCharisma(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getCharisma();
        if (diceEnabled) {
            Integer index = rollList.lastIndexOf(val);
            if (index != 5) {
                // Get next value in the sorted array.
                val = rollList.get(index + 1);
                this.setCharisma(val);
            }
        } else {
            if (longPress) {
                this.setCharisma(this.getMaxScore());
            } else {
                if (18 != val) {
                    this.setCharisma(val + 1);
                }
            }
        }
    }

    /**
     * Same rules as lowerStrength, applied to charisma.
     */
    public void lowerCharisma(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getCharisma();
        if (diceEnabled) {
            Integer index = rollList.indexOf(val);
            if (index > 0) {
                val = rollList.get(index - 1);
                this.setCharisma(val);
            }
        } else {
            if (longPress) {
                this.setCharisma(this.getMinScore());
            } else {
                if (this.getMinScore() < val) {
                    this.setCharisma(val - 1);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A short tap moves one step; see handleButton.
        this.handleButton(v, false);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Reads the spinner's own selected position rather than the position argument.
        int selected = this.activity.getRollMethodSpinner().getSelectedItemPosition();
        // Manual entry uses no dice and a minimum of 7, clears old rolls and hides the roll button
        // so no new rolls can be made.
        if (selected == 0) {
            this.activity.setDiceCount(0);
            this.stats.minValue = 7;
            this.activity.clearRolls();
            this.activity.getRollButton().setVisibility(View.INVISIBLE);
        } else if (1 == selected) {
            this.activity.setDiceCount(4);
            this.stats.minValue = 3;
            this.activity.getRollButton().setVisibility(View.VISIBLE);
            this.activity.rollStats();
        } else if (2 == selected) {
            this.activity.setDiceCount(3);
            this.stats.minValue = 3;
            this.activity.getRollButton().setVisibility(View.VISIBLE);
            this.activity.rollStats();
        } else if (3 == selected) {
            this.activity.setDiceCount(2);
            this.stats.minValue = 3;
            this.activity.getRollButton().setVisibility(View.VISIBLE);
            this.activity.rollStats();
        }
        // A position above 3 changes no settings but still refreshes the display.
        this.activity.refreshDisplay();
    }

    @Override
    public boolean onLongClick(View v) {
        this.handleButton(v, true);
        // Returning true consumes the long press, so Android does not also deliver a click for the
        // same touch, which would apply a second, short-press step.
        return true;
    }

    /**
     * The last chosen roll method's settings stay in force.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Null operation.
    }

}
