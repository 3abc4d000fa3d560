/*
 * Defines the Barbarian class. At construction it gives its CharacterData base the attack and save
 * tables, the hit die, the skill ranks, the class and archetype texts, and two parallel 60-entry
 * lists of feature names and texts. getSelectedIndices turns the archetype number and the
 * character's alignment into a list of selected feature positions. refreshClassFeatures combines
 * that list with the level to build the feature lines and the trap sense and damage reduction
 * totals it stores. getClassSkills swaps in a different skill set for Urban Barbarian, and
 * addFeatChoices adds rage power groups from a static table of level thresholds.
 */
package com.pf.character_sheet_generator.classes.barbarian;

import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.util.IntegerLists;
import com.pf.character_sheet_generator.rules.Alignments;
import com.pf.character_sheet_generator.rules.Skills;
import com.pf.character_sheet_generator.selection.FeatPanel;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.stats.AbilityScores;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * This class does not change the tables and lists it hands to the base class in the constructor
 * again. Selections, class skills, rage power groups and feature lines are computed again from the
 * character each time they are requested.
 */
public class BarbarianClass extends CharacterData {
	
	/* archetype indices */
	public final static Integer standard=0, armoredHulk=1, breaker=2, 
			
			brutalPugilist=3, drunkenBrute=4, elementalKin=5, hurler=6, invulnerableRager=7, mountedFury=8, savageBarbarian=9, scarredRager=10,
            seaReaver=11, superstitious=12, titanMauler=13, totemWarrior=14, truePrimitive=15, urbanBarbarian=16, wildRager=17, 
			feralGnasher=18, hatefulRager=19;


	/* class ability indices */
    public final static Integer featureIndex0=0, featureIndex1=1, featureIndex2=2, featureIndex3=3, 
    		
    		featureIndex4=4, featureIndex5=5, featureIndex6=6, featureIndex7=7, featureIndex8=8, featureIndex9=9, featureIndex10=10,
    		featureIndex11=11, featureIndex12=12, featureIndex13=13, featureIndex14=14, featureIndex15=15, featureIndex16=16, featureIndex17=17,
    		featureIndex18=18, featureIndex19=19, featureIndex20=20, featureIndex21=21, featureIndex22=22,
    		
    		featureIndex23=23, featureIndex24=24, featureIndex25=25, featureIndex26=26, featureIndex27=27, featureIndex28=28, featureIndex29=29,
    		featureIndex30=30, featureIndex31=31, featureIndex32=32, featureIndex33=33, featureIndex34=34, featureIndex35=35, featureIndex36=36,
    		featureIndex37=37, featureIndex38=38, featureIndex39=39,
    		
    		featureIndex40=40, featureIndex41=41, featureIndex42=42,featureIndex43=43, featureIndex44=44, 
    		
    		featureIndex45=45, featureIndex46=46, featureIndex47=47, featureIndex48=48, featureIndex49=49, 
    		
    		featureIndex50=50, featureIndex51=51, featureIndex52=52, featureIndex53=53, featureIndex54=54, featureIndex55=55, 
    		
    		featureIndex56=56, featureIndex57=57, featureIndex58=58, featureIndex59=59;

	/**
	 * Maps each rage power group label to the level at which it opens, from 2 to 20 in steps of 2.
	 * Because the field is static, one map is built at class load and shared by every instance.
	 * LinkedHashMap keeps insertion order, so addRagePowerEntries visits the groups from the
	 * lowest level to the highest.
	 */
	private final static LinkedHashMap ragePowerLevels = buildFeatLevels();
	
    /**
     * Holds the class flavour text. The constructor also passes it to setDescription.
     */
    private final String description;
    private final String className2;
    private final String classSkillsText; 
    
    private Integer progression;
    
	private RagePowers featureTracker;
	
	private CharacterState character;
	private AbilityScores abilityScores;

    /**
     * Fills the base class in a fixed sequence: the attack table, the three save tables, the hit
     * die, skill ranks per level, class name and description, archetype names and details, and
     * then the feature name and text lists. The two character references are stored last.
     */
    public BarbarianClass(final CharacterState character) 
    {
    	super(character);
    	
    	description = "For some, there is only rage. In the ways of their people, in the fury " +
    		"of their passion, in the howl of battle, " +
                "conflict is all these brutal souls know. Savages, hired muscle, " +
                "masters of vicious martial techniques, they are not soldiers or " +
                "professional warriors—they are the battle possessed, creatures " +
                "of slaughter and spirits of war. " +
                "Known as barbarians, these warmongers know little of training, " +
                "preparation, or the rules of warfare; for them, only the moment " +
                "exists, with the foes that stand before them and the knowledge " +
                "that the next moment might hold their death. They possess a sixth " +
                "sense in regard to danger and the endurance to weather all that " +
                "might entail. These brutal warriors might rise from all walks of " +
                "life, both civilized and savage, though whole societies embracing " +
                "such philosophies roam the wild places of the world. Within " +
                "barbarians storms the primal spirit of battle, and woe to those " +
                "who face their rage.";
    	
    	className2 = "Barbarian";
    	classSkillsText = "The barbarian's class skills are Acrobatics (Dex), Climb (Str), " +
    			"Craft (Int), Handle Animal (Cha), Intimidate (Cha), " +
                "Knowledge (nature) (Int), Perception (Wis), Ride (Dex), Survival (Wis), " +
                "and Swim (Str).";
    	
    	progression = 000;
    	
    	// The base attack and save tables each hold 20 entries, one per level from 1
    	// to 20.
    	super.setBaseAttackLists(buildBaseAttackTable());
    		
		// Fortitude uses the good progression. Reflex and Will each use the poor progression, each
		// from its own getPoorSaveTable call.
		super.setFortitudeSaves(getGoodSaveTable());
		
		super.setReflexSaves(getPoorSaveTable());
		
		super.setWillSaves(getPoorSaveTable());
		
		// Sets a hit die of 12 and 4 skill ranks per level. The 04 below is an octal literal whose
		// value is 4.
		super.setHitDie(12);
		super.setSkillRanksPerLevel(04);
		
		super.setClassName("Barbarian");
		super.setDescription(description);
		
		// The archetype names and their descriptions are two 20-entry lists in the same archetype
		// order, so the name at position n pairs with the description at position n.
		super.setArchetypeNames(getArchetypes(character));
		super.setArchetypeDetails(getArchetypeDescriptions());
		
		// Names and texts are parallel lists. Their positions become the feature indices that
		// getSelectedIndices and refreshClassFeatures use.
		super.setFeatureNames(getClassAbilityNames());
		// Both lists hold 60 entries. Each archetype adds the same number of entries to the name
		// list as to the text list, which keeps name n paired with text n.
		super.setFeatureDescriptions(getClassFeatureTexts());
		
		featureTracker = new RagePowers(character);
		// getClassSkills and getSelectedIndices read character, and refreshClassFeatures reads
		// abilityScores. Both fields are set only here, at the end of the constructor.
		this.character = character;    
		// refreshClassFeatures reads level from the AbilityScores returned at construction.
		// getSelectedIndices asks character for its ability scores again on every call.
		this.abilityScores = character.getAbilityScores();
    }
    
    /* class methods */
    
    private ArrayList getPoorSaveTable()
    {
    	// Entry n - 1 is the poor save for level n, which equals n / 3 with integer division:
    	// level 2 gives 0, level 3 gives 1 and level 20 gives 6. The leading zeros make these
    	// octal literals, but all of them are below 8, so their values are unchanged.
    	return IntegerLists.toList(00,00,01,01,01,02,02,02,03,03,03,04,04,04,05,05,05,06,06,06);
    }
    
    /**
     * Appends four texts, which land at positions 31 to 34 of the text list and line up with the
     * four names from addScarredRagerAbilities.
     */
    private void addScarredRagerFeatures(ArrayList tackOn)
    {
    	tackOn.add("A scarred rager adds 1/2 her barbarian level on Intimidate checks against "
                + "humanoids who are not members of barbarian tribes. When dealing with "
                + "barbarians, the scarred rager may choose to add this bonus on "
                + "Diplomacy checks instead. The DC of any fear effect created by the "
                + "scarred rager also increases by 1. ");

        tackOn.add("At 2nd level, a scarred rager who fails a save against an effect that causes her "
                + "to become nauseated, sickened, fatigued, or exhausted can make a "
                + "second save to negate the effect on the start of her next turn. Only "
                + "one additional save is allowed. If the effect does not allow a saving "
                + "throw, its duration is halved instead (minimum of 1 round). ");
        
        tackOn.add("At 3rd level, a scarred rager can ignore 1 point of bleed damage per round. This "
                + "amount increases by 1 every three levels beyond 3rd. At 15th level, a "
                + "scarred rager can ignore 1 bleed effect each round. ");

        tackOn.add("At 5th level, a scarred rager’s tolerance ability also applies to effects that "
                + "would cause her to become dazed, frightened, shaken, or stunned. ");
        
    }
    
