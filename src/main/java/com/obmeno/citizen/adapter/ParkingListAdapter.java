/*
 * Binds SmartParkingList entries to RecyclerView rows from the item_parking_list layout. Each row
 * shows the space name, plus lot2's available and total space as text tinted by setColor, and the
 * logo that Picasso fetches from the entry's logo file name. Tapping the row opens
 * ParkingDetailActivity with the space id, latitude, longitude and name as extras. Only lot2 of
 * each entry's lots is read.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.activity.ParkingDetailActivity;
import com.obmeno.citizen.network.result.SmartParkingList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ParkingListAdapter extends RecyclerView.Adapter<ParkingListAdapter.MyViewHolder> {

    private ArrayList<SmartParkingList> dataSet;
    private Context mContext;

    public ParkingListAdapter(Context context, ArrayList<SmartParkingList> data) {
        this.dataSet = data;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_parking_list, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        holder.tvParkingName.setText(dataSet.get(listPosition).getParking_space_name());
        // getLots() and getLot2() must be non-null for every entry, or binding throws.
        holder.tvAvailability.setText("Availability - " + dataSet.get(listPosition).getLots().getLot2().getAvailable_space());
        holder.tvCapacity.setText("Capacity - " + dataSet.get(listPosition).getLots().getLot2().getTotal_space());
        // Both text views get the same color, chosen from lot2's total and available space.
        int colorId = setColor(dataSet.get(listPosition).getLots().getLot2().getTotal_space(), dataSet.get(listPosition).getLots().getLot2().getAvailable_space());
        holder.tvAvailability.setTextColor(ContextCompat.getColor(mContext,colorId));
        holder.tvCapacity.setTextColor(ContextCompat.getColor(mContext,colorId));
        // Picasso loads the image asynchronously into the view. A rebind of a reused holder starts
        // a new load for the same image view.
        Picasso.get()
                .load(dataSet.get(listPosition).getLogo_fname())
                .into(holder.ivParkingView);

        // Each bind replaces the previous listener with one that reads the entry at listPosition
        // as bound, so a click sends that entry's values.
        holder.rlParkingLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, ParkingDetailActivity.class);
                i.putExtra("parkingId",dataSet.get(listPosition).getParking_space_id());
                i.putExtra("latitude", dataSet.get(listPosition).getLatitude());
                i.putExtra("longitude", dataSet.get(listPosition).getLongitude());
                i.putExtra("parkingName", dataSet.get(listPosition).getParking_space_name());
                mContext.startActivity(i);
            }
        });
    }

    /**
     * Picks a color resource from the share of free space: no used space gives issue_open, no free
     * space gives red, under 20% free gives orange, and anything else gives issue_open. Example:
     * with total 50 and available 8, used is 42 and 8*100/50 = 16, so orange. Available 10 gives
     * 20, so issue_open. Available 50 gives used 0, so issue_open.
     */
    private int setColor(int maxCapacity, int availableCapacity) {

        int usedCapacity = maxCapacity - availableCapacity;
        int percentage = 0;
        int mColorID = R.color.issue_open;
        if (usedCapacity == 0) {
            mColorID = R.color.issue_open;
        } else {
            if (availableCapacity == 0) {
                mColorID = R.color.red;
            } else {
                // Integer division rounds down: 19 free of 96 gives 1900/96 = 19, which is still
                // orange.
                percentage = (availableCapacity * 100) / maxCapacity;
                if (percentage < 20) {
                    mColorID = R.color.orange;
                } else {
                    mColorID = R.color.issue_open;
                }
            }
        }
        return mColorID;
    }


    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, because its size is read directly.
        return dataSet.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvParkingName;
        TextView tvAvailability;
        TextView tvCapacity;
        ImageView ivParkingView;
        RelativeLayout rlParkingLyt;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tvParkingName = (TextView) itemView.findViewById(R.id.tvParkingName);
            this.tvAvailability = (TextView) itemView.findViewById(R.id.tvAvailability);
            this.tvCapacity = (TextView) itemView.findViewById(R.id.tvCapacity);
            this.ivParkingView = (ImageView) itemView.findViewById(R.id.ivParkingView);
            this.rlParkingLyt = (RelativeLayout) itemView.findViewById(R.id.rlParkingLyt);
        }
    }
}
