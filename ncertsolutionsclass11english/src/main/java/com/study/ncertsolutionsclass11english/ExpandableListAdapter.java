/*
 * Serves an ExpandableListView from two structures: the ordered header list gives each group
 * position its header text, and the map turns that text into the group's chapters. The count and
 * item lookups all go header first, then map. The two view methods call getGroup and getChild to
 * fill a single label per row, and they reuse a recycled row whenever the list passes one in.
 */
package com.study.ncertsolutionsclass11english;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.study.ncertsolutionsclass11english.model.Chapter;

import java.util.HashMap;
import java.util.List;

/**
 * Shows the header strings as groups, in their order, and under each the Chapters that
 * listDataChild holds for that header, by their display names.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> listDataHeader;
    /**
     * Keyed by the header strings themselves. Every header in listDataHeader needs an entry here,
     * because the count and child lookups call size() or get() on the result without a null check.
     */
    private HashMap<String, List<Chapter>> listDataChild;

    /**
     * Keeps the given list and map by reference, without copying them.
     */
    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<Chapter>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Looks up the group's header text, then that header's list. Two equal headers therefore
        // share one child list and one count.
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Group ids are positions, and child ids restart at 0 in every group, so a child id alone
        // does not tell groups apart. hasStableIds returning false matches this.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates a row only when the list offers no recycled one. attachToRoot false takes the
        // parent's layout params but leaves attaching the row to the list.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group, parent, false);
        }
        // The label is looked up again on every call, for recycled and new rows alike, since no
        // view holder is kept.
        TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
        lblListHeader.setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        TextView lblListItem = convertView.findViewById(R.id.lblListItem);
        // The cast to Chapter means the map's lists may hold only Chapter objects.
        lblListItem.setText(((Chapter) getChild(groupPosition, childPosition)).getFileDisplayName());
        return convertView;
    }

    // Children have to be selectable, or the list never calls the activity's child click listener.
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