    /**
     * Appends the Scarred Rager names at positions 31 to 34. These are the positions case 10 of
     * getSelectedIndices adds.
     */
    private void addScarredRagerAbilities(ArrayList tackOn)
    {
    	tackOn.add("Terrifying Visage (Ex)");
    	tackOn.add("Tolerance (Ex)");
    	tackOn.add("Scarification (Ex)");
    	tackOn.add("Improved Tolerance (Ex)");
    }
    
    /**
     * Appends five texts at positions 35 to 39. The first, about medium armor, pairs with the
     * Weapon and Armor Proficiency name at 35.
     */
    private void addSeaReaverFeatures(ArrayList tackOn)
    {
    	tackOn.add("A sea reaver is not proficient with medium armor.");
    	tackOn.add("A sea reaver can hold her breath for a number of rounds equal to four times her "
                + "Constitution score. In addition, a sea reaver can move normally though "
                + "squares of standing water or bog that is 1 foot deep. It does not cost "
                + "her extra movement to traverse these terrains. Lastly, a sea reaver "
                + "ignores the normal cover bonus to AC when attacking creatures that are "
                + "partially immersed in water.");
    	tackOn.add("At 2nd level, a sea reaver ignores any concealment provided by fog, rain, sleet, "
                + "mist, wind, or other weather effects that is less than total concealment, "
                + "and any penalties weather applies on Perception checks are halved.");
    	tackOn.add("At 3rd level, a sea reaver gains a +1 bonus on Acrobatics, Climb, Profession "
                + "(sailor), Survival, and Swim checks made in aquatic terrain, including "
                + "aboard a ship or along shorelines. These bonuses improve by +1 every "
                + "three levels after 3rd.");
    	tackOn.add("At 5th level, a sea reaver takes no penalties when moving across slick surfaces, "
                + "whether natural or magical (e.g., grease, ice storm, and sleet storm). She "
                + "is not at risk of falling, is not denied her Dexterity bonus when moving "
                + "across such areas, and does not treat them as difficult terrain.");
    }
    
    /**
     * Appends names at positions 35 to 39 for case 11. Position 35 reuses the name Weapon and
     * Armor Proficiency, which also names position 0, so a name alone does not identify an entry.
     */
    private void addSeaReaverAbilities(ArrayList tackOn)
    {
    	tackOn.add("Weapon and Armor Proficiency");
    	tackOn.add("Marine Terror (Ex)");
    	tackOn.add("Eyes of the Storm (Ex)");
    	tackOn.add("Savage Sailor (Ex)");
    	tackOn.add("Sure-Footed (Ex)");
    }
    
    /**
     * Appends two texts at positions 40 and 41, pairing with Sixth Sense and Keen Senses.
     */
    private void addSuperstitiousFeatures(ArrayList tackOn)
    {
    	tackOn.add("At 3rd level, the superstitious barbarian gains a +1 bonus on initiative and a +1 "
                + "insight bonus to AC during surprise rounds. This bonus increases by +1 "
                + "for every three levels after 3rd.");

    	tackOn.add("At 7th level, the superstitious barbarian gains low-light vision (triple normal "
                + "vision range in dim light if she already has low-light vision). At 10th "
                + "level, she gains darkvision 60 feet (or adds 60 feet to the range of any "
                + "darkvision already possessed). At 13th level, she gains scent. At 16th "
                + "level, she gains blindsense 30 feet. At 19th level, she gains "
                + "blindsight 30 feet.");
    }
    
    /**
     * Appends names at positions 40 and 41, which case 12 of getSelectedIndices adds.
     */
    private void addSuperstitiousAbilities(ArrayList tackOn)
    {
    	tackOn.add("Sixth Sense (Ex)");
    	tackOn.add("Keen Senses (Ex)");
    }
    
    /**
     * Appends five texts at positions 42 to 46, one for each Titan Mauler name in the same order.
     */
    private void addTitanMaulerFeatures(ArrayList tackOn)
    {
    	tackOn.add("A titan mauler gains a +1 bonus on attack rolls and a +1 dodge bonus to AC in "
                + "melee with creatures larger than themselves. ");

    	tackOn.add("At 2nd level, a titan mauler may choose to wield a two-handed melee weapon in "
                + "one hand with a –2 penalty on attack rolls while doing so. The weapon "
                + "must be appropriately sized for her, and it is treated as one-handed when "
                + "determining the effect of Power Attack, Strength bonus to damage, and the "
                + "like. ");
    	tackOn.add("At 3rd level, a titan mauler becomes skilled in the use of massive weapons "
                + "looted from her titanic foes. The attack roll penalty for using weapons too "
                + "large for her size is reduced by 1, and this reduction increases by 1 for "
                + "every three levels beyond 3rd (to a minimum of 0). ");
    	tackOn.add("At 5th level, as a swift action, a titan mauler may choose one creature within her "
                + "line of sight. Until the end of her turn, that target’s reach is treated as "
                + "if it were 5 feet shorter with respect to reaching the titan mauler, and "
                + "this reduction increases by 5 feet for every five levels beyond 5th. ");
    	tackOn.add("At 14th level, a titan mauler may choose to gain the benefits of enlarge person "
                + "when she enters a rage. While using titanic Rage, she must spend 2 "
                + "rounds of rage per round, and she becomes exhausted rather than "
                + "fatigued when the rage ends. ");
    }
    
    /**
     * Appends names at positions 42 to 46, which case 13 of getSelectedIndices adds.
     */
    private void addTitanMaulerAbilities(ArrayList tackOn)
    {
    	tackOn.add("Big Game Hunter (Ex)");
    	tackOn.add("Jotungrip (Ex)");
    	tackOn.add("Massive Weapons (Ex)");
    	tackOn.add("Evade Reach (Ex)");
    	tackOn.add("Titanic Rage (Su)");
    }
    
    /**
     * Both list builders call this method, so the string Totem warrior is both the name and the
     * text at position 47. Position 47 is the single position that case 14 of getSelectedIndices
     * adds.
     */
    private void addTotemWarriorFeatures(ArrayList tackOn)
    {
    	tackOn.add("Totem warrior");
    }
    
    /**
     * Appends four texts at positions 48 to 51. The first covers proficiencies and pairs with the
     * reused Weapon and Armor Proficiency name at 48.
     */
    private void addTruePrimitiveFeatures(ArrayList tackOn)
    {
    	tackOn.add("A true primitive is proficient with hide armor and armors made from bone "
                + "(see Special Materials). A true primitive is also proficient with bone "
                + "shields and the following weapons: battleaxe, blowgun, club, "
                + "greatclub, handaxe, longspear, shortspear, sling, and spear.");

    	tackOn.add("A true primitive cannot read or write, and her superstition about such things "
                + "leads her to refuse to ever learn to read or write, even if she multiclasses "
                + "into other classes.");
    	tackOn.add("A true primitive has a favored terrain representing her native homeland. This "
                + "ability functions as the ranger class feature, and the true primitive’s "
                + "bonuses in that terrain improve by +2 at 5th level and every five levels "
                + "thereafter. However, she does not gain any additional favored "
                + "terrains.");
    	tackOn.add("A true primitive collects teeth, bones, hair, and other trophies from vanquished "
                + "enemies, representing their power and strength.\n\nAt 3rd level, a true "
                + "primitive can attach a trophy fetish to one of the traditional true "
                + "primitive weapons listed above. When wielding that weapon, the true "
                + "primitive gains a +1 morale bonus on damage rolls. Furthermore, if that "
                + "weapon has the fragile property, once per day, the true primitive can "
                + "ignore the effects of a single natural 1 roll. A trophy fetish can also "
                + "be attached to a suit of hide armor, granting the true primitive a +1 morale "
                + "bonus on saving throws. Furthermore, if that armor has the fragile "
                + "property, once per day, the true primitive can chose not to have the armor "
                + "break on the confirmation of a critical hit made against her.\n\nEvery five "
                + "levels beyond 3rd, a true primitive can use an additional trophy fetish. "
                + "Multiple trophy fetishes can be attached to the same armor or weapon; "
                + "their effects stack. A trophy fetish can be sundered (hardness 5, 1 hit "
                + "point) but is not damaged by area attacks or attacks that do not "
                + "specifically target it. It has no effect if attached to other types of "
                + "weapons or armor.");
    }
    
    /**
     * Appends names at positions 48 to 51, which case 15 of getSelectedIndices adds.
     */
    private void addTruePrimitiveAbilities(ArrayList tackOn)
    {
    	tackOn.add("Weapon and Armor Proficiency");
    	tackOn.add("Illiteracy");
    	tackOn.add("Favored Terrain (Ex)");
    	tackOn.add("Trophy Fetish (Ex)");
    }
    
