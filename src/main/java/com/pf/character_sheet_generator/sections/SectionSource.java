/*
 * Contract for a sheet section: refresh rebuilds its content, and getSection returns it.
 */
package com.pf.character_sheet_generator.sections;

public interface SectionSource {
	void refresh();
	Section getSection();
}
