/*
 * Provides the "Description" sheet section as a single entry holding the character's description
 * text. The entry is made once in the constructor, and each refresh copies the current description
 * into it and adds it to the section again.
 */
package com.pf.character_sheet_generator.sections;

import android.app.Activity;

import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.stats.AbilityScores;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Objects;

public class DescriptionSection implements SectionSource, Serializable {
	private PFCharacterSheetApplication application;
	private CharacterState character;
	private Section section;
	private LinkedList entries;
	private AbilityScores ruleSet;

	public DescriptionSection(final Activity activity) {
		this.application = (PFCharacterSheetApplication) activity.getApplication();
		this.character = this.application.getCharacter();
		this.ruleSet = this.character.getAbilityScores();
		this.section = new Section();
		this.section.title = "Description";
		this.entries = new LinkedList();
		for (int i = 0; i < 1; i++) {
			this.entries.add(new SectionEntry(Objects.requireNonNull(this.section)));
		}
		this.refresh();
	}

	@Override
	public void refresh() {
		// Clearing first stops the single entry from being listed twice across refreshes.
		this.section.entries.clear();
		for (SectionEntry entry : (LinkedList<SectionEntry>) this.entries) {
			entry.text = this.character.getSelections().description;
			this.section.entries.add(entry);
		}
	}

	@Override
	public Section getSection() {
		return this.section;
	}

}
