/*
 * Turns a CharacterState into display strings for a character sheet. populate reads the abilities,
 * race, class progression, combat and vital stats, and the chosen feats; it formats each as text
 * and stores it in a field. The getters only return those stored strings. Until populate runs,
 * every String field except title and initiativeBonus is null, and characterLevel is 0. Inside
 * populate, className must be set before buildClassTitle, and characterLevel before the base saves
 * and populateAttacks, because those read the fields.
 */
package com.pf.character_sheet_generator.layout;

import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.feats.FeatCatalog;
import com.pf.character_sheet_generator.rules.Abilities;
import com.pf.character_sheet_generator.rules.CharacterStats;
import com.pf.character_sheet_generator.rules.CombatStats;
import com.pf.character_sheet_generator.rules.Limits;
import com.pf.character_sheet_generator.rules.Skills;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.race.Race;

import java.util.ArrayList;
import java.util.Iterator;

public class SheetValues {
	private CharacterState state;
	private String reflexScore;
	private String reflexModText;
	/**
	 * This is fixed text that populate does not change; SheetLayoutBuilder draws it as the first
	 * line.
	 */
	private String title = "PF Character Sheet - Powered by: Sample Studio";
	private String speed;
	private String armorClassScore;
	private String fortitudeScore;
	private String featRanks;
	private String itemRanks;
	private String hitDice;
	private String maxRanks;
	private String classTitle;
	private String raceName;
	private String sizeName;
	private String levelText;
	private int characterLevel;
	private String attackBonus;
	private String extraAttacks;
	private String strengthScore;
	private String dexterityScore;
	private String constitutionScore;
	private String intelligenceScore;
	private String wisdomScore;
	private String charismaScore;
	private String strengthModifier;
	private String dexterityModifier;
	private String speedSquares;
	private String armorClassModText;
	private String fortitudeModText;
	private String constitutionModifier;
	private String intelligenceModifier;
	private String wisdomModifier;
	private String charismaModifier;
	private String spellRanks;
	private String wealth;
	private String hitPoints;
	private String fortitudeBonus;
	private String reflexBonus;
	private String willBonus;
	private String fortitudeSave;
	private String reflexSave;
	private String willSave;
	private String initiative;
	private String spellFailure;
	private String className;
	/**
	 * It stays "" unless populate finds FeatCatalog.improvedInitiative among the feats, and
	 * nothing in this class sets it back.
	 */
	private String initiativeBonus = "";
	/**
	 * No code in this class adds to these lists; getSpecialAbilities and getLanguages return these
	 * same list objects, so a caller's additions show up here.
	 */
	private ArrayList specialAbilities = new ArrayList();
	private ArrayList feats = new ArrayList();
	private ArrayList languages = new ArrayList();
	private ArrayList traits = new ArrayList();

	public SheetValues(CharacterState state) {
		this.state = state;
	}

	/**
	 * An archetype name of "Standard" leaves className alone; any other value v gives className + "
	 * - " + v. A null value is not "Standard", so the title gets " - null".
	 */
	private void buildClassTitle(CharacterData current) {
		// If the archetype is "Standard", the title is className itself, including a null
		// className.
		String prefix = this.className;
		String maxValue = (String) current.getArchetypeNames().get(current.getArchetypeIndex());
		if (!"Standard".equals(maxValue)) {
			prefix = String.valueOf(prefix) + " - " + maxValue;
		}

		this.classTitle = prefix;
	}

	public String getArmorClassScore() {
		return this.armorClassScore;
	}

	public String getFortitudeScore() {
		return this.fortitudeScore;
	}

	public String getReflexScore() {
		return this.reflexScore;
	}

	public String getSpeedSquares() {
		return this.speedSquares;
	}

	public String getArmorClassModText() {
		return this.armorClassModText;
	}

	public String getFortitudeModText() {
		return this.fortitudeModText;
	}

	public String getReflexModText() {
		return this.reflexModText;
	}

	public String getAttackBonus() {
		return this.attackBonus;
	}

	public String getExtraAttacks() {
		return this.extraAttacks;
	}

	public String getFeatRanks() {
		return this.featRanks;
	}

	public String getItemRanks() {
		return this.itemRanks;
	}

	public String getSpellRanks() {
		return this.spellRanks;
	}

