/*
 * Root of a choice tree whose key carries only the table name; sections are added as children
 * keyed by name, each with its own limit.
 */
package com.pf.character_sheet_generator.choices.tree;

import com.pf.character_sheet_generator.selection.ChoiceKey;
import com.pf.character_sheet_generator.selection.ChoiceStore;

public class TableNode extends Node {

	public TableNode(String inName, String inDescription, Integer inIndex, ChoiceStore inStore) {

		super(inName, 
				inDescription, 
				new ChoiceKey(inName, null, null, null, 0),
				inIndex,
				inStore);
		
	}

	/**
	 * Re-adding an existing name replaces the section but keeps its original place in the order.
	 */
	public void addSection(String inName, String inDescription, Integer inLimit) {

		ChoiceKey key = new ChoiceKey(
				getKey().getBaseName(),
				inName,
				null,
				null,
				inLimit);
		
		SectionNode sectionNode =
				new SectionNode(
						inName, 
						inDescription,
						inLimit,
						key,
						index,
						store);
		
		getChildren().put(inName, sectionNode);
		
	}

}
