/*
 * A single choosable leaf of a section, whose availability is held as state set from outside
 * rather than fixed.
 */
package com.pf.character_sheet_generator.choices.tree;

import com.pf.character_sheet_generator.selection.ChoiceKey;
import com.pf.character_sheet_generator.selection.ChoiceStore;

public class ItemNode extends Node {

	/**
	 * Unavailable until the owning section's refresh sets it, so getSelectedChild skips it before
	 * then.
	 */
	private Boolean available = false;
	
	public ItemNode(String inName, String inDescription, ChoiceKey inKey, Integer inIndex, ChoiceStore inStore) {
		
		super(inName, inDescription, inKey, inIndex, inStore);
		
	}

	@Override
	public Boolean getAvailable() {
		return available;
	}

	public void setAvailable(Boolean inAvailable) {
		available = inAvailable;
	}

}
