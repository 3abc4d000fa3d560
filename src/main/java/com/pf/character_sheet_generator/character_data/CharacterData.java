/*
 * Holds one character class's data for a character: hit die, skill ranks, per-level save and base
 * attack tables, class features and archetypes, all read back by level. Subclasses decide which
 * features are selected through getSelectedIndices and rebuild them through refreshClassFeatures.
 * The selection getters then map those indices onto the parallel feature name and description
 * lists. Static tables are shared by every class: the class name list with matching index
 * constants, the level constants, and the feat slot table. fillFeatPanel walks that slot table to
 * build a FeatPanel's sections, groups and feats from the feat catalog.
 */
package com.pf.character_sheet_generator.character_data;

import com.pf.character_sheet_generator.feats.FeatCatalog;
import com.pf.character_sheet_generator.feats.LookupEntry;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.stats.AbilityScores;
import com.pf.character_sheet_generator.selection.FeatPanel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Serializable with no transient fields, so serializing an instance also serializes source and
 * model along with the tables.
 */
public abstract class CharacterData implements Serializable {
    /**
     * Built once when the class loads. Positions match the *_INDEX constants below, from
     * ALCHEMIST_INDEX 0 to WIZARD_INDEX 21, so inserting or reordering a name shifts which class
     * each constant points at.
     */
    public static final ArrayList CLASS_NAMES = buildClassList();

    /**
     * The character this data belongs to. getArchetypeIndex reads through this reference on every
     * call instead of keeping its own copy of the index.
     */
    private CharacterState source;
    private AbilityScores model;
    /**
     * Hit die and skill ranks stay null until their setters run, so unboxing a getter result
     * before then throws NullPointerException.
     */
    private Integer hitDie;
    private Integer skillRanksPerLevel;
    private Integer trapSense;
    private Integer damageReduction;
    private String className;
    private String description;
    private boolean complete = false;
    private boolean edited = false;
    private boolean locked = false;
    private boolean custom = false;
    /**
     * Starts as an empty list, unlike the other lists. setClassFeatureLines replaces this list
     * object rather than filling it.
     */
    private LinkedList classFeatureLines = new LinkedList();

	/**
	 * featureNames and featureDescriptions are parallel. The selection getters read both at the
	 * same indices, so position i of each must describe the same feature.
	 */
	private ArrayList featureNames;
	private ArrayList featureDescriptions;
    private ArrayList archetypeDetails;
	private ArrayList archetypeNames;
    /**
     * Per-level tables indexed by level minus one, so entry 0 is level 1. The save lists hold
     * Integer values, and baseAttackLists holds one list per level whose first element is the base
     * attack bonus.
     */
    private ArrayList fortitudeSaves;
    private ArrayList reflexSaves;
    private ArrayList willSaves;
    private ArrayList baseAttackLists;
    private ArrayList classSkills;

    /**
     * Returns a new list of 22 names in alphabetical order on every call. Only the CLASS_NAMES
     * initializer keeps one.
     */
    public static ArrayList buildClassList() {
        ArrayList classNames = new ArrayList();
        classNames.add("Alchemist");
        classNames.add("Antipaladin");
        classNames.add("Barbarian");
        classNames.add("Bard");
        classNames.add("Cavalier");
        classNames.add("Cleric");
        classNames.add("Druid");
        classNames.add("Fighter");
        classNames.add("Gunslinger");
        classNames.add("Inquisitor");
        classNames.add("Magus");
        classNames.add("Monk");
        classNames.add("Ninja");
        classNames.add("Oracle");
        classNames.add("Paladin");
        classNames.add("Ranger");
        classNames.add("Rogue");
        classNames.add("Samurai");
        classNames.add("Sorcerer");
        classNames.add("Summoner");
        classNames.add("Witch");
        classNames.add("Wizard");
        return classNames;
    }

    // Feat slot labels mapped to the character level at which each slot opens
    private static LinkedHashMap buildFeatLevels() {
        // LinkedHashMap keeps insertion order, which is the order fillFeatPanel adds sections. The
        // bonus race slot and the level 1 slot both open at level 1, and the last of the 11 slots
        // opens at 19.
        LinkedHashMap featLevels = new LinkedHashMap();
        featLevels.put("Bonus Race Feat", 1);
        featLevels.put("Level 1 Feat", 1);
        featLevels.put("Level 3 Feat", 3);
        featLevels.put("Level 5 Feat", 5);
        featLevels.put("Level 7 Feat", 7);
        featLevels.put("Level 9 Feat", 9);
        featLevels.put("Level 11 Feat", 11);
        featLevels.put("Level 13 Feat", 13);
        featLevels.put("Level 15 Feat", 15);
        featLevels.put("Level 17 Feat", 17);
        featLevels.put("Level 19 Feat", 19);
        return featLevels;
    }

    public ArrayList getClassSkills() {
        return classSkills;
    }

	public void setHitDie(Integer hitDie) {
		this.hitDie = hitDie;
	}

	public void setClassName(String name) {
		className = name;
	}

    public void setBaseAttackLists(ArrayList arrayList) {
        baseAttackLists = arrayList;
    }

