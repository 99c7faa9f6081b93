/*
 * Backs a two-level expandable list of departments and their sub-departments, with a tick on
 * selected rows. Groups come from departmentList by position. Children come from
 * subDepartmentList, whose key is the group position as a decimal string, so the map must follow
 * the list's order. Selection lives in the model objects' filtered flags plus the departmentId and
 * subDepartmentId strings. The toogle methods clear both ids and every flag before marking one
 * row, so a tap leaves a single selection.
 */
package com.obmeno.citizen.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.Department;
import com.obmeno.citizen.model.SubDepartment;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.view.TypefaceTextView;

import java.util.List;
import java.util.Map;

public class SingleDepartmentAdapter extends BaseExpandableListAdapter {
    private Activity mContext;
    /**
     * Keyed by group position as a string, e.g. "0" for the first department; a group with no
     * entry has no children.
     */
    private Map<String, List<SubDepartment>> subDepartmentList;
    private List<Department> departmentList;
    private LayoutInflater mInflater;
    private boolean allSelected;
    private String selectedSubDepartmentId = "";
    /**
     * Set from outside through the setters; compared ignoring case, these ids tick a matching row
     * even when its filtered flag is false.
     */
    private String departmentId = "";
    private String subDepartmentId = "";

    public SingleDepartmentAdapter(Activity context, List<Department> departmentList, Map<String, List<SubDepartment>> subDepartmentList) {
        this.mContext = context;
        this.subDepartmentList = subDepartmentList;
        this.departmentList = departmentList;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Looks up the children by the group's string key and throws if the group has no entry;
     * getChildrenCount reports 0 for such groups, so the list does not ask for their children.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return subDepartmentList.get(String.valueOf(groupPosition)).get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Row setup runs only on inflation: the views are cached in a ViewHolder tag and the
            // child typeface (index 1) is applied once, so recycled rows keep it.
            convertView = mInflater.inflate(R.layout.item_category, null);

            ImageView ivIcon = (ImageView) convertView
                    .findViewById(R.id.ivIcon);

            TypefaceTextView tvCategoryName = (TypefaceTextView) convertView
                    .findViewById(R.id.tvCategoryName);

            CheckBox cbChecked = (CheckBox) convertView.findViewById(R.id.cbChecked);

            LinearLayout llParentDivider = (LinearLayout) convertView.findViewById(R.id.llParentDivider);

            LinearLayout llChildDivider = (LinearLayout) convertView.findViewById(R.id.llChildDivider);

            ViewHolder holder = new ViewHolder();
            holder.ivIcon = ivIcon;
            holder.tvCategoryName = tvCategoryName;
            holder.cbChecked = cbChecked;
            holder.llParentDivider = llParentDivider;
            holder.llChildDivider = llChildDivider;

            UMApp umApp = UMApp.getApp();
            Typeface typeface = umApp.getTypeface(1);
            holder.tvCategoryName.setTypeface(typeface);
            convertView.setTag(holder);

        }
        ViewHolder holder = (ViewHolder) convertView.getTag();

        SubDepartment subDepartment = subDepartmentList.get(String.valueOf(groupPosition)).get(childPosition);

        holder.ivIcon.setVisibility(View.INVISIBLE);
        holder.tvCategoryName.setText(subDepartment.getName());
        holder.cbChecked.setVisibility(View.VISIBLE);

