/*
 * Defines the 35 skills as parallel static tables indexed 0 to 34: names, labels, descriptions,
 * governing ability and the trained-only subset. It also computes skill values for a character.
 * Ranks are read from the ability-scores object's skillsList, per-skill extras from skillBonuses,
 * class skills from the progression, and modifiers through Abilities. getMaxRanks and
 * getTotalRanks form the rank budget that hasRanksLeft and getSkillRankSurplus compare. Table
 * entries are paired by position, so every table must keep the same order.
 */
package com.pf.character_sheet_generator.rules;

import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.stats.AbilityScores;
import com.pf.character_sheet_generator.util.IntegerLists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * The class is abstract, but every member is static, so callers use the tables and methods through
 * the class name.
 */
public abstract class Skills implements Serializable {

	// Skill indexes
	public static final Integer acrobatics = 0;
	public static final Integer appraise = 1;
	public static final Integer bluff = 2;
	public static final Integer climb = 3;
	public static final Integer diplomacy = 4;
	public static final Integer disableDevice = 5;
	public static final Integer disguise = 6;
	public static final Integer escapeArtist = 7;
	public static final Integer fly = 8;
	public static final Integer handleAnimal = 9;
	public static final Integer heal = 10;
	public static final Integer intimidate = 11;
	public static final Integer linguistics = 12;
	/**
	 * Profession is 34 and Perception (further down) is 13 because the constants follow the order
	 * of skillNames. In that list, Perception comes right after Linguistics and Profession comes
	 * last.
	 */
	public static final Integer profession = 34;

	public static final Integer ride = 14;
	public static final Integer senseMotive = 15;
	public static final Integer sleightOfHand = 16;
	public static final Integer spellcraft = 17;
	public static final Integer stealth = 18;
	public static final Integer survival = 19;
	public static final Integer swim = 20;
	public static final Integer useMagicDevice = 21;
	public static final Integer knowledgeArcana = 22;
	public static final Integer knowledgeDungeoneering = 23;
	public static final Integer knowledgeEngineering = 24;
	public static final Integer knowledgeGeography = 25;
	public static final Integer knowledgeHistory = 26;
	public static final Integer knowledgeLocal = 27;
	public static final Integer knowledgeNature = 28;
	public static final Integer knowledgeNobility = 29;
	public static final Integer knowledgePlanes = 30;
	public static final Integer knowledgeReligion = 31;
	public static final Integer craft = 32;
	public static final Integer perception = 13;
	public static final Integer perform = 33;

	// Skill Arrays
	public static ArrayList skillLabelsWithAbility = getSkillLabels();
	/**
	 * These fields are public, static and not final, so replacing or changing one affects every
	 * caller.
	 */
	public static ArrayList<String> skillNames = getSkillNames();
	public static ArrayList<String> skillDescriptions = getSkillDescriptions();
	public static ArrayList skillAbilities = getSkillAbilities();
	public static ArrayList trainedOnlySkills = getTrainedOnlySkills();

	/**
	 * Builds the whole totals map and returns one entry from it. The name must match skillNames
	 * exactly, such as "Knowledge (Arcana)" rather than the label "Knowledge Arcana (INT)", or the
	 * result is null.
	 */
	public static Integer getSkillTotal(CharacterState context,
			String skillName) {
		return (Integer) computeSkillTotals(context).get(skillName);
	}

	public static ArrayList getTrainedOnlySkills() {
		// The list holds seventeen indexes: the ten Knowledge skills plus seven others.
		// computeSkillTotals leaves out the ability modifier for these skills when they have no
		// ranks.
		ArrayList trainedOnlySkills = IntegerLists.toList(disableDevice,
				handleAnimal, linguistics, sleightOfHand, spellcraft,
				useMagicDevice, profession, knowledgeArcana,
				knowledgeDungeoneering, knowledgeEngineering,
				knowledgeGeography, knowledgeHistory, knowledgeLocal,
				knowledgeNature, knowledgeNobility, knowledgePlanes,
				knowledgeReligion);
		return trainedOnlySkills;
	}

	/**
	 * Discards whatever the list held and fills it with 35 zeros, one per skill index. That count
	 * must match the length of the skill tables.
	 */
	public static void resetToZero(ArrayList list) {
		list.clear();
		for (int i = 0; i < 35; i++) {
			list.add(Integer.valueOf(0));
		}
	}

