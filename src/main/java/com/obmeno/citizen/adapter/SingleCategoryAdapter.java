/*
 * Turns a list of categories and a map of sub category lists into the rows of an expandable list.
 * Group rows and child rows both come from holder, which inflates one layout and caches its views
 * in the row's tag. The bind methods then set the icon, the name, the check box and the divider on
 * each row. Selection is kept in each model's filtered flag. setAllSelected and the two toogle
 * overloads change those flags and call notifyDataSetChanged so that the visible rows bind again.
 * The constructor keeps the caller's list and map references, so changes the caller makes to them
 * show after the next refresh.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.Category;
import com.obmeno.citizen.model.SubCategory;
import com.obmeno.citizen.view.TypefaceTextView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

/**
 * Expandable list of categories with their sub categories where at most one entry is selected;
 * only the selected row shows its check box. Children are keyed by the group position as a string
 * ("0", "1", ...).
 */
public class SingleCategoryAdapter extends BaseExpandableListAdapter {
    private List<Category> categoryList;
    /**
     * The children of group n are stored under the key String.valueOf(n). getChildrenCount returns
     * 0 when a key is absent, but getChild has no null check, so getChild may only be called for
     * groups whose key is present.
     */
    private HashMap<String, List<SubCategory>> subCategoryList;
    private LayoutInflater mInflater;

    public SingleCategoryAdapter(Context context, List<Category> categoryList, HashMap<String, List<SubCategory>> subCategoryList) {
        this.categoryList = categoryList;
        this.subCategoryList = subCategoryList;
        this.mInflater = LayoutInflater.from(context);
    }

    public SubCategory getChild(int groupPosition, int childPosition) {
        // Example: group 2, child 0 looks up the key "2" and then takes index 0 of that list.
        return subCategoryList.get(String.valueOf(groupPosition)).get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child's position within its group, so child ids repeat from one group to
        // the next.
        return childPosition;
    }

    public int getChildrenCount(int groupPosition) {
        List<SubCategory> children = subCategoryList.get(String.valueOf(groupPosition));
        return children == null ? 0 : children.size();
    }

    public Category getGroup(int groupPosition) {
        return categoryList.get(groupPosition);
    }

    public int getGroupCount() {
        return categoryList.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = holder(convertView, 1);
        SubCategory subCategory = getChild(groupPosition, childPosition);
        // INVISIBLE rather than GONE keeps the icon's space in the row.
        holder.ivIcon.setVisibility(View.INVISIBLE);
        holder.tvCategoryName.setText(subCategory.getName());
        // Both the visibility and the checked state are set on every bind, because a recycled row
        // may still carry the state of another entry.
        holder.cbChecked.setVisibility(subCategory.isFiltered() ? View.VISIBLE : View.INVISIBLE);
        holder.cbChecked.setChecked(subCategory.isFiltered());
        // Child rows show the child divider and hide the parent divider; getGroupView does the
        // opposite.
        holder.llChildDivider.setVisibility(View.VISIBLE);
        holder.llParentDivider.setVisibility(View.GONE);
        return holder.view;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = holder(convertView, 2);
        Category category = getGroup(groupPosition);
        // A group with no URL hides its icon. A recycled row may still hold an older image, but it
        // stays invisible.
        if (category.getMainUrl() != null) {
            holder.ivIcon.setVisibility(View.VISIBLE);
            Picasso.get().load(category.getMainUrl()).placeholder(R.drawable.img_menu_place_holder).into(holder.ivIcon);
        } else {
            holder.ivIcon.setVisibility(View.INVISIBLE);
        }
        holder.tvCategoryName.setText(category.getName());
        holder.cbChecked.setVisibility(category.isFiltered() ? View.VISIBLE : View.INVISIBLE);
        holder.cbChecked.setChecked(category.isFiltered());
        holder.llChildDivider.setVisibility(View.GONE);
        holder.llParentDivider.setVisibility(View.VISIBLE);
        return holder.view;
    }

    /**
     * Group and child rows share item_category; the typeface (1 for child rows, 2 for group rows)
     * is set on every bind, since a recycled row may come from the other kind.
     */
    private ViewHolder holder(View convertView, int typeface) {
        // Only a new row is inflated and has its views looked up; each later bind reads the cached
        // holder from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_category, null);
            ViewHolder holder = new ViewHolder();
            holder.view = convertView;
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
            holder.tvCategoryName = (TypefaceTextView) convertView.findViewById(R.id.tvCategoryName);
            holder.cbChecked = (CheckBox) convertView.findViewById(R.id.cbChecked);
            holder.llParentDivider = (LinearLayout) convertView.findViewById(R.id.llParentDivider);
            holder.llChildDivider = (LinearLayout) convertView.findViewById(R.id.llChildDivider);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tvCategoryName.setTypeface(UMApp.getApp().getTypeface(typeface));
        return holder;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class ViewHolder {
        View view;
        ImageView ivIcon;
        TypefaceTextView tvCategoryName;
        CheckBox cbChecked;
        LinearLayout llParentDivider;
        LinearLayout llChildDivider;
    }

    /**
     * Sets every category and sub category flag to the same value, then refreshes the list.
     */
    public void setAllSelected(boolean allSelected) {
        // The inner loop bound comes from getChildrenCount, so a group with no map entry is
        // skipped instead of failing.
        for (int i = 0; i < categoryList.size(); i++) {
            getGroup(i).setFiltered(allSelected);
            for (int j = 0; j < getChildrenCount(i); j++) {
                getChild(i, j).setFiltered(allSelected);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Single selection: clears every flag, then selects this group.
     */
    public void toogle(int groupPosition) {
        // Clearing every flag first keeps at most one entry selected. Example: if group 1 child 2
        // is selected and toogle(0) is called, every flag is cleared and only group 0 is set.
        setAllSelected(false);
        getGroup(groupPosition).setFiltered(true);
        notifyDataSetChanged();
    }

    /**
     * Single selection: clears every flag, then selects this sub category.
     */
    public void toogle(int groupPosition, int childPosition) {
        // The child's parent group is left unselected; only the child's flag is true after this
        // call.
        setAllSelected(false);
        getChild(groupPosition, childPosition).setFiltered(true);
        notifyDataSetChanged();
    }
}
