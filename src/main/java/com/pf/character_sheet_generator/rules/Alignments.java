/*
 * Numbers the nine alignments 0 to 8 and tests whether a value is lawful or chaotic. Each constant
 * equals the position of its name in getAlignmentNames, so a stored value can index that list
 * directly.
 */
package com.pf.character_sheet_generator.rules;

import java.util.ArrayList;

	public class Alignments {

	    /**
	     * For example, lawfulGood 8 selects "Lawful Good", the last entry, and trueNeutral 4
	     * selects "Neutral".
	     */
	    public final static Integer lawfulGood = 8;
	    public final static Integer neutralGood = 7;
	    public final static Integer chaoticGood = 6;
	    public final static Integer lawfulNeutral = 5;
	    public final static Integer trueNeutral = 4;
	    public final static Integer chaoticNeutral = 3;
	    public final static Integer lawfulEvil = 2;
	    public final static Integer neutralEvil = 1;
	    public final static Integer chaoticEvil = 0;

	    /**
	     * A new list is built on every call, so a caller can change it without affecting other
	     * callers.
	     */
	    public static ArrayList getAlignmentNames() {
	        ArrayList alignments = new ArrayList();
	        alignments.add("Chaotic Evil");
	        alignments.add("Neutral Evil");
	        alignments.add("Lawful Evil");

	        alignments.add("Chaotic Neutral");
	        alignments.add("Neutral");
	        alignments.add("Lawful Neutral");

	        alignments.add("Chaotic Good");
	        alignments.add("Neutral Good");
	        alignments.add("Lawful Good");
	        return alignments;
	    }

	    public static boolean isChaotic(Integer alignment) {
	        // equals is called on the constants, so a null alignment returns false instead of
	        // throwing. The values 1, 4 and 7 are neither chaotic nor lawful.
	        if (Alignments.chaoticGood.equals(alignment) || Alignments.chaoticNeutral.equals(alignment) || Alignments.chaoticEvil.equals(alignment)) {
	            return true;
	        }
	        return false;
	    }

	    public static boolean isLawful(Integer alignment) {
	        if (Alignments.lawfulGood.equals(alignment) || Alignments.lawfulNeutral.equals(alignment) || Alignments.lawfulEvil.equals(alignment)) {
	            return true;
	        }
	        return false;
	    }

	}
