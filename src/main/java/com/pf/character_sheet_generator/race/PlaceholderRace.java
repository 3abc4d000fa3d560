/*
 * A Race built with null ability modifiers. Its archetype notes and trait summary are null, and
 * applying trait selections changes nothing.
 */
package com.pf.character_sheet_generator.race;

import com.pf.character_sheet_generator.state.CharacterState;
import java.util.ArrayList;
import java.util.HashMap;

public class PlaceholderRace extends Race {

	@Override
	public HashMap getArchetypeNotes() {
		return null;
	}

	@Override
	public void applyTraitSelections(CharacterState data) {
		
	}

	@Override
	public ArrayList getRacialTraitSummary() {
		return null;
	}

	protected PlaceholderRace() {
		super(null);
	}

}