	public String getWealth() {
		return this.wealth;
	}

	public String getHitPoints() {
		return this.hitPoints;
	}

	public String getFortitudeBonus() {
		return this.fortitudeBonus;
	}

	public String getReflexBonus() {
		return this.reflexBonus;
	}

	public String getWillBonus() {
		return this.willBonus;
	}

	public String getFortitudeSave() {
		return this.fortitudeSave;
	}

	public String getReflexSave() {
		return this.reflexSave;
	}

	public String getWillSave() {
		return this.willSave;
	}

	/**
	 * Blanks out values that are not positive: 12 gives "12", while 0 or -1 give "". A null
	 * argument throws NullPointerException on unboxing.
	 */
	public String formatScore(Integer baseScore) {
		return baseScore.intValue() > 0 ? baseScore.toString() : "";
	}

	public void populate() {
		// addFeatLines gets this instance before any field below is set.
		FeatCatalog.addFeatLines(this, this.state);
		// current and rules both come from the character's AbilityScores; the base saves further
		// down read the same progression field again.
		CharacterData current = this.state.getAbilityScores().progression;
		// This runs before any class value below is read from current.
		current.refreshClassFeatures();
		Race rules = this.state.getAbilityScores().statRule;
		// levelText holds the level as text here. hitDice joins it with the current level, so
		// level 3 and current level 12 give "3d12".
		this.levelText = this.state.getAbilityScores().level.toString();
		// characterLevel is the int copy that populateAttacks and the base-save calls read.
		this.characterLevel = this.state.getAbilityScores().level;
		this.className = current.getClassName();
		this.buildClassTitle(current);
		this.maxRanks = Skills.getMaxRanks(this.state).toString();
		this.hitDice = String.valueOf(this.levelText) + "d" + current.getHitDie().toString();
		this.raceName = rules.getName();
		this.sizeName = (String) Limits.sizeNames.get(rules.size);
		this.strengthScore = Abilities.getStrengthScore(this.state).toString();
		this.dexterityScore = Abilities.getDexterityScore(this.state).toString();
		this.constitutionScore = Abilities.getConstitutionScore(this.state).toString();
		this.intelligenceScore = Abilities.getIntelligenceScore(this.state).toString();
		this.wisdomScore = Abilities.getWisdomScore(this.state).toString();
		this.charismaScore = Abilities.getCharismaScore(this.state).toString();
		this.strengthModifier = Abilities.getStrengthModifier(this.state).toString();
		this.dexterityModifier = Abilities.getDexterityModifier(this.state).toString();
		this.constitutionModifier = Abilities.getConstitutionModifier(this.state).toString();
		this.intelligenceModifier = Abilities.getIntelligenceModifier(this.state).toString();
		this.wisdomModifier = Abilities.getWisdomModifier(this.state).toString();
		this.charismaModifier = Abilities.getCharismaModifier(this.state).toString();
		// Initiative shows the dexterity modifier alone; the feat bonus is kept separately in
		// initiativeBonus.
		this.initiative = Abilities.getDexterityModifier(this.state).toString();
		// getFeats(20) counts chosen feat nodes with an index under 20, plus those at index 1.
		// contains checks each one with the equals of FeatCatalog.improvedInitiative, which for a
		// LookupEntry compares codes and ignores case.
		if (this.state.getSelections().getFeats(20).values().contains(FeatCatalog.improvedInitiative)) {
			this.initiativeBonus = "4";
		}

		// populate sets spell failure to blank.
		this.spellFailure = "";
		CombatStats scoreStats = new CombatStats(this.state);
		// Each CombatStats value is shown twice: as itself through formatScore and divided by 5
		// through formatModifier. A speed of 30 gives "30" and "6", and 0 gives two blanks.
		this.speed = this.formatScore(scoreStats.getSpeed());
		this.armorClassScore = this.formatScore(scoreStats.getArmorClass());
		this.fortitudeScore = this.formatScore(scoreStats.getFortitudeSave());
		this.reflexScore = this.formatScore(scoreStats.getReflexSave());
		this.speedSquares = this.formatModifier(scoreStats.getSpeed());
		this.armorClassModText = this.formatModifier(scoreStats.getArmorClass());
		this.fortitudeModText = this.formatModifier(scoreStats.getFortitudeSave());
		this.reflexModText = this.formatModifier(scoreStats.getReflexSave());
		CharacterStats vitals = new CharacterStats(this.state);
		// Vitals of zero or less show blank, but hitPoints below uses toString, so 0 hit points
		// shows "0".
		this.featRanks = this.formatScore(vitals.getFeatRanks());
		this.itemRanks = this.formatScore(vitals.getItemRanks());
		this.spellRanks = this.formatScore(vitals.getSpellRanks());
		this.wealth = this.formatScore(vitals.getWealth());
		this.hitPoints = vitals.getHitPoints().toString();
		this.fortitudeSave = Abilities.getFortitudeSave(this.state).toString();
		this.reflexSave = Abilities.getReflexSave(this.state).toString();
		this.willSave = Abilities.getWillSave(this.state).toString();
		// Base saves come from the class progression at characterLevel, apart from the totals
		// above, which are taken from Abilities.
		this.fortitudeBonus = this.state.getAbilityScores().progression.getBaseFortitudeSave(this.characterLevel).toString();
		this.reflexBonus = this.state.getAbilityScores().progression.getBaseReflexSave(this.characterLevel).toString();
		this.willBonus = this.state.getAbilityScores().progression.getBaseWillSave(this.characterLevel).toString();
		this.populateAttacks(current);
	}

