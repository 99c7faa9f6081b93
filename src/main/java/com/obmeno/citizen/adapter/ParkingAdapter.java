/*
 * Fills a list view with parking entries, one row per InnerParking from the item_parking layout,
 * showing its address and an icon picked from its 2WH and 4WH vacancy strings. Rows are recycled
 * through a ViewHolder kept in the view's tag, and viewLast is shown only on the final row.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.InnerParking;
import com.obmeno.citizen.utils.Prefs;

import java.util.List;

public class ParkingAdapter extends BaseAdapter {
    private List<InnerParking> mParkingData;
    private Context mContext;

    public ParkingAdapter(Context context, List<InnerParking> ParkingData) {
        this.mParkingData = ParkingData;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list reports no rows, because getView indexes mParkingData directly and no row
        // can be drawn without data.
        return mParkingData == null ?  0 : mParkingData.size();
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
        ViewHolder holder = null;
        View view = convertView;

        if (view == null) {
            holder = new ViewHolder();
            // The inflater is fetched from the adapter's context only when a new row is built;
            // recycled rows skip this.
            LayoutInflater i = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = i.inflate(R.layout.item_parking, null);
            holder.ivParkingIcon = (ImageView) view.findViewById(R.id.ivParkingIcon);
            holder.tvAddress = (TextView) view.findViewById(R.id.tvAddress);
            holder.viewLast = (View) view.findViewById(R.id.viewLast);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        InnerParking m = mParkingData.get(position);
        holder.tvAddress.setText(m.getAddress());

        // A vacancy string counts as empty once every "--" is removed, so "--" and "" both mean no
        // value, and both getters must be non-null. Example: with 2WH "--" and 4WH "12", the first
        // two tests fail, the 2WH test finds it empty, and 4WH "12" picks park_car.
        if (m.getVacant_2WH().replace("--","").equals("") && m.getVacant_4WH().replace("--","").equals("")) {
            holder.ivParkingIcon.setImageResource(R.drawable.parking_y);

        } else if (!m.getVacant_2WH().replace("--","").equals("") && !m.getVacant_4WH().replace("--","").equals("")) {
            holder.ivParkingIcon.setImageResource(R.drawable.parking_g);

        } else if (!m.getVacant_2WH().replace("--","").equals("") ) {
            holder.ivParkingIcon.setImageResource(R.drawable.par_sc);

        } else if (!m.getVacant_4WH().replace("--","").equals("")) {
            holder.ivParkingIcon.setImageResource(R.drawable.park_car);

        }else{
            holder.ivParkingIcon.setImageResource(R.drawable.parking_r);
        }

        // viewLast is set on every bind in both branches, because a recycled row that was last
        // earlier would otherwise keep it visible. With 5 items, only position 4 shows it.
        if(mParkingData.size() - 1  == position){
            holder.viewLast.setVisibility(View.VISIBLE);
        }else{
            holder.viewLast.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Reports more pages when a page count is known (non-zero) and the last received page is below
     * it. For example, page 2 of 5 gives true, and page 5 of 5 gives false.
     */
    private boolean hasMoreItems() {
        Prefs prefs = UMApp.getApp().getPrefs();
        int lastPage = prefs.getLastReceivedPage();
        int pageCount = prefs.getPagesCount();
        return pageCount != 0 && lastPage < pageCount;
    }

    private class ViewHolder {
        ImageView ivParkingIcon;
        TextView tvAddress;
        View viewLast;
    }


}
