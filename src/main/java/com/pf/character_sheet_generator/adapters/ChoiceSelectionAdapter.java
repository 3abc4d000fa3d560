/*
 * Backs a single-choice list from a ChoiceSelector's names. It colours each row by the matching
 * choice's availability and marks one selected row. The selected position lives only in this
 * adapter, so keeping the selector in step is the caller's job. getView asks the selector for the
 * choice at each position, so the selector's choices must line up one to one with the names list
 * passed to the constructor.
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
import com.pf.character_sheet_generator.selection.ChoiceSelector;
import com.pf.character_sheet_generator.sections.ViewTag;

/**
 * Single-selection list whose rows are coloured by each choice's availability from the ChoiceSelector.
 * Position 0 starts selected before any tap.
 */
public class ChoiceSelectionAdapter extends ArrayAdapter {
	private int selectedPosition = 0;
	private ChoiceSelector model;

	public ChoiceSelectionAdapter(Context context, int textViewResourceId, ChoiceSelector model)
	{
		super(context, textViewResourceId, model.getChoiceNames());
		this.model = model;
	}

	/**
	 * Only moves the highlight and redraws the rows. The model is not told about the selection.
	 */
	public void setSelectedPosition(int position)
	{
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewTag tag;
		// Rows are recycled: a new row is inflated and its TextView cached in a ViewTag, while a
		// reused row gets its cached tag back without another lookup.
		if(null == convertView)
		{
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.rpg_class_selection_selected_row, null);
			tag = new ViewTag();
			tag.view = (TextView) convertView.findViewById(R.id.txtExample);
			convertView.setTag(tag);
		}
		else
		{
			tag = (ViewTag) convertView.getTag();
		}

		// When getAvailable() is true the text is white, otherwise red. A selected row then shows a red
		// background instead of a blue one.
		boolean isChoice = model.getChoiceAt(position).getAvailable();
		if(isChoice)
		{
			tag.view.setTextColor(Color.WHITE);
		}
		else
		{
			tag.view.setTextColor(Color.RED);
		}

		// A selected row always gets white text, overriding the availability colour set above. Unselected
		// rows keep that colour on black.
		if (selectedPosition == position) {
			if(isChoice)
			{
				tag.view.setBackgroundColor(Color.BLUE);
				tag.view.setTextColor(Color.WHITE);
			}
			else
			{
				tag.view.setBackgroundColor(Color.RED);
				tag.view.setTextColor(Color.WHITE);
			}

		} else {
			tag.view.setBackgroundColor(Color.BLACK);
		}

		// The text is reset every time because a recycled row may still show another item's name.
		tag.view.setText(getItem(position).toString());

		return convertView;
	}
}
