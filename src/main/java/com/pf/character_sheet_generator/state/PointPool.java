package com.pf.character_sheet_generator.state;

import com.pf.character_sheet_generator.config.CharacterClasses;

public class PointPool {
	public int baseValue;
	public int spent;

	public PointPool() {
		// Starts at CharacterClasses.defaultClassId, which is 0, with nothing spent.
		baseValue = CharacterClasses.defaultClassId;
		spent = 0;
	}
	
}
