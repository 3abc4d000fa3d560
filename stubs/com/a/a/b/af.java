// Stands in for column text: OpenPDF's com.lowagie.text.pdf.ColumnText.showTextAligned.
package com.a.a.b;

import com.a.a.ae;
import com.lowagie.text.pdf.ColumnText;

public class af {

	/** ColumnText.showTextAligned(canvas, alignment, phrase, x, y, rotation) */
	public static void a(bn canvas, int alignment, ae phrase, float x, float y, float rotation) {
		ColumnText.showTextAligned(canvas.content, alignment, phrase, x, y, rotation);
	}
}
