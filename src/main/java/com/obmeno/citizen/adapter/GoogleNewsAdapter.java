/*
 * Lists news feed entries with their title, content and published time, and opens a tapped entry
 * in LoadURLActivity. The page opened comes from the "url" query parameter of the entry's link,
 * not from the link itself.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.activity.LoadURLActivity;
import com.obmeno.citizen.network.result.GoogleNewsItem;
import com.obmeno.citizen.utils.LogTag;

import java.util.List;

/**
 * The type Google news adapter.
 */
public class GoogleNewsAdapter extends RecyclerView.Adapter<GoogleNewsAdapter.CustomViewHolder> {

    private Context mContext;
    private List<GoogleNewsItem> feedNewsItemList;

    /**
     * Instantiates a new Google news adapter.
     *
     * @param context           the context
     * @param feedNewsItemsList the feed news items list
     */
    public GoogleNewsAdapter(Context context, List<GoogleNewsItem> feedNewsItemsList) {
        this.feedNewsItemList = feedNewsItemsList;
        this.mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_googlenews, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        final GoogleNewsItem googleNewsNewsItem = feedNewsItemList.get(i);
        // getTitle() and getContent() must not return null.
        customViewHolder.tvTitle.setText(googleNewsNewsItem.getTitle().getContent());
        customViewHolder.tvDesc.setText(googleNewsNewsItem.getContent().getContent());
        // Turns a timestamp shaped like yyyy-MM-ddTHH:mm:ssZ into yyyy-MM-dd HH:mm:ss by replacing
        // every T with a space and dropping every Z.
        customViewHolder.tvDate.setText(googleNewsNewsItem.getPublished().replace("T", " ").replace("Z", ""));
        customViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on entries with no link or an empty href do nothing.
                if (googleNewsNewsItem.getLink() != null && !TextUtils
                    .isEmpty(googleNewsNewsItem.getLink().getHref())) {
                    // getQueryParameter returns null when the href has no url parameter, and the
                    // activity then gets a null "url" extra.
                    String resultUrl =
                        Uri.parse(googleNewsNewsItem.getLink().getHref()).getQueryParameter("url");
                    LogTag.v("setOnClickListener url " + resultUrl);

                    Intent intent = new Intent(mContext, LoadURLActivity.class);
                    // LoadURLActivity reads the "url" and "title" extras.
                    intent.putExtra("url", resultUrl);
                    intent.putExtra("title", googleNewsNewsItem.getTitle().getContent());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (feedNewsItemList != null ? feedNewsItemList.size() : 0);
    }

    /**
     * The type Custom view holder.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole row view is kept so onBindViewHolder can attach the tap listener to it.
         */
        private View view;
        private TextView tvTitle;
        private TextView tvDesc;
        private TextView tvDate;

        /**
         * Instantiates a new Custom view holder.
         *
         * @param view the view
         */
        public CustomViewHolder(View view) {
            super(view);
            this.view = view;
            tvTitle = (TextView)view.findViewById(R.id.tvTitle);
            tvDesc = (TextView)view.findViewById(R.id.tvDesc);
            tvDate = (TextView)view.findViewById(R.id.tvDate);
        }
    }
}
