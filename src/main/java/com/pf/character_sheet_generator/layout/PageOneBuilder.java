/*
 * Produces page one of the sheet as an insertion-ordered map from Position to TextItem for the PDF
 * writer to stamp. Each section sets cursorX and cursorY, then addLine or addRightLine stores one
 * entry and moves cursorY down by lineSpacing, so repeated calls form a column. Text comes from
 * SheetValues and, for the skill columns, straight from the CharacterState. build runs the
 * sections in an order that matters, because lineSpacing changes between them.
 */
package com.pf.character_sheet_generator.layout;

import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.rules.Abilities;
import com.pf.character_sheet_generator.rules.Skills;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.race.Race;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class PageOneBuilder {
	
	int cursorX;
	int cursorY;
	int lineSpacing = 16;
	/**
	 * Position has no equals or hashCode override, so every entry is kept even when two share the
	 * same coordinates.
	 */
	LinkedHashMap elements;
	CharacterState state;
	SheetValues values;

	public PageOneBuilder(CharacterState state, SheetValues values) {
		this.state  = state; 
		this.values = values;
	}
	
	
	
	private void addFeatSlotMarks(CharacterData characterData) {
		// featSlots is probed with contains(i) for row indexes 0 to 34, so it must hold Integers;
		// any row whose index is absent gets an empty mark.
		ArrayList featSlots = characterData.getClassSkills();
		ArrayList markList = new ArrayList();
		// one line per skill row, a dot marks a taken slot
		for(int i=0; i<35; i++) {
			if(featSlots.contains(i)){
				markList.add(".");
			} else {
				markList.add("");
			}
		}
		// 35 marks at a 34-point font, stacked from y 562 in 12-point steps, so the last row lands
		// at 562 - 34*12 = 154.
		cursorX = 457;
		cursorY = 562;
		addLines(markList, false, 34);
		
	}
	
	private void addRaceAndClassLines(CharacterData characterData,
			Race race){
		cursorX = 44;
		cursorY = 469;
		lineSpacing = 13;
		// Example: with two traits, the heading sits at y 469, the traits at 456 and 443, the
		// blank row at 430 and Class Features at 417.
		addLine("Race Traits:", 12);
		ArrayList traitNames = race.selectedTraitNames(state);
		for(Object text_ : traitNames){
			addLine((String)text_,12);
		}
		addLine("", 12);
		addLine("Class Features:", 12);
		LinkedList pendingChoices = characterData.getClassFeatureLines();
		for(Object text_ : pendingChoices){
			addLine((String)text_,12);
		}
	}
	
	private void addHeading(String playerName){
		cursorX = 561;
		cursorY = 625;
		addRightLine(playerName,12);
	}

	/**
	 * Stores the text at the cursor with mode 0, then steps cursorY down by lineSpacing so the
	 * next call lands one row lower.
	 */
	private void addLine(String text, Integer fontSize){
		elements.put(new Position(cursorX,cursorY, 0), new TextItem(text,fontSize));
		cursorY = cursorY - lineSpacing;
	}

	
	/**
	 * Every string becomes one row, and an empty string still uses up a row, which keeps columns
	 * aligned with skill indexes.
	 */
	private void addLines(ArrayList texts, boolean right, Integer fontSize) {
		if(right){
			for(int i = 0; i<texts.size(); i++){
				addRightLine((String) texts.get(i),fontSize);
			}
		} else {
			for(int i = 0; i<texts.size(); i++){
				addLine((String)texts.get(i),fontSize);
			}
		}
	}
	
	private void addTitle(){
		cursorX = 36;
		cursorY = 10;
		addLine(values.getTitle(),12);
	}
	
	private void addRightLine(String text, Integer fontSize){
		elements.put(new Position(cursorX, cursorY, 1), new TextItem(text,fontSize));
		cursorY = cursorY - lineSpacing;
	}

	
	private void addCombatLines() {
		
		cursorX = 262;
		cursorY = 685;
		addLine(values.getClassTitle(), 10);
		cursorX = 444;
		cursorY = 685;
		addRightLine(values.getMaxRanks(), 12);
		cursorX = 471;
		cursorY = 685;
		addLine(values.getHitDice(), 12);
		cursorX = 521;
		cursorY = 685;
		addRightLine(values.getLevelText(), 12);	
	}

	private void addSaveLines() {
		cursorX = 268;
		cursorY = 713;
		addLine(values.getRaceName(), 12);
		cursorX = 465;
		cursorY = 713;
		addLine(values.getSizeName(), 12);
	}

	private void addRankLines() {
		ArrayList numbers = new ArrayList();
		// One row per skillsList entry; only ranks above zero print, so a zero leaves the row
		// blank.
		for(Integer rank : (ArrayList<Integer>) state.getAbilityScores().skillsList) {
			if(rank > 0) {
				numbers.add(rank.toString());
			} else {
				numbers.add("");
			}	
		}
		cursorX = 486;
		cursorY = 559;
		addLines(numbers,true,12);		
	}
	private void addSkillCostLines() {
		ArrayList costs = new ArrayList();
		for(int i = 0; i<35;i++) {
			// Each skillAbilities entry is used as an ability index. The row shows that ability's
			// modifier and its abbreviation. skillAbilities must hold at least 35 entries.
			String amount = Abilities.getAbilityModifierByIndex((Integer) Skills.skillAbilities.get(i), state).toString();
			costs.add(amount + " " + Abilities.abilityAbbreviations.get(((Integer) Skills.skillAbilities.get(i)).intValue()));
		}
		cursorX = 415;
		cursorY = 559;
		addLines(costs,false,8);
	}

	private void addBonusLines() {
		ArrayList bonuses = state.getAbilityScores().skillBonuses;
		ArrayList numbers = new ArrayList();
		for(Integer bonus : (ArrayList<Integer>) bonuses) {
			if(bonus > 0) {
				numbers.add(bonus.toString());
			} else {
				numbers.add("");
			}
		}
		cursorX = 513;
		cursorY = 559;
		addLines(numbers,true,12);	
	}

	private void addSkillTotalLines() {
		// This local list shadows the values field, so SheetValues cannot be reached by that name
		// inside this method.
		ArrayList values = new ArrayList();
		Map skillLists = Skills.computeSkillTotals(state);
		Collection list = skillLists.values();
		int count = 0;
		// count follows the map's iteration order, so trainedOnlySkills must use the same indexes;
		// a total of 0 at index 3 prints blank only if 3 is in that list, otherwise "0".
		for(Object total_ : list) {
			Integer total = (Integer)total_;
			// trained-only skills without a positive total stay blank
			if(total <= 0 && Skills.trainedOnlySkills.contains(count)) {
				values.add("");
			} else {
				values.add(String.valueOf(total));
			}
			count = count+1;
		}
		cursorX = 393;
		cursorY = 559;
		addLines(values,true,12);
	}
	
	private void addAbilityModLines(){
		// Six modifiers stacked at the initial spacing of 16: y 603, 587, 571, 555, 539 and 523.
		cursorX = 137;
		cursorY = 603;
		addLine(values.getStrengthModifier(), 12);
		addLine(values.getDexterityModifier(), 12);
		addLine(values.getConstitutionModifier(), 12);
		addLine(values.getIntelligenceModifier(), 12);
		addLine(values.getWisdomModifier(), 12);
		addLine(values.getCharismaModifier(), 12);
	}
	
	private void addAbilityScoreLines() {
		cursorX = 63;
		cursorY = 603;
		addLine(values.getStrengthScore(), 12);
		addLine(values.getDexterityScore(), 12);
		addLine(values.getConstitutionScore(), 12);
		addLine(values.getIntelligenceScore(), 12);
		addLine(values.getWisdomScore(), 12);
		addLine(values.getCharismaScore(), 12);
	}
	
	public LinkedHashMap build(){
		CharacterData characterData = state.getAbilityScores().progression;
		Race race = state.getAbilityScores().statRule;
		String playerName = state.name.toString();
		elements = new LinkedHashMap();

		// Both ability columns must run before addRaceAndClassLines, which changes lineSpacing to
		// 13.
		addAbilityScoreLines();
        addAbilityModLines();
		addRaceAndClassLines(characterData, race);
		// The skill columns and feat marks all need this 12-point step so their rows line up.
		lineSpacing = 12;
		addSkillTotalLines();
		addBonusLines();
		addRankLines();
		addSkillCostLines();
		addFeatSlotMarks(characterData);
		addSaveLines();
		addCombatLines();
		addHeading(playerName);
		addTitle();
		return elements;
	}

	
}
