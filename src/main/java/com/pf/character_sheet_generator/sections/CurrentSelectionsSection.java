/*
 * Builds the "Current Selections" sheet section, with one entry for each chosen item on the
 * character. The constructor reaches the character through the activity's application and fills
 * the section at once, and refresh rebuilds it from the current selections map each time it is
 * called.
 */
package com.pf.character_sheet_generator.sections;

import android.app.Activity;

import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;
import com.pf.character_sheet_generator.selection.FeatPanel;
import com.pf.character_sheet_generator.choices.tree.Node;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.stats.AbilityScores;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;

public class CurrentSelectionsSection implements SectionSource, Serializable {
	private final int defaultDice = 2;
	private final int defaultModifier = -5;

	private Activity activity;
	private PFCharacterSheetApplication application;
	private CharacterState character;
	private AbilityScores ruleSet;
	private Section section;
	private LinkedList entries;
	private FeatPanel selections;

	public CurrentSelectionsSection(final Activity activity, final FeatPanel selections) {
		this.activity = activity;
		this.application = (PFCharacterSheetApplication) this.activity
				.getApplication();
		this.character = this.application.getCharacter();
		this.ruleSet = this.character.getAbilityScores();
		this.selections = selections;
		this.section = new Section();
		this.section.title = "Current Selections";
		this.entries = new LinkedList();
		this.refresh();
	}
	@Override
	public void refresh() {
		// Entries are recreated on every refresh and filled in the map's iteration order with the
		// key, a newline, two tabs and the chosen node's name. A key whose node is null is skipped
		// without using an entry, so the section can be shorter than the map and the spare entries
		// stay out of it.
		final LinkedHashMap map = character.getSelections().getChosen();
		this.section.entries.clear();
		this.entries.clear();
		if (!map.isEmpty()) {
			for(int i = 0; i < map.size(); i++) {
				this.entries.add(new SectionEntry(Objects.requireNonNull(this.section)));
			}
			int index = 0;
			for(Map.Entry<String, Node> set : ((Map<String, Node>) map).entrySet()) {
				if (set.getValue() != null) {
					final String text = set.getKey() + "\n\t\t" + set.getValue().getName();
					((SectionEntry) this.entries.get(index)).text = text;
					this.section.entries.add((SectionEntry) this.entries.get(index));
					index++;
				}
			}
		}
	}

	@Override
	public Section getSection() {
		return this.section;
	}

}
