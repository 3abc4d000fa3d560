/*
 * Backs a single-choice list with the names from a ChoiceSelector. Rows come from a reused
 * inflated layout, and the chosen row gets a blue background. Each change of selection is pushed
 * to the selector before the list redraws. The adapter and the selector share only the position
 * passed to setSelectedPosition; the adapter never reads back which choice the selector holds.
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
 * Single-selection list like ChoiceSelectionAdapter without availability colouring. It also passes each
 * selection to the ChoiceSelector.
 */
public class ChoicePickerAdapter extends ArrayAdapter {
    /**
     * Starts at 0, so the first row is highlighted before any tap even though trySelectAt has not
     * been called for it.
     */
    private int selectedPosition = 0;
    private ChoiceSelector model;

    public ChoicePickerAdapter(Context context, int textViewResourceId, ChoiceSelector model)
    {
        super(context, textViewResourceId, model.getChoiceNames());
        this.model = model;
    }

    public void setSelectedPosition(int position)
    {
        selectedPosition = position;
        // selectedPosition is set before the call and whatever its outcome, so the highlight
        // always follows the tap.
        model.trySelectAt(Integer.valueOf(position));
        // Redraws every row, so the old highlight is cleared and the new one is drawn in the same
        // pass.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewTag tag;
        // A recycled row already carries its ViewTag, so inflation and findViewById run only for
        // rows created for the first time.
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

        // Only the background changes here; the text colour is never set by this adapter.
        if (selectedPosition == position) {
            tag.view.setBackgroundColor(Color.BLUE);
        } else {
            tag.view.setBackgroundColor(Color.BLACK);
        }

        // The text is set on every call because a recycled row still shows the name of whatever
        // item it displayed before.
        tag.view.setText(getItem(position).toString());

        return convertView;
    }
}
