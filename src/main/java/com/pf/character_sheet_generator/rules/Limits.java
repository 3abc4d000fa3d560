package com.pf.character_sheet_generator.rules;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The size categories a race can have. A race's size indexes modeNames.
 */
public class Limits {

	public static final Integer SMALL = 0;
	public static final Integer DEFAULT_SELECTION_MODE = 1;

	public static final ArrayList modeNames = new ArrayList(Arrays.asList("Small", "Medium"));

}
