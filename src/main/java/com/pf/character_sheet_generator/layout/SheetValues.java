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

/**
 * Computes every sheet string in populate. The getters return the last computed values, and most
 * are null until populate has run.
 */
public class SheetValues {
	private CharacterState state;
	private String intelligenceScore;
	private String intelligenceModText;
	private String title = "PF Character Sheet - Powered by: Sample Studio";
	private String strengthScore;
	private String dexterityScore;
	private String constitutionScore;
	private String wisdomScore;
	private String charismaScore;
	private String damageDice;
	private String alignment;
	private String classTitle;
	private String baseValue;
	private String typeName;
	private String raceName;
	private int characterLevel;
	private String attackBonus;
	private String extraAttacks;
	private String armorClass;
	private String touchArmorClass;
	private String flatFootedArmorClass;
	private String baseAttackBonus;
	private String fortitudeSave;
	private String reflexSave;
	private String willSave;
	private String strengthMod;
	private String strengthModText;
	private String dexterityModText;
	private String constitutionModText;
	private String dexterityMod;
	private String constitutionMod;
	private String intelligenceMod;
	private String wisdomMod;
	private String stealthBonus;
	private String perceptionBonus;
	private String maxLoad;
	private String fortitudeBonus;
	private String reflexBonus;
	private String willBonus;
	private String meleeDamage;
	private String rangedDamage;
	private String sizeModifier;
	private String carryWeight;
	private String spellFailure;
	private String className;
	private String extraSkillPoints = "";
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
		String prefix = this.className;
		String maxValue = (String) current.getArchetypeNames().get(current.getArchetypeIndex());
		if (!"Standard".equals(maxValue)) {
			prefix = String.valueOf(prefix) + " - " + maxValue;
		}

		this.classTitle = prefix;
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

	public String getStrengthModText() {
		return this.strengthModText;
	}

	public String getDexterityModText() {
		return this.dexterityModText;
	}

	public String getConstitutionModText() {
		return this.constitutionModText;
	}

	public String getIntelligenceModText() {
		return this.intelligenceModText;
	}

	public String getAttackBonus() {
		return this.attackBonus;
	}

	public String getExtraAttacks() {
		return this.extraAttacks;
	}

	public String getWisdomScore() {
		return this.wisdomScore;
	}

	public String getCharismaScore() {
		return this.charismaScore;
	}

	public String getStealthBonus() {
		return this.stealthBonus;
	}

	public String getPerceptionBonus() {
		return this.perceptionBonus;
	}

