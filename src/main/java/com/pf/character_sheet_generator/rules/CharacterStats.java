/*
 * Holds a character, its ability-scores object, and counters for ranks, wealth and hit points that
 * all start at 0. Nothing in the class changes the counters, and the getters return them as they
 * are.
 */
package com.pf.character_sheet_generator.rules;

import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.stats.AbilityScores;

import java.io.Serializable;

	public class CharacterStats implements Serializable {

		private CharacterState character;
		private final Integer maxLevel = 10;
		private AbilityScores characterSheet;
		private Integer miscRanks = 0;
		private Integer raceRanks = 0;
		private Integer classRanks = 0;
		private Integer featRanks = 0;
		private Integer itemRanks = 0;
		private Integer tempRanks = 0;
		private Integer spellRanks = 0;
		private Integer wealth = 0;
		private Integer hitPoints = 0;

		public CharacterStats(CharacterState character) {
			super();
			this.character = character;
			// The ability-scores object is captured once, here. If the character later returns a
			// different object, this reference still points to the old one.
			this.characterSheet = character.getAbilityScores();
		}

		public Integer getSpellRanks() {
			return spellRanks;
		}

		public Integer getWealth() {
			return wealth;
		}

		public Integer getFeatRanks() {
			return featRanks;
		}

		public Integer getItemRanks() {
			return itemRanks;
		}

		public Integer getHitPoints() {
			return hitPoints;
		}

	}
