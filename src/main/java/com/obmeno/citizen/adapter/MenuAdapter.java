/*
 * Fills a grid of menu entries, each with a title and an icon. The icon comes from a bundled
 * drawable, from a web download resized to a square, or from a resource id written as text. Each
 * row keeps its views in a holder in its tag. A download shows a progress bar, which
 * ImageLoadedCallback hides when loading ends.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import java.util.List;

public class MenuAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<InnerAccessMenu> mAccessMenuList;
    /**
     * The download size in pixels, taken from the grid_image_width dimension and used for both
     * width and height.
     */
    private int imgSize = 0;

    public MenuAdapter(final Context context, final List<InnerAccessMenu> menuList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mAccessMenuList = menuList;
        this.imgSize = (int) mContext.getResources().getDimension(R.dimen.grid_image_width);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never called on it.
        if (mAccessMenuList == null) return 0;
        return mAccessMenuList.size();
    }

    @Override
    public Object getItem(final int position) {
        // Returns null for every position, so the chosen entry has to be read from the caller's
        // list by position.
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View contentView, final ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (contentView == null) {
            contentView = mInflater.inflate(R.layout.item_main_grid, null);
            viewHolder = ViewHolder.create((LinearLayout) contentView);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }


        final InnerAccessMenu accessMenu = mAccessMenuList.get(position);

        // A name that is blank after trimming hides the title view entirely, and the row keeps
        // only the icon. Visibility is set both ways because a recycled row may have been hidden.
        if (accessMenu.getNavName().trim().equals("")) {
            viewHolder.tvMenuTitle.setVisibility(View.GONE);
        } else {
            viewHolder.tvMenuTitle.setVisibility(View.VISIBLE);
        }
        viewHolder.tvMenuTitle.setText(accessMenu.getNavName());
        if (accessMenu.getIconUrl() != null && accessMenu.getIconUrl().startsWith("http")) {
            // isInLocal maps a web icon URL to a bundled drawable and returns -1 when there is
            // none; only then is the icon downloaded.
            final int resId = UMApp.getApp().isInLocal(accessMenu.getIconUrl());
            if (resId != -1) {
                // Cancels a pending download from the row's earlier entry so it cannot replace the
                // bundled icon later.
                Picasso.get().cancelRequest(viewHolder.ivMenuIcon);
                viewHolder.ivMenuIcon.setImageResource(resId);
                LogTag.v("Url " + accessMenu.getIconUrl());
                viewHolder.progressBar.setVisibility(View.GONE);
            } else {
                // The callback hides the progress bar when loading ends; the bar is shown again
                // here for a recycled row.
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                Picasso.get().load(accessMenu.getIconUrl()).resize(imgSize, imgSize)

                        .into(viewHolder.ivMenuIcon, new ImageLoadedCallback(viewHolder.progressBar));
            }

        } else {
            viewHolder.progressBar.setVisibility(View.GONE);
            Picasso.get().cancelRequest(viewHolder.ivMenuIcon);
            // Any icon value that is not a web URL must be a decimal resource id; other text, or
            // null, makes parseInt throw. Any pending download for this view is cancelled first.
            viewHolder.ivMenuIcon.setImageResource(Integer.parseInt(accessMenu.getIconUrl()));
        }

        return contentView;
    }

    private static class ViewHolder {
        public final ImageView ivMenuIcon;
        public final TypefaceTextView tvMenuTitle;
        public final ProgressBar progressBar;

        private ViewHolder(final ImageView ivMenuIcon, final TypefaceTextView tvMenuTitle, final ProgressBar progressBar) {
            this.ivMenuIcon = ivMenuIcon;
            this.tvMenuTitle = tvMenuTitle;
            this.progressBar = progressBar;

        }

        /**
         * The three ids must exist in the item_main_grid layout. A missing one leaves its field
         * null, and the first bind that uses it throws.
         */
        public static ViewHolder create(final LinearLayout llRootView) {
            final ImageView ivMenuIcon = (ImageView) llRootView.findViewById(R.id.ivMenuIcon);
            final TypefaceTextView tvMenuTitle = (TypefaceTextView) llRootView.findViewById(R.id.tvMenuTitle);
            final ProgressBar progressBar = (ProgressBar) llRootView.findViewById(R.id.progressBar);
            return new ViewHolder(ivMenuIcon, tvMenuTitle, progressBar);
        }
    }
}
