package com.obmeno.citizen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.InnerNewsFeed;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.utils.Prefs;

import java.util.Date;
import java.util.List;

/**
 * Swipe-enabled notification list. Rows are built once in generateView and rebound in fillValues;
 * the row at the last index triggers the next-page request.
 */
public class NotificationAdapter extends BaseSwipeAdapter {
    private IEndlessAdapter lastPageHandler;
    private int lastShownItem = 0;
    private List<InnerNewsFeed> listFeeds;
    private Context mContext;
    private Typeface typefaceBold;
    private Typeface typefaceNormal;
    private NotificationListener mNotificationListener;

    public NotificationListener getNotificationListener() {
        return mNotificationListener;
    }

    public void setNotificationListener(NotificationListener tNotificationListener) {
        this.mNotificationListener = tNotificationListener;
    }

    /**
     * Typeface 4 is used for unread rows and typeface 1 for read rows; both are fetched once here,
     * not per row.
     */
    public NotificationAdapter(Context mContext, List<InnerNewsFeed> pList) {
        listFeeds = pList;
        this.mContext = mContext;
        typefaceBold = UMApp.getApp().getTypeface(4);
        typefaceNormal = UMApp.getApp().getTypeface(1);
    }

    public void setLastPageHandler(IEndlessAdapter handler) {
        lastPageHandler = handler;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but fillValues still reads listFeeds directly, so it must
        // be non-null whenever rows are bound.
        return listFeeds == null ? 0 : listFeeds.size();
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
    public int getSwipeLayoutResourceId(int i) {
        // The item layout must contain a SwipeLayout with this id; fillValues casts the view found
        // here to SwipeLayout.
        return R.id.swipe;
    }


    @Override
    public View generateView(final int position, ViewGroup parent) {
        LayoutInflater i = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated with no parent, so layout params from the root of item_notification
        // are not applied.
        View v = i.inflate(R.layout.item_notification, null);
        final ViewHolder holder = new ViewHolder();
        holder.tvNotificationTitle = (TextView) v.findViewById(R.id.tvNotificationTitle);
        holder.tvUsername = (TextView) v.findViewById(R.id.tvUsername);
        holder.tvComment = (TextView) v.findViewById(R.id.tvComment);
        holder.tvDate = (TextView) v.findViewById(R.id.tvDate);
        holder.imgNotificationIcon = (ImageView) v.findViewById(R.id.imgNotificationIcon);
        holder.loadingItems = (ViewGroup) v.findViewById(R.id.loadingItems);
        holder.viewUnread = v.findViewById(R.id.viewUnread);
        holder.llNotification = (LinearLayout) v.findViewById(R.id.llNotification);

        holder.imgMore = (ImageView) v.findViewById(R.id.imgMore);
        holder.imgDelete = (ImageView) v.findViewById(R.id.imgDelete);

        v.setTag(holder);
        return v;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void fillValues(final int position, View convertView) {
        // The tag set in generateView is expected here; a view not built by generateView has no
        // ViewHolder.
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        SwipeLayout swipeLayout = (SwipeLayout) (convertView.findViewById(getSwipeLayoutResourceId(position)));
        // While the row is swiped open, a tap does nothing; the listener only gets the tap on a
        // closed row.
        swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogTag.v("SwipeLayout setOnClickListener");
                if(isOpen(position))
                    return;
                LogTag.v("SwipeLayout2 setOnClickListener");
                if (mNotificationListener != null)
                    mNotificationListener.onNotificationClick(position);
            }
        });