	/**
	 * This method is public, but it reads characterLevel, so a call made before populate uses
	 * level 0.
	 */
	public void populateAttacks(CharacterData current) {
		String sequence = "";
		this.attackBonus = current.getBaseAttackBonus(this.characterLevel).toString();
		// getBaseAttacks yields the attack bonuses for the level, and each element is cast to
		// Integer.
		Iterator iterator = current.getBaseAttacks(this.characterLevel).iterator();

		while (iterator.hasNext()) {
			Integer bonus = (Integer) iterator.next();
			// A slash goes only between bonuses: [6, 1] gives "6/1", [6] gives "6", and an empty
			// list gives "".
			if (!sequence.isEmpty()) {
				sequence = String.valueOf(sequence) + "/";
			}

			sequence = String.valueOf(sequence) + bonus;
		}

		this.extraAttacks = sequence;
	}

	public String getTitle() {
		return this.title;
	}

	/**
	 * Positive values are divided by 5 with integer division: 30 gives "6", 12 gives "2" and 4
	 * gives "0"; zero or a negative value gives "". populate applies it to CombatStats values such
	 * as speed.
	 */
	public String formatModifier(Integer abilityScore) {
		String text = "";
		if (abilityScore.intValue() > 0) {
			text = String.valueOf(abilityScore.intValue() / 5);
		}

		return text;
	}

	public String getStrengthScore() {
		return this.strengthScore;
	}

	public String getDexterityScore() {
		return this.dexterityScore;
	}

	public String getConstitutionScore() {
		return this.constitutionScore;
	}

	public String getIntelligenceScore() {
		return this.intelligenceScore;
	}

	public String getWisdomScore() {
		return this.wisdomScore;
	}

	public String getCharismaScore() {
		return this.charismaScore;
	}

	public String getStrengthModifier() {
		return this.strengthModifier;
	}

	public String getDexterityModifier() {
		return this.dexterityModifier;
	}

	public String getConstitutionModifier() {
		return this.constitutionModifier;
	}

	public String getIntelligenceModifier() {
		return this.intelligenceModifier;
	}

	public String getWisdomModifier() {
		return this.wisdomModifier;
	}

	public String getCharismaModifier() {
		return this.charismaModifier;
	}

	public String getHitDice() {
		return this.hitDice;
	}

	public String getMaxRanks() {
		return this.maxRanks;
	}

	public String getClassTitle() {
		return this.classTitle;
	}

	public String getRaceName() {
		return this.raceName;
	}

	public String getSizeName() {
		return this.sizeName;
	}

	public String getLevelText() {
		return this.levelText;
	}

	public ArrayList getSpecialAbilities() {
		return this.specialAbilities;
	}

	public ArrayList getLanguages() {
		return this.languages;
	}

	public String getInitiative() {
		return this.initiative;
	}

	public String getInitiativeBonus() {
		return this.initiativeBonus;
	}

	public String getSpellFailure() {
		return this.spellFailure;
	}

	public String getSpeed() {
		return this.speed;
	}
}