	// Ability index used by each skill, in skill order
	public static ArrayList getSkillAbilities() {
		// For example, Acrobatics (index 0) uses 1 (DEX), Climb (index 3) uses 0 (STR), and
		// indexes 22 to 32 all use 3 (INT). Every entry must stay within 0 to 5. Otherwise
		// getAbilityModifierByIndex returns null and the addition in computeSkillTotals throws.
		return IntegerLists.toList(1, 3, 5, 0, 5, 1, 5, 1, 1, 5, 4, 5, 3, 4, 1,
				4, 1, 3, 1, 4, 0, 5, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 5, 4);
	}

	/**
	 * The test is strictly greater, so with 12 ranks allowed and 12 spent there are no ranks left.
	 */
	public static boolean hasRanksLeft(CharacterState context) {
		if (Skills.getMaxRanks(context) > Skills.getTotalRanks(context)) {
			return true;
		}
		return false;
	}

	/**
	 * The result can be negative when more ranks are spent than allowed, or when a low INT makes
	 * the maximum negative.
	 */
	public static Integer getSkillRankSurplus(CharacterState context) {
		return Skills.getMaxRanks(context) - Skills.getTotalRanks(context);
	}

	private static ArrayList<String> getSkillDescriptions() {
		// The descriptions follow the same 35-entry order as skillNames, and each one starts with
		// its skill's name.
		ArrayList skillDescriptions = new ArrayList();
		skillDescriptions
				.add("Acrobatics - You can keep your balance while traversing narrow or treacherous surfaces. "
						+ "You can also dive, flip, jump, and roll, avoiding attacks and confusing your opponents.");
		skillDescriptions.add("Appraise - You can evaluate the monetary value of an object.");
		skillDescriptions.add("Bluff - You know how to tell a lie.");
		skillDescriptions
				.add("Climb - You are skilled at scaling vertical surfaces, from smooth city walls to rocky cliffs.");
		skillDescriptions
				.add("Diplomacy - You can use this skill to persuade others to agree with your arguments, "
						+ "to resolve differences, and to gather valuable information or rumors from people. "
						+ "This skill is also used to negotiate conflicts by using the proper etiquette and manners suitable to the problem.");
		skillDescriptions.add("Disable Device - You are skilled at disarming traps and opening locks. In addition, "
				+ "this skill lets you sabotage simple mechanical devices, such as catapults, wagon wheels, and doors.");
		skillDescriptions.add("Disguise - You are skilled at changing your appearance");
		skillDescriptions.add("Escape Artist - Your training allows you to slip bonds and escape from grapples.");
		skillDescriptions.add("Fly - You are skilled at flying, either through the use of wings or magic, and you can "
				+ "perform daring or complex maneuvers while airborne. Note that this skill does not give you the ability to fly.");
		skillDescriptions
				.add("Handle Animal - You are trained at working with animals, and can teach them tricks, "
						+ "get them to follow your simple commands, or even domesticate them.");
		skillDescriptions.add("Heal - You are skilled at tending to the ailments of others.");
		skillDescriptions.add("Intimidate - You can use this skill to frighten your opponents or to get them to act in a way that benefits you. "
				+ "This skill includes verbal threats and displays of prowess.");
		skillDescriptions
				.add("Linguistics - You are skilled at working with language, in both its spoken and written forms. "
						+ "You can speak multiple languages, and can decipher nearly any tongue given enough time. Your skill in writing allows you to create and detect forgeries as well.");
		skillDescriptions.add("Perception - Your senses allow you to notice fine details and alert you "
				+ "to danger. Perception covers all five senses, including sight, hearing, touch, taste, and smell.");
		skillDescriptions.add("Ride - You are skilled at riding mounts, usually a horse, but possibly something more exotic, "
				+ "like a griffon or pegasus. If you attempt to ride a creature that is ill suited as a mount, you take a \u20135 penalty on your Ride checks.");
		skillDescriptions.add("Sense Motive -You are skilled at detecting falsehoods and true intentions.");
		skillDescriptions.add("Sleight of Hand - Your training allows you to pick pockets, draw hidden weapons, "
				+ "and take a variety of actions without being noticed.");
		skillDescriptions.add("Spellcraft - You are skilled at the art of casting spells, identifying magic items, crafting magic items, and identifying spells as they are being cast.");
		skillDescriptions.add("Stealth - You are skilled at avoiding detection, allowing you to slip past foes or strike from an unseen "
				+ "position. This skill covers hiding and moving silently.");
		skillDescriptions
				.add("Survival - You are skilled at surviving in the wild and at navigating in the wilderness. "
						+ "You also excel at following trails and tracks left by others.");
		skillDescriptions.add("Swim - You know how to swim and can do so even in stormy water.");
		skillDescriptions.add("Use Magic Device -You are skilled at activating magic items, even if you are not otherwise trained in their use.");
		skillDescriptions
				.add("Knowledge (Arcana) - You are educated in a field of study and can answer both simple and complex questions. Like the\u00a0"
						+ "Craft,Perform, and\u00a0"
						+ "Professionskills, Knowledge actually encompasses a number of different specialties. "
						+ "Arcana (ancient mysteries, magic traditions, arcane symbols, constructs, dragons, magical beasts)");
		skillDescriptions
				.add("Knowledge (Dungeoneering) - You are educated in a field of study and can answer both simple and complex questions. Like the\u00a0"
						+ "Craft,Perform, and\u00a0"
						+ "Professionskills, Knowledge actually encompasses a number of different specialties. "
						+ "Dungeoneering (aberrations, caverns, oozes, spelunking)");
		skillDescriptions
				.add("Knowledge (Engineering) - You are educated in a field of study and can answer both simple and complex questions. Like the\u00a0"
						+ "Craft,Perform, and\u00a0"
						+ "Professionskills, Knowledge actually encompasses a number of different specialties. "
						+ "Engineering (buildings, aqueducts, bridges, fortifications)");
		skillDescriptions
				.add("Knowledge (Geography) - You are educated in a field of study and can answer both simple and complex questions. Like the\u00a0"
						+ "Craft,Perform, and\u00a0"
						+ "Professionskills, Knowledge actually encompasses a number of different specialties. "
						+ "Geography (lands, terrain, climate, people)");
		skillDescriptions.add("Knowledge (History) - You are educated in a field of study and can answer both simple and complex questions. Like the\u00a0"
				+ "Craft,Perform, and\u00a0"
				+ "Professionskills, Knowledge actually encompasses a number of different specialties. "
				+ "History (wars, colonies, migrations, founding of cities)");
		skillDescriptions
				.add("Knowledge (Local) - You are educated in a field of study and can answer both simple and complex questions. Like the\u00a0"
						+ "Craft,Perform, and\u00a0"
						+ "Professionskills, Knowledge actually encompasses a number of different specialties. "
						+ "Local (legends, personalities, inhabitants, laws, customs, traditions, humanoids)");
		skillDescriptions
				.add("Knowledge (Nature) - You are educated in a field of study and can answer both simple and complex questions. Like the\u00a0"
						+ "Craft,Perform, and\u00a0"
						+ "Professionskills, Knowledge actually encompasses a number of different specialties. "
						+ "Nature (animals, fey, giants, monstrous humanoids, plants, seasons and cycles, weather, vermin)");
		skillDescriptions
				.add("Knowledge (Nobility) - You are educated in a field of study and can answer both simple and complex questions. Like the\u00a0"
						+ "Craft,Perform, and\u00a0"
						+ "Professionskills, Knowledge actually encompasses a number of different specialties. "
						+ "Nobility (lineages, heraldry, personalities, royalty)");
		skillDescriptions
				.add("Knowledge (Planes) - You are educated in a field of study and can answer both simple and complex questions. Like the\u00a0"
						+ "Craft,Perform, and\u00a0"
						+ "Professionskills, Knowledge actually encompasses a number of different specialties. "
						+ "Planes (the Inner Planes, the Outer Planes, the Astral Plane, the Ethereal Plane, outsiders, planar magic)");
		skillDescriptions
				.add("Knowledge (Religion) - You are educated in a field of study and can answer both simple and complex questions. Like the\u00a0"
						+ "Craft,Perform, and\u00a0"
						+ "Professionskills, Knowledge actually encompasses a number of different specialties "
						+ ".Religion (gods and goddesses, mythic history, ecclesiastic tradition, holy symbols, undead)");
		skillDescriptions.add("Craft - You are skilled in the creation of a specific group of items, such as armor or weapons. "
				+ "Like\u00a0"
				+ "Knowledge,\u00a0"
				+ "Perform, and"
				+ "Profession, "
				+ "Craft is actually a number of separate skills. You could have several Craft skills, each with its own ranks. "
				+ "The most common Craft skills are alchemy, armor, baskets, books, bows, calligraphy, carpentry, cloth, clothing, "
				+ "glass, jewelry, leather, locks, paintings, pottery, sculptures, ships, shoes, stonemasonry"
				+ "A Craft skill is specifically focused on creating something. If nothing is created by the endeavor, it probably falls under the heading of a Profession skill."
				+ ", traps, and weapons. ");
		skillDescriptions
				.add("Perform - You are skilled at one form of entertainment, from singing to acting to playing an instrument. "
						+ "Like Craft, Knowledge, and Profession, Perform is actually a number of separate skills. You could have several Perform skills, each with its own ranks.");
		skillDescriptions
				.add("Profession - You are skilled at a specific job. Like Craft, Knowledge, and Perform, Profession is actually a number of separate skills. You could "
						+ "have several Profession skills, each with its own ranks. While a Craft skill represents ability in creating an item, a Profession skill "
						+ "represents an aptitude in a vocation requiring a broader range of less specific knowledge. The most common Profession skills are architect, "
						+ "baker, barrister, brewer, butcher, clerk, cook, courtesan, driver, engineer, farmer, fisherman, gambler, gardener, herbalist, "
						+ "innkeeper, librarian, merchant, midwife, miller, miner, porter, sailor, scribe, shepherd, stable master, soldier, tanner, trapper, and woodcutter.");

		return skillDescriptions;
	}

