// Stands in for a phrase: OpenPDF's com.lowagie.text.Phrase(leading, chunk).
package com.a.a;

import com.lowagie.text.Phrase;

public class ae extends Phrase {

	public ae(float leading, g chunk) {
		super(leading, chunk);
	}
}