    public void setClassFeatureLines(LinkedList entries) {
        classFeatureLines = entries;
    }

    public void setDescription(String text) {
        description = text;
    }

    public void setWillSaves(ArrayList arrayList) {
        willSaves = arrayList;
    }

    public void setDamageReduction(Integer damageReduction_) {
        damageReduction = damageReduction_;
    }

    public void setReflexSaves(ArrayList arrayList) {
        reflexSaves = arrayList;
    }

    public void setFortitudeSaves(ArrayList arrayList) {
        fortitudeSaves = arrayList;
    }

    public void setArchetypeNames(ArrayList arrayList) {
        archetypeNames = arrayList;
    }

    /**
     * The int argument is boxed and stored as the trap sense bonus.
     */
    public void setTrapSense(int bonus) {
        trapSense = bonus;
    }

    public void setFeatureNames(ArrayList arrayList) {
        featureNames = arrayList;
    }

    public void setArchetypeDetails(ArrayList arrayList) {
        archetypeDetails = arrayList;
    }

    public void setFeatureDescriptions(ArrayList arrayList) {
        featureDescriptions = arrayList;
    }

    public void setSkillRanksPerLevel(Integer ranks) {
        skillRanksPerLevel = ranks;
    }

    /**
     * Only forwards to fillFeatPanel, so both entry points produce the same panel content.
     */
    public void addFeatChoices(FeatPanel featPanel, final Integer currentLevel_) {
        fillFeatPanel(featPanel, currentLevel_);
    }

    public ArrayList getFeatureNames() {
        return featureNames;
    }

    public Integer getHitDie() {
        return hitDie;
    }

    public Integer getSkillRanksPerLevel() {
        return skillRanksPerLevel;
    }

