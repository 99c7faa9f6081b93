/*
 * Lists feedback comments for a nearby toilet in a RecyclerView, showing each comment with its
 * creation time. RecyclerView calls onCreateViewHolder to make a holder, which looks up the two
 * text views once. It then calls onBindViewHolder to fill them for each position up to
 * getItemCount.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.network.result.NearByToiletFeedbackResult;

import java.util.ArrayList;
import java.util.List;

public class NearByToiletFeedbackAdapter extends RecyclerView.Adapter<NearByToiletFeedbackAdapter.MyViewHolder> {

    private List<NearByToiletFeedbackResult.DataBean.CommentsBean> feedbackList = new ArrayList<>();

    private Context context;

    /**
     * The list is kept as given, not copied. It must not be null, since getItemCount reads its
     * size.
     */
    public NearByToiletFeedbackAdapter(final Context context, final List<NearByToiletFeedbackResult.DataBean.CommentsBean> feedbackList){
        this.context = context;
        this.feedbackList = feedbackList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
     // Inflating against the parent without attaching keeps the row's layout params, and leaves
     // adding the row to RecyclerView.
     return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.near_by_toilet_feedback_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled holder never shows an earlier comment.
        holder.cratedAtValue.setText(feedbackList.get(position).getCreatedAt());
        holder.commentValue.setText(feedbackList.get(position).getComment());
    }

    @Override
    public int getItemCount() {
        return feedbackList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView commentValue;
        TextView cratedAtValue;
        public  MyViewHolder(View view){
            super(view);
            commentValue = (TextView)view.findViewById(R.id.commentValue);
            cratedAtValue = (TextView)view.findViewById(R.id.cratedAtValue);
        }
    }
}
