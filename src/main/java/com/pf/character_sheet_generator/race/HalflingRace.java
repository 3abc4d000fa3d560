/*
 * Defines the Halfling race. The constructor pushes fixed ability modifiers, description text, a
 * 20-foot speed, Small size, type and the trait name and description lists into the Race base
 * class, and offers the three alternate traits for selection. applyTraitSelections later turns the
 * character's selection flags into the trait ids stored on the character's ability scores: it
 * starts from the five standard ids and swaps alternates in. The id constants, the order of both
 * trait lists and the switch in applyTraitSelections share one numbering, so they must change
 * together. getArchetypeNotes and getRacialTraitSummary build fresh text collections on each call.
 */
package com.pf.character_sheet_generator.race;

// The Halfling race (position 5 in Races).

import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.rules.Limits;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.util.IntegerLists;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Halfling race data: eight racial traits identified by their position in the trait lists. Ids 0
 * to 4 are the standard traits every halfling starts with, and 5 to 7 are alternates, each
 * replacing one or more standard traits when chosen. Halflings have normal vision, so the
 * inherited visionState (VISION_NORMAL) applies.
 */
public class HalflingRace extends Race {

    /**
     * Boxed Integer on purpose: applyTraitSelections calls ArrayList.remove(Object) with them, so
     * an id is removed by value and not by position. Each id is also the trait's position in
     * traitNames() and traitDescriptions().
     */
    public static final Integer FEARLESS = 0;
    public static final Integer HALFLING_LUCK = 1;
    public static final Integer KEEN_SENSES = 2;
    public static final Integer SURE_FOOTED = 3;
    public static final Integer WEAPON_FAMILIARITY = 4;
    /**
     * Ids 5 to 7 form one consecutive run after the standard ids. The switch in
     * applyTraitSelections maps flags 1, 2 and 3 to these three constants, so inserting a trait
     * among them would shift that mapping.
     */
    public static final Integer QUICK_FINGERS = 5;
    public static final Integer WARM_WELCOME = 6;
    public static final Integer STONE_THROWER = 7;

    /**
     * Sets the fixed race data: ability modifiers, text, speed, size, type and the trait lists.
     */
    public HalflingRace() {
        // Matches the summary's ability line: +2 Dexterity, +2 Charisma, -2 Strength.
        super(new AbilityModifiers(-2, 2, 0, 0, 0, 2));
        // The text is stored as given; the \n\n breaks split it into an introduction and the
        // Physical Description and Adventurers paragraphs.
        super.setDescription("Halflings are a small, cheerful people who make their homes in the "
                + "farmlands and towns of larger races. They are quick on their feet, hard to "
                + "frighten and famously lucky, and they tend to get along with almost anyone.\n\n"
                + "Physical Description: Halflings stand about 3 feet tall, with nimble hands, "
                + "curly hair and tough, often bare feet.\n\n"
                + "Adventurers: Curiosity and a taste for the road lead many halflings into "
                + "adventure, where they shine as rogues, bards and slingers.");
        super.setName("Halfling");
        // Matches the 20-foot base speed in getRacialTraitSummary.
        super.setSpeed(20);
        // Limits.SMALL is 0, the position of "Small" in Limits.sizeNames, so this size reads as
        // Small wherever sizeNames is indexed by it.
        super.setSize(Limits.SMALL);
        super.setSubtype("Halfling");
        super.setType("Humanoids");
        // Parallel lists indexed by trait id.
        super.setTraitNames(traitNames());
        super.setTraitDescriptions(traitDescriptions());
        // Only the alternates 5 to 7 are offered. Position k (1 to 3) of the selectable list is
        // trait id k + 4; position 0 is "Default".
        super.setSelectableTraitNames(traitNamesFor(QUICK_FINGERS, WARM_WELCOME, STONE_THROWER));
    }

    /**
     * The position of each name is its trait id.
     */
    private ArrayList<String> traitNames() {
        // A fresh list is built on every call. Its order must track the constants FEARLESS through
        // STONE_THROWER, because applyTraitSelections stores those constants and they are read
        // back as positions in this list.
        ArrayList<String> names = new ArrayList<String>();
        names.add("Fearless");
        names.add("Halfling Luck");
        names.add("Keen Senses");
        names.add("Sure-Footed");
        names.add("Weapon Familiarity");
        names.add("Quick Fingers");
        names.add("Warm Welcome");
        names.add("Stone Thrower");
        return names;
    }

