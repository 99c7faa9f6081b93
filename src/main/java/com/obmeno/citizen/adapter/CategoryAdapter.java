/*
 * Drives a two-level category filter in an ExpandableListView, with checkboxes on both parent
 * categories and subcategories. Position 0 is a synthetic "all categories" row inserted into the
 * caller's list. Children are found in a map keyed by the group position as a string, and that
 * position counts the inserted row. The two toogle methods and setAllSelected keep the child,
 * parent and "all" flags consistent and then refresh the list. getString turns the resulting flags
 * into a summary label and updates the app's search filter.
 */
package com.obmeno.citizen.adapter;

import android.app.Activity;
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
import com.obmeno.citizen.model.Category;
import com.obmeno.citizen.model.SubCategory;
import com.obmeno.citizen.view.TypefaceTextView;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class CategoryAdapter extends BaseExpandableListAdapter {
    private Activity mContext;
    /**
     * Keyed by String.valueOf(groupPosition), for example "2" for the second real category, since
     * position 0 is the "all" row.
     */
    private Map<String, List<SubCategory>> subcategoryCollections;
    private List<Category> categoryList;
    private LayoutInflater mInflater;

    /**
     * The caller's list is modified in place: each construction inserts one more "all" row at
     * index 0.
     */
    public CategoryAdapter(Activity context, List<Category> categoryList, Map<String, List<SubCategory>> subcategoryCollections) {

        mContext = context;
        this.subcategoryCollections = subcategoryCollections;
        this.categoryList= categoryList;
        //Add the all categories option at the top of the category list
        Category allCat = new Category();
        allCat.setFiltered(false);
        allCat.setName(mContext.getString(R.string.all_categories));
        this.categoryList.add(0,allCat);

        // size()-1 excludes the inserted "all" row. For example, with 5 real categories the filter
        // must already hold 5 for everything to start checked. Otherwise the existing flags are
        // left as they are.
        boolean isAllSelected = UMApp.getApp().getSearchFilter().getCategories().size()== this.categoryList.size()-1;
        if(isAllSelected)
            setAllSelected(true);

         mInflater =(LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);


    }

    /**
     * Throws a NullPointerException if the map has no list for this group, so callers should only
     * ask for positions below getChildrenCount.
     */
    public SubCategory getChild(int groupPosition, int childPosition) {
            return subcategoryCollections.get(String.valueOf(groupPosition)).get(childPosition);
    }

    /**
     * Child and group ids are just positions, which is what hasStableIds reports as stable.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_category, null);
            ImageView ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
            TypefaceTextView tvCategoryName = (TypefaceTextView) convertView.findViewById(R.id.tvCategoryName);
            CheckBox cbChecked = (CheckBox) convertView.findViewById(R.id.cbChecked);
            LinearLayout llParentDivider = (LinearLayout) convertView.findViewById(R.id.llParentDivider);
            LinearLayout llChildDivider = (LinearLayout) convertView.findViewById(R.id.llChildDivider);
            ViewHolder v = new ViewHolder();
            v.ivIcon =ivIcon;
            v.tvCategoryName=tvCategoryName;
            v.cbChecked=cbChecked;
            v.llParentDivider =llParentDivider;
            v.llChildDivider =llChildDivider;
            convertView.setTag(v);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        final SubCategory subCategory = ( subcategoryCollections.get(String.valueOf(groupPosition))).get(childPosition);
        // INVISIBLE rather than GONE keeps the icon's space, so child names stay indented the same
        // as parent names.
        holder.ivIcon.setVisibility(View.INVISIBLE);
        holder.tvCategoryName.setText(subCategory.getName());

        // A fresh listener is set on every bind so a recycled checkbox toggles the row it now
        // shows, not the one it was created for.
        holder.cbChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    toogle(groupPosition, childPosition);
            }
        });

        // setChecked does not fire the OnClickListener, so restoring the state here cannot trigger
        // a toggle.
        holder.cbChecked.setChecked(subCategory.isFiltered());

        holder.llChildDivider.setVisibility(View.VISIBLE);
        holder.llParentDivider.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * A group with no map entry, such as the "all" row, reports zero children instead of failing.
     */
    public int getChildrenCount(int groupPosition) {
        if(subcategoryCollections.get(String.valueOf(groupPosition)) !=null)
            return subcategoryCollections.get(String.valueOf(groupPosition)).size();
        else
            return 0;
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

    private class ViewHolder
    {
        ImageView ivIcon;
        TypefaceTextView tvCategoryName;
        LinearLayout llParentDivider;
        LinearLayout llChildDivider;
        public CheckBox cbChecked;
    }
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_category, null);
            ImageView ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
            TypefaceTextView tvCategoryName = (TypefaceTextView) convertView.findViewById(R.id.tvCategoryName);
            CheckBox cbChecked = (CheckBox) convertView.findViewById(R.id.cbChecked);
            LinearLayout llParentDivider = (LinearLayout) convertView.findViewById(R.id.llParentDivider);
            LinearLayout llChildDivider = (LinearLayout) convertView.findViewById(R.id.llChildDivider);
            ViewHolder v = new ViewHolder();
            v.ivIcon =ivIcon;
            v.tvCategoryName=tvCategoryName;
            v.cbChecked=cbChecked;
            v.llParentDivider =llParentDivider;
            v.llChildDivider =llChildDivider;
            // The typeface is applied only when a group row is first inflated, since reused group
            // rows already carry it.
            Typeface typeFace = UMApp.getApp().getTypeface(3);
            v.tvCategoryName.setTypeface(typeFace);
            convertView.setTag(v);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();

        final Category category = categoryList.get(groupPosition);

        holder.cbChecked.setChecked(category.isFiltered());

        holder.cbChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The "all" row flips every group and child at once, based on the current
                // allSelected value rather than its own checkbox state.
                if(groupPosition ==0){
                    setAllSelected(!isAllSelected());
                }else
                    toogle(groupPosition);

            }
        });

        // A null URL hides the icon but keeps its space, so text alignment matches rows with
        // icons.
        if (category.getMainUrl() != null) {
            holder.ivIcon.setVisibility(View.VISIBLE);
            Picasso.get().load(category.getMainUrl())
                    .placeholder(R.drawable.img_menu_place_holder)
                    .into(holder.ivIcon);
        } else {
            holder.ivIcon.setVisibility(View.INVISIBLE);
        }
        holder.tvCategoryName.setText(category.getName());

        holder.llChildDivider.setVisibility(View.GONE);
        holder.llParentDivider.setVisibility(View.VISIBLE);
        return convertView;
    }

    /**
     * Mirrors the "all" row's flag and is what getString checks to decide between the "all" label
     * and a list of names.
     */
    private boolean allSelected;
    public boolean isAllSelected() {
        return allSelected;
    }

    /**
     * Flips the group and copies its new state to every child. It then recomputes "all" from
     * groups 1 onward.
     */
    public void toogle(int groupPosition ) {

        Category category = getGroup(groupPosition);
        category.setFiltered(!category.isFiltered());

        if(subcategoryCollections.get(""+groupPosition) !=null) {
            for (int i = 0; i < subcategoryCollections.get("" + groupPosition).size(); i++) {
                SubCategory subCategory = getChild(groupPosition,i);
                subCategory.setFiltered(category.isFiltered());
            }
        }

        boolean selectedAll =false;
        // Becomes true only if every real group is checked. For example, [all, A checked, B
        // unchecked] stops at B with false. With no real groups the loop does not run, so the
        // result stays false.
        for (int i = 1; i < categoryList.size(); i++) {
            if(!categoryList.get(i).isFiltered()){
                selectedAll =false;
                break;
            }
            selectedAll =true;
        }
        getGroup(0).setFiltered(selectedAll);
        allSelected =selectedAll;
        notifyDataSetChanged();

    }

    /**
     * Checking a child marks its parent only when every sibling is checked; unchecking always
     * clears both the parent and "all". allSelected follows the "all" row, so getString returns
     * the "all" label once every parent ends up selected.
     */
    public void toogle(int groupPosition,int childPosition ) {

        // Flips one child, then repairs the parent and "all" flags as described above.
        SubCategory subCategory = getChild(groupPosition,childPosition);
        subCategory.setFiltered(!subCategory.isFiltered());

        if(subCategory.isFiltered()){
            boolean isAllChildSelected =false;
            if(subcategoryCollections.get(""+groupPosition) !=null) {
                // A child list with no entries leaves isAllChildSelected false, so the parent is
                // not marked.
                for (int i = 0; i < subcategoryCollections.get("" + groupPosition).size(); i++) {
                    SubCategory sub = subcategoryCollections.get(""+groupPosition).get(i);
                    if (!sub.isFiltered()) {
                        isAllChildSelected = false;
                        break;
                    }
                    isAllChildSelected = true;
                }
            }
            if(isAllChildSelected){
                getGroup(groupPosition).setFiltered(true);

                boolean isAllParentSelected=true;
                // Starts at 1 to skip the "all" row itself, which is being recomputed here.
                for (int i = 1; i < categoryList.size(); i++) {
                    if(!categoryList.get(i).isFiltered()){
                        isAllParentSelected =false;
                        break;
                    }
                }
                allSelected =isAllParentSelected;
                getGroup(0).setFiltered(isAllParentSelected);
                notifyDataSetChanged();
            }else{
                allSelected =false;
                getGroup(0).setFiltered(false);
                notifyDataSetChanged();
            }
        }else{
            getGroup(groupPosition).setFiltered(false);
            allSelected =false;
            getGroup(0).setFiltered(false);
            notifyDataSetChanged();
        }

    }

    /**
     * Starts at 0 so the "all" row and any children keyed "0" are set along with the real
     * categories.
     */
    public void setAllSelected(boolean selected){
        for (int i = 0; i < categoryList.size(); i++) {
            Category category = getGroup(i);
            category.setFiltered(selected);

            if(subcategoryCollections.get(""+i) !=null) {
                for (int j = 0; j < subcategoryCollections.get("" + i).size(); j++) {
                    SubCategory subCategory = getChild(i,j);
                    subCategory.setFiltered(selected);
                }
            }
        }
        allSelected =selected;
        notifyDataSetChanged();
    }


    /**
     * Besides building the label, it writes categoryFiltered on the app's search filter: false
     * when everything is selected, and true otherwise, even when nothing at all is selected.
     */
    public String getString() {
        String filterList ="";
        boolean selectedAll =isAllSelected();

        if(selectedAll){
            UMApp.getApp().getSearchFilter().setCategoryFiltered(false);
            return mContext.getString(R.string.all_categories);
        }else{
            UMApp.getApp().getSearchFilter().setCategoryFiltered(true);
            for (int i = 1; i < categoryList.size(); i++) {
                Category category = categoryList.get(i);

                // A group is listed if it is checked itself or if at least one of its children is
                // checked. For example, A checked, B with one checked child and C with none gives
                // "A;B".
                if(!category.isFiltered()){
                    boolean childFilered =false;
                    if(subcategoryCollections.get(""+i) !=null) {
                        for (int j = 0; j < subcategoryCollections.get(""+i).size(); j++) {
                            SubCategory subCategory = subcategoryCollections.get(""+i).get(j);
                            if(subCategory.isFiltered()) {
                                childFilered =true;
                                break;
                            }
                        }
                    }
                    if(childFilered) {
                        filterList +=categoryList.get(i).getName();
                        filterList +=";";
                    }

                }else{
                    filterList +=categoryList.get(i).getName();
                    filterList +=";";
                }

            }
        }

        // Drops the trailing ";" appended after the last name. An empty result, when nothing is
        // selected, is returned as is.
        if(!TextUtils.isEmpty(filterList))
            filterList =filterList.substring(0,filterList.length()-1);


        return filterList;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

}
