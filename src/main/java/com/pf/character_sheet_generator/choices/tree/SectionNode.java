/*
 * A section of a choice table whose children are items and groups of options, all given keys
 * ending in the section's limit. Items and options start unavailable, so refreshAvailability
 * should run before selections are read; it asks the rage power rules about each item and the feat
 * catalog about each option, then marks a group available when any of its options is.
 */
package com.pf.character_sheet_generator.choices.tree;

import com.pf.character_sheet_generator.selection.ChoiceKey;
import com.pf.character_sheet_generator.selection.ChoiceStore;
import com.pf.character_sheet_generator.choices.tree.options.OptionNode;
import com.pf.character_sheet_generator.classes.barbarian.RagePowers;
import com.pf.character_sheet_generator.feats.FeatCatalog;
import com.pf.character_sheet_generator.state.CharacterState;

import java.util.Collection;

public class SectionNode extends Node {

	/**
	 * Passed to the item availability check and used as the last part of every child key.
	 */
	private Integer limit;
	
	public SectionNode(String inName, String inDescription, Integer inLimit, ChoiceKey inKey, Integer inIndex, ChoiceStore inStore) {
		
		super(inName, inDescription, inKey, inIndex, inStore);

		limit = inLimit;

	}
	
	public void refreshAvailability(CharacterState model) {

		for(Node node : (Collection<Node>) getChildren().values()) {
			
			if(node instanceof ItemNode) {
				
				ItemNode item = (ItemNode) node;
				Boolean availability = 
						RagePowers.canTakePower(item, limit, model);
				item.setAvailable(availability);
				
			} else if(node instanceof GroupNode) {
				
				Boolean anyOptionAvailable = false;

				// Children that are not OptionNodes are skipped, so a group with no options ends
				// unavailable.
				for(Node option : (Collection<Node>) node.getChildren().values()) {
							
					if(option instanceof OptionNode) {
						
						OptionNode optionNode = (OptionNode) option;
						// The option's index, copied from its group when it was added, goes to the
						// feat check.
						Boolean availability =
								FeatCatalog.canTake(model,
										optionNode,
										option.index.intValue());
						optionNode.setAvailable(availability);
						if(!anyOptionAvailable && availability) {
							anyOptionAvailable = true;
						}
						
					}
					
				}
				
				// the group is available when at least one of its options is
				((GroupNode) node).setAvailable(anyOptionAvailable);
						
			}

		}
		
	}

	/**
	 * The group name becomes the key's second part and the fourth part is left null;
	 * GroupNode.addOption fills it with each option code.
	 */
	public void addGroup(String inName, String inDescription) {

		ChoiceKey key = new ChoiceKey(
				getKey().getBaseName(),
				getKey().getFirstPart(),
				inName,
				null,
				limit);
		
		GroupNode groupNode =
				new GroupNode(
						inName, 
						inDescription,
						key,
						index,
						store);
		
		getChildren().put(inName, groupNode);
		
	}

	public void addItem(String inName, String inDescription) {

		ChoiceKey key = new ChoiceKey(
				getKey().getBaseName(),
				getKey().getFirstPart(),
				inName,
				null,
				limit);
		
		ItemNode itemNode = new ItemNode(
				inName, 
				inDescription,
				key,
				index,
				store);
		
		getChildren().put(inName, itemNode);
		
	}

}
