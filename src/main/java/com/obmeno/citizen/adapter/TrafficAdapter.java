/*
 * Shows a list of traffic entries, each row a from and a to text, and marks the last row with an
 * extra view. Rows are bound through a cached ViewHolder. The list handed to the constructor is
 * read directly, so changes to it are shown on the next notifyDataSetChanged.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.InnerTraffic;
import com.obmeno.citizen.utils.Prefs;

import java.util.List;

public class TrafficAdapter extends BaseAdapter {
    private List<InnerTraffic> mTrafficData;
    private Context mContext;

    public TrafficAdapter(Context context, List<InnerTraffic> items) {
        mTrafficData = items;
        mContext = context;
    }

    /**
     * Caches the row's two texts and the marker view, stored as the row's tag.
     */
    private class ViewHolder{
        TextView tvFrom;
        TextView tvTo;
        View viewLast;
    }

    @Override
    public int getCount() {
        // With no data the count is 0, so getView is never called on the null list.
        return mTrafficData == null ? 0 : mTrafficData.size();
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
        // A row is inflated and its views cached only when there is nothing to recycle; otherwise
        // the cached holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_traffic, null);
            holder.tvFrom = (TextView) convertView
                    .findViewById(R.id.tvFrom);
            holder.tvTo = (TextView) convertView
                    .findViewById(R.id.tvTo);
            holder.viewLast = convertView.findViewById(R.id.viewLast);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        InnerTraffic item = mTrafficData.get(position);
        holder.tvFrom.setText(item.getFrom());
        holder.tvTo.setText(item.getTo());
        // Only the last row shows viewLast: with 3 entries, position 2 shows it and positions 0
        // and 1 hide it. Setting it both ways also resets recycled rows.
        if (mTrafficData.size() -1 == position) {
            holder.viewLast.setVisibility(View.VISIBLE);
        } else {
            holder.viewLast.setVisibility(View.GONE);
        }

        return convertView;
    }

    private boolean hasMoreItems() {
        Prefs prefs = UMApp.getApp().getPrefs();
        int lastReceivedPage = prefs.getLastReceivedPage();
        int pagesCount = prefs.getPagesCount();
        return (pagesCount != 0 && lastReceivedPage < pagesCount);
    }
}
