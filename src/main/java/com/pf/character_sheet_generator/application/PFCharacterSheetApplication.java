/*
 * Creates one shared CharacterState when the app process starts, hands it to the Races and
 * CharacterClasses catalogs, and starts RPG_CharacterGeneratorService. The public fields and
 * getters expose these objects to the rest of the app. The service is stopped again when the
 * process terminates.
 */
package com.pf.character_sheet_generator.application;

import android.app.Application;
import android.content.Intent;

import com.pf.character_sheet_generator.config.CharacterClasses;
import com.pf.character_sheet_generator.config.Races;
import com.pf.character_sheet_generator.process.RPG_CharacterGeneratorService;
import com.pf.character_sheet_generator.state.CharacterState;

import java.util.ArrayList;

public class PFCharacterSheetApplication extends Application {

	public ArrayList items = new ArrayList();
	private Intent serviceIntent;

	public CharacterState character;

	public Races races;

	public CharacterClasses classes;

	public CharacterState getCharacter() {
		return character;
	}

	public Races getRaces() {
		return races;
	}

	public CharacterClasses getClasses() {
		return classes;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The character is created first because both catalog constructors below take it as an
		// argument.
		character = new CharacterState();
		races = new Races(character);
		classes = new CharacterClasses(character);
		// The intent is kept in a field so that onTerminate can stop the same service.
		serviceIntent = new Intent(this, RPG_CharacterGeneratorService.class);
		startService(serviceIntent);
	}

	@Override
	public void onTerminate() {
		stopService(serviceIntent);
		super.onTerminate();
	}

}