	public String getMaxLoad() {
		return this.maxLoad;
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

	public String getMeleeDamage() {
		return this.meleeDamage;
	}

	public String getRangedDamage() {
		return this.rangedDamage;
	}

	public String getSizeModifier() {
		return this.sizeModifier;
	}

	/**
	 * Non-positive scores print as empty: 0 gives "" and 3 gives "3". A null argument throws
	 * NullPointerException.
	 */
	public String formatScore(Integer baseScore) {
		return baseScore.intValue() > 0 ? baseScore.toString() : "";
	}

	/**
	 * Order matters. Feat lines are added first, choices are refreshed before anything is read
	 * from progression, and characterLevel is set before the progression lookups and
	 * populateAttacks use it. progression must be non-null.
	 */
	public void populate() {
		FeatCatalog.addFeatLines(this, this.state);
		CharacterData current = this.state.getAbilityScores().progression;
		current.refreshClassFeatures();
		Race rules = this.state.getAbilityScores().statRule;
		// raceName holds the level as text here. damageDice joins it with the current level, so
		// level 3 and current level 12 give "3d12".
		this.raceName = this.state.getAbilityScores().level.toString();
		this.characterLevel = this.state.getAbilityScores().level;
		this.className = current.getClassName();
		this.buildClassTitle(current);
		this.alignment = Skills.getMaxRanks(this.state).toString();
		this.damageDice = String.valueOf(this.raceName) + "d" + current.getHitDie().toString();
		this.baseValue = rules.getName();
		this.typeName = (String) Limits.sizeNames.get(rules.selectionMode);
		this.armorClass = Abilities.getStrengthScore(this.state).toString();
		this.touchArmorClass = Abilities.getDexterityScore(this.state).toString();
		this.flatFootedArmorClass = Abilities.getConstitutionScore(this.state).toString();
		this.baseAttackBonus = Abilities.getIntelligenceScore(this.state).toString();
		this.fortitudeSave = Abilities.getWisdomScore(this.state).toString();
		this.reflexSave = Abilities.getCharismaScore(this.state).toString();
		this.willSave = Abilities.getStrengthModifier(this.state).toString();
		this.strengthMod = Abilities.getDexterityModifier(this.state).toString();
		this.dexterityMod = Abilities.getConstitutionModifier(this.state).toString();
		this.constitutionMod = Abilities.getIntelligenceModifier(this.state).toString();
		this.intelligenceMod = Abilities.getWisdomModifier(this.state).toString();
		this.wisdomMod = Abilities.getCharismaModifier(this.state).toString();
		this.carryWeight = Abilities.getDexterityModifier(this.state).toString();
		// contains relies on LookupEntry.equals, so any selected option with the same code, in any
		// case, counts. Level 20 covers options below index 20 and at index 1.
		if (this.state.getSelections().getFeats(20).values().contains(FeatCatalog.improvedInitiative)) {
			this.extraSkillPoints = "4";
		}

		this.spellFailure = "";
		// Each CombatStats value is read twice, once for its score text and once for its modifier
		// text.
		CombatStats scoreStats = new CombatStats(this.state);
		this.strengthScore = this.formatScore(scoreStats.getSpeed());
		this.dexterityScore = this.formatScore(scoreStats.getArmorClass());
		this.constitutionScore = this.formatScore(scoreStats.getFortitudeSave());
		this.intelligenceScore = this.formatScore(scoreStats.getReflexSave());
		this.strengthModText = this.formatModifier(scoreStats.getSpeed());
		this.dexterityModText = this.formatModifier(scoreStats.getArmorClass());
		this.constitutionModText = this.formatModifier(scoreStats.getFortitudeSave());
		this.intelligenceModText = this.formatModifier(scoreStats.getReflexSave());
		// These values go through formatScore, so non-positive ranks and wealth show as empty. Hit
		// points are printed as they are, including 0 or negatives.
		CharacterStats vitals = new CharacterStats(this.state);
		this.wisdomScore = this.formatScore(vitals.getFeatRanks());
		this.charismaScore = this.formatScore(vitals.getItemRanks());
		this.stealthBonus = this.formatScore(vitals.getSpellRanks());
		this.perceptionBonus = this.formatScore(vitals.getWealth());
		this.maxLoad = vitals.getHitPoints().toString();
		this.meleeDamage = Abilities.getFortitudeSave(this.state).toString();
		this.rangedDamage = Abilities.getReflexSave(this.state).toString();
		this.sizeModifier = Abilities.getWillSave(this.state).toString();
		// These use characterLevel, which populate set from the level a few lines above.
		this.fortitudeBonus = this.state.getAbilityScores().progression.getBaseFortitudeSave(this.characterLevel).toString();
		this.reflexBonus = this.state.getAbilityScores().progression.getBaseReflexSave(this.characterLevel).toString();
		this.willBonus = this.state.getAbilityScores().progression.getBaseWillSave(this.characterLevel).toString();
		this.populateAttacks(current);
	}

	/**
	 * attackBonus is the first value. extraAttacks joins the feat list with "/", so [6, 1] gives
	 * "6/1" and an empty list gives "".
	 */
	public void populateAttacks(CharacterData current) {
		String sequence = "";
		this.attackBonus = current.getBaseAttackBonus(this.characterLevel).toString();
		Iterator iterator = current.getBaseAttacks(this.characterLevel).iterator();

		while (iterator.hasNext()) {
			Integer bonus = (Integer) iterator.next();
			// The separator goes before every bonus except the first.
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
	 * Integer division by 5 truncates: 14 gives "2", 4 gives "0", and zero or a negative value
	 * gives "".
	 */
	public String formatModifier(Integer abilityScore) {
		String text = "";
		if (abilityScore.intValue() > 0) {
			text = String.valueOf(abilityScore.intValue() / 5);
		}

		return text;
	}

	public String getArmorClass() {
		return this.armorClass;
	}

	public String getTouchArmorClass() {
		return this.touchArmorClass;
	}

	public String getFlatFootedArmorClass() {
		return this.flatFootedArmorClass;
	}

	public String getBaseAttackBonus() {
		return this.baseAttackBonus;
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

	public String getStrengthMod() {
		return this.strengthMod;
	}

	public String getDexterityMod() {
		return this.dexterityMod;
	}

	public String getConstitutionMod() {
		return this.constitutionMod;
	}

	public String getIntelligenceMod() {
		return this.intelligenceMod;
	}

	public String getWisdomMod() {
		return this.wisdomMod;
	}

	public String getDamageDice() {
		return this.damageDice;
	}

	public String getAlignment() {
		return this.alignment;
	}

	public String getClassTitle() {
		return this.classTitle;
	}

	public String getBaseValue() {
		return this.baseValue;
	}

	public String getTypeName() {
		return this.typeName;
	}

	public String getRaceName() {
		return this.raceName;
	}

	public ArrayList getSpecialAbilities() {
		return this.specialAbilities;
	}

	public ArrayList getLanguages() {
		return this.languages;
	}

	public String getCarryWeight() {
		return this.carryWeight;
	}

	public String getExtraSkillPoints() {
		return this.extraSkillPoints;
	}

	public String getSpellFailure() {
		return this.spellFailure;
	}

	public String getStrengthScore() {
		return this.strengthScore;
	}
}
