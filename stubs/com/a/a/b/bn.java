// Stands in for a page's content byte: holds OpenPDF's com.lowagie.text.pdf.PdfContentByte
// (addTemplate).
package com.a.a.b;

import com.lowagie.text.pdf.PdfContentByte;

public class bn {
	final PdfContentByte content;

	bn(PdfContentByte content) {
		this.content = content;
	}

	/** PdfContentByte.addTemplate(page, x, y) */
	public void a(co page, float x, float y) {
		content.addTemplate(page.page, x, y);
	}
}
