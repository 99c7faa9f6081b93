/*
 * Binds a list of nearby toilet records to RecyclerView rows inflated from one item layout,
 * filling in id, address, hours, phone and open days for each position. Taps on the direction and
 * feedback areas go to an optional callback with the row position and the string "direction" or
 * "feedback". A tap on a real phone number opens the dialer. The adapter reads from the same list
 * object handed to its constructor, and that list's size sets the row count.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.network.result.NearByToiletResult;

import java.util.ArrayList;
import java.util.List;

public class NearByToiletListingAdapter extends RecyclerView.Adapter<NearByToiletListingAdapter.ViewHolder> {

    /**
     * The constructor replaces this with its argument, so the list passed in must not be null or
     * getItemCount will throw.
     */
    private List<NearByToiletResult.DataBean> toiletList = new ArrayList<>();
    private Context context;
    /**
     * May be null; the click handlers check for it and then ignore direction and feedback taps.
     */
    private DirectionOrFeedbackClick directionOrFeedbackClick;

    public NearByToiletListingAdapter(Context context, List<NearByToiletResult.DataBean> toiletList, DirectionOrFeedbackClick directionOrFeedbackClick) {
        this.context = context;
        this.toiletList = toiletList;
        this.directionOrFeedbackClick = directionOrFeedbackClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's own size attributes apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.near_by_toilet_listing_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.tvToiletIdValue.setText(toiletList.get(position).getToiletId());
        viewHolder.tvAddressvalue.setText(toiletList.get(position).getAddress());
        viewHolder.tvOpenHoursValue.setText(toiletList.get(position).getOpenCloseTime());
        // A null or empty number is shown as "Not Available"; the phone check further down
        // compares against this same literal, so both must change together.
        viewHolder.tvPhoneValue.setText(toiletList.get(position).getPrimaryPhnNo() != null && !toiletList.get(position).getPrimaryPhnNo().isEmpty() ? toiletList.get(position).getPrimaryPhnNo() : "Not Available");
        viewHolder.tvOpenDaysValue.setText(toiletList.get(position).getOpenDays());

        // Listeners are set again on every bind because holders are reused for other positions;
        // each one reports the position given to this bind.
        viewHolder.llDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (directionOrFeedbackClick != null) {
                    directionOrFeedbackClick.directionOrFeedbackClick(position, "direction");
                }
            }
        });

        viewHolder.llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (directionOrFeedbackClick != null) {
                    directionOrFeedbackClick.directionOrFeedbackClick(position, "feedback");
                }
            }
        });

        if (!viewHolder.tvPhoneValue.getText().equals("Not Available")) {
            viewHolder.tvPhoneValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL with a "tel:" URI built from the shown text opens the dialer
                    // with the number filled in, without placing the call.
                    intent.setData(Uri.parse("tel:" + viewHolder.tvPhoneValue.getText()));

                    context.startActivity(intent);

                }
            });
        } else {
            // recycled rows must not keep a dialer listener from a previous item
            viewHolder.tvPhoneValue.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return toiletList.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding only sets text and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvToiletIdValue, tvAddressvalue, tvOpenHoursValue, tvPhoneValue, tvOpenDaysValue;
        LinearLayout llDirection, llFeedback;

        public ViewHolder(View view) {
            super(view);

            tvToiletIdValue = view.findViewById(R.id.tvToiletIdValue);
            tvAddressvalue = view.findViewById(R.id.tvAddressvalue);
            tvOpenHoursValue = view.findViewById(R.id.tvOpenHoursValue);
            tvPhoneValue = view.findViewById(R.id.tvPhoneValue);
            tvOpenDaysValue = view.findViewById(R.id.tvOpenDaysValue);
            llDirection = view.findViewById(R.id.llDirection);
            llFeedback = view.findViewById(R.id.llFeedback);

        }
    }

    /**
     * viewName is "direction" or "feedback", as sent by the row click handlers.
     */
    public interface DirectionOrFeedbackClick {
        void directionOrFeedbackClick(int position, String viewName);
    }

}
