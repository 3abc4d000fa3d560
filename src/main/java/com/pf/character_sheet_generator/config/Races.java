/*
 * Holds the seven playable races in a fixed order and hands them out by index or as a matching
 * list of names, so a name's position equals its race's index. The list is static, built once when
 * the class loads, and then rebuilt by every constructor.
 */
package com.pf.character_sheet_generator.config;

import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.race.ElfRace;
import com.pf.character_sheet_generator.race.DwarfRace;
import com.pf.character_sheet_generator.race.GnomeRace;
import com.pf.character_sheet_generator.race.HalfElfRace;
import com.pf.character_sheet_generator.race.HalfOrcRace;
import com.pf.character_sheet_generator.race.HumanRace;
import com.pf.character_sheet_generator.race.HalflingRace;
import com.pf.character_sheet_generator.race.Race;

import java.util.ArrayList;
import java.util.Iterator;

public class Races {
	private CharacterState state;
	/**
	 * These constants are indexes into races, so they must follow the order in createRaces.
	 */
	public static final Integer DWARF = 0;
	public static final Integer ELF = 1;
	public static final Integer GNOME = 2;
	public static final Integer HALF_ELF = 3;
	public static final Integer HALF_ORC = 4;
	public static final Integer HALFLING = 5;
	public static final Integer HUMAN = 6;
	/**
	 * Shared by every instance. Each constructor replaces it with new objects, so a Race fetched
	 * earlier is no longer in the list.
	 */
	public static ArrayList races = createRaces();

	public Races(CharacterState owner) {
		this.state = owner;
		races = createRaces();
	}

	/**
	 * This is the only place the race order is set; a new race added here needs the next index
	 * constant above.
	 */
	private static ArrayList createRaces() {
		ArrayList sections = new ArrayList();
		sections.add(new DwarfRace());
		sections.add(new ElfRace());
		sections.add(new GnomeRace());
		sections.add(new HalfElfRace());
		sections.add(new HalfOrcRace());
		sections.add(new HalflingRace());
		sections.add(new HumanRace());
		return sections;
	}

	/**
	 * An index outside 0 to 6 throws IndexOutOfBoundsException.
	 */
	public Race getRace(int index) {
		return (Race) races.get(index);
	}

	/**
	 * Builds a fresh list on each call with one name per race in list order, so position i names
	 * getRace(i); for example ELF (1) gives the ElfRace's name, "Elf".
	 */
	public ArrayList getRaceNames() {
		ArrayList names = new ArrayList();
		Iterator iterator = races.iterator();
		while (iterator.hasNext()) {

			Race race = (Race) iterator.next();
			names.add(race.getName());
		}

		return names;
	}

}
