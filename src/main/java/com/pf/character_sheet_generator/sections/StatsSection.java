/*
 * Produces the "Stats" sheet section: six lines, one per ability, each giving the name, the total
 * score and its modifier. The six entries are made once, and refresh rewrites them from the
 * character's current totals.
 */
package com.pf.character_sheet_generator.sections;

import android.app.Activity;

import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.rules.Abilities;
import com.pf.character_sheet_generator.stats.AbilityScores;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Objects;

public class StatsSection implements SectionSource, Serializable {
	private final int defaultDice = 2;
	private final int defaultModifier = -5;

	private Activity activity;
	private PFCharacterSheetApplication application;
	private CharacterState character;
	private AbilityScores ruleSet;
	private Section section;
	private LinkedList entries;

	public StatsSection(final Activity activity) {
		this.activity = activity;
		this.application = (PFCharacterSheetApplication) this.activity
				.getApplication();
		this.character = this.application.getCharacter();
		this.ruleSet = this.character.getAbilityScores();
		this.section = new Section();
		this.section.title = "Stats";
		this.entries = new LinkedList();
		for (int i = 0; i < 6; i++) {
			this.entries.add(new SectionEntry(Objects.requireNonNull(this.section)));
		}

		this.refresh();
	}

	@Override
	public void refresh() {
		this.section.entries.clear();
		int i = 0;
		for (SectionEntry entry : (LinkedList<SectionEntry>) this.entries) {
			final String label = (String) Abilities.abilityNames.get(i);
			// i serves both as the index into abilityNames and as the ability index for the total,
			// so both must follow the same ability order.
			final int score = this.ruleSet.statRule.abilityModifiers.totalForIndex(this.character, i);
			// Integer division gives the modifier: 15 gives 7 - 5 = 2, 9 gives 4 - 5 = -1, and 10
			// and 11 both give 0.
			final int modifier = score / 2 - 5;
			entry.text = label + " " + score + " " + "(" + modifier + ")";
			this.section.entries.add(entry);
			i++;
		}
	}

	@Override
	public Section getSection() {
		return this.section;
	}

}
