/*
 * Defines the Elf race's fixed data, plus two behaviours that depend on the character's choices:
 * which racial trait ids are active, and which vision state follows from them. The constructor
 * fills the superclass with modifiers, text, speed, type and three trait lists that share one
 * order. applyTraitSelections turns the superclass's selection flags into a list of ids stored in
 * the character's ability scores, and visionState later reads that same list. So
 * applyTraitSelections must have run for the current choices before visionState reflects them.
 * getArchetypeNotes and getRacialTraitSummary build new lists of fixed text on each call.
 */
package com.pf.character_sheet_generator.race;

// The Elf race (position 1 in Races).

import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.util.IntegerLists;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Elf race data: eight racial traits identified by their position in the trait lists. Ids 0 to 4
 * are the standard traits every elf starts with, and 5 to 7 are alternates, each replacing one or
 * more standard traits when chosen.
 */
public class ElfRace extends Race {

    /**
     * Boxed Integer on purpose: applyTraitSelections calls ArrayList.remove(Object) with them, so
     * an id is removed by value and not by position. Each id is also the trait's position in
     * traitNames() and traitDescriptions().
     */
    public static final Integer ELVEN_IMMUNITIES = 0;
    public static final Integer KEEN_SENSES = 1;
    public static final Integer ELVEN_MAGIC = 2;
    public static final Integer WEAPON_FAMILIARITY = 3;
    public static final Integer LOW_LIGHT_VISION = 4;
    /**
     * Ids 5 to 7 must stay consecutive right after the standard ids, because selectable position k
     * maps to id k + 4 and the switch in applyTraitSelections hard-codes cases 1 to 3.
     */
    public static final Integer NIGHT_SIGHT = 5;
    public static final Integer WOOD_WALKER = 6;
    public static final Integer STUDIOUS_MIND = 7;

    /**
     * Sets the fixed race data: ability modifiers, text, speed, type and the trait lists.
     */
    public ElfRace() {
        // Matches the summary's ability line: +2 Dexterity, +2 Intelligence, -2 Constitution.
        super(new AbilityModifiers(0, 2, -2, 2, 0, 0));
        // The paragraphs are separated by blank lines inside one string.
        super.setDescription("Elves are a slender, long-lived people with a deep bond to the wild "
                + "places of the world and to the magic that runs through them. An elf may spend "
                + "a century mastering a single art, and that patience can make elves seem aloof "
                + "to the shorter-lived races around them.\n\n"
                + "Physical Description: Elves are about as tall as humans but lighter of build, "
                + "with pointed ears and large, bright eyes.\n\n"
                + "Adventurers: Curiosity and a wish to see how the world has changed draw many "
                + "elves into a wandering life, often as wizards, rangers or bards.");
        super.setName("Elf");
        // Matches the 30-foot base speed in getRacialTraitSummary.
        super.setSpeed(30);
        super.setSubtype("Elf");
        super.setType("Humanoids");
        // Parallel lists indexed by trait id.
        super.setTraitNames(traitNames());
        super.setTraitDescriptions(traitDescriptions());
        // Only the alternates 5 to 7 are offered. Position k (1 to 3) of the selectable list is
        // trait id k + 4; position 0 is "Default".
        super.setSelectableTraitNames(traitNamesFor(NIGHT_SIGHT, WOOD_WALKER, STUDIOUS_MIND));
    }

    /**
     * The position of each name is its trait id.
     */
    private ArrayList<String> traitNames() {
        // Eight entries; a name added, dropped or moved would shift the label of every later id.
        ArrayList<String> names = new ArrayList<String>();
        names.add("Elven Immunities");
        names.add("Keen Senses");
        names.add("Elven Magic");
        names.add("Weapon Familiarity");
        names.add("Low-Light Vision");
        names.add("Night Sight");
        names.add("Wood Walker");
        names.add("Studious Mind");
        return names;
    }

