// Stands in for an imported page: holds OpenPDF's com.lowagie.text.pdf.PdfImportedPage.
package com.a.a.b;

import com.lowagie.text.pdf.PdfImportedPage;

public class co {
	final PdfImportedPage page;

	co(PdfImportedPage page) {
		this.page = page;
	}
}