    /**
     * One description per trait, in the same order as traitNames(). Each alternate names the
     * standard traits it replaces, and applyTraitSelections removes those same ids.
     */
    private ArrayList<String> traitDescriptions() {
        // Must hold exactly eight entries so that each trait id 0 to 7 finds its text; a missing
        // entry would shift every later description onto the wrong trait.
        ArrayList<String> descriptions = new ArrayList<String>();
        descriptions.add("Halflings add a +2 racial bonus to saving throws against fear. This "
                + "stacks with halfling luck.");
        descriptions.add("Halflings add a +1 racial bonus to all saving throws.");
        descriptions.add("Halflings add a +2 racial bonus to Perception checks.");
        descriptions.add("Halflings add a +2 racial bonus to Acrobatics and Climb checks.");
        descriptions.add("Halflings are proficient with slings and treat any weapon with "
                + "\"halfling\" in its name as a martial weapon.");
        descriptions.add("Halflings raised in busy markets add a +2 racial bonus to Sleight of Hand "
                + "and Disable Device checks. This racial trait replaces sure-footed.");
        // Warm Welcome is the only alternate that displaces two standard traits, so choosing it
        // adds one id and drops two, shortening the stored list by one.
        descriptions.add("These halflings put strangers at ease and add a +2 racial bonus to "
                + "Diplomacy and Sense Motive checks. This racial trait replaces fearless and keen "
                + "senses.");
        descriptions.add("Halflings who grew up hunting small game add a +1 racial bonus to attack "
                + "rolls with slings and thrown weapons. This racial trait replaces weapon "
                + "familiarity.");
        return descriptions;
    }

    /**
     * Builds a new map on every call, keyed by the CharacterData class index constants.
     */
    @Override
    public HashMap<Integer, String> getArchetypeNotes() {
        // HashMap.get returns null for a class index with no entry here. Fractions such as +1/2
        // and +1/4 stay as text, and nothing in this class adds them up.
        HashMap<Integer, String> notes = new HashMap<Integer, String>();
        notes.put(CharacterData.ALCHEMIST_INDEX, "Add +1/2 to the alchemist's bonus on Sleight of "
                + "Hand checks.");
        notes.put(CharacterData.BARBARIAN_INDEX, "Add +1/4 to the barbarian's bonus on Will saves "
                + "while raging.");
        notes.put(CharacterData.BARD_INDEX, "Add +1 to the bard's total rounds of bardic "
                + "performance per day.");
        notes.put(CharacterData.CAVALIER_INDEX, "Add +1 hit point to the cavalier's mount. A new "
                + "mount gains these hit points too.");
        notes.put(CharacterData.CLERIC_INDEX, "Add +1/2 to the cleric's bonus on saving throws "
                + "against fear.");
        notes.put(CharacterData.DRUID_INDEX, "Add +1/2 to the druid's bonus on Handle Animal "
                + "checks.");
        notes.put(CharacterData.FIGHTER_INDEX, "Add +1 to the fighter's CMD against trip and "
                + "grapple attempts.");
        notes.put(CharacterData.GUNSLINGER_INDEX, "Add +1/4 to the gunslinger's grit points.");
        notes.put(CharacterData.INQUISITOR_INDEX, "Add +1/2 to the inquisitor's bonus on Sense "
                + "Motive checks.");
        notes.put(CharacterData.MAGUS_INDEX, "Add +1/4 point to the magus's arcane pool.");
        // The five-times rule is part of the note's text only; nothing in this method counts how
        // often the note is taken.
        notes.put(CharacterData.MONK_INDEX, "Add +1 foot to the monk's base speed. It has no "
                + "effect until taken five times (or another multiple of five).");
        notes.put(CharacterData.ORACLE_INDEX, "Add +1/2 to the oracle's bonus on Diplomacy checks.");
        notes.put(CharacterData.PALADIN_INDEX, "Add +1/2 hit point to the paladin's lay on hands "
                + "healing.");
        notes.put(CharacterData.RANGER_INDEX, "Add +1/2 to the ranger's bonus on Stealth checks in "
                + "his favored terrain.");
        notes.put(CharacterData.ROGUE_INDEX, "Add +1/2 to the rogue's bonus on Sleight of Hand and "
                + "Stealth checks.");
        notes.put(CharacterData.SORCERER_INDEX, "Add +1/2 to the sorcerer's bonus on Bluff "
                + "checks.");
        notes.put(CharacterData.SUMMONER_INDEX, "Add +1 hit point to the summoner's eidolon.");
        notes.put(CharacterData.WITCH_INDEX, "Add +1/2 to the witch's bonus on Heal checks.");
        notes.put(CharacterData.WIZARD_INDEX, "Add +1/2 to the wizard's bonus on Spellcraft "
                + "checks.");
        return notes;
    }

