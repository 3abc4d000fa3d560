/*
 * One text line of a section, with a fixed reference to the section it was made for.
 */
package com.pf.character_sheet_generator.sections;

import java.io.Serializable;

public class SectionEntry implements Serializable {
	public String text;
	final Section section;
	public SectionEntry(Section section) {
		this.section = section;
	}
}
