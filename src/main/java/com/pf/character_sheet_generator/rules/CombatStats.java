/*
 * Gathers combat values for one character. At construction it keeps references to the character's
 * ability scores, point pool and class choice, and computes speed from race, feats and class
 * features. Armor class and the saves are not computed here and keep their initial 0. So
 * getFortitudeSave and getReflexSave return 0, not the values that Abilities computes.
 */
package com.pf.character_sheet_generator.rules;

import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.classes.barbarian.BarbarianClass;
import com.pf.character_sheet_generator.feats.FeatCatalog;
import com.pf.character_sheet_generator.race.Race;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.state.ClassChoice;
import com.pf.character_sheet_generator.state.PointPool;
import com.pf.character_sheet_generator.stats.AbilityScores;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

	/** Data objects combat modifiers */
	public class CombatStats implements Serializable {
		
		private CharacterState character;
		private AbilityScores characterSheet;
		private PointPool points;
		private ClassChoice raceChoice;
		private Integer speed = 0;
		private Integer armorClass = 0;
		private Integer fortitudeSave = 0;
		private Integer reflexSave = 0;
		private Integer willSave = 0;
		
		
		/**
		 * Speed is computed right away, so the sheet's statRule and progression and the
		 * character's feat selections must be set before construction. The other values stay 0.
		 */
		public CombatStats(CharacterState character) {
			super();
			this.character = character;
			this.characterSheet = character.getAbilityScores();
			this.points = character.getPoints();
			this.raceChoice = character.getClassChoice();
			this.calculateSpeed();
		}
		
		/**
		 * Speed is race.getSpeed() plus 5 per Fleet feat, plus 10 for a barbarian whose selected
		 * features include featureIndex1. For example, racial speed 30 with Fleet taken twice and
		 * that barbarian feature gives 30 + 10 + 10 = 50. A non-barbarian with no Fleet keeps the
		 * racial 30.
		 */
		private void calculateSpeed() {
			// Only the feats chosen at the current level are checked, the same way Abilities reads
			// feats for the saves.
			Map featSelection = this.character.getSelections().getFeats(this.character.getAbilityScores().level);
			Collection featList = featSelection.values();
			Race race = this.characterSheet.statRule;
			CharacterData progressionRules = this.characterSheet.progression;
			
			Integer racialBonus = race.getSpeed();
			Integer featBonus = 0;
			Integer classFeatBonus = 0;
			if (featList.contains(FeatCatalog.FLEET)) {
				// countByName counts every entry that has Fleet's code, so several Fleet
				// selections stack.
				Integer fleetCount = FeatCatalog.countByName(FeatCatalog.FLEET.getCode(), (Collection) featList);
				featBonus = 5 * fleetCount;
			}
			// The instanceof check keeps other progressions from being cast, and those
			// progressions get no class bonus.
			if (progressionRules instanceof BarbarianClass) {
				BarbarianClass progression = (BarbarianClass) progressionRules;
				if (progression.getSelectedIndices().contains(BarbarianClass.featureIndex1)) {
					classFeatBonus = 10;
				}
			}
			speed = racialBonus + featBonus + classFeatBonus;
		}
		
		public Integer getSpeed() {
			return speed;
		}
		public Integer getArmorClass() {
			return armorClass;
		}
		public Integer getFortitudeSave() {
			return fortitudeSave;
		}
		public Integer getReflexSave() {
			return reflexSave;
		}
	}