    /**
     * Appends four texts at positions 52 to 55. The second describes the class skill swap that
     * getClassSkills performs for this archetype.
     */
    private void addUrbanBarbarianFeatures(ArrayList tackOn)
    {
    	tackOn.add("An urban barbarian is not proficient with medium armor.");
    	tackOn.add("An urban barbarian does not gain Handle Animal (Cha), Knowledge (nature) (Int)," +
    			" or Survival (Wis) as class skills; instead, she gains Diplomacy (Cha), " +
    			"Knowledge (local) (Int), Knowledge (nobility) (Int), Linguistics (Int), and Profession (Wis) as class skills.");
    	
    	tackOn.add("At 1st level, an urban barbarian gains a +1 bonus on attack rolls and "
                + "a +1 dodge bonus to AC when adjacent to two or more enemies. In "
                + "addition, her movement is not impeded by crowds, and she gains a "
                + "bonus equal to 1/2 her barbarian level on Intimidate checks to influence "
                + "crowds. ");

    	tackOn.add("When an urban barbarian rages, instead of making a normal rage "
                + "she may apply a +4 morale bonus to her Strength, Dexterity, or "
                + "Constitution. This bonus increases to +6 when she gains greater rage "
                + "and +8 when she gains mighty rage. She may apply the full bonus "
                + "to one ability score or may split the bonus between several scores in "
                + "increments of +2. When using a controlled rage, an urban barbarian gains "
                + "no bonus on Will saves, takes no penalties to AC, and can still use "
                + "Intelligence-, Dexterity-, and Charisma-based skills. This ability "
                + "otherwise follows the normal rules for rage.");    	
    }
    
    /**
     * Appends names at positions 52 to 55 for case 16. The name Skills at 53 pairs with the skill
     * swap text.
     */
    private void addUrbanBarbarianAbilities(ArrayList tackOn)
    {
    	tackOn.add("Weapon and Armor Proficiency");
    	tackOn.add("Skills");
    	tackOn.add("Crowd Control (Ex)");
    	tackOn.add("Controlled Rage (Ex)");
    }
    
    /**
     * Appends three texts at positions 56 to 58, matching the three Wild Rager names.
     */
    private void addWildRagerFeatures(ArrayList tackOn)
    {
    	tackOn.add("A wild rager’s rage functions as normal, except that when she reduces a creature "
                + "to 0 or fewer hit points, she must attempt a Will save (DC 10 + the "
                + "barbarian’s level + the barbarian’s Charisma modifier) or become "
                + "confused. For the remainder of her current turn, she attacks the nearest "
                + "creature other than herself. On the following round, refer to the confusion "
                + "spell to determine her actions. At the end of this round, and each round "
                + "thereafter, she can attempt a new saving throw to end the confusion effect. "
                + "The rounds during which she is confused do not count against the rounds "
                + "she has spent raging that day, but she cannot end her rage voluntarily, nor "
                + "can she use rage powers while confused.");

    	tackOn.add("At 2nd level, even when not raging, wild ragers often fight with reckless, savage "
                + "abandon. A wild rager using the full-attack action can make one extra "
                + "attack per round at her highest base attack bonus. Until the beginning of "
                + "her next turn, however, she takes a –2 penalty on attack rolls and –4 "
                + "penalty to AC. ");
    	tackOn.add("At 5th level, a wild rager who fails a saving throw against any mind-affecting "
                + "effect can attempt a new saving throw at the beginning of her next turn. "
                + "If the save succeeds, that effect ends and she instead rages and becomes "
                + "confused as noted above. ");

    }
    
    /**
     * Appends names at positions 56 to 58, which case 17 of getSelectedIndices adds.
     */
    private void addWildRagerAbilities(ArrayList tackOn)
    {
    	tackOn.add("Uncontrolled Rage (Ex)");
    	tackOn.add("Wild Fighting (Ex)");
    	tackOn.add("Rage Conversion (Ex)");
    }
        
    /**
     * Adds one text describing the loss of rage. getSelectedIndices reflects that loss by dropping
     * position 2 for lawful characters.
     */
    private void addLawfulRestrictionFeatures(ArrayList tackOn)
    {
    	tackOn.add("A barbarian who becomes lawful loses the ability to rage and " +
    			"cannot gain more levels as a barbarian. She retains all other benefits of the class.");
    }
    
   
    /**
     * Adds the name at position 59, which getSelectedIndices adds for the three lawful alignments.
     */
    private void addExBarbarianNames(ArrayList tackOn)
    {
    	tackOn.add("Ex-Barbarians");
    }
    

    
    /* alternate class features*/
    private ArrayList getArchetypes(final CharacterState character) 
    {    	
    	// Positions 0 to 19 are the archetype numbers. The constants at the top name them,
    	// getClassSkills tests urbanBarbarian, and getSelectedIndices switches on 1 to 17.
    	// Reordering this list changes which archetype each of those numbers refers to.
    	ArrayList alternateClassFeatures = new ArrayList();
    	
    	// Standard at position 0 has no case in getSelectedIndices, so it keeps the twelve base
    	// positions. Feral Gnasher (18) and Hateful Rager (19) also fall through that switch, and
    	// no method here adds names or texts for them.
    	alternateClassFeatures.add("Standard");
    	alternateClassFeatures.add("Armored Hulk");
    	alternateClassFeatures.add("Breaker");
    	alternateClassFeatures.add("Brutal Pugilist");
    	alternateClassFeatures.add("Drunken Brute");
    	alternateClassFeatures.add("Elemental Kin");
    	alternateClassFeatures.add("Hurler");
    	alternateClassFeatures.add("Invulnerable Rager");
    	alternateClassFeatures.add("Mounted Fury");
    	alternateClassFeatures.add("Savage Barbarian");
    	alternateClassFeatures.add("Scarred Rager");
    	alternateClassFeatures.add("Sea Reaver");
    	alternateClassFeatures.add("Superstitious");
    	alternateClassFeatures.add("Titan Mauler");
    	alternateClassFeatures.add("Totem Warrior");
    	alternateClassFeatures.add("True Primitive");
    	alternateClassFeatures.add("Urban Barbarian");
    	alternateClassFeatures.add("Wild Rager");
    	alternateClassFeatures.add("Feral Gnasher");
    	alternateClassFeatures.add("Hateful Rager");
    	
    	return alternateClassFeatures;
    }
    
    /**
     * Adds 1 only when position 7 is selected. refreshClassFeatures calls this once per damage reduction
     * level reached, so the bonus equals the number of calls that pass the check.
     */
    private int addDamageReductionBonus(int bonusTotal)
    {
    	// getSelectedIndices rebuilds its list and reads the alignment again on each call, so this
    	// check follows the character's current archetype and alignment.
    	if(  getSelectedIndices().contains(featureIndex7)  )
    	{
    		bonusTotal+=1;
    	}
    	return bonusTotal;
    }
    
    /**
     * Adds 1 only when position 5 is selected. refreshClassFeatures calls this once per trap sense level
     * reached, so an archetype without position 5 always totals 0.
     */
    private int addTrapSenseBonus(int bonusTotal)
    {
    	// Uses the same freshly built list as above. For example, Sea Reaver (case 11) removes 5,
    	// so this returns the total unchanged for that archetype whatever the level.
    	if(  getSelectedIndices().contains(featureIndex5)  )
    	{
    		bonusTotal+=1;
    	}
    	return bonusTotal;
    }
    
    /**
     * Appends five texts at positions 12 to 16, pairing with the Armored Hulk names in the same
     * order.
     */
    private void addArmoredHulkFeatures(ArrayList tackOn)
    {
    	tackOn.add("An armored hulk gains proficiency in heavy armor.");
    	
    	tackOn.add("An armored hulk gains a +1 bonus on combat maneuver checks and to CMD for "
                + "overrun combat maneuvers, and on Reflex saves against trample attacks. "
                + "She also gains a +1 bonus to her AC against charge attacks and on "
                + "attack and damage rolls against charging creatures.");
    	
    	tackOn.add("At 2nd level, an armored hulk moves faster in medium and heavy armor."
                + " When wearing medium or heavy armor, an armored hulk can move 5 feet "
                + "faster than normal, to a maximum of her speed.");
    	
    	tackOn.add("At 3rd level, an armored hulk is able to use her armor to help avoid deadly "
                + "hits. While wearing heavy armor, she gains a +1 bonus to AC that applies "
                + "only on critical hit confirmation rolls. This bonus increases by +1 every 3 "
                + "levels beyond 3rd (maximum +6 at 18th level).");
    	
    	tackOn.add("\tAt 5th level, an armored hulk’s land speed is faster than the norm for her race "
                + "by +10 feet. This benefit applies when she is wearing any armor, including "
                + "heavy armor, but not while carrying a heavy load. Apply this bonus before "
                + "modifying the armored hulk’s speed because of any load carried or armor "
                + "worn. This bonus stacks with any other bonuses to the barbarian’s land "
                + "speed.");
    }
    
    /**
     * Appends names at positions 12 to 16, which case 01 of getSelectedIndices adds. Position 12
     * reuses the Weapon and Armor Proficiency name.
     */
    private void addArmoredHulkAbilities(ArrayList tackOn)
    {
    	tackOn.add("Weapon and Armor Proficiency");
    	tackOn.add("Indomitable Stance (Ex)");
    	tackOn.add("Armored Swiftness (Ex)");
    	tackOn.add("Resilience of Steel (Ex)");
    	tackOn.add("Improved Armored Swiftness (Ex)");
    }
    
