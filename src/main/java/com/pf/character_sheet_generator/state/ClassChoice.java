package com.pf.character_sheet_generator.state;

import com.pf.character_sheet_generator.config.Races;

import java.util.ArrayList;

public class ClassChoice {
	private int raceIndex;
	public int traitIndex;
	private ArrayList selectedIds;

	public ClassChoice() {
		traitIndex = 0;
		raceIndex = Races.HUMAN;
		selectedIds = new ArrayList();
		selectedIds.add(0);
	}
	
	public int getRaceIndex() {
		return raceIndex;
	}
	
	/**
	 * A real change of race resets the selection to just the 0 placeholder.
	 */
	public void setRaceIndex(int raceIndex) {
		if (raceIndex != getRaceIndex()) {
			toggleChoice(0);
			this.raceIndex = raceIndex;
		}
	}
	
	// 0 stands for "nothing chosen"; it is dropped as soon as a real id is added
	public void toggleChoice(Integer id) {
		if (id.equals(0)) {
			selectedIds.clear();
			selectedIds.add(0);
		} else {
			if (selectedIds.contains(id.intValue())) {
				// Integer.valueOf selects remove(Object), because remove(int) would remove by
				// index. Removing the last real id leaves the list empty, not [0].
				selectedIds.remove(Integer.valueOf(id.intValue()));
			} else {
				selectedIds.add(id);
				selectedIds.remove(Integer.valueOf(0));
			}
		}
	}
	
	public ArrayList getSelectedIds() {
		return selectedIds;
	}
	
}
