/*
 * Tag set on an ability text view; refreshDisplay shows its label after the score.
 */
package com.pf.character_sheet_generator.sections;

import android.widget.TextView;

public class ViewTag {
    public TextView view;
    public String label;
}
