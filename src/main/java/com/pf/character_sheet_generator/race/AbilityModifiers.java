package com.pf.character_sheet_generator.race;

import com.pf.character_sheet_generator.state.CharacterState;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Fixed racial adjustments in the ability index order used throughout: 0 strength, 1 dexterity, 2
 * constitution, 3 intelligence, 4 wisdom, 5 charisma.
 */
public class AbilityModifiers implements Serializable {


	private int strength = 0;
	private int dexterity = 0;
	private int constitution = 0;
	private int intelligence = 0;
	private int wisdom = 0;
	private int charisma = 0;

	
	
	public AbilityModifiers(int s, int d, int co, int in, int w, int ch) {

		this.strength = s;
		this.dexterity = d;
		this.constitution = co;
		this.intelligence = in;
		this.wisdom = w;
		this.charisma = ch;
	}
	
	// adds one point per active bonus that covers this ability; the first bonus source counts twice
	private int applyBonuses(int total, int index, CharacterState data) {
		
		int j = 0;
		// Each bonus row is a list of flags by ability index. bonusFlags is read at the same row
		// index, so it needs at least as many entries as there are rows. Example: a base of 14
		// with row 0 enabled and flagged gives 16, and an enabled, flagged row 2 makes it 17.
		for (Iterator iterator = data.getAbilityBonuses().bonusSelections.iterator(); iterator.hasNext();) {
			ArrayList line = (ArrayList) iterator.next();
			if ((Boolean) data.getAbilityBonuses().bonusFlags.get(j)) {
				if ((Boolean) line.get(index)) {
					if (j == 0) total++;
					total++;
				}
			}
			j++;
		}
		
		return total;
	}

	
	/**
	 * Base score plus racial modifier, then the enabled bonus rows.
	 */
	public int strengthTotal(CharacterState data) { return applyBonuses(data.getAbilityScores().strength + strength, 0, data); }
	
	/**
	 * An index outside 0 to 5 matches no case and returns 0.
	 */
	public int totalForIndex(CharacterState data, int index) {
		
		int total = 0;
		switch (index) {
		case 0: total = strengthTotal(data);
		break;
		case 1: total = dexterityTotal(data);
		break;
		case 2: total = constitutionTotal(data);
		break;
		case 3: total = intelligenceTotal(data);
		break;
		case 4: total = wisdomTotal(data);
		break;
		case 5: total = charismaTotal(data);
		break;
		}

		return total;
	}
	
	public int dexterityTotal(CharacterState data) { return applyBonuses(data.getAbilityScores().dexterity + dexterity, 1, data); }
	
	public int constitutionTotal(CharacterState data) { return applyBonuses(data.getAbilityScores().constitution + constitution, 2, data); }
	
	public int intelligenceTotal(CharacterState data) { return applyBonuses(data.getAbilityScores().intelligence + intelligence, 3, data); }
	
	public int wisdomTotal(CharacterState data) { return applyBonuses(data.getAbilityScores().wisdom + wisdom, 4, data); }

	public int charismaTotal(CharacterState data) { return applyBonuses(data.getAbilityScores().charisma + charisma, 5, data); }

}