	/**
	 * Sums the raw ranks in skillsList, before class-skill bonuses and modifiers. An empty list
	 * gives 0, and a null entry throws on unboxing.
	 */
	public static Integer getTotalRanks(CharacterState character) {
		AbilityScores sheet = character.getAbilityScores();
		Integer totalRanks = 0;

		Integer classRanks;
		Iterator classIndex = sheet.skillsList.iterator();
		while (classIndex.hasNext()) {
			classRanks = (Integer) classIndex.next();
			totalRanks += classRanks;
		}
		return totalRanks;
	}

	/**
	 * Each label carries its ability abbreviation, so a change here must match getSkillAbilities.
	 */
	private static ArrayList getSkillLabels() {
		// The labels follow skillNames order, except that the Knowledge entries drop the
		// parentheses around their field.
		ArrayList labels = new ArrayList();
		labels.add("Acrobatics (DEX)");
		labels.add("Appraise (INT)");
		labels.add("Bluff (CHA)");
		labels.add("Climb (STR)");
		labels.add("Diplomacy (CHA)");
		labels.add("Disable Device (DEX)");
		labels.add("Disguise (CHA)");
		labels.add("Escape Artist (DEX)");
		labels.add("Fly (DEX)");
		labels.add("Handle Animal (CHA)");
		labels.add("Heal (WIS)");
		labels.add("Intimidate (CHA)");
		labels.add("Linguistics (INT)");
		labels.add("Perception (WIS)");
		labels.add("Ride (DEX)");
		labels.add("Sense Motive (WIS)");
		labels.add("Sleight of Hand (DEX)");
		labels.add("Spellcraft (INT)");
		labels.add("Stealth (DEX)");
		labels.add("Survival (WIS)");
		labels.add("Swim (STR)");
		labels.add("Use Magic Device (CHA)");
		labels.add("Knowledge Arcana (INT)");
		labels.add("Knowledge Dungeoneering (INT)");
		labels.add("Knowledge Engineering (INT)");
		labels.add("Knowledge Geography (INT)");
		labels.add("Knowledge History (INT)");
		labels.add("Knowledge Local (INT)");
		labels.add("Knowledge Nature (INT)");
		labels.add("Knowledge Nobility (INT)");
		labels.add("Knowledge Planes (INT)");
		labels.add("Knowledge Religion (INT)");
		labels.add("Craft (INT)");
		labels.add("Perform (CHA)");
		labels.add("Profession (WIS)");
		return labels;
	}

