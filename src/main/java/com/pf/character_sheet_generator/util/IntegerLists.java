/*
 * Copies the given Integers into a new list in order; a null element throws NullPointerException
 * when unboxed.
 */
package com.pf.character_sheet_generator.util;

import java.util.ArrayList;

public class IntegerLists {

	public static ArrayList toList(Integer... inValues){
		
		ArrayList list = new ArrayList();
		
		for(Integer i : inValues) {
			list.add(i.intValue());
		}
		
		return list;
		
	}

}
