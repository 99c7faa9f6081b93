/*
 * Feeds an ExpandableListView with a two-level menu: each InnerAccessMenu in the supplied list is
 * a group row, and the entries of its sub-child menu are its child rows. Group and child rows
 * inflate the same item_topic layout and cache its views in a ViewHolder stored as the row's tag,
 * so recycled rows skip the view lookups. Both kinds of row show the menu name, load the icon with
 * Picasso at a fixed square size, and show a call icon when the view option is "call". The adapter
 * holds the caller's list itself rather than a copy, so it shares any later changes to that list.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.listener.ImageLoadedCallback;
import com.obmeno.citizen.network.result.InnerAccessMenu;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.view.TypefaceTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu is expandable list view. (sub menu is child items)
 */
public class ChildMenuListAdapter extends BaseExpandableListAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The initial empty ArrayList is replaced in the constructor; a null argument leaves this
     * null, which getGroupCount treats as zero groups.
     */
    private List<InnerAccessMenu> mAccessMenuList = new ArrayList<>();
    /**
     * Icon edge length in pixels, converted once from 50 dp and used as both width and height in
     * every Picasso resize.
     */
    private int imgSize = 0;

    public ChildMenuListAdapter(Context context, List<InnerAccessMenu> accessMenuList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mAccessMenuList = accessMenuList;
        imgSize = UMApp.getApp().convertDipToPixels(50);
    }

    @Override
    public int getGroupCount() {
        if (mAccessMenuList == null) {
            return 0;
        } else {
            return mAccessMenuList.size();
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no sub-child list reports zero children instead of failing, so it expands
        // to no rows.
        if (mAccessMenuList.get(groupPosition).getSubChildMenu() == null) {
            return 0;
        } else {
            return mAccessMenuList.get(groupPosition).getSubChildMenu().size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The view methods index mAccessMenuList directly instead of going through getGroup or
        // getChild, so these return null and zero ids.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating and one-time setup happen only for a new row; the typeface and the hidden
        // padding stay with the view when it is recycled, so later binds only update content.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_topic, null);
            holder = ViewHolder.create((LinearLayout) convertView);
            holder.tvTopicName.setTypeface(UMApp.getApp().getTypeface(3));
            // Group rows hide the padding view, and getChildView shows it for child rows.
            holder.paddingView.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InnerAccessMenu accessMenu = mAccessMenuList.get(groupPosition);
        holder.tvTopicName.setText(accessMenu.getNavName());

        // An icon is shown only for a non-null URL that starts with "http" and does not contain
        // "missing"; anything else, for example null or a relative path, hides both the icon and
        // the spinner.
        if (accessMenu.getIconUrl() != null && accessMenu.getIconUrl().startsWith("http") &&
                !accessMenu.getIconUrl().contains("missing")) {
            holder.ivMenuIcon.setVisibility(View.VISIBLE);
            // Use a bundled drawable when the icon URL maps to one
            int replaceRes =UMApp.getApp().isInLocal(accessMenu.getIconUrl());
            // isInLocal returns -1 when there is no bundled match; any other value is used as a
            // drawable resource id.
            if(replaceRes!=-1){
                // Cancelling first stops an earlier Picasso load still bound to this recycled
                // ImageView from overwriting the bundled drawable later.
                Picasso.get().cancelRequest(holder.ivMenuIcon);
                holder.ivMenuIcon.setImageResource(replaceRes);
                LogTag.v("Url "+ accessMenu.getIconUrl());
                holder.progressBar.setVisibility(View.GONE);
            }else {
                // The progress bar is made visible before the remote load starts and is handed to
                // ImageLoadedCallback with that load.
                holder.progressBar.setVisibility(View.VISIBLE);
                Picasso.get().load(accessMenu.getIconUrl()).resize(imgSize, imgSize)
                        .into(holder.ivMenuIcon, new ImageLoadedCallback(holder.progressBar));
            }
        } else {
            holder.ivMenuIcon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }

        // The call icon shows only when the view option equals "call" exactly; getViewOpt must not
        // return null here.
        if (accessMenu.getViewOpt().equals("call")) {
            holder.ivCall.setVisibility(View.VISIBLE);
        } else {
            holder.ivCall.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the five views of an item_topic row, looked up once by create and reached again
     * through the row's tag.
     */
    private static class ViewHolder {
        public final TypefaceTextView tvTopicName;
        public final View paddingView;
        public final ImageView ivMenuIcon;
        public final ProgressBar progressBar;
        public final ImageView ivCall;

        private ViewHolder(TypefaceTextView tvTopicName, View paddingView, ImageView ivMenuIcon,
                           ProgressBar progressBar, ImageView ivCall) {
            this.tvTopicName = tvTopicName;
            this.paddingView = paddingView;
            this.ivMenuIcon = ivMenuIcon;
            this.progressBar = progressBar;
            this.ivCall = ivCall;
        }

        public static ViewHolder create(LinearLayout rootView) {
            TypefaceTextView tvTopicName = (TypefaceTextView) rootView.findViewById(R.id.tvTopicName);
            View paddingView = rootView.findViewById(R.id.paddingView);
            ImageView ivMenuIcon = (ImageView) rootView.findViewById(R.id.ivMenuIcon);
            ImageView ivCall = (ImageView) rootView.findViewById(R.id.ivCall);
            ProgressBar progressBar = (ProgressBar) rootView
                    .findViewById(R.id.progressBar);
            return new ViewHolder(tvTopicName, paddingView, ivMenuIcon, progressBar, ivCall);
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child rows inflate the same layout but show the padding view; unlike group rows, no
        // typeface is set on them here.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_topic, null);
            holder = ViewHolder.create((LinearLayout) convertView);
            holder.paddingView.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Children come from the group's sub-child list and are cast to InnerAccessMenu, so that
        // list must hold InnerAccessMenu items.
        InnerAccessMenu accessMenu = (InnerAccessMenu) mAccessMenuList.get(groupPosition).getSubChildMenu()
                .get(childPosition);
        holder.tvTopicName.setText(accessMenu.getNavName());

        if (accessMenu.getIconUrl() != null && accessMenu.getIconUrl().startsWith("http") &&
                !accessMenu.getIconUrl().contains("missing")) {
            // Unlike group icons, child icons skip the bundled-drawable lookup and always load
            // remotely, with a placeholder shown until the image arrives.
            holder.ivMenuIcon.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            Picasso.get().load(accessMenu.getIconUrl()).resize(imgSize, imgSize)
                    .placeholder(R.drawable.img_menu_place_holder)
                    .into(holder.ivMenuIcon, new ImageLoadedCallback(holder.progressBar));
        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.ivMenuIcon.setVisibility(View.GONE);
        }

        if (accessMenu.getViewOpt().equals("call")) {
            holder.ivCall.setVisibility(View.VISIBLE);
        } else {
            holder.ivCall.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so child clicks are delivered for all of them.
        return true;
    }
}