	/**
	 * Computed as (getSkillRanksPerLevel() + INT modifier) times level. For example, getSkillRanksPerLevel 2, INT 14
	 * (+2) and level 3 give 12. A low INT can make the result zero or negative.
	 */
	public static Integer getMaxRanks(CharacterState character) {
		CharacterData progressionRule = character.getAbilityScores().progression;
		// The level is unboxed into an int, so a null level throws here.
		int characterLevel = character.getAbilityScores().level;
		int ranksModifier = 0;
		int intelligence = Abilities.getIntelligenceModifier(character);

		ranksModifier = (progressionRule.getSkillRanksPerLevel() + intelligence)
				* characterLevel;
		return ranksModifier;
	}

	private static ArrayList<String> getSkillNames() {
		// The order here defines the skill indexes. These strings are the keys of the
		// computeSkillTotals map and the only names getSkillTotal accepts.
		ArrayList names = new ArrayList();
		names.add("Acrobatics");
		names.add("Appraise");
		names.add("Bluff");
		names.add("Climb");
		names.add("Diplomacy");
		names.add("Disable Device");
		names.add("Disguise");
		names.add("Escape Artist");
		names.add("Fly");
		names.add("Handle Animal");
		names.add("Heal");
		names.add("Intimidate");
		names.add("Linguistics");
		names.add("Perception");
		names.add("Ride");
		names.add("Sense Motive");
		names.add("Sleight of Hand");
		names.add("Spellcraft");
		names.add("Stealth");
		names.add("Survival");
		names.add("Swim");
		names.add("Use Magic Device");
		names.add("Knowledge (Arcana)");
		names.add("Knowledge (Dungeoneering)");
		names.add("Knowledge (Engineering)");
		names.add("Knowledge (Geography)");
		names.add("Knowledge (History)");
		names.add("Knowledge (Local)");
		names.add("Knowledge (Nature)");
		names.add("Knowledge (Nobility)");
		names.add("Knowledge (Planes)");
		names.add("Knowledge (Religion)");
		names.add("Craft");
		names.add("Perform");
		names.add("Profession");
		return names;
	}