    /**
     * Appends two texts at positions 17 and 18, for Destructive and Battle Scavenger.
     */
    private void addBreakerFeatures(ArrayList tackOn)
    {
    	tackOn.add("Whenever the breaker barbarian makes a melee attack that "
                + "targets an unattended object or makes a sunder combat "
                + "maneuver, she adds half her barbarian level (minimum +1) on the "
                + "damage roll.");
    	
    	tackOn.add("At 3rd level, the breaker barbarian suffers no penalty on attack rolls when "
                + "using an improvised weapon or a weapon with the broken condition. In "
                + "addition, she gains a +1 bonus on damage rolls with improvised or broken "
                + "weapons for every three levels beyond 3rd.");
    }
    
    /**
     * Appends names at positions 17 and 18, which case 02 of getSelectedIndices adds.
     */
    private void addBreakerAbilities(ArrayList tackOn)
    {
    	tackOn.add("Destructive (Ex)");
    	tackOn.add("Battle Scavenger (Ex)");
    }
    
    /**
     * Appends three texts at positions 19 to 21, matching the three Brutal Pugilist names.
     */
    private void addBrutalPugilistFeatures(ArrayList tackOn)
    {
    	tackOn.add("At 2nd level, the brutal pugilist takes only half the normal penalties to "
                + "Dexterity, attack rolls, and combat maneuver checks when she has the "
                + "grappled condition. She can make an attack of opportunity against creatures "
                + "trying to grapple her even if they possess the Improved Grapple feat or the "
                + "grab special attack. If she hits with this attack of opportunity, she gains a "
                + "+2 circumstance bonus to her CMD against the grapple attempt. "
                + "She cannot make these attacks of opportunity once a grapple has "
                + "succeeded.");
    	
    	tackOn.add("At 3rd level, the brutal pugilist has learned combat tricks from fighting in pit "
                + "brawls and gladiatorial arenas. She selects one combat maneuver and "
                + "gains a +1 insight bonus on her CMB or to her CMD in that maneuver. "
                + "This bonus increases to +2 if the barbarian is wearing no armor (shields "
                + "are allowed). At every three levels after 3rd, the barbarian may select "
                + "another combat maneuver and add this bonus on her CMB or to "
                + "her CMD. This bonus can be applied to each maneuver no more "
                + "than twice, once on CMB and once to CMD.");
    	
    	tackOn.add("At 5th level, the brutal pugilist takes no penalties to Dexterity, attack rolls, "
                + "and combat maneuver checks when she has the grappled condition. "
                + "She also is treated as one size larger than her actual size when determining "
                + "whether she can grapple or be grappled by another creature.");
    }
    
    /**
     * Appends names at positions 19 to 21, which case 03 of getSelectedIndices adds.
     */
    private void addBrutalPugilistAbilities(ArrayList tackOn)
    {
    	tackOn.add("Savage Grapple (Ex)");
    	tackOn.add("Pit Fighter (Ex)");
    	tackOn.add("Improved Savage Grapple (Ex)");
    }
    
    /**
     * Adds one text at position 22, paired with Raging Drunk.
     */
    private void addDrunkenBruteFeatures(ArrayList tackOn)
    {
    	tackOn.add("While raging, the drunken brute can drink a potion, or a "
                + "tankard of ale or similar quantity of alcohol, as a move action "
                + "that does not provoke attacks of opportunity. A potion "
                + "has its normal effect, while an alcoholic drink allows the "
                + "barbarian to maintain her rage that round without expending a "
                + "round of rage for the day (instead of the alcohol’s normal "
                + "effects). For each alcoholic drink consumed while raging, the "
                + "barbarian is nauseated for 1 round when her rage expires, in addition "
                + "the normal fatigue that follows a rage. Tireless rage does not negate "
                + "this nauseated condition but the internal fortitude rage power does.");
    }
    
    /**
     * Adds the name at position 22, which case 04 of getSelectedIndices adds.
     */
    private void addDrunkenBruteAbilities(ArrayList tackOn)
    {
    	tackOn.add("Raging Drunk (Ex)");
    }
    
    /**
     * Adds one text at position 23, paired with Elemental Fury.
     */
    private void addElementalKinFeatures(ArrayList tackOn)
    {
    	tackOn.add("At 3rd level, whenever the elemental kin takes an amount of energy damage "
                + "equal to or greater than her barbarian level while raging, she adds 1 "
                + "to the total number of rounds that she can rage that day. At 6th level, "
                + "and every three levels thereafter, the number of extra rounds per energy "
                + "attack increases by +1, to a maximum of +6 rounds per energy attack at "
                + "at 18th level.");
    }
    
    /**
     * Adds the name at position 23, which case 05 of getSelectedIndices adds.
     */
    private void addElementalKinAbilities(ArrayList tackOn)
    {
    	tackOn.add("Elemental Fury (Ex)");
    }
    
    /**
     * Adds one text at position 24, paired with Skilled Thrower.
     */
    private void addHurlerFeatures(ArrayList tackOn)
    {
    	tackOn.add("The hurler is skilled at throwing objects in combat. "
                + "Increase the range increment of any thrown weapon or object by 10 feet.");
    }
    
    /**
     * Adds the name at position 24, which case 06 of getSelectedIndices adds.
     */
    private void addHurlerAbilities(ArrayList tackOn)
    {
    	tackOn.add("Skilled Thrower (Ex)");
    }
    
	/**
	 * Builds the static level table once. 02, 04 and 06 are octal literals with the same values as
	 * their decimal forms. 8 is written plainly because 08 would not compile.
	 */
	private static LinkedHashMap buildFeatLevels()
	{
		LinkedHashMap feats = new LinkedHashMap();
		
		feats.put("Level 2 Rage Power", 02);
		feats.put("Level 4 Rage Power", 04);
		feats.put("Level 6 Rage Power", 06);
		feats.put("Level 8 Rage Power", 8);	
		feats.put("Level 10 Rage Power", 10);
		feats.put("Level 12 Rage Power", 12);
		feats.put("Level 14 Rage Power", 14);
		feats.put("Level 16 Rage Power", 16);
		feats.put("Level 18 Rage Power", 18);		
		feats.put("Level 20 Rage Power", 20);
		
		return feats;
	}
	
    /**
     * Appends two texts at positions 25 and 26, for Invulnerability and Extreme Endurance.
     */
    private void addInvulnerableRagerFeatures(ArrayList tackOn)
    {
    	tackOn.add("At 2nd level, the invulnerable rager gains DR/— equal to half her barbarian "
                + "level. This damage reduction is doubled against nonlethal damage.");
    	
    	tackOn.add("At 3rd level, the invulnerable rager is inured to either hot or cold climate "
                + "effects (choose one) as if using endure elements. In addition, the barbarian "
                + "gains 1 point of fire or cold resistance for every three levels beyond 3rd.");
    }
    