    public String getClassName() {
        return className;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList getArchetypeDetails() {
        return archetypeDetails;
    }

    /**
     * Reads the archetype index from the character state on each call.
     */
    public Integer getArchetypeIndex() {
        // Not cached, so the value follows later changes to the state. If getPoints returns null,
        // the field access throws NullPointerException.
        return source.getPoints().archetypeIndex;
    }

    /**
     * Returns the stored inner list itself for the level; for example, level 6 reads index 5.
     * Level 0 or below, or a level past the table, throws IndexOutOfBoundsException, and an unset
     * table throws NullPointerException.
     */
    public ArrayList getBaseAttacks (int level) {
        return (ArrayList)baseAttackLists.get(level - 1);
    }

    /**
     * Uses the same level-minus-one indexing as getBaseAttacks. Because of the cast, each entry
     * must be an Integer or null.
     */
    public Integer getBaseWillSave(int level) {
        return (Integer)willSaves.get(level - 1);
    }

    public Integer getBaseReflexSave(int level) {
        return (Integer)reflexSaves.get(level - 1);
    }

    public Integer getBaseFortitudeSave(int level) {
        return (Integer)fortitudeSaves.get(level - 1);
    }

    /**
     * Returns 0 when the level's list is null or empty, or when its first element is null or not
     * an Integer. The cast or unboxing exception is swallowed. A bad level still throws, because
     * getBaseAttacks runs outside the try.
     */
    public Integer getBaseAttackBonus (int level) {

        ArrayList attacks = getBaseAttacks(level);

        int result = 0;

        if (attacks != null) {
            if (!attacks.isEmpty()) {
                try {
                    result = ((Integer) attacks.get(0));
                } catch (Exception ex) { }
            }
        }

        return result;
    }

    public Integer getTrapSense() {
        return trapSense;
    }

    public Integer getDamageReduction() {
        return damageReduction;
    }

    public ArrayList getArchetypeNames() {
        return archetypeNames;
    }

    public LinkedList getClassFeatureLines() {
        return classFeatureLines;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isEdited() {
        return edited;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Results follow the order of getSelectedIndices. Every index must be a valid position in
     * featureNames, and featureNames must have been set.
     */
    public ArrayList getFeatureNamesForSelection() {
        ArrayList names = new ArrayList();

        ArrayList indices = getSelectedIndices();
        for (Object index : indices) {
            names.add(featureNames.get((Integer) index));
        }

        return names;
    }

    /**
     * Mirrors getFeatureNamesForSelection over featureDescriptions, so the two results line up
     * entry for entry when the lists are parallel.
     */
    public ArrayList getFeatureDescriptionsForSelection() {
        ArrayList descriptions = new ArrayList();

        ArrayList indices = getSelectedIndices();
        for (Object index : indices) {
            descriptions.add(featureDescriptions.get((Integer) index));
        }

        return descriptions;
    }

    /**
     * Implementations must return a non-null list of Integer objects, because both selection
     * getters iterate it and cast each element to Integer.
     */
    public abstract ArrayList getSelectedIndices();

    /**
     * Trap sense and damage reduction start at 0, and the name and description lists stay null until their setters run.
     * source_ must be non-null, since its ability scores are read here.
     */
    public CharacterData(CharacterState source_) {
        trapSense = 0;
        damageReduction = 0;
        featureNames = null;
        featureDescriptions = null;
        archetypeDetails = null;
        archetypeNames = null;
        this.source = source_;
        // Captured once here, so this field keeps whatever object getAbilityScores returned at
        // construction.
        this.model = source_.getAbilityScores();
    }

    /**
     * Each constant is the position of its class in CLASS_NAMES; for example, CLERIC_INDEX 5 is
     * "Cleric" there.
     */
    public static final Integer CLERIC_INDEX = 5;

    public static final Integer BARBARIAN_INDEX = 2;
    public static final Integer BARD_INDEX = 3;
    public static final Integer CAVALIER_INDEX = 4;
    public static final Integer DRUID_INDEX = 6;
    public static final Integer FIGHTER_INDEX = 7;
    public static final Integer MONK_INDEX = 11;
    public static final Integer ALCHEMIST_INDEX = 0;
    public static final Integer PALADIN_INDEX = 14;
    public static final Integer RANGER_INDEX = 15;
    public static final Integer ORACLE_INDEX = 13;
    public static final Integer WIZARD_INDEX = 21;
    public static final Integer SORCERER_INDEX = 18;
    public static final Integer ROGUE_INDEX = 16;
    public static final Integer ANTIPALADIN_INDEX = 1;
    public static final Integer GUNSLINGER_INDEX = 8;
    public static final Integer NINJA_INDEX = 12;
    public static final Integer INQUISITOR_INDEX = 9;
    public static final Integer SAMURAI_INDEX = 17;
    public static final Integer SUMMONER_INDEX = 19;
    public static final Integer WITCH_INDEX = 20;
    public static final Integer MAGUS_INDEX = 10;

    /**
     * Each level constant equals its own number, from 0 to 19. The per-level getters put level 1
     * at index 0, so ZEROTH_LEVEL is not a valid argument for them.
     */
    public static final Integer ZEROTH_LEVEL = 0;
    public static final Integer FIRST_LEVEL = 1;
    public static final Integer SECOND_LEVEL = 2;
    public static final Integer THIRD_LEVEL = 3;
    public static final Integer FOURTH_LEVEL = 4;
    public static final Integer FIFTH_LEVEL = 5;
    public static final Integer SIXTH_LEVEL = 6;
    public static final Integer SEVENTH_LEVEL = 7;
    public static final Integer EIGHTH_LEVEL = 8;
    public static final Integer NINTH_LEVEL = 9;
    public static final Integer TENTH_LEVEL = 10;
    public static final Integer ELEVENTH_LEVEL = 11;
    public static final Integer TWELFTH_LEVEL = 12;
    public static final Integer THIRTEENTH_LEVEL = 13;
    public static final Integer FOURTEENTH_LEVEL = 14;
    public static final Integer FIFTEENTH_LEVEL = 15;
    public static final Integer SIXTEENTH_LEVEL = 16;
    public static final Integer SEVENTEENTH_LEVEL = 17;
    public static final Integer EIGHTEENTH_LEVEL = 18;
    public static final Integer NINETEENTH_LEVEL = 19;

    /**
     * Static fields initialize in textual order, so this table is filled after CLASS_NAMES but
     * before any instance exists.
     */
    public static final LinkedHashMap FEAT_LEVELS = buildFeatLevels();

    /**
     * For every slot already open at the given level, this creates the slot's section, then one
     * group per feat category under it, then fills each group with that category's feats. Example:
     * level 4 opens the bonus race, level 1 and level 3 slots. The order matters: addGroup
     * looks up the section made by addSection, and addFeat looks up the group made by
     * addGroup. A null level throws on unboxing.
     */
    public void fillFeatPanel(FeatPanel featPanel_, final Integer level) {

        Set featEntries = FEAT_LEVELS.entrySet();

            for (Object featSet : featEntries) {
                Map.Entry currentFeat = (Map.Entry)featSet;

                if (level >= (Integer)currentFeat.getValue()) {

                    Integer value = (Integer)currentFeat.getValue();
                    String name = (String)currentFeat.getKey();

                    featPanel_.addSection(name,
                            name,
                            value);

                    // Every category in the catalog goes under every open slot, so each feat
                    // appears once per open slot. At level 5, for example, four slots each get the
                    // full category set.
                    Set featTrees = FeatCatalog.featsByCategory.keySet();

                    for (Object t : featTrees) {
                        String treeName = (String) t;

                        ArrayList currentFeats = (ArrayList) FeatCatalog.featsByCategory.get(treeName);

                        // The group is created with an empty second argument. addFeat later finds
                        // it by treeName under the slot name.
                        featPanel_.addGroup(treeName,
                                "", name);

                        // currentFeats must be a non-null list of LookupEntry. A null list throws,
                        // and any other element type fails the cast.
                        for (Object f : currentFeats) {
                            LookupEntry le = (LookupEntry) f;
                            featPanel_.addFeat(name, treeName, le);
                        }
                    }
                }
            }
    }

    /**
     * Abstract, so each subclass decides how its class feature data is rebuilt; nothing in this
     * class calls it.
     */
    public abstract void refreshClassFeatures();

}
