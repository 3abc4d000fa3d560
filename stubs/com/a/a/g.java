// Stands in for a chunk of text: OpenPDF's com.lowagie.text.Chunk(text, font).
package com.a.a;

import com.lowagie.text.Chunk;
import com.lowagie.text.Font;

public class g extends Chunk {

	public g(String text, Font font) {
		super(text, font);
	}
}
