/*
 * Holds page coordinates and the alignment mode used when stamping text; without equals or
 * hashCode, equal coordinates still form separate map keys.
 */
package com.pf.character_sheet_generator.layout;

public class Position {
	
	float posX;
	float posY;
	Integer mode = 0;
	
	public Position(float x, float y, Integer mode) {
		posX = x;
		posY = y;
		this.mode = mode;		
	}
	
	public float getPosX() {
		return posX;
	}
	
	public float getPosY() {
		return posY;
	}
	
	public Integer getMode() {
		return mode;
	}

	@Override
	public String toString(){
		return "X = " + posX + " Y = " + posY;
	}
}
