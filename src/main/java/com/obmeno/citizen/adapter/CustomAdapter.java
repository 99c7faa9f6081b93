/*
 * Feeds a list with two kinds of row that share one list, mData: section headers that show a topic
 * name with an optional icon, and item rows that each lay out three menu entries side by side.
 * Callers fill the list through addItem and addSectionHeaderItem, and the latter records each
 * header's index in sectionHeader. getItemViewType reads that set, so getView inflates, recycles
 * and binds the matching layout and ViewHolder. Icons come either from a bundled drawable, when
 * UMApp.isInLocal finds one for the URL, or from Picasso scaled to imgSize, with a progress bar
 * handed to ImageLoadedCallback. Taps on an entry go to the ChildEvent set through setChildEvent.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * The type Custom adapter.
 */
public class CustomAdapter extends BaseAdapter {

    /**
     * Holds headers and entries in one list; header positions are kept separately in
     * sectionHeader, so removing or reordering items here would leave those indexes pointing at
     * the wrong items.
     */
    private ArrayList<InnerAccessMenu> mData = new ArrayList<InnerAccessMenu>();
    private LayoutInflater mInflater;
    private Context context;
    private ChildEvent childEvent;

    /**
     * Indexes into mData of the items added as section headers; the set keeps each index once.
     */
    private TreeSet<Integer> sectionHeader = new TreeSet<Integer>();

    /**
     * Pixel edge length for icons that Picasso loads, set once in the constructor from 50dp.
     */
    private int imgSize = 0;
    /**
     * These values are returned by getItemViewType and must stay between 0 and getViewTypeCount()
     * minus 1, because the list uses them to pick a recycled view pool.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    /**
     * Instantiates a new Custom adapter.
     *
     * @param context the context
     */
    public CustomAdapter(Context context) {
        this.context = context;
        mInflater = (LayoutInflater)context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        UMApp.getApp();
        // Converted once here so every icon bound later uses the same pixel size.
        imgSize = UMApp.convertDipToPixels(50.0F);
    }

    /**
     * Add item.
     *
     * @param item the item
     */
    public void addItem(final InnerAccessMenu item) {
        mData.add(item);
        // Tells the attached list to query the rows again; adding many items calls this once per
        // item.
        notifyDataSetChanged();
    }

    /**
     * Add section header item.
     *
     * @param item the item
     */
    public void addSectionHeaderItem(final InnerAccessMenu item) {
        mData.add(item);
        // The index is taken after the add. The first item ever added as a header gets 0, and a
        // header added after three entries gets 3.
        sectionHeader.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A position is a separator only if addSectionHeaderItem recorded it; every other position
        // counts as an item row.
        return sectionHeader.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts exist, header and three-entry row; the list keeps a recycled pool for each,
        // so getView only gets a convertView of the same type as the position.
        return 2;
    }

    @Override
    public int getCount() {
        // Each header and each item row is one entry of mData.
        return mData.size();
    }

    @Override
    public InnerAccessMenu getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are the positions themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // rowType picks both the layout to inflate and the binding branch below.
        int rowType = getItemViewType(position);