	/**
	 * Maps each skill name to its total, in skill order, because LinkedHashMap keeps insertion
	 * order. skillsList and skillBonuses need at least 35 entries, or get throws.
	 */
	public static LinkedHashMap computeSkillTotals(CharacterState context) {
		LinkedHashMap skillTotals = new LinkedHashMap();

		String name;
		Integer baseRanks;
		Integer itemRanks;
		// One counter indexes skillsList, getClassSkills, trainedOnlySkills, skillAbilities and
		// skillBonuses together, so all of them must share the skill order.
		Integer index = 0;

		Iterator skillsIndex = Skills.skillNames.iterator();

		while (skillsIndex.hasNext()) {
			name = (String) skillsIndex.next();
			baseRanks = (Integer) (context.getAbilityScores().skillsList
					.get(index));
			// The +3 applies only when the skill has at least one rank and the progression's
			// getClassSkills contains the skill index.
			if (baseRanks > 0) {
				boolean trainedSkill = context.getAbilityScores().progression
						.getClassSkills().contains(index);
				if (trainedSkill) {
					baseRanks += 3; // class skill bonus
				}
			}
			// The modifier applies when the skill has ranks or is not trained-only. Disable Device
			// with 0 ranks and DEX 16 therefore stays 0, while Climb with 0 ranks and STR 8
			// becomes -1.
			if (baseRanks > 0 || (!Skills.trainedOnlySkills.contains(index))) {
				baseRanks += Abilities.getAbilityModifierByIndex(
						(Integer) Skills.skillAbilities.get(index), context);
			}
			// skillBonuses holds per-skill additions indexed like skillsList. They are added even
			// when the ability modifier was skipped.
			itemRanks = (Integer) (context.getAbilityScores().skillBonuses
					.get(index));
			// Example: Stealth as a class skill with 2 ranks, DEX 14 (+2) and a bonus of 1 gives 2
			// + 3 + 2 + 1 = 8.
			Integer totalRank = baseRanks + itemRanks;
			skillTotals.put(name, totalRank);
			index++;
		}
		return skillTotals;
	}

}
