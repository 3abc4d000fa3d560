/*
 * Draws items as text rows: the selected position gets white text on blue, and positions in the
 * highlighted list get blue text on black. setSelectedPosition stores the index and asks the list
 * to redraw, so getView picks up the new colours.
 */
package com.pf.character_sheet_generator.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pf.character_sheet_generator.R;

import java.util.ArrayList;
import java.util.List;

public class HighlightSelectAdapter extends ArrayAdapter {
    /**
     * Holds Integer positions; contains(position) autoboxes the int, so stored values must be
     * Integers to match.
     */
    private ArrayList highlighted = null;
    private int selectedPosition = 0;

    public HighlightSelectAdapter(Context context, int textViewResourceId, List objects, ArrayList highlightedChoices)
    {
        super(context, textViewResourceId, objects);
        highlighted = highlightedChoices;
    }

    public void setSelectedPosition(int position)
    {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if(null == convertView)
        {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.selected_row, null);
        }

        TextView tv = (TextView) convertView.findViewById(R.id.txtExample);

        if (highlighted.contains(position)) {
            tv.setTextColor(Color.BLUE);
        } else {
            tv.setTextColor(Color.WHITE);
        }

        // Checked after the highlight colour so a selected row always ends up white on blue; for
        // example, position 2 in both lists still gets white text.
        if (selectedPosition == position) {
            tv.setBackgroundColor(Color.BLUE);
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackgroundColor(Color.BLACK);
        }

        tv.setText(getItem(position).toString());

        return convertView;
    }
}
