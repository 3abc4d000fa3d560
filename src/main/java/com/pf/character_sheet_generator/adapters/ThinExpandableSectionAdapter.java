/*
 * Feeds an ExpandableListView from a list of Section objects using the compact list_group_thin and
 * list_group_item_thin layouts. Each group shows a section's title, and each child shows the text
 * of one SectionEntry. Rows are inflated once, tagged with a ThinGroupHolder or ThinChildHolder,
 * and rebound from that tag on reuse. The constructor registers ThinGroupExpandTracker and
 * ThinGroupCollapseTracker on the list view, which set expandedStates to 1 or 0 at the group
 * index.
 */
package com.pf.character_sheet_generator.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pf.character_sheet_generator.R;
import com.pf.character_sheet_generator.sections.Section;
import com.pf.character_sheet_generator.sections.SectionEntry;

import java.util.List;

public class ThinExpandableSectionAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List groups;
    private ExpandableListView listView;
    /**
     * One flag per group, 1 expanded and 0 collapsed, sized from groups at construction and
     * written by the trackers in this package.
     */
    int[] expandedStates;

    public ThinExpandableSectionAdapter(Context context, ExpandableListView listView, List groups) {
        this.context = context;
        this.groups = groups;
        this.listView = listView;

        this.expandedStates = new int[this.groups.size()];

        // The trackers keep a reference to this adapter and read expandedStates through it on each
        // event, so the array must exist by the time any group toggles.
        attachListeners();
    }

    private void attachListeners() {
        listView.setOnGroupExpandListener(new ThinGroupExpandTracker(this));

        listView.setOnGroupCollapseListener(new ThinGroupCollapseTracker(this));
    }

    public String getChildTitle(int groupPosition, int childPosition) {
        // Both casts assume groups holds Section objects whose entries are SectionEntry items;
        // group 1, child 0 returns the text of the second section's first entry.
        Section group = (Section) groups.get(groupPosition);
        SectionEntry playModes = (SectionEntry) group.entries.get(childPosition);
        return playModes.text;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildTitle(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child's id is its position in its group, as a group's id is its position.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ThinChildHolder childHolder;
        // Null means there is nothing to recycle; a reused view carries the ThinChildHolder tagged
        // below, so only its text is reset.
        if(convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            convertView = layoutInflater.inflate(R.layout.list_group_item_thin, null);
            childHolder = new ThinChildHolder(this);
            childHolder.title = (TextView) convertView.findViewById(R.id.item_title);
            convertView.setTag(childHolder);
        }
        else {
            childHolder = (ThinChildHolder)convertView.getTag();
        }

        String title = this.getChildTitle(groupPosition, childPosition);
        childHolder.title.setText(title);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Section parentGroup = (Section) groups.get(groupPosition);
        return parentGroup.entries.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ThinGroupHolder groupHolder;
        if(convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            convertView = layoutInflater.inflate(R.layout.list_group_thin, null);
            groupHolder = new ThinGroupHolder(this);
            groupHolder.title = (TextView) convertView.findViewById(R.id.group_title);
            convertView.setTag(groupHolder);
        }
        else {
            groupHolder = (ThinGroupHolder)convertView.getTag();
        }

        // The group position selects the Section, and its title is the only text shown, whatever
        // isExpanded says.
        Section parentGroup = (Section) groups.get(groupPosition);
        groupHolder.title.setText(parentGroup.title);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
