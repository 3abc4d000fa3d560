// Stands in for the text colour: java.awt.Color(r, g, b), which OpenPDF's fonts take.
package a.a.a;

import java.awt.Color;

public class a_2 extends Color {

	public a_2(int r, int g, int b) {
		super(r, g, b);
	}
}
