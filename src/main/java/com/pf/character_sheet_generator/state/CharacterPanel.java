/*
 * Holds the level screen's ability bonus picks as a grid of Boolean flags: one open flag per slot,
 * and one row per slot with a flag per ability, all false at construction. setAbilityChoice
 * rewrites a row so that at most one flag is true. getBonusLabel reads that flag back as the
 * ability's full name.
 */
package com.pf.character_sheet_generator.state;

import com.pf.character_sheet_generator.rules.Abilities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The six ability bonus slots of the level screen: slot 0 is the race's +2, slots 1 to 5 the +1
 * bonuses of levels 4, 8, 12, 16 and 20. bonusFlags tells which slots are open (race first), and
 * each row of bonusSelections flags the ability chosen for that slot, by ability index.
 */
public class CharacterPanel implements Serializable {

	public static final int SLOT_COUNT = 6;

	public ArrayList bonusFlags = new ArrayList();
	public ArrayList bonusSelections = new ArrayList();

	public CharacterPanel() {
		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			bonusFlags.add(Boolean.FALSE);
			ArrayList row = new ArrayList();
			for (int ability = 0; ability < Abilities.abilityFullNames.length; ability++) {
				row.add(Boolean.FALSE);
			}
			bonusSelections.add(row);
		}
	}

	/**
	 * Flags only the given ability in the slot's row.
	 */
	public void setAbilityChoice(int slot, int ability) {
		// An ability outside the row's range matches no position and clears the whole row, after
		// which getBonusLabel returns "". A slot outside 0 to 5 throws IndexOutOfBoundsException.
		ArrayList row = (ArrayList) bonusSelections.get(slot);
		for (int i = 0; i < row.size(); i++) {
			row.set(i, i == ability);
		}
	}

	/**
	 * The chosen ability's full name, or "" while the slot has none.
	 */
	public String getBonusLabel(int slot) {
		int ability = ((ArrayList) bonusSelections.get(slot)).indexOf(Boolean.TRUE);
		return ability < 0 ? "" : Abilities.abilityFullNames[ability].toString();
	}

}