        // A new swipe listener is added on every bind without removing earlier ones, so a reused
        // row collects listeners that all run on open and close.
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                holder.imgMore.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                holder.imgMore.setVisibility(View.VISIBLE);
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNotificationListener != null)
                    mNotificationListener.onDeleteClick(position);
            }
        });
        // For an empty list this is -1, which no position matches.
        int lastPosition = listFeeds.size() - 1;

        // Binding the final row is the signal to load the next page. It fires on every rebind of
        // that row, not just the first one.
        if (lastPageHandler != null && position == lastPosition) {
            lastPageHandler.onLastRowShown();
        }

        // This is the highest position bound so far. It only grows, and it is not read in this
        // class.
        lastShownItem = Math.max(lastShownItem, position);
        InnerNewsFeed m = listFeeds.get(position);

        final boolean isRead = m.IsRead();

        if (isRead) {
            holder.viewUnread.setVisibility(View.GONE);
            holder.tvNotificationTitle.setTypeface(typefaceNormal);
            holder.tvUsername.setTypeface(typefaceNormal);
        } else {
            holder.viewUnread.setVisibility(View.VISIBLE);
            holder.tvNotificationTitle.setTypeface(typefaceBold);
            holder.tvUsername.setTypeface(typefaceBold);
        }

        // "general" and "View Fieldreport" rows show only the content as a two-line title. All
        // other types show a user line and a comment. getActivityType must not be null.
        if (m.getActivityType().equals("general") || m.getActivityType().equals("View Fieldreport")) {
            holder.tvUsername.setVisibility(View.GONE);
            holder.tvComment.setVisibility(View.GONE);
            holder.tvNotificationTitle.setMinLines(2);
            holder.tvNotificationTitle.setText(UMApp.capitalize(m.getData().getContent()));
            holder.imgNotificationIcon.setImageResource(R.drawable.ic_genaral_notification);

        } else {
            holder.imgNotificationIcon.setImageResource(R.drawable.ic_comment_notification);
            holder.tvUsername.setVisibility(View.VISIBLE);
            holder.tvComment.setVisibility(View.VISIBLE);
            if (m.getUser() != null) {

                // Only the first name is trimmed. The two names are joined with no separator, for
                // example "@" + "Ann" + "Lee" gives "@AnnLee".
                holder.tvUsername.setText(String.format("@%s%s",UMApp.capitalize(m.getUser().getFirstName().trim()),UMApp.capitalize(m.getUser().getLastName())));
            } else {
                holder.tvUsername.setText("UnknownUser");
            }
            holder.tvComment.setText((m.getData().getContent() != null) ? UMApp.capitalize(m.getData().getContent()) : "");
            holder.tvNotificationTitle.setText(UMApp.capitalize(m.getData().getTitle()));
            holder.tvNotificationTitle.setMinLines(1);
        }

        // createdAt is in seconds
        int createdDate = m.getCreatedAt();
        // The seconds value is multiplied as a long so it does not overflow int, for example
        // 1700000000 * 1000L gives 1700000000000 ms.
        final Date date = new Date(createdDate * 1000L);
        final String dateText = UMApp.getApp().getStandardDate(date, false);
        holder.tvDate.setText(dateText);

        // The spinner shows only under the last row, and only while pages remain.
        final boolean loadingVisible = position == lastPosition && hasMoreItems();
        holder.loadingItems.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);

    }

    /**
     * A page count of 0 means no paging info is known, so no spinner is shown. Otherwise, more
     * pages remain while the last received page is below the count.
     */
    private boolean hasMoreItems() {
        Prefs prefs = UMApp.getApp().getPrefs();
        int lastPage = prefs.getLastReceivedPage();
        int pageCount = prefs.getPagesCount();
        return pageCount != 0 && lastPage < pageCount;
    }


    private class ViewHolder {
        TextView tvNotificationTitle;
        TextView tvUsername;
        TextView tvComment;
        TextView tvDate;
        ImageView imgNotificationIcon;
        LinearLayout llNotification;
        ImageView imgMore;
        ImageView imgDelete;
        View viewUnread;
        public ViewGroup loadingItems;
    }

    public interface NotificationListener {
        void onNotificationClick(int position);

        void onDeleteClick(int position);
    }
}