    /**
     * Rebuilds the character's racial trait ids from the selection flags. It starts from the
     * standard ids 0 to 4; flag k (1 to 3) adds trait id k + 4 and removes the standard ids that
     * trait replaces. The result always overwrites racialTraitIds.
     */
    @Override
    public void applyTraitSelections(CharacterState characterState) {
        // Starts as the five standard ids in id order, so the surviving standard ids always come
        // ahead of any alternates appended below.
        ArrayList<Integer> traits = IntegerLists.toList(FEARLESS, HALFLING_LUCK, KEEN_SENSES,
                SURE_FOOTED, WEAPON_FAMILIARITY);
        // index counts every flag, selected or not, so flag k always means the k-th selectable
        // row. Each flag is unboxed by the if below, so every flag must be non-null.
        ArrayList<Boolean> flags = super.selectionFlags(characterState.getClassChoice());
        int index = 0;
        for (Boolean selected : flags) {
            if (selected) {
                // Indices above 3 match no case and are skipped. An empty flag list, or one with
                // nothing selected, falls through to store the five standard ids, the same result
                // as choosing Default.
                switch (index) {
                    // Flag 0 ("Default") stores the standard ids and ignores every later flag.
                    case 0:
                        // Flag 0 is the first one checked, so traits is still the untouched
                        // standard list here. The stored list is cleared and refilled in place
                        // rather than replaced, so any holder of the same racialTraitIds list sees
                        // the new ids.
                        characterState.getAbilityScores().racialTraitIds.clear();
                        characterState.getAbilityScores().racialTraitIds.addAll(traits);
                        return;
                    case 1:
                        traits.add(QUICK_FINGERS);
                        traits.remove(SURE_FOOTED);
                        break;
                    case 2:
                        traits.add(WARM_WELCOME);
                        // The three alternates remove disjoint ids, so no remove ever misses. With
                        // all three flags set the list goes [0,1,2,3,4] to [0,1,2,4,5] to
                        // [1,4,5,6] to [1,5,6,7], leaving Halfling Luck as the only standard
                        // trait.
                        traits.remove(FEARLESS);
                        traits.remove(KEEN_SENSES);
                        break;
                    case 3:
                        traits.add(STONE_THROWER);
                        traits.remove(WEAPON_FAMILIARITY);
                        break;
                }
            }
            index++;
        }
        // Remaining standard ids first, then the alternates in flag order. For example, flags 1
        // and 2 give [1, 4, 5, 6].
        characterState.getAbilityScores().racialTraitIds.clear();
        characterState.getAbilityScores().racialTraitIds.addAll(traits);
    }

    /**
     * Fixed summary lines; they restate the values set in the constructor.
     */
    @Override
    public ArrayList<String> getRacialTraitSummary() {
        // Each call returns a new list. Its numbers are written into the strings, so changing the
        // constructor's modifiers or speed does not change this text.
        ArrayList<String> summary = new ArrayList<String>();
        summary.add("Ability Score Racial Traits: Halflings are nimble and winning but physically "
                + "weak. They gain +2 Dexterity, +2 Charisma, and -2 Strength.");
        summary.add("Type: Halflings are Humanoid creatures with the halfling subtype.");
        // The Small size modifiers here are text only; no code in this class applies them.
        summary.add("Size: Halflings are Small creatures and gain a +1 size bonus to AC, a +1 size "
                + "bonus on attack rolls, a -1 penalty to CMB and CMD, and a +4 size bonus on "
                + "Stealth checks.");
        summary.add("Base Speed: Halflings have a base speed of 20 feet.");
        summary.add("Languages: Halflings begin play speaking Common and Halfling. A high "
                + "Intelligence lets them learn others, such as Dwarven, Elven or Gnome.");
        return summary;
    }

}
