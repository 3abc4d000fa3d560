/*
 * Groups selectable options under a section: each LookupEntry added becomes an OptionNode keyed by
 * its code, and the section's availability refresh later sets this group's availability from its
 * options.
 */
package com.pf.character_sheet_generator.choices.tree;

import com.pf.character_sheet_generator.selection.ChoiceKey;
import com.pf.character_sheet_generator.selection.ChoiceStore;
import com.pf.character_sheet_generator.choices.tree.options.OptionNode;
import com.pf.character_sheet_generator.feats.LookupEntry;

public class GroupNode extends Node {

	/**
	 * Starts true and stays so until a section's refreshAvailability overwrites it.
	 */
	private Boolean available = true;
	
	public GroupNode(String inName, String inDescription, ChoiceKey inKey, Integer inIndex, ChoiceStore inStore) {
		
		super(inName, inDescription, inKey, inIndex, inStore);
		
	}

	@Override
	public Boolean getAvailable() {
		return available;
	}

	/**
	 * The option key extends this group's key with the entry code and the group's index; adding a
	 * code already present replaces that option.
	 */
	public void addOption(LookupEntry inSource) {

		ChoiceKey optionKey = new ChoiceKey(
				super.getKey().getBaseName(),
				super.getKey().getFirstPart(),
				super.getKey().getSecondPart(),
				inSource.getCode(),
				index);
		
		OptionNode optionNode = new OptionNode(
				inSource.getCode(), 
				inSource.getDisplayName(),
				inSource,
				optionKey,
				index,
				store);
		
		getChildren().put(inSource.getCode(), optionNode);
		
	}

	public void setAvailable(Boolean inAvailable) {
		available = inAvailable;
	}

}
