package com.pf.character_sheet_generator.state;

import com.pf.character_sheet_generator.config.CharacterClasses;

public class PointPool {
	public int classIndex;
	public int archetypeIndex;

	public PointPool() {
		// Starts at CharacterClasses.defaultClassId, which is 0, with archetype 0.
		classIndex = CharacterClasses.defaultClassId;
		archetypeIndex = 0;
	}
	
}
