// Stands in for the PDF reader: OpenPDF's com.lowagie.text.pdf.PdfReader, opened on an InputStream.
package com.a.a.b;

import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;
import java.io.InputStream;

public class du extends PdfReader {

	public du(InputStream is) throws IOException {
		super(is);
	}
}
