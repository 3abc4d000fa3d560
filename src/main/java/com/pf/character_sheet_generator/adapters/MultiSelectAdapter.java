/*
 * Shows text rows whose selection lives in the CharacterState's ClassChoice, so several positions
 * can be marked at once. selectPosition toggles a position in that choice and redraws. getView
 * paints rows whose position is among the selected ids blue and the rest black.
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
import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.state.ClassChoice;

import java.util.List;

public class MultiSelectAdapter extends ArrayAdapter {
	private CharacterState source;
	private ClassChoice selection;

	public MultiSelectAdapter(Context context, int textViewResourceId, List objects, CharacterState source)
	{
		super(context, textViewResourceId, objects);
		this.source = source;
		// Fetched once, so every toggle and every redraw use the object returned at construction.
		selection = source.getClassChoice();
	}

	public void selectPosition(int position)
	{
		selection.toggleChoice(Integer.valueOf(position));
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

		// The position autoboxes to Integer for this lookup, matching the Integer passed to
		// toggleChoice.
		if (selection.getSelectedIds().contains(position)) {
			tv.setBackgroundColor(Color.BLUE);
		} else {
			tv.setBackgroundColor(Color.BLACK);
		}

		tv.setText(getItem(position).toString());
		return convertView;
	}
}