    /**
     * Returns twenty descriptions in the order of getArchetypes, indexed by the same archetype
     * number. A description added, dropped or moved here pairs with the wrong archetype name.
     */
    private ArrayList getArchetypeDescriptions()
    {
    	ArrayList alternateArchetypeDescriptions = new ArrayList();
    	
    	alternateArchetypeDescriptions.add("Barbarians excel in combat, possessing the martial prowess and "
                + "fortitude to take on foes seemingly far superior to themselves. "
                + "With rage granting them boldness and daring beyond that of most "
                + "other warriors, barbarians charge furiously into battle and ruin all "
                + "who would stand in their way.");
    
    	alternateArchetypeDescriptions.add("Some barbarians disdain the hides and leather used as armor "
                + "by most of their kin. Instead they master the heaviest of armors, even "
                + "those created by more civilized people, to gain greater protection "
                + "and stability in battle.");

    	alternateArchetypeDescriptions.add("While most barbarians are skilled at breaking things, some "
                + "find the need to destroy their surroundings an almost uncontrollable "
                + "urge when in the middle of a rage. These barbarians are a danger "
                + "not only to their foes, but also to the very environment around them.");
    	
    	alternateArchetypeDescriptions.add("Some barbarians focus on using their bare hands to tear their "
                + "opponents limb from limb. These brutal pugilists also learn a great "
                + "deal about various combat maneuvers, using them to cripple or crush "
                + "their foes.");

    	alternateArchetypeDescriptions.add("Barbarians are known for their ability to consume potent "
                + "drink, but drunken brutes turn drinking into a combat tactic, using "
                + "the potent liquor to fuel their rage and grant them additional powers.");

    	alternateArchetypeDescriptions.add("Some barbarian tribes have strong ties to the elemental "
                + "forces of nature. Their shamans anoint the warriors at birth, tying "
                + "them to the patron element of the tribe and granting them lasting "
                + "boons against such forces.");

    	alternateArchetypeDescriptions.add("A raging barbarian is frightening enough in melee, but some "
                + "become skilled at throwing objects at their foes before closing in for the kill.");

    	alternateArchetypeDescriptions.add("Some barbarians learn to take whatever comes their way, "
                + "shrugging off mortal wounds with ease. These barbarians invite "
                + "their enemies to attack them, and use pain to fuel their rage.");
    	
    	alternateArchetypeDescriptions.add("Many barbarian tribes are masters of the horse, teaching their "
                + "members how to ride from a young age. As a result, barbarians from "
                + "such tribes are even more terrifying when mounted, using their steeds’ "
                + "speed and strength to great advantage.");

    	alternateArchetypeDescriptions.add("Some barbarians are truly savage, having little training in "
                + "modern arms. These savage barbarians learn to avoid blows and "
                + "toughen up their skin.");

    	alternateArchetypeDescriptions.add("Some barbarians wear marks of prowess and savagery upon "
                + "their bodies. The scarred rager believes each wound tells the tales of "
                + "her prowess and bravery. She augments these ragged trophies with "
                + "brands and tattoos in order to win the notice and favor of her gods, ancestors, "
                + "or totem spirits. The scarred rager’s gnarled and exotic appearance terrifies "
                + "civilized onlookers, but is awe-inspiring to her savage kin.");
    	
    	alternateArchetypeDescriptions.add("Not all barbarians hunt forests, plains, and mountains. Some "
                + "are raiding terrors on the sea and coasts, pillaging those who hoard "
                + "treasure and pursuing monsters of the deep. Some sea reavers are no "
                + "more than hunters of the open sea, while others are raiders striking fear "
                + "into coastal settlements within reach of the sea reavers’ longships.");

    	alternateArchetypeDescriptions.add("Many barbarians distrust magic. While most just shy away "
                + "from magic, others focus their rage on users of such foul arts. These "
                + "barbarians are naturally distrusting, and develop keen senses to protect "
                + "them from harm.");
    	
    	alternateArchetypeDescriptions.add("In lands overrun by giants, dragons, and other hulking beasts, "
                + "entire fellowships of barbarians hone tactics and traditions with one "
                + "purpose—to bring low these massive foes. While her enemies’ size makes "
                + "the creatures strong, the titan mauler is even stronger, taking up weapons "
                + "from her fallen foes that no lesser warrior can lift, and using them when she "
                + "beseeches the spirits to grant her increased size and greater ferocity against "
                + "her titanic foes.");
    	
    	alternateArchetypeDescriptions.add("A barbarian often has a special totem that is the patron of her tribe.");
   
    	alternateArchetypeDescriptions.add("Isolated and xenophobic tribes that dwell in areas untouched by "
                + "civilization often see anything from cities and organized settlements as "
                + "strange, dangerous, and decadent. They gain power from their truly "
                + "primitive nature; their bodies and spirits are hardened by the wild and "
                + "untainted existence far from the pathetic softness of so-called civilization. "
                + "Even when forced to mingle with civilization, the true primitive stays "
                + "apart in both traditions and trappings.");

    	alternateArchetypeDescriptions.add("Every barbarian knows that city life can soften the spirit and "
                + "the body, but some barbarians take on the trappings and ways of their "
                + "adoptive homes and bend their savage powers to its challenges. While "
                + "these urban barbarians’ rough edges are smoothed into civility, they "
                + "can use their primal nature and upbringing to move with the ebb and "
                + "flow of civilization’s natural rhythms.");

    	alternateArchetypeDescriptions.add("Rages are barely controlled, but there are those who wholly "
                + "give in to their more savage side, letting their rages take them to a "
                + "confusing and uncontrolled place of terrible savagery. These barbarians "
                + "become beasts, consumed with absolute bloodlust to the point where "
                + "they cannot tell friend from foe.");
    	
    	alternateArchetypeDescriptions.add("Feral gnashers grow up in the wild, either raised by animals "
                + "or scraping by on their own, and soon learn to fend for themselves. "
                + "These barbarians often utilize pieced-together armor and fight with "
                + "their sharp teeth and whatever improvised weapons are within reach.");
    	
    	alternateArchetypeDescriptions.add("From a young age, many half-orcs are treated cruelly, bullied, "
                + "ridiculed, and made outcasts. While some hide their shame, others "
                + "foster a deep, burning hatred that they channel into a raw fury and "
                + "unleash against their enemies. These half-orcs are called hateful ragers.");
    	
    	return alternateArchetypeDescriptions;
    }
    
    /**
     * Appends names at positions 25 and 26, which case 07 of getSelectedIndices adds.
     */
    private void addInvulnerableRagerAbilities(ArrayList tackOn)
    {
    	tackOn.add("Invulnerability (Ex)");
    	tackOn.add("Extreme Endurance (Ex)");
    }
    
    
    /**
     * The base texts fill positions 0 to 11 in the order of the base names. The archetype texts
     * follow in the same archetype order that getClassAbilityNames uses.
     */
    private ArrayList getClassFeatureTexts()
    {    	
    	ArrayList classFeatures = new ArrayList();

    	classFeatures.add("A barbarian is proficient with all simple and martial weapons, light armor, "
        		+ "medium armor, and shields (except tower shields).");

    	classFeatures.add("A barbarian's land speed is faster than the norm for her race "
                + "by +10 feet. This benefit applies only when he is wearing no "
                + "armor, light armor, or medium armor, and not carrying a heavy load. "
                + "Apply this bonus before modifying the barbarian's speed "
                + "because of any load carried or armor worn. This bonus stacks "
                + "with any other bonuses to the barbarian's land speed.");
    	
    	classFeatures.add("A barbarian can call upon inner reserves of strength and ferocity, granting "
                + "her additional combat prowess. Starting at 1st level, a barbarian can "
                + "rage for a number of rounds per day equal to 4 + her Constitution modifier."
                + " At each level after 1st, she can rage for 2 additional rounds."
                + " Temporary increases to Constitution, such as those gained from rage "
                + "and spells like bear's endurance, do not increase the total number of "
                + "rounds that a barbarian can rage per day. A barbarian can enter rage as "
                + "a free action. The total number of rounds of rage per day is renewed after "
                + "resting for 8 hours, although these hours do not need to be consecutive. "
                + "While in rage, a barbarian gains a +4 morale bonus to her Strength and "
                + "Constitution, as well as a +2 morale bonus on Will saves. In addition, she "
                + "takes a –2 penalty to Armor Class. The increase to Constitution grants the "
                + "barbarian 2 hit points per Hit Dice, but these disappear when the rage ends "
                + "and are not lost first like temporary hit points. While in rage, a barbarian "
                + "cannot use any Charisma-, Dexterity-, or Intelligence-based skills (except "
                + "Acrobatics, Fly, Intimidate, and Ride) or any ability that requires patience "
                + "or concentration. "
                + "A barbarian can end her rage as a free action and is fatigued after rage "
                + "for a number of rounds equal to 2 times the number of rounds spent in the "
                + "rage. A barbarian cannot enter a new rage while fatigued or exhausted "
                + "but can otherwise enter rage multiple times during a single encounter or "
                + "combat. If a barbarian falls unconscious, her rage immediately ends, placing "
                + "her in peril of death.");
    	
    	classFeatures.add("As a barbarian gains levels, she learns to use her rage in new ways. "
                + "Starting at 2nd level, a barbarian gains a rage power. She gains another rage "
                + "power for every two levels of barbarian attained after 2nd level. "
                + "A barbarian gains the benefits of rage powers only while raging, and some "
                + "of these powers require the barbarian to take an action first. Unless otherwise "
                + "noted, a barbarian cannot select an individual power more than once.");
    	
    	classFeatures.add("At 2nd level, a barbarian gains the ability to react to danger "
                + "before her senses would normally allow her to do so. She cannot "
                + "be caught flat-footed, nor does she lose her Dex bonus to AC "
                + "if the attacker is invisible. She still loses her Dexterity bonus "
                + "to Armor Class if immobilized. A barbarian with this ability can "
                + "still lose her Dexterity bonus to Armor Class if an opponent "
                + "successfully uses the feint action against her. "
                + " If a barbarian already has uncanny dodge from a different "
                + "class, she automatically gains improved uncanny dodge "
                + "(see below) instead.");
    	
    	classFeatures.add("At 3rd level, a barbarian gains a +1 bonus on Reflex saves made to "
                + "avoid traps and a +1 dodge bonus to Armor Class against attacks "
                + "made by traps. These bonuses increase by +1 every three barbarian "
                + "levels thereafter (6th, 9th, 12th, 15th, and 18th level). Trap sense "
                + "bonuses gained from multiple classes stack.");
    	
    	classFeatures.add("At 5th level and higher, a barbarian can no longer be flanked. This "
                + "defense denies a rogue the ability to sneak attack the barbarian "
                + "by flanking her, unless the attacker has at least four more rogue "
                + "levels than the target has barbarian levels. "
                + " If a character already has uncanny dodge (see above) from "
                + "another class, the levels from the classes that grant uncanny "
                + "dodge stack to determine the minimum rogue level required "
                + "to flank the character.");
    	
    	classFeatures.add("At 7th level, a barbarian gains damage reduction. Subtract 1 from "
                + "the damage the barbarian takes each time she is dealt damage from "
                + "a weapon or a natural attack. At 10th level, and every three barbarian "
                + "levels thereafter (13th, 16th, and 19th level), this damage reduction rises "
                + "by 1 point. Damage reduction can reduce damage to 0 but not below 0.");
    	
    	classFeatures.add("At 11th level, when a barbarian enters rage, the morale bonus to her "
                + "Strength and Constitution increases to +6 and the morale bonus on her "
                + "Will saves increases to +3.");
    	
    	classFeatures.add("While in rage, a barbarian of 14th level or higher gains a +4 bonus on "
                + "Will saves to resist enchantment spells. This bonus stacks with all other "
                + "modifiers, including the morale bonus on Will saves she also receives "
                + "during her rage.");
    	
    	classFeatures.add("Starting at 17th level, a barbarian no longer becomes fatigued at the end "
                + "of her rage.");
    	
    	classFeatures.add("At 20th level, when a barbarian enters rage, the morale bonus to her "
                + "Strength and Constitution increases to +8 and the morale bonus on her "
                + "Will saves increases to +4.");
    	
    	
    	/* adds descriptions of alternate class features to the basic class features*/
    	addArmoredHulkFeatures(classFeatures);
    	addBreakerFeatures(classFeatures);
    	addBrutalPugilistFeatures(classFeatures);
    	addDrunkenBruteFeatures(classFeatures);
    	addElementalKinFeatures(classFeatures);
    	addHurlerFeatures(classFeatures);
    	addInvulnerableRagerFeatures(classFeatures);
    	addMountedFuryFeatures(classFeatures);
    	addSavageBarbarianFeatures(classFeatures);
    	addScarredRagerFeatures(classFeatures);
    	addSeaReaverFeatures(classFeatures);
    	addSuperstitiousFeatures(classFeatures);
    	addTitanMaulerFeatures(classFeatures);
    	addTotemWarriorFeatures(classFeatures);
    	addTruePrimitiveFeatures(classFeatures);
    	addUrbanBarbarianFeatures(classFeatures);
    	addWildRagerFeatures(classFeatures);
    	// Adds the lawful-restriction text last, at position 59, so it pairs with the
    	// Ex-Barbarians name added last in getClassAbilityNames.
    	addLawfulRestrictionFeatures(classFeatures);
    		
    	return classFeatures;
    }

