/*
 * Size constants that double as positions in sizeNames: SMALL is 0 and reads as "Small", MEDIUM is
 * 1 and reads as "Medium".
 */
package com.pf.character_sheet_generator.rules;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The size categories a race can have. A race's size indexes sizeNames.
 */
public class Limits {

	public static final Integer SMALL = 0;
	public static final Integer MEDIUM = 1;

	public static final ArrayList sizeNames = new ArrayList(Arrays.asList("Small", "Medium"));

}
