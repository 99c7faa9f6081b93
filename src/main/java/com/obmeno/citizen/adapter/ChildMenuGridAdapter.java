/*
 * Fills a grid of menu entries, each with a title and an optional icon. An icon is shown only when
 * its URL starts with "http" and does not contain "missing". Such an icon is taken from a bundled
 * resource when UMApp.isInLocal finds one; otherwise it is downloaded with Picasso, resized to a
 * square, while a progress bar shows. Row views are cached in a ViewHolder stored as the row tag,
 * and every bind resets visibility so recycled cells do not keep an earlier item's state.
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
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class ChildMenuGridAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<InnerAccessMenu> mAccessMenuList = new ArrayList<>();
    private int imgSize = 0;

    public ChildMenuGridAdapter(Context mContext,List<InnerAccessMenu> arrayList) {
        super();
        this.mContext=mContext;
        mInflater =LayoutInflater.from(mContext);
        this.mAccessMenuList = arrayList;
        // The dimension is converted to pixels and truncated to int. It is used as both width and
        // height when resizing downloaded icons.
        imgSize = (int)mContext.getResources().getDimension(R.dimen.grid_image_width);
    }

    @Override
    public int getCount() {
        if(mAccessMenuList ==null)
            return 0;

        return  mAccessMenuList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int pos, View rowView, ViewGroup parent) {
        ViewHolder holder;
        if (rowView==null) {
            rowView=mInflater.inflate(R.layout.item_main_grid,null);
            // configure view holder
            holder= ViewHolder.create((LinearLayout) rowView);
            rowView.setTag(holder);
        } else {
            // reuse the holder stored in the recycled row
            holder = (ViewHolder) rowView.getTag();
        }
        InnerAccessMenu initMenu = mAccessMenuList.get(pos);
        // getNavName() must not be null. A whitespace-only title counts as blank and hides the
        // title view.
        if(initMenu.getNavName().trim().equals(""))
            holder.tvMenuTitle.setVisibility(View.GONE);
        else
            holder.tvMenuTitle.setVisibility(View.VISIBLE);

        holder.tvMenuTitle.setText(initMenu.getNavName());

        // "https" URLs also pass the "http" prefix check.
        if (initMenu.getIconUrl() != null && initMenu.getIconUrl().startsWith("http") && !initMenu.getIconUrl().contains("missing")) {

            holder.ivMenuIcon.setVisibility(View.VISIBLE);

            //Check if the icon is available locally
            int resID = UMApp.getApp().isInLocal(initMenu.getIconUrl());

            // A result of -1 means no bundled resource matches the URL.
            if(resID!=-1){
                // Cancels any Picasso load still pending from this cell's previous item, so a late
                // download cannot overwrite the local icon.
                Picasso.get().cancelRequest(holder.ivMenuIcon);
                holder.ivMenuIcon.setImageResource(resID);
                LogTag.v("Url "+ initMenu.getIconUrl());
                holder.progressBar.setVisibility(View.GONE);
            }else {
                // ImageLoadedCallback receives the progress bar, linking the end of the download
                // to that bar.
                RequestCreator creator = Picasso.get().load(initMenu.getIconUrl());
                // The progress bar is made visible here, so a recycled row that had hidden it
                // shows it again while the image loads.
                holder.progressBar.setVisibility(View.VISIBLE);
                creator.resize(imgSize, imgSize).into(holder.ivMenuIcon, new ImageLoadedCallback(holder.progressBar));
            }

        } else {
            // Both views are set to GONE, so a cell without a usable icon collapses to its title.
            holder.ivMenuIcon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }

        return rowView;
    }

    private static class ViewHolder {
        public final ImageView ivMenuIcon;
        public final TypefaceTextView tvMenuTitle;
        public final ProgressBar progressBar;

        private ViewHolder(ImageView ivMenuIcon, TypefaceTextView tvMenuTitle, ProgressBar progressBar) {
            this.ivMenuIcon = ivMenuIcon;
            this.tvMenuTitle = tvMenuTitle;
            this.progressBar = progressBar;
        }

        /**
         * Assumes item_main_grid contains all three ids; a missing one leaves a null field.
         */
        public static ViewHolder create(LinearLayout llParent) {
            ImageView ivMenuIcon = (ImageView) llParent.findViewById(R.id.ivMenuIcon);
            TypefaceTextView tvMenuTitle = (TypefaceTextView) llParent.findViewById(R.id.tvMenuTitle);
            ProgressBar progressBar = (ProgressBar) llParent.findViewById(R.id.progressBar);
            return new ViewHolder(ivMenuIcon, tvMenuTitle, progressBar);
        }
    }
}