    /**
     * Appends two texts at positions 27 and 28, for Fast Rider and Bestial Mount.
     */
    private void addMountedFuryFeatures(ArrayList tackOn)
    {
    	tackOn.add("The speed of any mount the barbarian rides is increased by 10 feet.");
    	tackOn.add("At 5th level, the mounted fury gains the service of a feral mount. This ability "
                + "functions as a druid’s animal companion, using the barbarian’s level "
                + "–4 as her effective druid level. This companion must be one that she is "
                + "capable of riding and is suitable as a mount. A Medium barbarian can "
                + "select a camel or a horse. A Small barbarian can select a pony or a wolf, "
                + "but can also select a boar or a dog if she is at least 8th level. "
                + "Whenever a barbarian is raging while mounted on her bestial mount, the "
                + "mount gains a +2 morale bonus to its Strength."); 	
    }
    
    /**
     * A name's position in this list is its feature index. Base abilities fill 0 to 11, and each
     * archetype's names follow in the order of the calls below: Armored Hulk 12 to 16, Breaker 17
     * and 18, Brutal Pugilist 19 to 21, and so on through Wild Rager 56 to 58 and Ex-Barbarians
     * 59. getSelectedIndices and refreshClassFeatures refer to these positions by number, so inserting,
     * removing or reordering a name shifts every later index.
     */
    private ArrayList getClassAbilityNames()
    {
    	// refreshClassFeatures reads the base names at positions 1, 2 and 4 to 11 by number to
    	// build its lines. It never writes position 0 or 3 as a line.
    	ArrayList classAbilities = new ArrayList();

    	classAbilities.add("Weapon and Armor Proficiency");
    	classAbilities.add("Fast Movement (Ex)");
        classAbilities.add("Rage (Ex)");
        classAbilities.add("Rage Powers (Ex)");
        classAbilities.add("Uncanny Dodge (Ex)");
        classAbilities.add("Trap Sense (Ex)");
        classAbilities.add("Improved Uncanny Dodge (Ex)");
        classAbilities.add("Damage Reduction (Ex)");
        classAbilities.add("Greater Rage (Ex)");
        classAbilities.add("Indomitable Will (Ex)");
        classAbilities.add("Tireless Rage (Ex)");
        classAbilities.add("Mighty Rage (Ex)");
        addArmoredHulkAbilities(classAbilities);
        addBreakerAbilities(classAbilities);
        addBrutalPugilistAbilities(classAbilities);
        addDrunkenBruteAbilities(classAbilities);
        addElementalKinAbilities(classAbilities);
        addHurlerAbilities(classAbilities);
        addInvulnerableRagerAbilities(classAbilities);
        addMountedFuryAbilities(classAbilities);
        addSavageBarbarianAbilities(classAbilities);
        addScarredRagerAbilities(classAbilities);
        addSeaReaverAbilities(classAbilities);
        addSuperstitiousAbilities(classAbilities);
        addTitanMaulerAbilities(classAbilities);
        addTotemWarriorFeatures(classAbilities);
        addTruePrimitiveAbilities(classAbilities);
        addUrbanBarbarianAbilities(classAbilities);
        addWildRagerAbilities(classAbilities);
        addExBarbarianNames(classAbilities);
        
    	return classAbilities;   	
    }  
    
    /**
     * Appends names at positions 27 and 28, which case 8 of getSelectedIndices adds.
     */
    private void addMountedFuryAbilities(ArrayList tackOn)
    {
    	tackOn.add("Fast Rider (Ex)");
    	tackOn.add("Bestial Mount (Ex)");
    }
    
    /* one list per level; every five levels past 5th add another entry counting up from 1 */
    private ArrayList buildBaseAttackTable()
    {
    	// Entry i is for level i + 1. Levels 1 to 5 hold only the level. Levels 6 to 10 add
    	// secondAttack, running 1 to 5. Levels 11 to 15 add thirdAttack from 1 while secondAttack
    	// continues 6 to 10. Levels 16 to 20 add fourthAttack. Examples: level 7 gives [7, 2], level
    	// 12 gives [12, 7, 2] and level 20 gives [20, 15, 10, 5].
    	Integer level = 1, secondAttack=1, thirdAttack=1, fourthAttack=1;
    	// The loop below runs for levels 1 through 20, producing 20 entries, each at index level -
    	// 1.
    	int maxLevel = 20;
    	
    	ArrayList attackTable = new ArrayList();
    	
        // level is an Integer. It is unboxed for this comparison and boxed again by level++ at the
        // end of each pass.
        while(level < (maxLevel + 1))
        {
        	// This empty list is replaced in every branch below, so each entry ends up holding one
        	// to four values.
        	ArrayList attacks = new ArrayList();
    		
        	if(level <= 5)
    		{
        		attacks = IntegerLists.toList(level);
    		}
    		
        	else
        	{        		
        		if(level <= 10)
        		{
        			attacks=IntegerLists.toList( level, secondAttack);
        			// A counter advances only after its value is used. thirdAttack and
        			// fourthAttack therefore stay at 1 until their own branches first use them, at
        			// levels 11 and 16.
        			secondAttack++;
	    		}
        	
	    		else
	    		{
	    			if(level <= 15)
		    		{
	    				// From level 11 the second attack keeps counting from 6 while the third
	    				// starts at 1, so each value is five below the one before it: level 13
	    				// gives [13, 8, 3].
	    				attacks=IntegerLists.toList( level, secondAttack, thirdAttack);
	        			thirdAttack++;
	        			secondAttack++;
		    		}
	    		
	    			else
	    			{
	    				// All three counters advance together here, so level 16 gives [16, 11, 6,
	    				// 1].
	    				attacks=IntegerLists.toList( level, secondAttack, thirdAttack, fourthAttack);
	    				fourthAttack++;
	    				thirdAttack++;
	    				secondAttack++;
	    			}	
	    		}
        	}
        	
        	attackTable.add(attacks);
        	level++;	
        }
        return attackTable;
    }

    /**
     * Appends two texts at positions 29 and 30, for Naked Courage and Natural Toughness.
     */
    private void addSavageBarbarianFeatures(ArrayList tackOn)
    {
    	tackOn.add("At 3rd level, the savage barbarian gains a +1 dodge bonus to AC and a +1 "
                + "morale bonus on saving throws against fear when wearing no armor "
                + "(shields are allowed). This bonus increases by +1 for every six levels after 3rd.");
    	
    	tackOn.add("At 7th level, the savage barbarian gains a +1 natural armor "
                + "bonus to AC when wearing no armor (shields are allowed). "
                + "This bonus increases by +1 for every three levels beyond 7th.");
		
    }
    
    /**
     * Used for Fortitude saves.
     */
    private ArrayList getGoodSaveTable()
    {
	    // The save for level n is n / 2 + 2 with integer division: level 1 gives 2, level 10
	    // gives 7, level 20 gives 12. Values from 8 on drop the leading zero because 08 and 09 are
	    // not valid octal literals.
	    return IntegerLists.toList(02,03,03,04,04,05,05,06,06,07,07,8,8,9,9,10,10,11,11,12);
	}
    
    /**
     * Appends names at positions 29 and 30, which case 9 of getSelectedIndices adds.
     */
    private void addSavageBarbarianAbilities(ArrayList tackOn)
    {
    	tackOn.add("Naked Courage (Ex)");
    	tackOn.add("Natural Toughness (Ex)");
    }
    
