// Stands in for the document exception: OpenPDF's com.lowagie.text.DocumentException.
package com.a.a;

import com.lowagie.text.DocumentException;

public class k extends DocumentException {
}
