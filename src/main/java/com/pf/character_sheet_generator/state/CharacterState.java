/*
 * Holds one character's parts: ability scores, class choice, selections, point pool, ability
 * bonuses, and an ordered map of modules whose sections are gathered into sheetRows on refresh.
 * The getters return the live objects, not copies.
 */
package com.pf.character_sheet_generator.state;

import com.pf.character_sheet_generator.stats.AbilityScores;
import com.pf.character_sheet_generator.sections.SectionSource;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class CharacterState implements Serializable {
	public String name = "";
	/**
	 * This is built during field initialization, so AbilityScores receives a CharacterState whose
	 * later fields, from sheetRows on, are still null.
	 */
	private AbilityScores abilityScores = new AbilityScores(this);
	
	private LinkedList sheetRows = new LinkedList();
	private LinkedHashMap modules = new LinkedHashMap();
	private ClassChoice classChoice = new ClassChoice();
	private SelectionState selections = new SelectionState();
	private PointPool points = new PointPool();
	private CharacterPanel abilityBonuses = new CharacterPanel();

	/**
	 * Rebuilds sheetRows from scratch: each module is refreshed and then its section is appended,
	 * which gives one row per module in insertion order. A value that is not a SectionSource
	 * throws ClassCastException.
	 */
	public void refreshSheetRows() {
		this.sheetRows.clear();

		for (Object value : modules.values()) {
			SectionSource characterSection = (SectionSource) value;
			characterSection.refresh();
			sheetRows.add(characterSection.getSection());
		}
	}

	public CharacterPanel getAbilityBonuses() {
		return abilityBonuses;
	}

	public LinkedList getSheetRows() {
		return sheetRows;
	}

	public LinkedHashMap getModules() {
		return modules;
	}

	public AbilityScores getAbilityScores() {
		return abilityScores;
	}

	public ClassChoice getClassChoice() {
		return classChoice;
	}

	public PointPool getPoints() {
		return points;
	}

	public SelectionState getSelections() {
		return selections;
	}
}
