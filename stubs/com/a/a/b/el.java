// Stands in for the PDF stamper: OpenPDF's com.lowagie.text.pdf.PdfStamper (getImportedPage,
// getUnderContent, getOverContent, close).
package com.a.a.b;

import com.a.a.k;
import com.lowagie.text.pdf.PdfStamper;

import java.io.IOException;
import java.io.OutputStream;

public class el extends PdfStamper {

	public el(du reader, OutputStream os) throws k, IOException {
		super(reader, os);
	}

	/** PdfStamper.getImportedPage(reader, page) */
	public co a(du reader, int page) {
		return new co(getImportedPage(reader, page));
	}

	/** PdfStamper.getUnderContent(page) */
	public bn a(int page) {
		return new bn(getUnderContent(page));
	}

	/** PdfStamper.getOverContent(page) */
	public bn b(int page) {
		return new bn(getOverContent(page));
	}

	/** PdfStamper.close() */
	public void b() throws k, IOException {
		close();
	}
}