        if (selectedSubDepartmentId.equals(subDepartment.getId())) {
            subDepartment.setFiltered(true);
        }
        // The checkbox acts as a tick mark. It is shown checked when the sub-department is
        // filtered or its id matches subDepartmentId, and hidden otherwise, so it never appears
        // unchecked.
        if (subDepartment.isFiltered() || subDepartment.getId().equalsIgnoreCase(subDepartmentId)){
            holder.cbChecked.setChecked((subDepartment.isFiltered() || subDepartment.getId().equalsIgnoreCase(subDepartmentId)));
        }
        else {
            holder.cbChecked.setVisibility(View.INVISIBLE);
        }
        // Children show the inner divider and hide the group divider; getGroupView does the
        // opposite.
        holder.llChildDivider.setVisibility(View.VISIBLE);
        holder.llParentDivider.setVisibility(View.GONE);
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        // Groups missing from the map count as having 0 children; each call logs the size it
        // returns.
        if (subDepartmentList.get(String.valueOf(groupPosition)) != null) {
            LogTag.v("getChildrenCount " + subDepartmentList.get(String.valueOf(groupPosition)).size());
            return subDepartmentList.get(String.valueOf(groupPosition)).size();
        }
        LogTag.v("getChildrenCount " + 0);
        return 0;
    }

    public Object getGroup(int groupPosition) {
        return departmentList.get(groupPosition);
    }

    public int getGroupCount() {
        return departmentList.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_category, null);

            ImageView ivIcon = (ImageView) convertView
                    .findViewById(R.id.ivIcon);

            TypefaceTextView tvCategoryName = (TypefaceTextView) convertView
                    .findViewById(R.id.tvCategoryName);

            CheckBox cbChecked = (CheckBox) convertView.findViewById(R.id.cbChecked);

            LinearLayout llParentDivider = (LinearLayout) convertView.findViewById(R.id.llParentDivider);

            LinearLayout llChildDivider = (LinearLayout) convertView.findViewById(R.id.llChildDivider);

            ViewHolder holder = new ViewHolder();
            holder.ivIcon = ivIcon;
            holder.tvCategoryName = tvCategoryName;
            holder.cbChecked = cbChecked;
            holder.llParentDivider = llParentDivider;
            holder.llChildDivider = llChildDivider;

            UMApp umApp = UMApp.getApp();
            // Groups get typeface index 2 where children get 1; as with children, it is set only
            // when the row is inflated.
            Typeface typeface = umApp.getTypeface(2);
            holder.tvCategoryName.setTypeface(typeface);
            convertView.setTag(holder);

        }
        ViewHolder holder = (ViewHolder) convertView.getTag();

        Department department = departmentList.get(groupPosition);

        holder.ivIcon.setVisibility(View.INVISIBLE);
        holder.cbChecked.setVisibility(View.VISIBLE);
        // A group is ticked when filtered, or when departmentId matches it and it has no
        // sub-departments. For example, departmentId "d5" ticks department "D5" with 0 children
        // but not one with 3.
        if (department.isFiltered() || (departmentId.equalsIgnoreCase(department.getDepartmentId()) && getChildrenCount(groupPosition) == 0)){
            holder.cbChecked.setChecked((department.isFiltered() || (departmentId.equalsIgnoreCase(department.getDepartmentId()) && getChildrenCount(groupPosition) == 0)));
        } else {
            holder.cbChecked.setVisibility(View.INVISIBLE);
        }
        holder.tvCategoryName.setText(department.getName());
        holder.llChildDivider.setVisibility(View.GONE);
        holder.llParentDivider.setVisibility(View.VISIBLE);
        return convertView;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the five views of an item_category row so binding skips the findViewById lookups.
     */
    private class ViewHolder {
        ImageView ivIcon;
        TypefaceTextView tvCategoryName;
        public CheckBox cbChecked;
        LinearLayout llParentDivider;
        LinearLayout llChildDivider;
    }

    /**
     * Sets the filtered flag of every department and every listed sub-department to the given
     * value, records it and redraws; groups without a map entry skip the inner loop.
     */
    public void setAllSelected(boolean allSelected) {
        for (int i = 0; i < departmentList.size(); i++) {
            Department group = (Department) getGroup(i);
            group.setFiltered(allSelected);

            if(subDepartmentList.get(String.valueOf(i)) != null) {
                for (int j = 0; j < subDepartmentList.get(String.valueOf(i)).size(); j++) {
                    SubDepartment child = (SubDepartment) getChild(i, j);
                    child.setFiltered(allSelected);
                }
            }
        }
        this.allSelected = allSelected;
        notifyDataSetChanged();
    }

    /**
     * Single selection on a group tap: both ids are cleared and every flag is reset first.
     * Flipping the group's flag therefore always leaves it true, and it becomes the only ticked
     * row.
     */
    public void toogle(int groupPosition) {
        departmentId = "";
        subDepartmentId = "";
        setAllSelected(false);
        Department group = (Department) getGroup(groupPosition);
        group.setFiltered(!group.isFiltered());
        notifyDataSetChanged();
    }

    /**
     * Same for a child: after the reset only the tapped sub-department is filtered, and its parent
     * department stays unticked.
     */
    public void toogle(int groupPosition, int childPosition) {
        departmentId = "";
        subDepartmentId = "";
        setAllSelected(false);
        SubDepartment child = (SubDepartment) getChild(groupPosition, childPosition);
        child.setFiltered(!child.isFiltered());
        allSelected = false;
        notifyDataSetChanged();
    }

    public String getDepartmentId() {
        return departmentId;
    }

    /**
     * Does not redraw; the new id shows once the list next rebinds its rows, e.g. after
     * notifyDataSetChanged.
     */
    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getSubDepartmentId() {
        return subDepartmentId;
    }

    public void setSubDepartmentId(String subDepartmentId) {
        this.subDepartmentId = subDepartmentId;
    }
}
