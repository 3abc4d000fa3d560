/*
 * Handler for the Ok button of the sheet builder's error dialog; its onClick does nothing.
 */
package com.pf.character_sheet_generator.layout;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final SheetLayoutBuilder owner;

	DismissListener(SheetLayoutBuilder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
