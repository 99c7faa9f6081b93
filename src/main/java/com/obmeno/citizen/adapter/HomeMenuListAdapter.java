/*
 * Shows a two-level menu in an expandable list: each group header is one top-level
 * InnerAccessMenu, and its sub-items from getMenu() are packed three to a child row.
 * getChildrenCount and getChildView share the same arithmetic, so row r shows items r*3, r*3+1 and
 * r*3+2, and unused slots are blanked on the last row. Icons come from a local drawable when
 * UMApp.isInLocal matches the URL; otherwise Picasso downloads them at imgSize pixels while a
 * progress bar shows. Each slot carries its item as a view tag, and a tap passes that item to the
 * ChildEvent set through setChildEvent.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.listener.ImageLoadedCallback;
import com.obmeno.citizen.model.AccessMenuTags;
import com.obmeno.citizen.network.result.InnerAccessMenu;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.view.TypefaceTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuListAdapter extends BaseExpandableListAdapter {

    /**
     * Replaced by the caller's list in the constructor, which may be null; getGroupCount reports
     * zero groups for null.
     */
    private List<InnerAccessMenu> mAccessMenuList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Side length in pixels for downloaded icons, converted from 50 dp once in the constructor.
     */
    private int imgSize = 0;
    /**
     * Optional listener; while it is null, taps on child slots do nothing.
     */
    private ChildEvent childEvent;


    public HomeMenuListAdapter(Context context, List<InnerAccessMenu> accessMenuList) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mAccessMenuList = accessMenuList;
        imgSize = UMApp.getApp().convertDipToPixels(50.0F);

    }

    /**
     * Receives the menu item behind whichever of the three slots in a child row was tapped.
     */
    public interface ChildEvent {
        void onChildClicked(InnerAccessMenu childObj);

    }

    @Override
    public int getGroupCount() {
        if (mAccessMenuList == null) {
            return 0;
        }
        return mAccessMenuList.size();
    }

    /**
     * Equivalent to rounding n/3 up: n=7 gives d=2, r=1 and 3 rows; n=6 gives exactly 2 rows; an
     * empty or null sub-menu gives 0.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (mAccessMenuList.get(groupPosition).getMenu() == null) {
            return 0;
        }
        // each child row shows up to three menu items
        int n = mAccessMenuList.get(groupPosition).getMenu().size();
        int d = n / 3;
        int r = n % 3;
        if (r <= 0) {
            return d;
        } else {
            return d + 1;
        }
    }

    /**
     * No item objects or ids are exposed; getChildView reads the sub-menu list directly by
     * position instead.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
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

        final ViewHolder holder;
        // Typeface and padding visibility are set only on first inflation because they are the
        // same for every group, so recycled headers keep them.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_topic, null);
            holder = ViewHolder.create((LinearLayout) convertView);
            holder.tvTopicName.setTypeface(UMApp.getApp().getTypeface(3));
            holder.paddingView.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final InnerAccessMenu accessMenu = mAccessMenuList.get(groupPosition);
        if (accessMenu.getTags() != null) {

            AccessMenuTags accessMenuTags = accessMenu.getTags();

            // An icon is shown only for a non-null tag icon that begins with "http" and does not
            // contain "missing"; all other cases hide both icon and spinner.
            if (accessMenuTags.getIcon() != null && accessMenuTags.getIcon().startsWith("http") && !accessMenuTags.getIcon().contains("missing")) {
                holder.ivMenuIcon.setVisibility(View.VISIBLE);
                // isInLocal yields a drawable resource id for a known URL, or -1 when the image
                // has to be downloaded.
                int id = UMApp.getApp().isInLocal(accessMenuTags.getIcon());
                if (id != -1) {
                    // Cancelling first stops a Picasso load still pending for this recycled
                    // ImageView from later overwriting the local drawable.
                    Picasso.get().cancelRequest(holder.ivMenuIcon);
                    holder.ivMenuIcon.setImageResource(id);
                    holder.progressBar.setVisibility(View.GONE);
                } else {
                    LogTag.v("Name " + accessMenu.getNavName());
                    LogTag.v("Url " + accessMenu.getIconUrl());
                    holder.progressBar.setVisibility(View.VISIBLE);
                    // The progress bar is made visible before the load and handed to
                    // ImageLoadedCallback together with the target view.
                    Picasso.get().load(accessMenuTags.getIcon()).
                            resize(imgSize, imgSize).
                            into(holder.ivMenuIcon, new ImageLoadedCallback(holder.progressBar));
                }
            } else {
                // Both fallback branches hide the icon and spinner so a recycled header does not
                // keep an earlier group's icon.
                holder.ivMenuIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            }
        } else {
            holder.ivMenuIcon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }


        holder.tvTopicName.setText(accessMenu.getNavName());
        holder.tvTopicName.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        // With a single group the header row is hidden, so only that group's child rows are
        // visible.
        holder.llParentView.setVisibility(getGroupCount() == 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View v;
        final ViewHolder holder;
        if (convertView == null) {
            v = mInflater.inflate(R.layout.item_main_menu_child, null);
            holder = ViewHolder.createChild((LinearLayout) v);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }

        // only the last row may hold fewer than three items
        int size = mAccessMenuList.get(groupPosition).getMenu().size();
        // Despite its name this is the number of items on the last row: 7 items give 1, so the
        // last row fills one slot; 6 items give 0, so every row keeps three.
        int rowCount = size % 3;
        int itemCount = 3;
        if (isLastChild && rowCount > 0) {
            itemCount = rowCount;
        }
        if (itemCount > 0) {
            holder.llView.setVisibility(View.VISIBLE);
            // Slot one maps to item childPosition*3; child row 2 therefore shows items 6, 7 and 8.
            InnerAccessMenu obj = mAccessMenuList.get(groupPosition).getMenu().get(childPosition * 3 + 0);
            setChildValue(obj, holder.llView, holder.myContainer, holder.progressBar, holder.ivMenuIcon, holder.tvMenuTitle);
        } else {
            holder.llView.setVisibility(View.INVISIBLE);
        }

        // n is the offset of slot two; slot three uses n+1, giving childPosition*3+1 and
        // childPosition*3+2.
        int n = 0;
        if (itemCount > 1) {
            n = 1;
            holder.llView2.setVisibility(View.VISIBLE);
            final InnerAccessMenu obj = mAccessMenuList.get(groupPosition).getMenu().get((childPosition) * 3 + n);
            setChildValue(obj, holder.llView2, holder.myContainer2, holder.progressBar2, holder.ivMenuIcon2, holder.tvMenuTitle2);
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space in the row layout.
            holder.llView2.setVisibility(View.INVISIBLE);
        }

        if (itemCount > 2) {
            holder.llView3.setVisibility(View.VISIBLE);
            final InnerAccessMenu obj = mAccessMenuList.get(groupPosition).getMenu().get((childPosition) * 3 + (n + 1));
            setChildValue(obj, holder.llView3, holder.myContainer3, holder.progressBar3, holder.ivMenuIcon3, holder.tvMenuTitle3);
        } else {
            holder.llView3.setVisibility(View.INVISIBLE);
        }

        // The divider appears only under the final row of a group, separating it from the next
        // group header.
        holder.llChildDivider.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        return v;
    }

    /**
     * Fills one of the three slots of a child row with one sub-menu item and wires its tap to
     * childEvent.
     */
    private void setChildValue(InnerAccessMenu obj, LinearLayout itemLayout, FrameLayout itemContainer, ProgressBar progressBar, ImageView ivIcon, TypefaceTextView tvTitle) {
        // A name that is blank after trimming hides the title view, but the text is still set
        // below.
        if (obj.getNavName().trim().equals("")) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(obj.getNavName());
        // Visible by default; it is hidden again for local drawables and items without an http
        // icon, and otherwise left for ImageLoadedCallback.
        progressBar.setVisibility(View.VISIBLE);

        // Only icon URLs beginning with "http" get an image, either a matching local drawable or a
        // resized Picasso download.
        if (obj.getIconUrl() != null && obj.getIconUrl().startsWith("http")) {
            itemContainer.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            int id = UMApp.getApp().isInLocal(obj.getIconUrl());
            if (id != -1) {
                Picasso.get().cancelRequest(ivIcon);
                ivIcon.setImageResource(id);
                // Here the spinner becomes INVISIBLE and keeps its space inside the container,
                // whereas the no-icon branch below uses GONE.
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                LogTag.v("Name " + obj.getNavName());
                LogTag.v("Url " + obj.getIconUrl());
                Picasso.get().load(obj.getIconUrl()).
                        resize(imgSize, imgSize).
                        into(ivIcon, new ImageLoadedCallback(progressBar));
            }
        } else {
            progressBar.setVisibility(View.GONE);
            if (obj.getIconUrl() != null && obj.getIconUrl() == null) {
                itemContainer.setVisibility(View.VISIBLE);
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(Integer.parseInt(obj.getIconUrl()));
            } else {
                // The whole icon container is removed so the slot shows only its title.
                itemContainer.setVisibility(View.GONE);
                ivIcon.setVisibility(View.GONE);
            }
        }
        itemLayout.setVisibility(View.VISIBLE);
        // The listener reads the item from the clicked view's tag, and the tag is reset on every
        // bind, so a recycled row reports the item it currently shows.
        itemLayout.setTag(obj);
        // A new listener is attached on every bind, replacing the previous one on this view.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (childEvent != null) {
                    InnerAccessMenu clickObj = (InnerAccessMenu) view.getTag();
                    childEvent.onChildClicked(clickObj);
                }
            }
        });
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * The field is read at tap time, so a listener set after rows are bound still receives their
     * taps.
     */
    public void setChildEvent(ChildEvent event) {
        childEvent = event;
    }

    /**
     * Serves both row kinds: each constructor fills only the fields for its layout and leaves the
     * rest null, and ivMenuIcon and progressBar are shared by the header icon and child slot one.
     */
    private static class ViewHolder {
        public LinearLayout llParentView;
        public TypefaceTextView tvTopicName;
        public View paddingView;
        public LinearLayout llChildDivider;


        private LinearLayout llView;
        private FrameLayout myContainer;
        public ProgressBar progressBar;
        public ImageView ivMenuIcon;
        public TypefaceTextView tvMenuTitle;

        private LinearLayout llView2;
        private FrameLayout myContainer2;
        public ProgressBar progressBar2;
        public ImageView ivMenuIcon2;
        public TypefaceTextView tvMenuTitle2;

        private LinearLayout llView3;
        private FrameLayout myContainer3;
        public ProgressBar progressBar3;
        public ImageView ivMenuIcon3;
        public TypefaceTextView tvMenuTitle3;

        /**
         * Child-row holder: three groups of layout, icon container, spinner, icon and title (slot
         * one, two, three), plus the divider.
         */
        public ViewHolder(LinearLayout llView, FrameLayout myContainer, ProgressBar progressBar, ImageView ivMenuIcon, TypefaceTextView tvMenuTitle,
                          LinearLayout llView2, FrameLayout myContainer2, ProgressBar progressBar2, ImageView ivMenuIcon2, TypefaceTextView tvMenuTitle2,
                          LinearLayout llView3, FrameLayout myContainer3, ProgressBar progressBar3, ImageView ivMenuIcon3, TypefaceTextView tvMenuTitle3,
                          LinearLayout llChildDivider) {
            this.llView = llView;
            this.myContainer = myContainer;
            this.progressBar = progressBar;
            this.ivMenuIcon = ivMenuIcon;
            this.tvMenuTitle = tvMenuTitle;

            this.llView2 = llView2;
            this.myContainer2 = myContainer2;
            this.progressBar2 = progressBar2;
            this.ivMenuIcon2 = ivMenuIcon2;
            this.tvMenuTitle2 = tvMenuTitle2;

            this.llView3 = llView3;
            this.myContainer3 = myContainer3;
            this.progressBar3 = progressBar3;
            this.ivMenuIcon3 = ivMenuIcon3;
            this.tvMenuTitle3 = tvMenuTitle3;

            this.llChildDivider = llChildDivider;
        }

        /**
         * Assigned only by the header constructor.
         */
        public ImageView ivCall;

        /**
         * Header-row holder built from the item_topic layout by create.
         */
        private ViewHolder(LinearLayout llParentView, TypefaceTextView tvTopicName, View paddingView, ImageView ivMenuIcon, ProgressBar progressBar, ImageView ivCall) {
            this.llParentView = llParentView;
            this.tvTopicName = tvTopicName;
            this.paddingView = paddingView;
            this.ivMenuIcon = ivMenuIcon;
            this.progressBar = progressBar;
            this.ivCall = ivCall;
        }

        /**
         * Looks up the header's views by id inside the inflated item_topic row.
         */
        public static ViewHolder create(LinearLayout llParentView) {
            LinearLayout llParentLayout = llParentView.findViewById(R.id.llParentView);
            TypefaceTextView tvTopicName = llParentView.findViewById(R.id.tvTopicName);
            View paddingView = llParentView.findViewById(R.id.paddingView);
            ImageView ivMenuIcon = llParentView.findViewById(R.id.ivMenuIcon);
            ImageView ivCall = llParentView.findViewById(R.id.ivCall);
            ProgressBar progressBar = llParentView.findViewById(R.id.progressBar);

            return new ViewHolder(llParentLayout, tvTopicName, paddingView, ivMenuIcon, progressBar, ivCall);
        }

        /**
         * Looks up all three slots and the divider by id inside the inflated item_main_menu_child
         * row.
         */
        public static ViewHolder createChild(LinearLayout llView) {
            LinearLayout llChild = llView.findViewById(R.id.llView);
            FrameLayout myContainer = llView.findViewById(R.id.myContainer);
            ProgressBar progressBar = llView.findViewById(R.id.progressBar);
            ImageView ivMenuIcon = llView.findViewById(R.id.ivMenuIcon);
            TypefaceTextView tvMenuTitle = llView.findViewById(R.id.tvMenuTitle);

            LinearLayout llView2 = llView.findViewById(R.id.llView2);
            FrameLayout myContainer2 = llView.findViewById(R.id.myContainer2);
            ProgressBar progressBar2 = llView.findViewById(R.id.progressBar2);
            ImageView ivMenuIcon2 = llView.findViewById(R.id.ivMenuIcon2);
            TypefaceTextView tvMenuTitle2 = llView.findViewById(R.id.tvMenuTitle2);

            LinearLayout llView3 = llView.findViewById(R.id.llView3);
            FrameLayout myContainer3 = llView.findViewById(R.id.myContainer3);
            ProgressBar progressBar3 = llView.findViewById(R.id.progressBar3);
            ImageView ivMenuIcon3 = llView.findViewById(R.id.ivMenuIcon3);
            TypefaceTextView tvMenuTitle3 = llView.findViewById(R.id.tvMenuTitle3);

            LinearLayout llChildDivider = llView.findViewById(R.id.llChildDivider);
            return new ViewHolder(llChild, myContainer, progressBar, ivMenuIcon, tvMenuTitle,
                    llView2, myContainer2, progressBar2, ivMenuIcon2, tvMenuTitle2,
                    llView3, myContainer3, progressBar3, ivMenuIcon3, tvMenuTitle3, llChildDivider);
        }
    }
}
