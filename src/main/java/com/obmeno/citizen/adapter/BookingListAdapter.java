/*
 * Shows a list of bookings in a RecyclerView. Each row gets the booker's name, a bold-labelled
 * address and purpose, and a delivery date converted from epoch seconds. It then fills either a
 * community-hall line or a tanker block with count and price, depending on which booking-detail
 * fields are present. The list passed to the constructor is stored as given rather than copied,
 * and item count and binding both read that list directly.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.network.result.BookingListResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class BookingListAdapter extends RecyclerView.Adapter<BookingListAdapter.MyViewHolder> {
    /**
     * Read on every bind and count, so it must not be null.
     */
    private ArrayList<BookingListResult.BookingsBean> dataSet;
    private Context mContext;


    /**
     * Looks up all row views once, when a row is inflated, so binding only sets text and
     * visibility on the cached references.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
      TextView tvUserName, tvCommunityhallname, tvTankerCount, tvPrice, tvFromTime, tvToTime, tvPurpose, tvDate,tvAddress;
      LinearLayout llFromToTime, llTankerLyt;

        public MyViewHolder(View view) {
            super(view);
            this.tvUserName = (TextView) view.findViewById(R.id.tvUserName);
            this.tvDate = (TextView) view.findViewById(R.id.tvDate);
            this.tvAddress = (TextView) view.findViewById(R.id.tvAddress);
            this.tvCommunityhallname = (TextView) view.findViewById(R.id.tvCommunityhallname);
            this.tvTankerCount = (TextView) view.findViewById(R.id.tvTankerCount);
            this.tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            this.tvFromTime = (TextView) view.findViewById(R.id.tvFromTime);
            this.tvToTime = (TextView) view.findViewById(R.id.tvToTime);
            this.tvPurpose = (TextView) view.findViewById(R.id.tvPurpose);
            this.llFromToTime = (LinearLayout) view.findViewById(R.id.llFromToTime);
            this.llTankerLyt = (LinearLayout) view.findViewById(R.id.llTankerLyt);
        }
    }

    public BookingListAdapter(Context context,ArrayList<BookingListResult.BookingsBean> data) {
        this.dataSet = data;
        this.mContext=context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so layout params are resolved against the RecyclerView, but
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_booking_list, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        // The labels below are wrapped in <b> and passed through Html.fromHtml, so only the label
        // prefix renders bold and the value follows in normal weight.
        final BookingListResult.BookingsBean user = dataSet.get(listPosition);
        holder.tvUserName.setText(user.getName());
        String address = "<b>Address:</b> " + user.getAddress();
        holder.tvAddress.setText(Html.fromHtml(address));
        String purpose = "<b>Purpose:</b> " + user.getPurpose();
        holder.tvPurpose.setText(Html.fromHtml(purpose));
        // The delivery date is treated as seconds and turned into text by getDate.
        holder.tvDate.setText(getDate(user.getDelivery_date()));

        // getBooking_details() must be non-null here and below because it is dereferenced without
        // a check. A non-empty hall name shows the hall line and hides the tanker block.
        if(user.getBooking_details().getCommunity_hall_name() !=null && !user.getBooking_details().getCommunity_hall_name().isEmpty()) {
            holder.tvCommunityhallname.setVisibility(View.VISIBLE);

            holder.llTankerLyt.setVisibility(View.GONE);

                String communityHallName = "<b>Community Hall:</b> " + user.getBooking_details().getCommunity_hall_name();
                holder.tvCommunityhallname.setText(Html.fromHtml(communityHallName));

        }
        // Runs after the hall check, so when both a hall name and a tanker count are present, the
        // tanker block wins and the hall line is hidden again.
        if( user.getBooking_details().getNo_of_tenkars() !=null) {
            holder.tvCommunityhallname.setVisibility(View.GONE);
            holder.llTankerLyt.setVisibility(View.VISIBLE);
                String tankercount= "<b>No. of Tankers:</b> " + user.getBooking_details().getNo_of_tenkars();
                holder.tvTankerCount.setText(Html.fromHtml(tankercount));
                String price = "<b>Price:</b> " + user.getBooking_details().getPrice();
                holder.tvPrice.setText(Html.fromHtml(price));

        }

    }

    private int setColor(int total,int remaing){
        int color;
        if(total-remaing ==0){
            color = R.color.issue_open;
        }else if(remaing ==0){
            color = R.color.red;
        }else {
            int per = (remaing * 100) / total;
            if (per < 20.0)
                color = R.color.orange; //Less Available
            else
                color = R.color.issue_open;
        }
        return color;
    }
    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Multiplies by 1000 because the input is epoch seconds and Calendar expects milliseconds, so
     * 86400 becomes 86,400,000 ms, one day after the epoch. The conversion uses the device's
     * default time zone.
     */
    private String getDate(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time * 1000);
        // The pattern gives a three-letter month, a two-digit day, a comma with no following
        // space, and a four-digit year.
        String date = DateFormat.format("MMM dd,yyyy", cal).toString();
        return date;
    }
}
