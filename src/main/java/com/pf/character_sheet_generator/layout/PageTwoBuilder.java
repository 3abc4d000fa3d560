/*
 * Produces page two's Position-to-TextItem map for the PDF writer. Most sections put each value at
 * fixed coordinates, so the shared cursor only matters for addRageLines, which stacks lines at the
 * 18-point spacing build sets just before it. Text comes from SheetValues, while the rage list and
 * the two conditional fields read the CharacterState and its CharacterData directly. Entries keep
 * the order in which build adds them.
 */
package com.pf.character_sheet_generator.layout;

import com.pf.character_sheet_generator.character_data.CharacterData;
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.race.Race;
import com.pf.character_sheet_generator.choices.tree.Node;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public class PageTwoBuilder {
	
	int cursorX;
	int cursorY;
	int lineSpacing = 16;
	LinkedHashMap elements;
	CharacterState state;
	SheetValues values;

	public PageTwoBuilder(CharacterState state, SheetValues values) {
		this.state = state;
		this.values = values;
	}
	
	private void addBonusTotal(CharacterData characterData){
	    // Only positive values print, as "N / -": 3 becomes "3 / -" at (133, 67), while 0 leaves
	    // the field empty.
	    int bonus = characterData.getDamageReduction();
	    if(bonus > 0){
	        String bonusText = bonus + " / -";
	        cursorX = 133;
	        cursorY = 67;
	        addLine(bonusText, 12);
	    }
	}

    private void addLine(String text, Integer fontSize){
        elements.put(new Position(cursorX,cursorY, 0), new TextItem(text,fontSize));
        cursorY = cursorY - lineSpacing;
    }
	
	private void addTitle(){
        cursorX = 36;
        cursorY = 15;
        addLine(values.getTitle(),12);
    }
	
    private void addFeatCount(CharacterData characterData){
        // When positive, the number goes at (570, 275) and a 34-point dot at (534, 283); zero or
        // less adds nothing.
        int featCount = characterData.getTrapSense();
        if(featCount > 0){
        cursorX = 570;
        cursorY = 275;
        addLine(String.valueOf(featCount),12);
        cursorX = 534;
        cursorY = 283;
        addLine(".",34);
        }
    }

	/**
	 * Like addLine but with mode 1, which becomes the alignment argument of showTextAligned.
	 */
	private void addRightLine(String text, Integer fontSize){
		elements.put(new Position(cursorX, cursorY, 1), new TextItem(text,fontSize));
		cursorY = cursorY - lineSpacing;
	}
	
	private void addCombatStats() {
		// Three rows at y 358, 327 and 297 for fortitude, reflex and will; columns 402, 437 and
		// 474 hold the save value, the matching ability modifier and the bonus.
		cursorX = 402;
		cursorY = 358;
		addRightLine(values.getFortitudeSave(),12);
		cursorX = 437;
		cursorY = 358;
		addRightLine(values.getConstitutionModifier(),12);
		cursorX = 474;
		cursorY = 358;
		addRightLine(values.getFortitudeBonus(),12);
		cursorX = 402;
		cursorY = 327;
		addRightLine(values.getReflexSave(),12);
		cursorX = 437;
		cursorY = 327;
		addRightLine(values.getDexterityModifier(),12);
		cursorX = 474;
		cursorY = 327;
		addRightLine(values.getReflexBonus(),12);
		cursorX = 402;
		cursorY = 297;
		addRightLine(values.getWillSave(),12);
		cursorX = 437;
		cursorY = 297;
		addRightLine(values.getWisdomModifier(),12);
		cursorX = 474;
		cursorY = 297;
		addRightLine(values.getWillBonus(),12);
	}
	
	private void addHeaderFields(){
		// Every field sets its own coordinates, so lineSpacing has no effect here.
		cursorX = 43;
		cursorY = 720;
		addRightLine(values.getInitiative(),12);
		cursorX = 88;
		cursorY = 720;
		addRightLine(values.getDexterityModifier(),12);
		cursorX = 90;
		cursorY = 720;
		addRightLine(values.getInitiativeBonus(),12);
		cursorX = 120;
		cursorY = 720;
		addRightLine(values.getSpellFailure(),12);
	}
	
	private void addAbilityLines() {
		cursorX = 42;
		cursorY = 670;
		addRightLine(values.getSpeed(), 12);
		cursorX = 69;
		cursorY = 670;
		addRightLine(values.getSpeedSquares(), 12);
		cursorX = 30;
		cursorY = 630;
		addRightLine(values.getArmorClassScore(), 12);
		cursorX = 40;
		cursorY = 630;
		addRightLine(values.getArmorClassModText(), 12);
		cursorX = 70;
		cursorY = 630;
		addRightLine(values.getFortitudeScore(), 12);
		cursorX = 80;
		cursorY = 630;
		addRightLine(values.getFortitudeModText(), 12);
		cursorX = 90;
		cursorY = 630;
		addRightLine(values.getReflexScore(), 12);
		cursorX = 100;
		cursorY = 630;
		addRightLine(values.getReflexModText(), 12);
	}
	
	private void addAttackLines() {
		cursorX = 59;
		cursorY = 577;
		addRightLine(values.getExtraAttacks(),12);
		cursorX = 133;
		cursorY = 407;
		addRightLine(values.getAttackBonus(),12);
		cursorX = 282;
		cursorY = 364;
		addRightLine(values.getAttackBonus(),12);
		cursorX = 282;
		cursorY = 320;
		addRightLine(values.getAttackBonus(),12);	
	}

	private void addStatLines() {
		// Rows at y 162, 130 and 100 reuse the same getters at set x positions; each call sets
		// both coordinates, so placement does not depend on call order.
		cursorX = 123;
		cursorY = 162;
		addRightLine(values.getDexterityModifier(), 12);
		cursorX = 120;
		cursorY = 162;
		addRightLine(values.getFeatRanks(),12);
		cursorX = 160;
		cursorY = 162;
		addRightLine(values.getItemRanks(),12);
		cursorX = 200;
		cursorY = 162;
		addRightLine(values.getSpellRanks(),12);
		cursorX = 245;
		cursorY = 162;
		addRightLine(values.getWealth(),12);
		cursorX = 370;
		cursorY = 162;
		addRightLine(values.getHitPoints(),12);
		cursorX = 160;
		cursorY = 130;
		addRightLine(values.getItemRanks(),12);
		cursorX = 200;
		cursorY = 130;
		addRightLine(values.getSpellRanks(),12);
		cursorX = 240;
		cursorY = 130;
		addRightLine(values.getWealth(),12);
		cursorX = 370;
		cursorY = 130;
		addRightLine(values.getHitPoints(),12);
		cursorX = 123;
		cursorY = 100;
		addRightLine(values.getDexterityModifier(), 12);
		cursorX = 120;
		cursorY = 100;
		addRightLine(values.getFeatRanks(),12);
		cursorX = 220;
		cursorY = 100;
		addRightLine(values.getItemRanks(),12);
		cursorX = 370;
		cursorY = 100;
		addRightLine(values.getHitPoints(),12);
	}
		
	private void addRageLines() {
		cursorX = 390;
		cursorY = 172;
		ArrayList rages = new ArrayList();
		// Keys are cast to String; only keys containing "Rage Power" with a non-null value count,
		// and their Node names are taken in the chosen map's insertion order.
		LinkedHashMap map = state.getSelections().getChosen();
		Set set = map.keySet();
		for(Object key_ : set){
			String key = (String)key_;
			if(key.contains("Rage Power") && map.get(key) != null){
				rages.add(((Node)map.get(key)).getName());
			}
		}
		// Each name takes one row down from (390, 172); with the 18-point spacing set in build,
		// two powers land at y 172 and 154.
		for(Object rage_ : rages){
			String rage = (String) rage_;
			addLine(rage,12);
		}	
	}
	

	public LinkedHashMap build() {
		CharacterData characterData = state.getAbilityScores().progression;
		Race race = state.getAbilityScores().statRule;
		String playerName = state.name.toString();
		elements = new LinkedHashMap();
		addTitle();
		addHeaderFields();
		addAbilityLines();
		addAttackLines();
		addStatLines();
		addCombatStats();
		// Set just before addRageLines, the only section here that stacks lines; the earlier
		// sections use explicit coordinates.
		lineSpacing = 18;
		addRageLines();
		addBonusTotal(characterData);
		addFeatCount(characterData);
		return elements;
	}


}
