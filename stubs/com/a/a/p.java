// Stands in for the font factory: OpenPDF's com.lowagie.text.FontFactory.getFont.
package com.a.a;

import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;

import java.awt.Color;

public class p {

	/** FontFactory.getFont(name, size, style, color) */
	public static Font a(String name, float size, int style, Color color) {
		return FontFactory.getFont(name, size, style, color);
	}
}