    /**
     * One description per trait, in the same order as traitNames(). Each alternate names the
     * standard traits it replaces, and applyTraitSelections removes those same ids.
     */
    private ArrayList<String> traitDescriptions() {
        ArrayList<String> descriptions = new ArrayList<String>();
        // Entry i describes trait id i; for example index 6 is Wood Walker's text, which names the
        // two ids that case 2 removes.
        descriptions.add("Magical sleep has no effect on elves, and they add a +2 racial bonus to "
                + "saving throws against enchantments.");
        descriptions.add("Elves add a +2 racial bonus to Perception checks.");
        descriptions.add("Elves add +2 to caster level checks to overcome spell resistance, and a "
                + "+2 racial bonus to Spellcraft checks made to identify magic items.");
        descriptions.add("Elves are proficient with longbows, shortbows, longswords and rapiers, "
                + "and treat any weapon with \"elven\" in its name as a martial weapon.");
        descriptions.add("In dim light, elves see twice as far as humans do.");
        descriptions.add("Elves of this line grew up far from daylight and see in the dark out to "
                + "60 feet. This racial trait replaces low-light vision.");
        descriptions.add("Raised among old forests, these elves move through natural undergrowth "
                + "at full speed and add a +2 racial bonus to Stealth checks in woodland. This "
                + "racial trait replaces keen senses and weapon familiarity.");
        descriptions.add("Long years of study give these elves a +2 racial bonus on two Knowledge "
                + "skills of their choice, and they may make those checks untrained. This racial "
                + "trait replaces elven magic.");
        return descriptions;
    }

    /**
     * The vision state from the character's racial trait ids: VISION_DARKVISION with Night Sight
     * (darkvision), VISION_LOW_LIGHT with Low-Light Vision, otherwise VISION_NORMAL.
     */
    @Override
    public Integer visionState(CharacterState characterState) {
        // Night Sight is checked first, so it would win if both ids were present; lists built by
        // applyTraitSelections never hold both, since adding NIGHT_SIGHT removes LOW_LIGHT_VISION.
        Integer state = VISION_NORMAL;
        // contains compares with Integer.equals, so the boxed constants match stored ids by value.
        if (characterState.getAbilityScores().racialTraitIds.contains(NIGHT_SIGHT)) {
            state = VISION_DARKVISION;
        } else if (characterState.getAbilityScores().racialTraitIds.contains(LOW_LIGHT_VISION)) {
            state = VISION_LOW_LIGHT;
        }
        // With the default ids [0, 1, 2, 3, 4] the result is VISION_LOW_LIGHT; VISION_NORMAL needs
        // a list holding neither 4 nor 5, such as an empty one.
        return state;
    }

