/*
 * Holds what every race shares, together with the trait-id machinery. Subclasses fill the trait
 * name and description lists, whose positions are the trait ids, and build a selectable list
 * through traitNamesFor. A subclass's applyTraitSelections writes the chosen ids into the
 * character's racialTraitIds; selectedTraitNames and selectedTraitDescriptions map those ids back
 * through the two lists. selectionFlags turns a class choice into one Boolean per selectable
 * entry, reusing a single cached list.
 */
package com.pf.character_sheet_generator.race;

import com.pf.character_sheet_generator.rules.Limits;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.state.ClassChoice;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class Race implements Serializable {

	public static final Integer VISION_NORMAL = 0;
	public static final Integer VISION_LOW_LIGHT = 1;
	public static final Integer VISION_DARKVISION = 2;
	public static final Integer VISION_ACUTE_DARKVISION = 3;

	private String name;
	private String description;
	private int speed;
	private String type;
	private String subtype;
	
	private ArrayList traitNames;
	private ArrayList traitDescriptions;
	private ArrayList selectableTraitNames;
	
	private int pendingCount = 0;
	
	public final String defaultLabel = "Default";
	
	private ArrayList selectionFlagCache = new ArrayList();

	private ArrayList extras;
	
	public AbilityModifiers abilityModifiers;
	/**
	 * Starts at Limits.MEDIUM unless a subclass calls setSize.
	 */
	public Integer size = Limits.MEDIUM;
	
	/**
	 * Ignores data and always returns VISION_NORMAL.
	 */
	public Integer visionState(CharacterState data) {
		return VISION_NORMAL;
	}


	/**
	 * The same cached list is cleared and returned on every call, so a list obtained earlier
	 * changes when this runs again. Its length follows selectableTraitNames, which must already be
	 * set.
	 */
	public ArrayList selectionFlags(ClassChoice choice) {

		selectionFlagCache.clear();
		for (int i = 0; i < selectableTraitNames.size(); i++) {
			if (choice.getSelectedIds().contains(i)) selectionFlagCache.add(Boolean.TRUE);
			else selectionFlagCache.add(Boolean.FALSE);
		}
		
		return selectionFlagCache;
	}

	
	public Race(AbilityModifiers modifiers) {
		this.abilityModifiers = modifiers;
		this.extras = new ArrayList();
	}
	
	
	/**
	 * Position 0 of the result is always "Default", so the ids passed in land at positions 1
	 * onward. getTraitNames() must already be set.
	 */
	public ArrayList traitNamesFor(Integer ... traitIds) {
		ArrayList a = new ArrayList();
		a.add("Default");
		for (Integer id : traitIds) a.add(getTraitNames().get(id));
		
		return a;
	}

	public void setSpeed(int s) {
		this.speed = s;
	}

	public void setSize(Integer size) {
		
		this.size = size;
	}


	public void setName(String n) {
		this.name = n;
	}


	public void setTraitNames(ArrayList n) {
		this.traitNames = n;
	}


	public abstract HashMap<Integer, String> getArchetypeNotes();


	public abstract void applyTraitSelections(CharacterState data);


	/**
	 * Undoes this race's trait selections on the character before another race is set: the trait
	 * ids written by applyTraitSelections are cleared, so none is read against the next race's
	 * trait lists.
	 */
	public void removeFrom(CharacterState data) {
		data.getAbilityScores().racialTraitIds.clear();
	}


	public void setDescription(String d) {
		
		this.description = d;
	}
	
	public void setTraitDescriptions(ArrayList l) {
		this.traitDescriptions = l;
	}
	
	public abstract ArrayList<String> getRacialTraitSummary();


	/**
	 * Each stored id indexes traitNames directly; on a human, for example, ids [3, 6] give "Dual
	 * Talent" and "Heart of the Fields".
	 */
	public ArrayList<String> selectedTraitNames(CharacterState data) {
		ArrayList names = new ArrayList();
		ArrayList ids = data.getAbilityScores().racialTraitIds;
		for (Object id : ids) {
			names.add(getTraitNames().get((Integer) id));
		}
		return names;
	}


	public void setSelectableTraitNames(ArrayList n) {

		this.selectableTraitNames = n;
	}


	public void setType(String t) {
		this.type = t;
	}

	
	public ArrayList selectedTraitDescriptions(CharacterState data) {
		ArrayList descriptions = new ArrayList();
		ArrayList ids = data.getAbilityScores().racialTraitIds;
		for (Object id : ids) {
			descriptions.add(getTraitDescriptions().get((Integer) id));
		}
		return descriptions;
	}


	public void setSubtype(String s) {
		this.subtype = s;
	}


	public String getName() {
		return name;
	}


	public String getDescription() {
		return description;
	}


	public int getSpeed() {
		return speed;
	}


	public ArrayList getTraitNames() {
		return traitNames;
	}


	public ArrayList getTraitDescriptions() {
		return traitDescriptions;
	}


	public ArrayList getSelectableTraitNames() {
		return selectableTraitNames;
	}

}
