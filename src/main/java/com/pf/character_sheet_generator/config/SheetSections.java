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

public class SheetSections {
	private CharacterState state;
	/**
	 * These constants are indexes into sections, so they must follow the order in createSections.
	 */
	public static final Integer SECTION_CORE = 0;
	public static final Integer SECTION_SKILLS = 1;
	public static final Integer SECTION_FEATS = 2;
	public static final Integer SECTION_SPELLS = 3;
	public static final Integer SECTION_ITEMS = 4;
	public static final Integer SECTION_NOTES = 5;
	public static final Integer SECTION_CLASS_LEVEL = 6;
	/**
	 * Shared by every instance. Each constructor replaces it with new objects, so a Race fetched
	 * earlier is no longer in the list.
	 */
	public static ArrayList sections = createSections();

	public SheetSections(CharacterState owner) {
		this.state = owner;
		sections = createSections();
	}

	private static ArrayList createSections() {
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
	public Race getSection(int index) {
		return (Race) sections.get(index);
	}

	public ArrayList getSectionNames() {
		ArrayList names = new ArrayList();
		Iterator iterator = sections.iterator();
		while (iterator.hasNext()) {

			Race section = (Race) iterator.next();
			names.add(section.getName());
		}

		return names;
	}

}
