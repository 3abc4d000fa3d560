/*
 * Base of the choice tree: each node keeps named children in insertion order and shares a
 * ChoiceStore in which the selected child's name is saved under the node key's display key.
 * Subclasses override getAvailable so selection can pass over children that cannot be taken.
 */
package com.pf.character_sheet_generator.choices.tree;

import com.pf.character_sheet_generator.selection.ChoiceKey;
import com.pf.character_sheet_generator.selection.ChoiceStore;

import java.util.Collection;
import java.util.LinkedHashMap;

public abstract class Node {

	private String name = "";
	private String description = "";
	/**
	 * Keyed by child name; iteration follows insertion order, which decides both the fallback
	 * selection and indexOfSelected.
	 */
	private LinkedHashMap children;
	private Boolean enabled;
	
	private ChoiceKey key;
	public Integer index;
	public ChoiceStore store;
	
	public Node(String inName, String inDescription, ChoiceKey inKey, Integer inIndex, ChoiceStore inStore) {
		
		name = inName;
		description = inDescription;
		children = new LinkedHashMap();
		enabled = true;
		key = inKey;
		index = inIndex;
		store = inStore;
		
	}
	
	public Node getChild(String inName) {
		return (Node) children.get(inName);
	}
	
	public Boolean getAvailable() {
		return true;
	}
	
	public boolean hasChildren(){
		return !children.isEmpty();
	}
	
	/**
	 * Writes to the store as a side effect when the stored selection is missing or unavailable.
	 * Example: children A, B, C with B stored, B unavailable and A available returns A and stores
	 * A's name; with no available child it returns null and writes nothing.
	 */
	public Node getSelectedChild() {
		
		String displayKey = key.getDisplayKey();
		String selected = store.get(displayKey);
		Node result = (Node) children.get(selected);
		
		// fall back to the first available child and remember it as the selection
		if(result == null || result.getAvailable() == false) {
			result = null;
			for(Object value : children.values()) {
				Node candidate = (Node) value;
				if(candidate.getAvailable()) {
					store.put(displayKey, candidate.getName());
					result = candidate;
					break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Counts the children before the selected one, matched by name; with no available child the
	 * count runs to the number of children.
	 */
	public int indexOfSelected() {
		Node selected = getSelectedChild();
		int index = 0;
		for(Node node : (Collection<Node>) children.values()) {
			if(!node.equals(selected)) {
				index = index + 1;
			} else {
				break;
			}
		}
		return index;
	}
	
	public Boolean getEnabled() {
		return enabled;
	}
	
	/**
	 * Equality is by name ignoring case, which indexOfSelected relies on.
	 */
	@Override
	public boolean equals(Object inThat) {
		boolean result = false;
		if(inThat != null) {
			Node thatNode = (Node) inThat;
			if(this
					.getName()
					.equalsIgnoreCase(thatNode.getName())) {
				result = true;
			}
		}
		return result;
	}
	
	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public LinkedHashMap getChildren() {
		return children;
	}

	public ChoiceKey getKey() {
		return key;
	}
	
}