    /**
     * Builds a new map on every call, keyed by the CharacterData class index constants.
     */
    @Override
    public HashMap<Integer, String> getArchetypeNotes() {
        // A class index without a put below has no entry, so get returns null for it.
        HashMap<Integer, String> notes = new HashMap<Integer, String>();
        notes.put(CharacterData.ALCHEMIST_INDEX, "Add +1/4 to the number of bombs the alchemist "
                + "can make each day.");
        notes.put(CharacterData.BARBARIAN_INDEX, "Add +1 foot to the barbarian's base speed while "
                + "raging. It has no effect until taken five times (or another multiple of five).");
        notes.put(CharacterData.BARD_INDEX, "Add +1/2 to the bard's bonus on Knowledge checks from "
                + "bardic knowledge.");
        notes.put(CharacterData.CAVALIER_INDEX, "Add +1/4 to the cavalier's bonus on attack rolls "
                + "against the target of his challenge.");
        notes.put(CharacterData.CLERIC_INDEX, "Add +1/3 to the healing the cleric gives with "
                + "channel energy.");
        notes.put(CharacterData.DRUID_INDEX, "Add +1/2 to the druid's bonus on Knowledge (nature) "
                + "and Survival checks made in forests.");
        notes.put(CharacterData.FIGHTER_INDEX, "Add +1/3 to the fighter's attack bonus with bows.");
        notes.put(CharacterData.GUNSLINGER_INDEX, "Add +1/4 to the gunslinger's grit points.");
        notes.put(CharacterData.INQUISITOR_INDEX, "Add +1/2 to the inquisitor's bonus on "
                + "Perception checks made to notice hidden creatures.");
        notes.put(CharacterData.MAGUS_INDEX, "Add +1/4 point to the magus's arcane pool.");
        notes.put(CharacterData.MONK_INDEX, "Add +1/2 to the monk's bonus on Acrobatics checks.");
        notes.put(CharacterData.ORACLE_INDEX, "Add +1/2 to the oracle's bonus on Spellcraft checks.");
        notes.put(CharacterData.PALADIN_INDEX, "Add +1/2 to the paladin's bonus on saving throws "
                + "against enchantments.");
        notes.put(CharacterData.RANGER_INDEX, "Add +1 hit point to the ranger's animal companion. "
                + "A new companion gains these hit points too.");
        notes.put(CharacterData.ROGUE_INDEX, "Add +1/2 to the rogue's bonus on Disable Device "
                + "checks against magical traps.");
        notes.put(CharacterData.SORCERER_INDEX, "Add +1/2 to the sorcerer's caster level checks to "
                + "overcome spell resistance.");
        notes.put(CharacterData.SUMMONER_INDEX, "Add +1/4 to the summoner eidolon's natural armor "
                + "bonus.");
        notes.put(CharacterData.WITCH_INDEX, "Add +1 skill rank to the witch's familiar. A new "
                + "familiar gains these ranks too.");
        notes.put(CharacterData.WIZARD_INDEX, "Add +1/2 to the wizard's bonus on concentration "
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
        // Starts from all five standard ids; each chosen alternate edits this working list, and
        // only the final result is copied into racialTraitIds.
        ArrayList<Integer> traits = IntegerLists.toList(ELVEN_IMMUNITIES, KEEN_SENSES, ELVEN_MAGIC,
                WEAPON_FAMILIARITY, LOW_LIGHT_VISION);
        // Flag position k is treated as selectable position k: 0 is Default and 1 to 3 are the
        // alternates.
        ArrayList<Boolean> flags = super.selectionFlags(characterState.getClassChoice());
        int index = 0;
        // index advances for every flag, chosen or not, so flag k always reaches case k; flags
        // beyond position 3 match no case and are ignored.
        for (Boolean selected : flags) {
            if (selected) {
                switch (index) {
                    // Flag 0 ("Default") stores the standard ids and ignores every later flag.
                    case 0:
                        characterState.getAbilityScores().racialTraitIds.clear();
                        characterState.getAbilityScores().racialTraitIds.addAll(traits);
                        return;
                    case 1:
                        // Each case appends its alternate and removes the standard ids it
                        // replaces, so the list never holds an alternate together with a trait it
                        // replaces.
                        traits.add(NIGHT_SIGHT);
                        traits.remove(LOW_LIGHT_VISION);
                        break;
                    case 2:
                        traits.add(WOOD_WALKER);
                        // Wood Walker replaces two ids, so the list shrinks by one overall: [0, 1,
                        // 2, 3, 4] becomes [0, 1, 2, 3, 4, 6], then [0, 2, 3, 4, 6], then [0, 2,
                        // 4, 6].
                        traits.remove(KEEN_SENSES);
                        traits.remove(WEAPON_FAMILIARITY);
                        break;
                    case 3:
                        traits.add(STUDIOUS_MIND);
                        // Studious Mind alone turns [0, 1, 2, 3, 4] into [0, 1, 3, 4, 7].
                        traits.remove(ELVEN_MAGIC);
                        break;
                }
            }
            index++;
        }
        // Remaining standard ids first, then the alternates in flag order. For example, flags 1
        // and 3 give [0, 1, 3, 5, 7].
        characterState.getAbilityScores().racialTraitIds.clear();
        characterState.getAbilityScores().racialTraitIds.addAll(traits);
    }

    /**
     * Fixed summary lines; they restate the values set in the constructor.
     */
    @Override
    public ArrayList<String> getRacialTraitSummary() {
        // These are separate literals, so changing the constructor's speed or modifiers does not
        // update them.
        ArrayList<String> summary = new ArrayList<String>();
        summary.add("Ability Score Racial Traits: Elves are quick and clever but not robust. They "
                + "gain +2 Dexterity, +2 Intelligence, and -2 Constitution.");
        summary.add("Type: Elves are Humanoid creatures with the elf subtype.");
        summary.add("Size: Elves are Medium creatures and have no bonuses or penalties due to "
                + "their size.");
        summary.add("Base Speed: Elves have a base speed of 30 feet.");
        summary.add("Languages: Elves begin play speaking Common and Elven. A high Intelligence "
                + "lets them learn others, such as Sylvan, Gnome or Draconic.");
        return summary;
    }

}