    /**
     * Returns Skills constants: ten for the standard list and twelve for Urban Barbarian.
     */
    @Override
    public ArrayList getClassSkills()
	{
		ArrayList classSkills = new ArrayList();
		
		// Local copies of the Skills constants. The first ten form the standard list, and the last
		// five appear in the Urban Barbarian list.
		Integer acrobatics=Skills.acrobatics, climb=Skills.climb, craft=Skills.craft, 
    			
			handleAnimal=Skills.handleAnimal, intimidate=Skills.intimidate, 
				knowledgeNature=Skills.knowledgeNature, perception=Skills.perception, 
					ride=Skills.ride, survival=Skills.survival, swim=Skills.swim, 
			
			diplomacy=Skills.diplomacy, knowledgeLocal=Skills.knowledgeLocal, knowledgeNobility=Skills.knowledgeNobility, 
				linguistics=Skills.linguistics, profession=Skills.profession;
								
		classSkills = IntegerLists.toList(acrobatics, climb, craft, handleAnimal, intimidate, knowledgeNature,
				perception, ride, survival, swim);
		
	    
	    // This reads the archetype from character.getPoints().archetypeIndex, while
	    // getSelectedIndices uses getArchetypeIndex from the base class. equals is called on the
	    // constant, so a null archetypeIndex keeps the standard list.
	    if( urbanBarbarian.equals(character.getPoints().archetypeIndex))
	    {    	
	    	// Drops Handle Animal, Knowledge (nature) and Survival and adds Diplomacy, Knowledge
	    	// (local), Knowledge (nobility), Linguistics and Profession, giving twelve entries.
	    	classSkills = IntegerLists.toList(acrobatics, climb, craft, diplomacy, intimidate, 
	    			knowledgeLocal, perception, ride, knowledgeNobility, linguistics, profession,
	    			swim);
	    }
	    
		return classSkills;
	}
    
	/* FeatPanel methods */
    @Override
	public void addFeatChoices(FeatPanel panel, Integer level) 
    {    
		// The base class adds its choices first, and the rage power groups follow.
		super.addFeatChoices(panel, level);
		
		addRagePowerEntries(panel, level);

	}
    
	/**
	 * Builds a fresh list of selected feature positions on each call: the twelve base positions,
	 * adjusted first for the archetype and then for a lawful alignment. refreshClassFeatures,
	 * addTrapSenseBonus and addDamageReductionBonus test membership in this list.
	 */
	@Override
	public ArrayList getSelectedIndices()
	{
		// Starts with every base position from 0 to 11 selected. That is the whole result for
		// Standard when the alignment is not lawful.
		ArrayList skipIndices = IntegerLists.toList(0,1,2,3,4,5,6,7,8,9,10,11);
			
		// Read from the base class. The switch below unboxes it, so a null value throws
		// NullPointerException.
		Integer archetypeIndex = super.getArchetypeIndex();

		// Each case adds its archetype's own name positions and removes the base positions the
		// archetype drops. There is no default, so 0, 18, 19 and any other value leave the base
		// list unchanged.
		switch(archetypeIndex)
		{
			// 01 to 07 are octal literals equal to 1 to 7. For Armored Hulk the result is 0, 2, 3,
			// and 7 to 16.
			case 01:

	    	    skipIndices.add(featureIndex12);
	    	    skipIndices.add(featureIndex13);
	    	    skipIndices.add(featureIndex14);
	    	    skipIndices.add(featureIndex15);
	    	    skipIndices.add(featureIndex16);
			    
	    		// The constants are Integer, so this calls remove(Object), which deletes the value
	    		// rather than the element at an index. Once 1 is gone, index 4 holds the value 5,
	    		// so passing a plain int would delete the wrong entry.
	    		skipIndices.remove(featureIndex1);
			    skipIndices.remove(featureIndex4);
			    skipIndices.remove(featureIndex5);
			    skipIndices.remove(featureIndex6);
			break;
	
			// For Breaker the result is 0, 2, 3, 4, 6 to 11, 17 and 18, so its trap sense total
			// stays 0.
			case 02:
				
	    	    skipIndices.add(featureIndex17);
	    	    skipIndices.add(featureIndex18);
	    	    
			    skipIndices.remove(featureIndex1);
			    skipIndices.remove(featureIndex5);
			break;
			// Brutal Pugilist drops both uncanny dodge features and trap sense, leaving 0 to 3, 7
			// to 11 and 19 to 21.
			case 03:
			
	    	    skipIndices.add(featureIndex19);
	    	    skipIndices.add(featureIndex20);
	    	    skipIndices.add(featureIndex21);
			
			    skipIndices.remove(featureIndex4);
			    skipIndices.remove(featureIndex5);
			    skipIndices.remove(featureIndex6);
			break;
			
			// Drunken Brute drops only Fast Movement, so the line for position 1 is missing at
			// every level.
			case 04:
			
	    	    skipIndices.add(featureIndex22);
			    
	    	    skipIndices.remove(featureIndex1);
			break;
			// Elemental Kin drops trap sense, so its Trap Sense line never appears.
			case 05:

	    	    skipIndices.add(featureIndex23);
	    	    
	    	    skipIndices.remove(featureIndex5);

			break;
			// Hurler drops only Fast Movement and adds position 24.
			case 06:

	    	    skipIndices.add(featureIndex24);
	    	    
			    skipIndices.remove(featureIndex1);

			break;
			// For Invulnerable Rager the result is 0, 1, 2, 3, 8 to 11, 25 and 26.
			case 07:
			
	    	    skipIndices.add(featureIndex25);
	    	    skipIndices.add(featureIndex26);

	    	    skipIndices.remove(featureIndex4);
			    skipIndices.remove(featureIndex6);
			    // Removing position 7 means refreshClassFeatures adds no damage reduction for this
			    // archetype. The same holds for cases 9 and 12.
			    skipIndices.remove(featureIndex7);
			    
			    skipIndices.remove(featureIndex5);

			break;
			// For Mounted Fury the result is 0, 2, 3, 5, 7 to 11, 27 and 28.
			case 8:

	    	    skipIndices.add(featureIndex27);
	    	    skipIndices.add(featureIndex28);
	    	    
			    skipIndices.remove(featureIndex4);
			    skipIndices.remove(featureIndex6);
			    
			    skipIndices.remove(featureIndex1);

			break;
			// Savage Barbarian drops damage reduction and trap sense, leaving 0 to 4, 6, 8 to 11,
			// 29 and 30.
			case 9:

	    	    skipIndices.add(featureIndex29);
	    	    skipIndices.add(featureIndex30);
	    	    
			    skipIndices.remove(featureIndex7);
			    
			    skipIndices.remove(featureIndex5);

			break;
			// Scarred Rager drops the same four base positions as Armored Hulk: 1, 4, 5 and 6.
			case 10:
			
	    	    skipIndices.add(featureIndex31);
	    	    skipIndices.add(featureIndex32);
	    	    skipIndices.add(featureIndex33);
	    	    skipIndices.add(featureIndex34);
			
			    skipIndices.remove(featureIndex1);
			    skipIndices.remove(featureIndex4);
			    skipIndices.remove(featureIndex5);
			    skipIndices.remove(featureIndex6);
			break;
			// Sea Reaver drops 1, 4, 5 and 6 and adds 35 to 39.
			case 11:
			
	    	    skipIndices.add(featureIndex35);
	    	    skipIndices.add(featureIndex36);
	    	    skipIndices.add(featureIndex37);
	    	    skipIndices.add(featureIndex38);
	    	    skipIndices.add(featureIndex39);
			
			    skipIndices.remove(featureIndex1);
			    skipIndices.remove(featureIndex4);
			    skipIndices.remove(featureIndex5);
			    skipIndices.remove(featureIndex6);
			break;
			// Superstitious drops 5 and 7, so neither the Trap Sense line nor the Damage Reduction
			// line appears.
			case 12:
			
	    	    skipIndices.add(featureIndex40);
	    	    skipIndices.add(featureIndex41);
			    
	    	    skipIndices.remove(featureIndex5);
			    skipIndices.remove(featureIndex7);
			break;
			// Titan Mauler also drops 9, so a level 14 character gets no Indomitable Will line.
			case 13:
			
	    	    skipIndices.add(featureIndex42);
	    	    skipIndices.add(featureIndex43);
	    	    skipIndices.add(featureIndex44);
	    	    skipIndices.add(featureIndex45);
	    	    skipIndices.add(featureIndex46);
			    
	    	    skipIndices.remove(featureIndex1);
			    skipIndices.remove(featureIndex4);
			    skipIndices.remove(featureIndex5);
			    
			    skipIndices.remove(featureIndex6);
			    skipIndices.remove(featureIndex9);
			break;
			// Totem Warrior drops Indomitable Will and keeps every other base position.
			case 14:
			
	    	    skipIndices.add(featureIndex47);
			    
			    skipIndices.remove(featureIndex9);
			break;
			// True Primitive drops Fast Movement and trap sense.
			case 15:
			
	    	    skipIndices.add(featureIndex48);
	    	    skipIndices.add(featureIndex49);
	    	    skipIndices.add(featureIndex50);
	    	    skipIndices.add(featureIndex51);
	    	    
			    skipIndices.remove(featureIndex1);
			    skipIndices.remove(featureIndex5);
			break;
			// Urban Barbarian drops only Fast Movement and adds 52 to 55.
			case 16:
			
	    	    skipIndices.add(featureIndex52);
	    	    skipIndices.add(featureIndex53);	    	    
	    	    skipIndices.add(featureIndex54);
	    	    skipIndices.add(featureIndex55);
			    
			    skipIndices.remove(featureIndex1);
			break;
			// Wild Rager drops both uncanny dodge features and keeps trap sense and damage
			// reduction.
			case 17:

	    	    skipIndices.add(featureIndex56);
	    	    skipIndices.add(featureIndex57);	    	    
	    	    skipIndices.add(featureIndex58);

			    skipIndices.remove(featureIndex4);
			    skipIndices.remove(featureIndex6);
			break;
		}
		
		// Read from the character on every call, not from the abilityScores field, so a change of
		// alignment takes effect on the next call.
		Integer alignment = character.getAbilityScores().alignment;
		
		// equals is called on each constant, so a null alignment matches none of them and leaves
		// the list as it is.
		if(Alignments.lawfulGood.equals(alignment) || Alignments.lawfulNeutral.equals(alignment)
				|| Alignments.lawfulEvil.equals(alignment))
		{
			// Lawful characters gain position 59 and lose Rage (2), so refreshClassFeatures drops
			// the Rage line while the other base positions stay. For example, a lawful Standard
			// character gives 0, 1, 3 to 11 and 59.
			skipIndices.add(featureIndex59);
			skipIndices.remove(featureIndex2);
		}
		
		return skipIndices;
	}
    
