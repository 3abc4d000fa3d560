/*
 * Pairs a string with its font size in points; the PDF writer draws it in bold Helvetica at that
 * size.
 */
package com.pf.character_sheet_generator.layout;

public class TextItem {

	String text;
	Integer fontSize;
	
	public TextItem(String text, Integer fontSize) {
		this.text = text;
		this.fontSize = fontSize;		
	}
	
	public String getText() {
		return text;
	}
	
	public Integer getFontSize(){
		return fontSize;
	}

	@Override
	public String toString(){
		return "txt = " + text + " fontSize = " + fontSize;
	}
}
