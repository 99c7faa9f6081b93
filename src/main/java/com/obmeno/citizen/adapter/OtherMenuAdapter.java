/*
 * Shows a list of InnerAccessMenu entries as text rows built from the item_topic layout, one row
 * per entry with its nav name. getView inflates a row only when no recycled view is offered, hides
 * the icon, padding view and progress bar, sets the typeface, and stores a ViewHolder in the
 * view's tag. Recycled rows reuse that holder and only get new text. The list can be read and
 * replaced through the getter and setter.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.InnerAccessMenu;
import com.obmeno.citizen.view.TypefaceTextView;

import java.util.List;

public class OtherMenuAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<InnerAccessMenu> mItems;
    private Context mContext;

    public OtherMenuAdapter(Context context, List<InnerAccessMenu> items) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mItems = items;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a position while the list
        // is null.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_topic, null);
            // The cast requires the root of item_topic to be a LinearLayout.
            holder = ViewHolder.create((LinearLayout) view);
            // Hiding and styling happen once, at inflation. Recycled rows keep these settings, so
            // binding only has to set the text.
            view.findViewById(R.id.ivMenuIcon).setVisibility(View.GONE);
            holder.paddingView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.tvMenuName.setTypeface(UMApp.getApp().getTypeface(3));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The position must be within the current list, which getCount guarantees as long as the
        // list is not swapped between count and bind.
        holder.tvMenuName.setText(mItems.get(position).getNavName());
        return view;
    }

    private static class ViewHolder {

        public final TypefaceTextView tvMenuName;
        public final View paddingView;
        public final ProgressBar progressBar;

        private ViewHolder(TypefaceTextView tvMenuName, View paddingView,  ProgressBar progressBar) {
            this.tvMenuName = tvMenuName;
            this.paddingView = paddingView;
            this.progressBar = progressBar;
        }

        public static ViewHolder create(LinearLayout view) {
            TypefaceTextView tvMenuName = (TypefaceTextView) view.findViewById(R.id.tvTopicName);
            View paddingView = view.findViewById(R.id.paddingView);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

            return new ViewHolder(tvMenuName, paddingView,  progressBar);
        }
    }

    public List<InnerAccessMenu> getmItems() {
        return mItems;
    }

    /**
     * Only the reference is replaced here, and no observers are notified.
     */
    public void setmItems(List<InnerAccessMenu> mItems) {
        this.mItems = mItems;
    }
}
