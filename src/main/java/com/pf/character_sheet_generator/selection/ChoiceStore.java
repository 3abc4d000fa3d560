/*
 * Keeps the latest name chosen under each key in values, which get reads and put overwrites. A
 * separate label-to-name record is kept in records.
 */
package com.pf.character_sheet_generator.selection;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The names chosen in the selection lists, kept by choice key so a reloaded list finds its choice
 * again. record keeps the label and name of every selection taken, in the order taken.
 */
public class ChoiceStore implements Serializable {

	private HashMap<String, String> values = new HashMap<String, String>();
	private LinkedHashMap<String, String> records = new LinkedHashMap<String, String>();

	/**
	 * Null when nothing was put under key.
	 */
	public String get(String key) {
		return values.get(key);
	}

	public void put(String key, String value) {
		values.put(key, value);
	}

	/**
	 * Recording an existing label again replaces its name but keeps the label's first position, as
	 * LinkedHashMap does for a repeated key.
	 */
	public void record(String label, String name) {
		records.put(label, name);
	}

}
