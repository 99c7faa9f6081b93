/*
 * Drives a checklist of zones, each with its wards as children, for an expandable list that edits
 * the app's search filter. The constructor inserts a synthetic "all zones" row at index 0 of the
 * caller's list, so real zones occupy positions 1 and up. Ward lists are looked up in the map by
 * the group position written as a decimal string, such as "2". Checkbox clicks call the toggle
 * methods or setAllSelected, which keep zone, ward and row-0 flags consistent and refresh the
 * list. getString then turns the current selection into display text and sets the filter's
 * zone-filtered flag.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.Ward;
import com.obmeno.citizen.model.Zone;
import com.obmeno.citizen.view.TypefaceTextView;

import java.util.HashMap;
import java.util.List;

/**
 * Tracks whether every real zone is checked; it is kept in step with the filtered flag of row 0.
 */
public class ZoneAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<Zone> mItems;
    /**
     * Maps a group position, as a decimal string, to that group's wards; a group with no entry has
     * no children.
     */
    private HashMap<String, List<Ward>> mSubRequestItems;
    private boolean allSelected = false;

    public ZoneAdapter(Context context, List<Zone> items, HashMap<String, List<Ward>> subRequestItems) {
        this.mContext = context;
        this.mItems = items;
        this.mSubRequestItems = subRequestItems;

        Zone selectAllCategory = new Zone();
        selectAllCategory.setFiltered(false);
        selectAllCategory.setName(mContext.getString(R.string.all_zones));
        // This mutates the list passed in, so after construction its size is one more than the
        // number of real zones.
        mItems.add(0, selectAllCategory);
        // With 4 real zones, the size is 5 and the filter must already hold 4 zones for everything
        // to start checked.
        if (UMApp.getApp().getSearchFilter().getZones().size() == (mItems.size() - 1))
            setAllSelected(true);
    }

    /**
     * Flips one zone, copies its new state to all of its wards, then recomputes the "all zones"
     * row from rows 1 onward.
     */
    public void toogle(int groupPosition) {
        Zone zone = getGroup(groupPosition);
        zone.setFiltered(!zone.isFiltered());

        if (mSubRequestItems.get("" + groupPosition) != null) {
            for (int i = 0; i < mSubRequestItems.get("" + groupPosition).size(); i++) {
                Ward subRequest = getChild(groupPosition, i);
                subRequest.setFiltered(zone.isFiltered());
            }
        }

        // The flag ends true only if every real zone is filtered. For example, 3 zones with the
        // middle one unchecked give false. With no real zones the loop never runs and it stays
        // false.
        boolean isThereAllSelected = false;
        // Find if there are all selected items yet
        for (int i = 1; i < mItems.size(); i++) {
            if (!mItems.get(i).isFiltered()) {
                isThereAllSelected = false;
                break;
            } else
                isThereAllSelected = true;
        }

        getGroup(0).setFiltered(isThereAllSelected);
        allSelected = isThereAllSelected;

        notifyDataSetChanged();
    }

    /**
     * Flips one ward. A newly checked ward checks its zone only once all of that zone's wards are
     * checked. A newly unchecked ward always unchecks its zone and the "all zones" row.
     */
    public void toogle(int groupPosition, int childPosition) {
        Ward subRequest = getChild(groupPosition, childPosition);
        subRequest.setFiltered(!subRequest.isFiltered());

        boolean isEveryChildFiltered = false;
        boolean isEveryParentFiltered = false;
        // Both flags start false, so a ward checked while a sibling is still unchecked leaves row
        // 0 and allSelected false.
        if (subRequest.isFiltered()) {
            // All children are selected?
            if (mSubRequestItems.get("" + groupPosition) != null) {
                for (int i = 0; i < mSubRequestItems.get("" + groupPosition).size(); i++) {
                    Ward tmpSubRequest = mSubRequestItems.get("" + groupPosition)
                            .get(i);
                    if (!tmpSubRequest.isFiltered()) {
                        isEveryChildFiltered = false;
                        break;
                    } else
                        isEveryChildFiltered = true;
                }
            }

            // If yes, select the parent
            if (isEveryChildFiltered) {
                getGroup(groupPosition).setFiltered(true);
                // Is there all parents selected?
                for (int i = 1; i < mItems.size(); i++) {
                    if (!mItems.get(i).isFiltered()) {
                        isEveryParentFiltered = false;
                        break;
                    } else
                        isEveryParentFiltered = true;
                }
            }

            // allSelected follows row 0, so it is set only when every zone is now checked.
            allSelected = isEveryParentFiltered;
            getGroup(0).setFiltered(isEveryParentFiltered);
            notifyDataSetChanged();
        } else {
            ((Zone) getGroup(groupPosition))
                    .setFiltered(false);
            allSelected = false;
            // isEveryParentFiltered is still false on this path, so row 0 is always cleared here.
            getGroup(0).setFiltered(isEveryParentFiltered);
            notifyDataSetChanged();
        }

    }

    public boolean isAllSelected() {
        return allSelected;
    }

    /**
     * Starts at index 0, so the synthetic row and any wards stored under key "0" are set together
     * with the real zones.
     */
    public void setAllSelected(boolean selected) {
        for (int i = 0; i < mItems.size(); i++) {
            getGroup(i).setFiltered(selected);

            if (mSubRequestItems.get("" + i) != null) {
                for (int j = 0; j < mSubRequestItems.get("" + i).size(); j++) {
                    Ward tmpSubRequest = getChild(i, j);
                    tmpSubRequest.setFiltered(selected);
                }
            }
        }

        allSelected = selected;
        notifyDataSetChanged();
    }

    /**
     * Besides building the text, this sets the search filter's zone-filtered flag: false when
     * everything is selected, true otherwise.
     */
    public String getString() {
        if (isAllSelected()) {
            UMApp.getApp().getSearchFilter().setZoneFiltered(false);
            return mContext.getString(R.string.all_zones);
        } else {
            UMApp.getApp().getSearchFilter().setZoneFiltered(true);
            String contents = "";

            // A zone is listed if it is checked itself, or if at least one of its wards is
            // checked. For zones A (checked), B (unchecked, one ward checked) and C (nothing
            // checked), the result is "A;B".
            for (int i = 1; i < mItems.size(); i++) {
                if (!mItems.get(i).isFiltered()) {
                    for (int j = 0; mSubRequestItems.get(i + "") != null && j < mSubRequestItems.get(i + "").size(); j++) {
                        Ward tmpSubRequest = mSubRequestItems.get(i + "").get(j);
                        if (tmpSubRequest.isFiltered()) {
                            contents += mItems.get(i).getName();
                            contents += ";";
                            break;
                        }
                    }
                } else {
                    contents += mItems.get(i).getName();
                    contents += ";";
                }
            }
            // Drops the trailing separator. An empty selection returns the empty string unchanged.
            if (!TextUtils.isEmpty(contents))
                return contents.substring(0, contents.length() - 1);
            else
                return contents;
        }
    }

    /**
     * Precondition: the group must have a ward list in the map. Otherwise the lookup yields null
     * and dereferencing it throws a NullPointerException.
     */
    @Override
    public Ward getChild(int groupPosition,
                                                int childPosition) {
        return mSubRequestItems.get("" + groupPosition).get(childPosition);
    }

    /**
     * Every child and group reports id 0, which matches hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Rows are recycled. The holder caches the looked-up views once per inflated row, and the
        // data below is bound again on every call.
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_category, null);

            ImageView ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
            TypefaceTextView tvSubRequestTitle = (TypefaceTextView) convertView
                    .findViewById(R.id.tvCategoryName);
            CheckBox cbChecked = (CheckBox) convertView.findViewById(R.id.cbChecked);
            LinearLayout llParentDivider = (LinearLayout) convertView.findViewById(R.id.llParentDivider);
            LinearLayout llChildDivider = (LinearLayout) convertView.findViewById(R.id.llChildDivider);

            holder = new ViewHolder();
            holder.ivIcon = ivIcon;
            holder.tfRequestTitle = tvSubRequestTitle;
            holder.cbChecked = cbChecked;
            holder.llParentDivider = llParentDivider;
            holder.llChildDivider = llChildDivider;

            // Child rows use typeface index 1 and group rows use index 2, so the two levels look
            // different even though they share a layout.
            Typeface tfQuicksandBoldDashed = UMApp.getApp().getTypeface(1);
            holder.tfRequestTitle.setTypeface(tfQuicksandBoldDashed);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Ward subRequest = mSubRequestItems.get("" + groupPosition)
                .get(childPosition);

        // INVISIBLE keeps the icon's space so ward titles stay indented, whereas group rows use
        // GONE.
        holder.ivIcon.setVisibility(View.INVISIBLE);
        holder.tfRequestTitle.setText(subRequest.getName());
        holder.cbChecked.setChecked(subRequest.isFiltered());
        // The listener is replaced on each bind because a recycled view would otherwise still
        // toggle the positions it was first bound to.
        holder.cbChecked.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toogle(groupPosition, childPosition);
                UMApp.getApp().getSearchFilter().setChanged(true);
            }
        });

        holder.llChildDivider.setVisibility(View.VISIBLE);
        holder.llParentDivider.setVisibility(View.GONE);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (mSubRequestItems.get("" + groupPosition) != null) {
            return mSubRequestItems.get("" + groupPosition).size();
        } else {
            return 0;
        }
    }

    @Override
    public Zone getGroup(int groupPosition) {
        return mItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_category, null);

            ImageView ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
            TypefaceTextView tvRequestTitle = (TypefaceTextView) convertView
                    .findViewById(R.id.tvCategoryName);
            CheckBox cbChecked = (CheckBox) convertView.findViewById(R.id.cbChecked);
            LinearLayout llParentDivider = (LinearLayout) convertView.findViewById(R.id.llParentDivider);
            LinearLayout llChildDivider = (LinearLayout) convertView.findViewById(R.id.llChildDivider);

            holder = new ViewHolder();
            holder.ivIcon = ivIcon;
            holder.tfRequestTitle = tvRequestTitle;
            holder.cbChecked = cbChecked;
            holder.llParentDivider = llParentDivider;
            holder.llChildDivider = llChildDivider;

            Typeface tfQuicksandBoldDashed = UMApp.getApp().getTypeface(2);
            holder.tfRequestTitle.setTypeface(tfQuicksandBoldDashed);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Zone requestCategory = mItems.get(groupPosition);

        // The search filter is marked changed before the toggle. Row 0 toggles everything through
        // setAllSelected, and any other row toggles its own zone.
        holder.cbChecked.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UMApp.getApp().getSearchFilter().setChanged(true);
                if (groupPosition == 0)
                    setAllSelected(!isAllSelected());
                else
                    toogle(groupPosition);
            }
        });

        holder.ivIcon.setVisibility(View.GONE);
        holder.tfRequestTitle.setText(requestCategory.getName());
        holder.cbChecked.setChecked(requestCategory.isFiltered());

        holder.llChildDivider.setVisibility(View.GONE);
        holder.llParentDivider.setVisibility(View.VISIBLE);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Rows themselves are not selectable, so selection changes come only from the checkbox
     * listeners.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Holds the views of one inflated item_category row, stored as the view's tag.
     */
    private class ViewHolder {
        ImageView ivIcon;
        TypefaceTextView tfRequestTitle;
        public CheckBox cbChecked;
        LinearLayout llParentDivider;
        LinearLayout llChildDivider;
    }
}
