/*
 * Builds the fixed list of class data objects for one character, plus a parallel list of their
 * names in which index i of classNames names getClassAt(i).
 */
package com.pf.character_sheet_generator.config;

import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.classes.barbarian.BarbarianClass;
import com.pf.character_sheet_generator.state.CharacterState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class CharacterClasses implements Serializable {
	public static final Integer defaultClassId = 0;
	public ArrayList classes;
	public ArrayList classNames;
	private CharacterState owner;

	public CharacterClasses(CharacterState owner) {
		this.owner = owner;
		// The owner is assigned first because createDefaultClasses passes it to each class it
		// builds.
		this.classes = createDefaultClasses();
		this.classNames = new ArrayList();
		Iterator iter = this.classes.iterator();
		while (iter.hasNext()) {
			CharacterData item = (CharacterData) iter.next();
			this.classNames.add(item.getClassName());
		}
	}

	private ArrayList createDefaultClasses() {
		ArrayList classes = new ArrayList();
		// Only one class is added, so index 0, the defaultClassId, is the sole valid index for
		// getClassAt.
		classes.add(new BarbarianClass(this.owner));
		return classes;
	}

	public CharacterData getClassAt(int index) {
		return (CharacterData) this.classes.get(index);
	}
}
