/*
 * Feeds an ExpandableListView from a list of Section objects: each group shows a section's title,
 * and each child shows the text of one of its SectionEntry items. Rows are inflated once and then
 * reused. The first inflation stores a ChildHolder or GroupHolder as the view's tag, and later
 * calls read that tag back to rebind the text. The constructor also hooks expand and collapse
 * listeners onto the list view, which write 1 or 0 into expandedStates at the group's index, so
 * that array's length must cover every group index the list reports.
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

public class ExpandableSectionAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List groups;
    private ExpandableListView listView;
    /**
     * One slot per group, 1 while expanded and 0 while collapsed. It is package-visible so the
     * tracker classes can write it, and its size is fixed from groups when the adapter is built.
     */
    int[] expandedStates;

    public ExpandableSectionAdapter(Context context, ExpandableListView listView, List groups) {
        this.context = context;
        this.groups = groups;

        this.listView = listView;

        expandedStates = new int[groups.size()];

        attachListeners();
    }

    private void attachListeners()
    {
        listView.setOnGroupExpandListener(new GroupExpandTracker(this));

        listView.setOnGroupCollapseListener(new GroupCollapseTracker(this));
    }

    public String getChildTitle(int groupPosition, int childPosition) {
        // Both casts assume every element of groups is a Section and every entry is a
        // SectionEntry; a mismatch throws ClassCastException.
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
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;

        // A null convertView means there is no recyclable row, so one is inflated and its holder
        // attached; otherwise the holder tagged here earlier is reused.
        if (convertView == null) {
            LayoutInflater layoutInflater =
                    LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.list_group_item, null);

            childHolder = new ChildHolder(this);
            childHolder.title = (TextView) convertView.findViewById(R.id.item_title);

            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        String title = getChildTitle(groupPosition, childPosition);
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
        GroupHolder groupHolder;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.list_group, null);

            groupHolder = new GroupHolder(this);
            groupHolder.title = (TextView) convertView.findViewById(R.id.group_title);

            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // Group rows show only the section title; isExpanded does not change the view.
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
