/*
 * Holds the application together with its current character state and that state's ability scores
 * and class choice, all read once at construction.
 */
package com.pf.character_sheet_generator.process;

import com.pf.character_sheet_generator.application.PFCharacterSheetApplication;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.state.ClassChoice;
import com.pf.character_sheet_generator.stats.AbilityScores;

public class GeneratorSession {

	private PFCharacterSheetApplication application;
	private AbilityScores dataSource;
	private CharacterState model;
	private ClassChoice store;
	
	public GeneratorSession(PFCharacterSheetApplication inContext) {
		
		super();
		
		application = inContext;
		model = application.getCharacter();
		dataSource = model.getAbilityScores();
		store = model.getClassChoice();
		
	}
	
}