    /**
     * Adds nothing of its own to the base class behaviour.
     */
    @Override
	public void fillFeatPanel(FeatPanel panel, Integer level)
	{
		super.fillFeatPanel(panel, level);
	}	
	
    /**
     * Adds one group per threshold at or below level. At level 20 that is ten groups, each listing
     * the full rage power list, so a power is offered in several groups at once.
     */
    public void addRagePowerEntries(FeatPanel panel, Integer level)
    {
		/* one rage power group for every rage power level reached, each offering every rage power */ 
		
		Map.Entry<String,Integer> e; 
		
		// Iterates in the map's insertion order, from the level 2 group upward.
		Iterator it = ragePowerLevels.entrySet().iterator();
				
		while(it.hasNext())
		{
			// The raw map needs an unchecked cast. buildFeatLevels puts String keys and Integer
			// values, which matches the cast.
			e = (Map.Entry<String, Integer>) it.next();
			
			// Opens every group whose threshold is at or below level, so level 7 opens
			// the level 2, 4 and 6 groups. level is unboxed here, so a null value throws
			// NullPointerException.
			if(level >= e.getValue())
			{
				panel.addSection(e.getKey(), e.getKey(), e.getValue());
				
				// Restarts at 0 for each group, so the ids run 0, 1, 2 and so on within every
				// group.
				int powerIndex = 0;
				
				// powerNames is cast to a String list, so an element of any other type would throw
				// ClassCastException inside this loop.
				for( String power : (ArrayList<String>) RagePowers.powerNames)
				{
					// The item id is the power's position in powerNames as a string, and the group
					// label passed last ties the item to its section.
					panel.addItem(power, Integer.toString(powerIndex), e.getKey());
					powerIndex++;		
				}				
			}
		}	
    }

	
	/**
	 * Rebuilds the class feature lines from the character's level and the positions returned by
	 * getSelectedIndices. Trap Sense (position 5) gains 1 at levels 3, 6, 9, 12, 15 and 18, up to
	 * 6. Damage Reduction (position 7) gains 1 at 7, 10, 13, 16 and 19, plus 1 more at 20 when
	 * position 11 is selected too, also up to 6. Example: level 10 with both selected gives trap sense
	 * 3 and damage reduction 2.
	 */
	@Override
	public void refreshClassFeatures() 
	{
		// Both totals start at 0 and rise only through the helper methods, one step for each
		// threshold reached.
		int trapSenseBonus =0, dRBonus = 0;
		
		// level is unboxed in the comparisons below, so a null level throws NullPointerException.
		// A level below 1 yields no lines and totals of zero.
		Integer level = abilityScores.level;
		
		// Named features are added in level order. The trap sense and damage reduction lines, each
		// with its number, are appended after all of them.
		LinkedList<String> featureLines = new LinkedList<String>();
		
		// Positions 0 and 3 and the archetype positions from 12 up are never written as lines
		// here, even when selected.
		if(level >= 1)
		{
			// getSelectedIndices is rebuilt for each check here, so a level 20 pass calls it many
			// times, and each call reads the character's alignment.
			if(  getSelectedIndices().contains(featureIndex1)  )
			{	
				featureLines.add( (String) getFeatureNames().get(featureIndex1) );
			}
			if(  getSelectedIndices().contains(featureIndex2)  )
			{
				featureLines.add( (String) getFeatureNames().get(featureIndex2) );
			}
		}
		
		// The same pattern follows for Improved Uncanny Dodge at 5, Greater Rage at 11,
		// Indomitable Will at 14, Tireless Rage at 17 and Mighty Rage at 20.
		if( level >=2)
		{
			if( getSelectedIndices().contains(featureIndex4) )
			{
				featureLines.add( (String) getFeatureNames().get(featureIndex4) );
			}
		}
		
		// Trap sense steps fall at 3, 6, 9, 12, 15 and 18 through the separate level checks below,
		// so level 8 gives 2.
		if( level >=3)
		{
			trapSenseBonus=addTrapSenseBonus(trapSenseBonus);
		}
		
		if( level >=5)
		{
			if( getSelectedIndices().contains(featureIndex6) )
			{
				featureLines.add( (String) getFeatureNames().get(featureIndex6) );
			}
		}
		
		if( level >=6)
		{
			trapSenseBonus=addTrapSenseBonus(trapSenseBonus);
		}
		
		// Damage reduction steps fall at 7, 10, 13, 16 and 19, so level 15 gives 3 when position 7
		// is selected.
		if( level >=7)
		{
			dRBonus= addDamageReductionBonus(dRBonus);
		}
		
		if( level >=9)
		{
			trapSenseBonus=addTrapSenseBonus(trapSenseBonus);
		}
		
		if( level >=10)
		{
			dRBonus = addDamageReductionBonus(dRBonus);
		}
		
		if( level >=11)
		{
			if( getSelectedIndices().contains(featureIndex8) )
			{
				featureLines.add( (String) getFeatureNames().get(featureIndex8) );
			}
		}
		
		if( level >=12)
		{
			trapSenseBonus=addTrapSenseBonus(trapSenseBonus);
		}
		
		if( level >=13)
		{
			dRBonus = addDamageReductionBonus(dRBonus);
		}
		
		if( level >=14)
		{
			if( getSelectedIndices().contains(featureIndex9) )
			{
				featureLines.add( (String) getFeatureNames().get(featureIndex9) );
			}
		}
		
		if( level >=15)
		{
			trapSenseBonus=addTrapSenseBonus(trapSenseBonus);
		}
		
		if( level >=16)
		{
			dRBonus= addDamageReductionBonus(dRBonus);
			
		}
		
		if( level >=17)
		{
			if( getSelectedIndices().contains(featureIndex10) )
			{
				featureLines.add( (String) getFeatureNames().get(featureIndex10) );
			}
		}
		
		if( level >=18)
		{			
			trapSenseBonus=addTrapSenseBonus(trapSenseBonus);
		}
		
		if( level >= 19)
		{
			dRBonus= addDamageReductionBonus(dRBonus);
		}
		
		if( level >=20)
		{
			if( getSelectedIndices().contains(featureIndex11) )
			{
				featureLines.add( (String) getFeatureNames().get(featureIndex11) );
				// The extra point counts only when positions 7 and 11 are both selected, and
				// damage reduction then reaches 6 at level 20.
				dRBonus = addDamageReductionBonus(dRBonus);
			}
		}
		
		// A zero total, from a low level or an archetype without position 5, adds no line.
		// Otherwise the line is the feature name, a dash and the total, as in Trap Sense (Ex) - 3.
		if(trapSenseBonus > 0)
		{
			featureLines.add( (String) getFeatureNames().get(featureIndex5) + " - " + trapSenseBonus );
		}
		
		// The same rule applies to damage reduction. For example, Armored Hulk at level 10 with a
		// non-lawful alignment ends with just Rage (Ex) and Damage Reduction (Ex) - 2.
		if(dRBonus > 0)
		{
			featureLines.add( (String) getFeatureNames().get(featureIndex7) + " - " + dRBonus );
		}
		
		// Both totals are passed to the base class even when zero, and setClassFeatureLines
		// receives the newly built list.
		super.setTrapSense(trapSenseBonus);
		super.setDamageReduction(dRBonus);
		super.setClassFeatureLines(featureLines);
		
	}
}
