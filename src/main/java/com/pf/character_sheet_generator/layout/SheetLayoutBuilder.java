/*
 * Lays out a character sheet as positioned text items, keyed by position in insertion order: a
 * title line, then a column of chosen feat codes and a second column of their details. Each call
 * to build starts a fresh map, and each added line moves a shared cursor down by lineSpacing.
 */
package com.pf.character_sheet_generator.layout;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.pf.character_sheet_generator.feats.LookupEntry;
import com.pf.character_sheet_generator.state.CharacterState;

import java.util.Collection;
import java.util.LinkedHashMap;

public class SheetLayoutBuilder {
	CharacterState state;
	int cursorX;
	int cursorY;
	float lineSpacing = 16.0F;
	LinkedHashMap elements;
	SheetValues values;

	public SheetLayoutBuilder(CharacterState state, SheetValues values) {
		this.state = state;
		this.values = values;
	}

	private void addBasicInfo() {
		this.cursorX = 36;
		this.cursorY = 10;
		this.addLine(this.values.getTitle(), 12);
	}

	private void addLine(String line, Integer textSize) {
		Object entry = new TextItem(line, textSize);
		this.elements.put(new Position(this.cursorX, this.cursorY, 0), entry);
		// The int cast truncates, so with a spacing of 9.25, rows that start at 732 land at 732,
		// 722 and 712, an even step of 10.
		this.cursorY = (int) (this.cursorY - this.lineSpacing);
	}

	private void addListEntries(Activity screen) {
		String codeText = "";
		try {
			this.lineSpacing = 9.25F;
			this.cursorX = 31;
			this.cursorY = 732;

			for (LookupEntry option : (Collection<LookupEntry>) this.state.getSelections().getFeats(20).values()) {
				if (option != null) {
					codeText = option.getCode();
					this.addLine(codeText, 8);
				}
			}

			// Both loops walk the same cached feat map in the same order and skip the same nulls,
			// so each detail sits on the row of its code.
			this.cursorX = 150;
			this.cursorY = 732;

			for (LookupEntry option : (Collection<LookupEntry>) this.state.getSelections().getFeats(20).values()) {
				if (option != null) {
					codeText = option.getDetail();
					this.addLine(codeText, 8);
				}
			}
		} catch (Exception error) {
			error.printStackTrace();
			AlertDialog.Builder dialog = new AlertDialog.Builder(screen);
			dialog.setMessage("Something bad here: " + codeText + " \n\n" + error.getMessage() + "\n\n" + Log.getStackTraceString(error));
			dialog.setTitle("WTF");
			dialog.setPositiveButton("Ok", new DismissListener(this));
			dialog.setCancelable(true);
			AlertDialog box = dialog.create();
			box.show();
		}
	}

	public LinkedHashMap build(Activity screen) {
		this.elements = new LinkedHashMap();
		this.addBasicInfo();
		this.addListEntries(screen);
		// Restores the title spacing that addListEntries changed, so the title line of the next
		// build again steps by 16.
		this.lineSpacing = 16.0F;
		return this.elements;
	}
}
