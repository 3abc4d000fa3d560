/*
 * Holds one sheet section: a title and its entries, which start empty.
 */
package com.pf.character_sheet_generator.sections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Section implements Serializable {
	public String title;
	public List entries;
	public Section() {
		entries = new ArrayList();
	}
}