        // A view and its holder are built only when there is nothing to recycle; a recycled view
        // already carries a holder for its own row type.
        if (convertView == null) {
            switch (rowType) {
                case TYPE_ITEM:
                    convertView = mInflater.inflate(R.layout.item_main_menu_child, null);
                    holder = ViewHolder.createChild((LinearLayout)convertView);
                    convertView.setTag(holder);
                    break;
                case TYPE_SEPARATOR:
                    convertView = mInflater.inflate(R.layout.item_topic, null);
                    holder = ViewHolder.create((LinearLayout)convertView);
                    // Header font and hidden padding are set only at inflation, because recycled
                    // header views keep them.
                    holder.tvTopicName.setTypeface(UMApp.getApp().getTypeface(3));
                    holder.paddingView.setVisibility(View.GONE);
                    convertView.setTag(holder);
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        InnerAccessMenu innerAccessMenu = mData.get(position);

        switch (rowType) {
            case TYPE_ITEM:
                int diff = getItem(position).getMenu().size() % 3;

                holder.llView.setVisibility(View.VISIBLE);
                // The row shows the first three entries of its own menu; a cell with no entry is
                // left empty.
                setChildValue(innerAccessMenu.getMenu().get(0), holder.llView, holder.myContainer,
                    holder.progressBar, holder.ivMenuIcon, holder.tvMenuTitle);

                holder.llView2.setVisibility(View.INVISIBLE);
                if (innerAccessMenu.getMenu().size() > 1)
                    setChildValue(innerAccessMenu.getMenu().get(1), holder.llView2, holder.myContainer2,
                        holder.progressBar2, holder.ivMenuIcon2, holder.tvMenuTitle2);

                holder.llView3.setVisibility(View.INVISIBLE);
                if (innerAccessMenu.getMenu().size() > 2)
                    setChildValue(innerAccessMenu.getMenu().get(2), holder.llView3, holder.myContainer3,
                        holder.progressBar3, holder.ivMenuIcon3, holder.tvMenuTitle3);

                // Item rows never show the divider.
                holder.llChildDivider.setVisibility(View.GONE);
                break;
            case TYPE_SEPARATOR:
                // When getTags() is null, the icon and progress bar are hidden.
                if (innerAccessMenu.getTags() != null) {
                    AccessMenuTags tags = innerAccessMenu.getTags();
                    // An icon shows only for URLs starting with "http" that do not contain
                    // "missing"; any other value hides both the icon and its spinner.
                    if (tags.getIcon() != null && tags.getIcon().startsWith("http")
                        && !tags.getIcon().contains("missing")) {
                        holder.ivMenuIcon.setVisibility(View.VISIBLE);
                        // isInLocal maps the URL to a bundled drawable or returns -1; a match
                        // skips the network load and hides the spinner right away.
                        int resId = UMApp.getApp().isInLocal(tags.getIcon());
                        if (resId != -1) {
                            holder.ivMenuIcon.setImageResource(resId);
                            LogTag.v("Url " + innerAccessMenu.getIconUrl());
                            holder.progressBar.setVisibility(View.GONE);
                        } else {
                            // Picasso scales the download to an imgSize square, and
                            // ImageLoadedCallback gets the spinner to handle when the load ends.
                            RequestCreator creator = Picasso.get().load(tags.getIcon());
                            creator.resize(imgSize, imgSize).into(holder.ivMenuIcon, new ImageLoadedCallback(holder.progressBar));
                        }
                    } else {
                        holder.ivMenuIcon.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
                    }
                } else {
                    holder.ivMenuIcon.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                }
                holder.tvTopicName.setText(innerAccessMenu.getNavName());
                // The header text colour is set from app_theme_color on every bind.
                holder.tvTopicName.setTextColor(ContextCompat.getColor(context, R.color.app_theme_color));
                break;
        }
        return convertView;
    }

    /**
     * Fills one of the three cells of an item row with a menu entry and wires its tap; the views
     * passed in must all belong to the same cell.
     */
    private void setChildValue(InnerAccessMenu innerAccessMenu, LinearLayout llView,
                               FrameLayout myContainer,
                               ProgressBar progressBar, ImageView ivMenuIcon,
                               TypefaceTextView tvMenuTitle) {
        // trim makes a whitespace-only name count as blank and hides the title; getNavName() must
        // not return null.
        if (innerAccessMenu.getNavName().trim().equals("")) {
            tvMenuTitle.setVisibility(View.GONE);
        } else {
            tvMenuTitle.setVisibility(View.VISIBLE);
        }
        tvMenuTitle.setText(innerAccessMenu.getNavName());
        // The spinner is shown first, then hidden below once a bundled icon is set, or left for
        // ImageLoadedCallback while Picasso loads the remote one.
        progressBar.setVisibility(View.VISIBLE);
        if (innerAccessMenu.getIconUrl() != null && innerAccessMenu.getIconUrl().startsWith("http")) {
            myContainer.setVisibility(View.VISIBLE);
            ivMenuIcon.setVisibility(View.VISIBLE);
            int resId = UMApp.getApp().isInLocal(innerAccessMenu.getIconUrl());
            if (resId != -1) {
                ivMenuIcon.setImageResource(resId);
                LogTag.v("Url " + innerAccessMenu.getIconUrl());
                // INVISIBLE rather than GONE keeps the spinner's space in the layout.
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                RequestCreator creator = Picasso.get().load(innerAccessMenu.getIconUrl());
                creator.resize(imgSize, imgSize).into(ivMenuIcon, new ImageLoadedCallback(progressBar));
            }
        } else {
            progressBar.setVisibility(View.GONE);
            if (innerAccessMenu.getIconUrl() != null && innerAccessMenu.getIconUrl() == null) {
                myContainer.setVisibility(View.VISIBLE);
                ivMenuIcon.setVisibility(View.VISIBLE);
                ivMenuIcon.setImageResource(Integer.parseInt(innerAccessMenu.getIconUrl()));
            } else {
                // For a null or non-http URL the icon area is hidden and the cell shows only its
                // title.
                myContainer.setVisibility(View.GONE);
                ivMenuIcon.setVisibility(View.GONE);
            }
        }
        llView.setVisibility(View.VISIBLE);
        // The entry is stored as the cell's tag, and the listener reads it back from the tapped
        // view, so one listener body serves all three cells.
        llView.setTag(innerAccessMenu);
        llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // childEvent is read at tap time, so a listener set after binding still gets taps;
                // with none set, taps are ignored.
                if (childEvent != null) {
                    InnerAccessMenu childAccessMenu = (InnerAccessMenu)view.getTag();
                    childEvent.onChildClicked(childAccessMenu);
                }
            }
        });
    }

    /**
     * Sets child event.
     *
     * @param childEvent the child event
     */
    public void setChildEvent(ChildEvent childEvent) {
        // Replaces any earlier listener; passing null stops taps from being delivered.
        this.childEvent = childEvent;
    }

    /**
     * Holds the views for either row type. The five-view constructor fills the header fields, the
     * sixteen-view one fills the item-row fields, and fields the other layout lacks stay null.
     * progressBar and ivMenuIcon are filled by both, which is why getView uses them in either
     * branch.
     */
    private static class ViewHolder {

        public TypefaceTextView tvTopicName;
        public View paddingView;
        public ImageView ivMenuIcon;
        public ImageView ivCall;
        public ProgressBar progressBar;

        private ViewHolder(TypefaceTextView tvTopicName, View paddingView, ImageView ivMenuIcon,
                           ProgressBar progressBar,
                           ImageView ivCall) {
            this.tvTopicName = tvTopicName;
            this.paddingView = paddingView;
            this.ivMenuIcon = ivMenuIcon;
            this.progressBar = progressBar;
            this.ivCall = ivCall;
        }

        public TypefaceTextView tvMenuTitle;
        private LinearLayout llView;
        private FrameLayout myContainer;
        public ProgressBar progressBar2;
        public ImageView ivMenuIcon2;
        public TypefaceTextView tvMenuTitle2;
        private LinearLayout llView2;
        private FrameLayout myContainer2;
        public ProgressBar progressBar3;
        public ImageView ivMenuIcon3;
        public TypefaceTextView tvMenuTitle3;
        private LinearLayout llView3;
        private FrameLayout myContainer3;
        public LinearLayout llChildDivider;

        public ViewHolder(LinearLayout llView, FrameLayout myContainer,
                          ProgressBar progressBar, ImageView ivMenuIcon,
                          TypefaceTextView tvMenuTitle, LinearLayout llView2,
                          FrameLayout myContainer2,
                          ProgressBar progressBar2, ImageView ivMenuIcon2,
                          TypefaceTextView tvMenuTitle2, LinearLayout llView3,
                          FrameLayout myContainer3,
                          ProgressBar progressBar3, ImageView ivMenuIcon3,
                          TypefaceTextView tvMenuTitle3,
                          LinearLayout llChildDivider
        ) {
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
         * Looks up the header views in an inflated item_topic layout.
         */
        public static ViewHolder create(LinearLayout parent) {
            TypefaceTextView tvTopicName = (TypefaceTextView)parent.findViewById(R.id.tvTopicName);
            View paddingView = (View)parent.findViewById(R.id.paddingView);
            ImageView ivMenuIcon = (ImageView)parent.findViewById(R.id.ivMenuIcon);
            ImageView ivCall = (ImageView)parent.findViewById(R.id.ivCall);
            ProgressBar progressBar = (ProgressBar)parent.findViewById(R.id.progressBar);
            return new ViewHolder(tvTopicName, paddingView, ivMenuIcon, progressBar, ivCall);
        }

        /**
         * Looks up the three cells' views and the divider in item_main_menu_child; ids ending in 2
         * or 3 belong to the second and third cell.
         */
        public static ViewHolder createChild(LinearLayout parent) {
            LinearLayout llView = (LinearLayout)parent.findViewById(R.id.llView);

            FrameLayout myContainer = (FrameLayout)parent.findViewById(R.id.myContainer);
            ProgressBar progressBar = (ProgressBar)parent.findViewById(R.id.progressBar);
            ImageView ivMenuIcon = (ImageView)parent.findViewById(R.id.ivMenuIcon);
            TypefaceTextView tvMenuTitle = (TypefaceTextView)parent.findViewById(R.id.tvMenuTitle);

            LinearLayout llView2 = (LinearLayout)parent.findViewById(R.id.llView2);
            FrameLayout myContainer2 = (FrameLayout)parent.findViewById(R.id.myContainer2);
            ProgressBar progressBar2 = (ProgressBar)parent.findViewById(R.id.progressBar2);
            ImageView ivMenuIcon2 = (ImageView)parent.findViewById(R.id.ivMenuIcon2);
            TypefaceTextView tvMenuTitle2 = (TypefaceTextView)parent.findViewById(R.id.tvMenuTitle2);

            LinearLayout llView3 = (LinearLayout)parent.findViewById(R.id.llView3);

            FrameLayout myContainer3 = (FrameLayout)parent.findViewById(R.id.myContainer3);
            ProgressBar progressBar3 = (ProgressBar)parent.findViewById(R.id.progressBar3);
            ImageView ivMenuIcon3 = (ImageView)parent.findViewById(R.id.ivMenuIcon3);
            TypefaceTextView tvMenuTitle3 = (TypefaceTextView)parent.findViewById(R.id.tvMenuTitle3);
            LinearLayout llChildDivider = (LinearLayout)parent.findViewById(R.id.llChildDivider);
            return new ViewHolder(llView, myContainer,
                progressBar, ivMenuIcon, tvMenuTitle, llView2,
                myContainer2,
                progressBar2, ivMenuIcon2, tvMenuTitle2, llView3,
                myContainer3,
                progressBar3, ivMenuIcon3, tvMenuTitle3,
                llChildDivider);
        }
    }

    /**
     * The interface child event.
     */
    public interface ChildEvent {
        /**
         * On child clicked.
         *
         * @param childAccessMenu the child access menu
         */
        void onChildClicked(InnerAccessMenu childAccessMenu);
    }
}
