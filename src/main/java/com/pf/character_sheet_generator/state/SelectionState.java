package com.pf.character_sheet_generator.state;

import com.pf.character_sheet_generator.selection.ChoiceStore;
import com.pf.character_sheet_generator.choices.tree.ItemNode;
import com.pf.character_sheet_generator.choices.tree.Node;
import com.pf.character_sheet_generator.choices.tree.options.OptionNode;
import com.pf.character_sheet_generator.classes.barbarian.RagePowers;
import com.pf.character_sheet_generator.feats.FeatCatalog;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * chosen maps each choice key to its node. The feat and rage power maps are caches built from
 * chosen for one level at a time; a cachedLevel of -1, which no level has, makes the next request
 * rebuild them.
 */
public class SelectionState {
	public ChoiceStore ledger;
	private LinkedHashMap chosen;
	private LinkedHashMap ragePowerIndexes;
	private LinkedHashMap feats;
	public Integer sectionPosition;
	public Integer entryPosition;
	public Integer optionPosition;
	public String description;
	private int cachedLevel;
	

	public SelectionState() {
		ledger = new ChoiceStore();
		chosen = new LinkedHashMap();
		ragePowerIndexes = new LinkedHashMap();
		feats = new LinkedHashMap();
		sectionPosition = 0;
		entryPosition = 0;
		optionPosition = 0;
		description = "";
		cachedLevel = 0;
	}

	/**
	 * Walks chosen in insertion order and nulls every later key that holds an equal node.
	 * Replacing a value is not a structural change, so the iteration stays valid.
	 */
	private void keepOnlyFirst(Node node) {
		boolean kept = false;
		for (Map.Entry entry : (Set<Map.Entry>) chosen.entrySet()) {
			if (entry.getValue() != null && node.equals(entry.getValue())) {
				if (kept) {
					chosen.put((String) entry.getKey(), null);
				} else {
					kept = true;
				}
			}
		}
	}

	private void recomputeFor(int level) {
		ragePowerIndexes.clear();
		feats.clear();
		cachedLevel = level;

		for (Node node : (Collection<Node>) chosen.values()) {
			if (node == null) {
				continue;
			}
			// nodes at index 1 always count, others only below the requested level
			if (node.index >= level && node.index != 1) {
				continue;
			}

			if (node instanceof OptionNode) {
				OptionNode option = (OptionNode) node;
				feats.put(option.getKey().getPlainKey(), option.getSource());
			} else if (node instanceof ItemNode) {
				ItemNode item = (ItemNode) node;
				// indexOf gives -1 for a name not in powerNames, and -1 is stored as it is.
				int idx = RagePowers.powerNames.indexOf(item.getName());
				ragePowerIndexes.put(item.getKey().getPlainKey(), idx);
			}
		}
	}

	/**
	 * Returns the live map, rebuilt only when level differs from the cached level.
	 */
	public LinkedHashMap getRagePowerIndexes(int level) {
		if (cachedLevel != level) {
			recomputeFor(level);
		}
		return ragePowerIndexes;
	}

	public void reset() {
		sectionPosition = 0;
		entryPosition = 0;
		optionPosition = 0;
		chosen.clear();
		cachedLevel = 0;
		description = "";

		ragePowerIndexes.clear();
		feats.clear();
	}

	/**
	 * Only available OptionNode and ItemNode values are stored; anything else returns false. An
	 * option whose source is in FeatCatalog.repeatableFeats may sit under several keys, while other nodes
	 * keep only their first key.
	 */
	public boolean addSelection(Node node) {
		boolean changed = false;
		if (node != null && node.getAvailable()) {
			boolean replacesPrior = false;
			if (node instanceof OptionNode) {
				if (chosen.values().contains(node) && !FeatCatalog.repeatableFeats.contains(((OptionNode) node).getSource())) {
					replacesPrior = true;
				}
				// under its slot (table and slot), as a rage power is: one feat a slot
				chosen.put(node.getKey().getBaseName() + node.getKey().getFirstPart(), node);
				ledger.record(node.getKey().getDisplayKey(), node.getName());
				cachedLevel = -1;
				changed = true;
			}
			if (node instanceof ItemNode) {
				if (chosen.values().contains(node)) {
					replacesPrior = true;
				}
				chosen.put(node.getKey().getPlainKey(), node);
				ledger.record(node.getKey().getDisplayKey(), node.getName());
				cachedLevel = -1;
				changed = true;
			}
			if (replacesPrior) {
				keepOnlyFirst(node);
			}
		}
		return changed;
	}

	public LinkedHashMap getChosen() {
		return chosen;
	}

	public LinkedHashMap getFeats(int level) {
		if (cachedLevel != level) {
			recomputeFor(level);
		}
		return feats;
	}
	
}
