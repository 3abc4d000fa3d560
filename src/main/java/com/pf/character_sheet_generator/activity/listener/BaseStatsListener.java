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
 * ability scores and hit dice, and the roll method spinner. Short and long presses share one
 * handler and differ only in the longPress flag.
 */
public class BaseStatsListener implements View.OnClickListener, View.OnLongClickListener,
        AdapterView.OnItemSelectedListener {

    private BaseStatsActivity activity;
    private PFCharacterSheetApplication application;
    private CharacterState character;
    private AbilityScores stats;
    private String warningMessage = "Fix your stats before proceeding by making everything blue.\n\n" +
            "Red - indicates a dice roll has not been set.\n" +
            "White/Green/Yellow - indicates that a duplicate exists.";

    public BaseStatsListener(BaseStatsActivity activity) {
        this.activity = activity;
        this.application = (PFCharacterSheetApplication) activity.getApplication();
        this.character = this.application.getCharacter();
        this.stats = this.character.getAbilityScores();
    }

    private void handleButton(View v, boolean longPress) {
        // Spinner position 0 is manual entry. Any other position means scores must be taken from
        // the rolled values.
        boolean diceEnabled = false;
        ArrayList<Integer> rolls = this.activity.getSortedRolls();
        if (this.activity.getRollMethodSpinner().getSelectedItemPosition() != 0) {
            diceEnabled = true;
        }

        // Only the first matching button acts. refreshDisplay below runs for every view, matched
        // or not.
        if (v.equals(this.activity.getRollButton())) {
            this.activity.rollStats();
        } else if (v.equals(this.activity.getForwardButton())) {
            // Moving on needs rolls to exist when dice are enabled, and no unused roll may be
            // left. Otherwise the warning dialog is shown instead.
            if ((diceEnabled && this.activity.getSortedRolls() == null) || !isSelectionEmpty()) {
                this.showRollWarning();
            } else {
                this.activity.goToRaceSelection();
            }
        } else if (v.equals(this.activity.getUpStrButton())) {
            this.raiseFirst(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getDownStrButton())) {
            this.lowerFirst(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getUpDexButton())) {
            this.raiseSecond(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getDownDexButton())) {
            this.lowerSecond(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getUpConButton())) {
            this.raiseThird(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getDownConButton())) {
            this.lowerThird(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getUpIntButton())) {
            this.raiseFourth(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getDownIntButton())) {
            this.lowerFourth(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getUpWisButton())) {
            this.raiseFifth(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getDownWisButton())) {
            this.lowerFifth(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getUpCharButton())) {
            this.raiseSixth(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getDownCharButton())) {
            this.lowerSixth(diceEnabled, rolls, longPress);
        } else if (v.equals(this.activity.getAlignmentUpButton())) {
            this.stepSeventhUp(longPress);
        } else if (v.equals(this.activity.getAlignmentDownButton())) {
            this.stepSeventhDown(longPress);
        }

        this.activity.refreshDisplay();
    }

    private void showRollWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(warningMessage);
        builder.setTitle("Set Dice Rolls");
        // A null listener makes OK simply dismiss the dialog.
        builder.setPositiveButton("OK", null);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        builder.setPositiveButton("Ok", new StatsDialogListener(this));
    }

    private boolean isSelectionEmpty() {
        return this.activity.getUnusedRolls().isEmpty();
    }

    public Integer getFirst() {
        return this.stats.strength;
    }

    public void setFirst(Integer value) {
        this.stats.strength = value;
    }

    /**
     * Hit dice step within 0 to 8, and a long press jumps straight to 8. The comparison unboxes
     * alignment, so it must not be null.
     */
    public void stepSeventhUp(boolean longPress) {
        Integer hitdice = this.getSeventh();
        if (longPress) {
            this.setSeventh(8);
        } else if (8 != hitdice) {
            this.setSeventh(hitdice + 1);
        }
    }

    /**
     * In dice mode this moves to the next higher roll in the ascending list of six. lastIndexOf
     * skips past duplicates: with rolls [8, 10, 10, 13, 15, 17] and value 10 the index is 2, so
     * the score becomes 13. A value not in the list gives -1 and so the lowest roll. In manual
     * mode a short press adds 1 up to 18, and a long press jumps to getDieCount.
     */
    public void raiseFirst(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getFirst();
        if (diceEnabled) {
            Integer index = rollList.lastIndexOf(val);
            // Index 5 is the highest of the six rolls, so the score stays where it is.
            if (index != 5) {
                // Get next value in the sorted array.
                val = rollList.get(index + 1);
                this.setFirst(val);
            }
        } else {
            if (longPress) {
                this.setFirst(this.getDieCount());
            } else if (18 != val) {
                this.setFirst(val + 1);
            }
        }
    }

    public Integer getSecond() {
        return this.stats.dexterity;
    }

    public void setSecond(Integer value) {
        this.stats.dexterity = value;
    }

    /**
     * Mirror of stepSeventhUp: it steps down to 0, and a long press jumps straight to 0.
     */
    public void stepSeventhDown(boolean longPress) {
        Integer hitdice = this.getSeventh();
        if (longPress) {
            this.setSeventh(0);
        } else if (hitdice != 0) {
            this.setSeventh(hitdice - 1);
        }
    }

    /**
     * In dice mode this moves to the next lower roll. indexOf takes the first of any duplicates:
     * with [8, 10, 10, 13, 15, 17] and value 10 the index is 1, so the score becomes 8. In manual
     * mode a short press subtracts 1 down to getDieSides, and a long press jumps there.
     */
    public void lowerFirst(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getFirst();

        if (diceEnabled) {
            Integer index = rollList.indexOf(val);
            // At index 0, the lowest roll, or -1, a score not among the rolls, the score stays.
            if (index > 0) {
                val = rollList.get(index - 1);
                this.setFirst(val);
            }
        } else {
            if (longPress) {
                this.setFirst(this.getDieSides());
            } else if (this.getDieSides() < val) {
                this.setFirst(val - 1);
            }
        }
    }

    public Integer getThird() {
        return this.stats.constitution;
    }

    public void setThird(Integer value) {
        this.stats.constitution = value;
    }

    /**
     * Same rules as raiseFirst, applied to dexterity.
     */
    public void raiseSecond(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getSecond();
        if (diceEnabled) {
            Integer index = rollList.lastIndexOf(val);
            if (index != 5) {
                // Get next value in the sorted array.
                val = rollList.get(index + 1);
                this.setSecond(val);
            }
        } else {
            if (longPress) {
                this.setSecond(this.getDieCount());
            } else {
                if (18 != val) {
                    this.setSecond(val + 1);
                }
            }
        }
    }

    public Integer getFourth() {
        return this.stats.intelligence;
    }

    public void setFourth(Integer value) {
        this.stats.intelligence = value;
    }

    /**
     * Same rules as lowerFirst, applied to dexterity.
     */
    public void lowerSecond(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getSecond();
        if (diceEnabled) {
            Integer index = rollList.indexOf(val);
            if (index > 0) {
                val = rollList.get(index - 1);
                this.setSecond(val);
            }
        } else {
            if (longPress) {
                this.setSecond(this.getDieSides());
            } else {
                if (this.getDieSides() < val) {
                    this.setSecond(val - 1);
                }
            }
        }
    }

    public Integer getFifth() {
        return this.stats.wisdom;
    }

    public void setFifth(Integer value) {
        this.stats.wisdom = value;
    }

    public Integer getSixth() {
        return this.stats.charisma;
    }

    public void setSixth(Integer value) {
        this.stats.charisma = value;
    }

    /**
     * Same rules as raiseFirst, applied to constitution.
     */
    public void raiseThird(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getThird();
        if (diceEnabled) {
            Integer index = rollList.lastIndexOf(val);
            if (index != 5) {
                // Get next value in the sorted array.
                val = rollList.get(index + 1);
                this.setThird(val);
            }
        } else {
            if (longPress) {
                this.setThird(this.getDieCount());
            } else {
                if (18 != val) {
                    this.setThird(val + 1);
                }
            }
        }
    }

    public Integer getSeventh() {
        return this.stats.alignment;
    }

    public void setSeventh(Integer value) {
        this.stats.alignment = value;
    }

    /**
     * Same rules as raiseFirst, applied to intelligence.
     */
    public void raiseFourth(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getFourth();
        if (diceEnabled) {
            Integer index = rollList.lastIndexOf(val);
            if (index != 5) {
                // Get next value in the sorted array.
                val = rollList.get(index + 1);
                this.setFourth(val);
            }
        } else {
            if (longPress) {
                this.setFourth(this.getDieCount());
            } else {
                if (18 != val) {
                    this.setFourth(val + 1);
                }
            }
        }
    }

    /**
     * Lower bound for manual mode: short presses on a down button stop here, and a long press
     * jumps here. onItemSelected sets it.
     */
    public int getDieSides() {
        return this.stats.minValue;
    }

    /**
     * Same rules as lowerFirst, applied to constitution.
     */
    public void lowerThird(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getThird();
        if (diceEnabled) {
            Integer index = rollList.indexOf(val);
            if (index > 0) {
                val = rollList.get(index - 1);
                this.setThird(val);
            }
        } else {
            if (longPress) {
                this.setThird(this.getDieSides());
            } else {
                if (this.getDieSides() < val) {
                    this.setThird(val - 1);
                }
            }
        }
    }

    /**
     * Same rules as lowerFirst, applied to intelligence.
     */
    public void lowerFourth(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getFourth();
        if (diceEnabled) {
            Integer index = rollList.indexOf(val);
            if (index > 0) {
                val = rollList.get(index - 1);
                this.setFourth(val);
            }
        } else {
            if (longPress) {
                this.setFourth(this.getDieSides());
            } else {
                if (this.getDieSides() < val) {
                    this.setFourth(val - 1);
                }
            }
        }
    }

    /**
     * Target of a long press on an up button in manual mode. Short presses stop at 18 whatever
     * this holds.
     */
    public int getDieCount() {
        return this.stats.maxValue;
    }

    /**
     * Same rules as raiseFirst, applied to wisdom.
     */
    public void raiseFifth(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getFifth();
        if (diceEnabled) {
            Integer index = rollList.lastIndexOf(val);
            if (index != 5) {
                // Get next value in the sorted array.
                val = rollList.get(index + 1);
                this.setFifth(val);
            }
        } else {
            if (longPress) {
                this.setFifth(this.getDieCount());
            } else {
                if (18 != val) {
                    this.setFifth(val + 1);
                }
            }
        }
    }

    /**
     * Same rules as lowerFirst, applied to wisdom.
     */
    public void lowerFifth(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getFifth();
        if (diceEnabled) {
            Integer index = rollList.indexOf(val);
            if (index > 0) {
                val = rollList.get(index - 1);
                this.setFifth(val);
            }
        } else {
            if (longPress) {
                this.setFifth(this.getDieSides());
            } else {
                if (this.getDieSides() < val) {
                    this.setFifth(val - 1);
                }
            }
        }
    }

    /**
     * Same rules as raiseFirst, applied to charisma.
     */
    public void raiseSixth(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getSixth();
        if (diceEnabled) {
            Integer index = rollList.lastIndexOf(val);
            if (index != 5) {
                // Get next value in the sorted array.
                val = rollList.get(index + 1);
                this.setSixth(val);
            }
        } else {
            if (longPress) {
                this.setSixth(this.getDieCount());
            } else {
                if (18 != val) {
                    this.setSixth(val + 1);
                }
            }
        }
    }

    /**
     * Same rules as lowerFirst, applied to charisma.
     */
    public void lowerSixth(boolean diceEnabled, ArrayList<Integer> rollList, boolean longPress) {
        Integer val = this.getSixth();
        if (diceEnabled) {
            Integer index = rollList.indexOf(val);
            if (index > 0) {
                val = rollList.get(index - 1);
                this.setSixth(val);
            }
        } else {
            if (longPress) {
                this.setSixth(this.getDieSides());
            } else {
                if (this.getDieSides() < val) {
                    this.setSixth(val - 1);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        this.handleButton(v, false);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // This reads the spinner directly, not the position argument. Position 0 is manual entry:
        // no dice, minValue 7, rolls cleared and the roll button hidden. Positions 1 to 3 set 4, 3
        // or 2 dice with minValue 3 and roll at once. Any other position changes nothing but still
        // refreshes.
        int selected = this.activity.getRollMethodSpinner().getSelectedItemPosition();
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
        this.activity.refreshDisplay();
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so onClick does not also fire for it.
        this.handleButton(v, true);
        return true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Null operation.
    }

}
