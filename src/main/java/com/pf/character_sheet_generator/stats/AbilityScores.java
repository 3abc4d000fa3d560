/*
 * Stores one character's base ability scores, level, alignment, class progression, race rule and
 * skill lists as public fields that other code reads and writes directly. getScore and getScores
 * expose the six scores by index 0 to 5, in the order strength, dexterity, constitution,
 * intelligence, wisdom, charisma.
 */
package com.pf.character_sheet_generator.stats;

import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.config.Races;
import com.pf.character_sheet_generator.rules.Alignments;
import com.pf.character_sheet_generator.rules.Skills;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.race.Race;

import java.io.Serializable;
import java.util.ArrayList;

public class AbilityScores implements Serializable {
	/**
	 * The level starts at 1, and SheetValues reads it as the character level.
	 */
	public Integer level;
	public Integer strength;
	public Integer dexterity;
	public Integer constitution;
	public Integer intelligence;
	public Integer wisdom;
	public Integer charisma;
	/**
	 * Only strength, dexterity and constitution have a misc field, and each starts at 0.
	 */
	public Integer miscStrength;
	public Integer miscDexterity;
	public Integer miscConstitution;
	public Integer alignment;
	/**
	 * This constructor does not set it, so it stays null until it is assigned elsewhere;
	 * SheetValues reads the class name, hit die, saves and attacks from it.
	 */
	public CharacterData progression;
	public ArrayList extras;
	public int minValue;
	public int maxValue;
	public ArrayList skillBonuses;
	public ArrayList<Integer> skillsList;
	public ArrayList modifiers;
	/**
	 * The race's trait ids, written by the race's applyTraitSelections.
	 */
	public ArrayList<Integer> racialTraitIds = new ArrayList<Integer>();
	public CharacterState owner;
	/**
	 * The race whose name and size SheetValues shows.
	 */
	public Race statRule;

	/**
	 * The six scores start at 10, level at 1 and alignment at Neutral, with scores bounded from 7 to 18.
	 */
	public AbilityScores(CharacterState owner) {
		this.level = Integer.valueOf(1);
		this.strength = Integer.valueOf(10);
		this.dexterity = Integer.valueOf(10);
		this.constitution = Integer.valueOf(10);
		this.intelligence = Integer.valueOf(10);
		this.wisdom = Integer.valueOf(10);
		this.charisma = Integer.valueOf(10);
		this.miscStrength = Integer.valueOf(0);
		this.miscDexterity = Integer.valueOf(0);
		this.miscConstitution = Integer.valueOf(0);
		this.alignment = Alignments.trueNeutral;
		this.extras = new ArrayList();
		this.minValue = 7;
		this.maxValue = 18;
		this.owner = owner;
		this.skillBonuses = new ArrayList();
		Skills.resetToZero(skillBonuses);
		this.skillsList = new ArrayList<Integer>();
		Skills.resetToZero(skillsList);
		this.modifiers = new ArrayList();
		Races s = new Races(owner);
		// HUMAN is 6, the last entry of the Races list. Building Races also replaces its
		// static list.
		statRule = s.getRace(Races.HUMAN);
	}

	/**
	 * Any index outside 0 to 5 returns 0 instead of throwing: getScore(3) gives intelligence, and
	 * getScore(6) gives 0.
	 */
	public Integer getScore(int ability) {
		Integer result = Integer.valueOf(0);
		switch (ability) {
		case 0:
			result = this.strength;
			break;
		case 1:
			result = this.dexterity;
			break;
		case 2:
			result = this.constitution;
			break;
		case 3:
			result = this.intelligence;
			break;
		case 4:
			result = this.wisdom;
			break;
		case 5:
			result = this.charisma;
		}

		return result;
	}

	/**
	 * Builds a new list on each call in getScore order, so getScores().get(i) matches getScore(i)
	 * for i from 0 to 5; adding to the list does not change these fields.
	 */
	public ArrayList getScores() {
		ArrayList scores = new ArrayList();
		scores.add(this.strength);
		scores.add(this.dexterity);
		scores.add(this.constitution);
		scores.add(this.intelligence);
		scores.add(this.wisdom);
		scores.add(this.charisma);
		return scores;
	}
}
