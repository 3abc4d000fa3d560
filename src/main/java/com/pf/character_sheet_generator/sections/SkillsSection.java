/*
 * Produces the "Skills" sheet section, listing each skill with its computed total. Entries are
 * made once, one per name in Skills.skillNames, and each refresh reuses them for the totals that
 * Skills.computeSkillTotals returns for this character.
 */
package com.pf.character_sheet_generator.sections;

import android.app.Activity;

import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.rules.Skills;
import com.pf.character_sheet_generator.stats.AbilityScores;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;

public class SkillsSection implements SectionSource, Serializable {

    private Activity activity;
    private PFCharacterSheetApplication application;
    private CharacterState character;
    private Section section;
    private LinkedList entries;
    private AbilityScores ruleSet;

    public SkillsSection(final Activity activity)
    {
        this.activity = activity;
        this.application = (PFCharacterSheetApplication) this.activity
                .getApplication();
        this.character = this.application.getCharacter();
        this.ruleSet = this.character.getAbilityScores();
        this.section = new Section();
        this.section.title = "Skills";
        this.entries = new LinkedList();
        for (int i = 0; i < Skills.skillNames.size(); i++)
        {
            this.entries.add(new SectionEntry(Objects.requireNonNull(this.section)));
        }
        this.refresh();
    }

    @Override
    public void refresh()
    {
        this.section.entries.clear();
        int i = 0;
        // Entries follow the map's iteration order, not skillNames order. The map must not hold
        // more pairs than skillNames has names, or entries.get(i) throws
        // IndexOutOfBoundsException; with fewer pairs, the last entries are left out of the
        // section.
        final Map<String, Integer> skillMap = Skills.computeSkillTotals(this.character);
        for (final Map.Entry<String, Integer> pair : skillMap.entrySet())
        {
            final SectionEntry entry = (SectionEntry) this.entries.get(i);
            entry.text = pair.getKey() + " " + pair.getValue();
            this.section.entries.add(entry);
            i++;
        }
    }

    @Override
    public Section getSection()
    {
        return this.section;
    }

}
