/*
 * A selectable option in a group, backed by a LookupEntry that supplies its display text, with
 * availability set by the section's refresh.
 */
package com.pf.character_sheet_generator.choices.tree.options;

import com.pf.character_sheet_generator.selection.ChoiceKey;
import com.pf.character_sheet_generator.selection.ChoiceStore;
import com.pf.character_sheet_generator.choices.tree.Node;
import com.pf.character_sheet_generator.feats.LookupEntry;

public class OptionNode extends Node {

	private LookupEntry source;
	private Boolean available;
	
	/**
	 * The description always comes from the source's display name, here and in getDescription.
	 */
	public OptionNode(String inName, String inDescription, LookupEntry inSource, ChoiceKey inKey, Integer inIndex, ChoiceStore inStore) {
		
		super(inName, inSource.getDisplayName(), inKey, inIndex, inStore);
		
		source = inSource;
		// False until a refresh sets it, so an option that was never checked is not picked as the
		// selection.
		available = false;
	}
	
	@Override
	public Boolean getAvailable(){
		
		return available;
		
	}
	
	public void setAvailable(Boolean inAvailable) {
		
		available = inAvailable;
		
	}
	
	@Override
	public String getDescription() {
		return source.getDisplayName();
	}

	public LookupEntry getSource() {
		return source;
	}

}
