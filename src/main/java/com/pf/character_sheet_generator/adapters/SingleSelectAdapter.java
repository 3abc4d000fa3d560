/*
 * Shows items as text rows with at most one position drawn blue on an otherwise black list. The
 * selected index starts at 0, so the first row is highlighted before any call to
 * setSelectedPosition, which stores the new index and triggers a redraw.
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

import java.util.List;

public class SingleSelectAdapter extends ArrayAdapter {
    private int selectedPosition = 0;

    public SingleSelectAdapter(Context context, int textViewResourceId, List objects)
    {
        super(context, textViewResourceId, objects);

    }

    public void setSelectedPosition(int position)
    {
        selectedPosition = position;
        // This makes the list call getView again, so both the old and the new selected rows
        // repaint.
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

        if (selectedPosition == position) {
            tv.setBackgroundColor(Color.BLUE);
        } else {
            tv.setBackgroundColor(Color.BLACK);
        }

        tv.setText(getItem(position).toString());

        return convertView;
    }
}
