/*
 * Binds a paged list of issues to rows of a list view, one issue per row: ticket number, text,
 * place, status, date, time and photo. Each bound row also wires its notification and comment
 * areas to open the matching screens for that issue. Binding the last row tells an optional
 * handler to fetch more, and shows a loading strip there while the page fields set by the caller
 * say more pages remain. A holder kept in each row's tag caches the child views, so recycled rows
 * skip the lookups.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.activity.CommentListActivity;
import com.obmeno.citizen.activity.NotificationListActivity;
import com.obmeno.citizen.network.result.InnerIssue;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.view.TypefaceTextView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IssueAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<InnerIssue> mIssueList = new ArrayList<>();
    /**
     * Told each time the last row is bound; when null, no paging callback is made.
     */
    private IEndlessAdapter lastPageHandler;
    private int lastShownIssue = 0;
    private int imgSize = 0;
    /**
     * Page fields set from outside and read only by hasMoreItems while the last row is bound.
     */
    private int lastPage = 1;
    /**
     * Zero stands for an unknown page count, and no loading strip is shown.
     */
    private int pageCount = 0;


    /**
     * The list is kept as given, not copied, so items the caller adds to it show once the adapter
     * is told its data changed.
     */
    public IssueAdapter(final Context context, final List<InnerIssue> issueList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mIssueList = issueList;
    }

    public void setLastPageHandler(IEndlessAdapter lastPageHandler) {
        this.lastPageHandler = lastPageHandler;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row and never touches the
        // null list.
        if (mIssueList == null) return 0;
        return mIssueList.size();
    }

    @Override
    public Object getItem(final int position) {
        // Returns null for every position, so the issue for a row has to be read from the caller's
        // own list by position.
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View contentView, final ViewGroup viewGroup) {
        final int lastIndex = mIssueList.size() - 1;
        // This fires on every bind of the last row, including rebinds while scrolling, so the same
        // page end can be reported more than once.
        if (lastPageHandler != null && position == lastIndex) {
            lastPageHandler.onLastRowShown();
        }
        lastShownIssue = Math.max(lastShownIssue, position);

        final ViewHolder viewHolder;
        // A row is inflated only when there is no recycled view to reuse. The ward text is hidden
        // once here, because the ward already shows in brackets on the zone line.
        if (contentView == null) {
            //inflate the view
            contentView = mInflater.inflate(R.layout.item_issue, null);
            viewHolder = ViewHolder.create((LinearLayout) contentView);
            viewHolder.tvIssueWard.setVisibility(View.GONE);
            contentView.setTag(viewHolder);
        } else {
            //get viewHolder from view
            viewHolder = (ViewHolder) contentView.getTag();
        }


        final InnerIssue innerIssue = mIssueList.get(position);

        viewHolder.tvTicketNumber.setText(mContext.getString(R.string.request_number) + " " + innerIssue.getIssueNumber());
        viewHolder.tvIssueDescription.setText(innerIssue.getDescription());
        viewHolder.tvIssueTitle.setText(innerIssue.getSubCategoryName());
        viewHolder.tvIssueWard.setText(innerIssue.getWardName());
        viewHolder.tvIssueZone.setText(innerIssue.getZoneName() + " (" + innerIssue.getWardName() + ")");
        viewHolder.tvIssueStatus.setText(innerIssue.getStatusName());
        viewHolder.tvNoofPlants.setVisibility(View.GONE);
        viewHolder.tvNoofPlants.setText("No of Plants:" + innerIssue.getNo_of_plants());
        // The issue must carry an image URL object with a medium size, or this line throws.
        final String imageUrl = innerIssue.getImageUrl().getMedium();

        viewHolder.tvDate.setText(innerIssue.getDate());
        viewHolder.tvTime.setText(innerIssue.getTime());
        // A medium URL containing "missing_img" means the server has no photo, so the row shows a
        // copy stored on the device as the app's files directory plus the issue id plus ".jpg",
        // e.g. id 42 gives ".../files/42.jpg".
        if (imageUrl.contains("missing_img")) {
            // Cancels any Picasso load still pending for this image view from an earlier issue in
            // a recycled row, so it cannot overwrite the local photo later.
            Picasso.get().cancelRequest(viewHolder.ivIssuePhoto);
            String imagePath = mContext.getFilesDir() + "/" + innerIssue.getId() + ".jpg";
            LogTag.v("imagepath " + imagePath);
            File imgFile = new File(imagePath);
            if (imgFile.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared for this app that covers the files directory, or
                    // getUriForFile throws.
                    Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", imgFile);
                    viewHolder.ivIssuePhoto.setImageURI(contentUri);
                } else {
                    viewHolder.ivIssuePhoto.setImageURI(Uri.fromFile(imgFile));
                }
            } else {
                // With neither a server photo nor a local copy, the placeholder is shown.
                viewHolder.ivIssuePhoto.setImageResource(R.drawable.img_place_holder);
            }
        } else {
            // The placeholder shows while loading and also stays if the load fails.
            Picasso.get().load(imageUrl).error(R.drawable.img_place_holder).placeholder(R.drawable.img_place_holder).into(viewHolder.ivIssuePhoto);
        }


        // Listeners are set again on every bind so that a recycled row opens the issue it shows
        // now, not the one it showed before.
        viewHolder.llNotifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(mContext, NotificationListActivity.class);
                intent.putExtra("issue_id", innerIssue.getId());
                mContext.startActivity(intent);
            }
        });

        viewHolder.llComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(mContext, CommentListActivity.class);
                intent.putExtra("issue_id", innerIssue.getId());
                intent.putExtra("viewerId", innerIssue.getUser().getId());
                // The keyboard opens at once only for an issue with no comments whose author is
                // the signed-in user.
                if (innerIssue.getCommentsCount() == 0 && innerIssue.getUser().getId().equals(UMApp.getApp().getPrefs().getUserID())) {
                    intent.putExtra("open_keyboard", true);
                }
                mContext.startActivity(intent);
            }
        });

        // Three comments show as " (3)". Zero clears the text, so a recycled row never keeps an
        // older count.
        if (innerIssue.getCommentsCount() != 0) {
            viewHolder.tvCommentsCount.setText(" (" + innerIssue.getCommentsCount() + ")");
        } else {
            viewHolder.tvCommentsCount.setText("");
        }

        if (innerIssue.getNotificationsCount() != 0) {
            viewHolder.tvNotificationsCount.setText(" (" + innerIssue.getNotificationsCount() + ")");
        } else {
            viewHolder.tvNotificationsCount.setText("");
        }

        // The loading strip shows only on the last row and only while hasMoreItems is true.
        final boolean showLoading = position == lastIndex && hasMoreItems();
        viewHolder.loadingItems.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        // The notification and comment area is shown only to a signed-in user.
        viewHolder.llNotificatonComment.setVisibility(UMApp.getApp().getPrefs().isLogged() ? View.VISIBLE : View.GONE);
        return contentView;
    }

    private boolean hasMoreItems() {
        LogTag.v("lastPage " + lastPage + " pageCount " + pageCount);
        // For example, lastPage 2 and pageCount 5 gives true, lastPage 5 and pageCount 5 gives
        // false, and pageCount 0 gives false whatever lastPage is.
        return pageCount != 0 && lastPage < pageCount;
    }

    /**
     * Read on the next bind of the last row, so the view only changes once the list is redrawn.
     */
    public void setLastPage(final int lastPage) {
        this.lastPage = lastPage;
    }

    public void setPageCount(final int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Built once per inflated row and kept in its tag, so the child views are looked up once
     * rather than on every bind.
     */
    private static class ViewHolder {
        public final ImageView ivUserAvtar, ivIssuePhoto;
        public final TypefaceTextView tvNoofPlants, tvTicketNumber, tvDate, tvTime, tvIssueTitle, tvIssueWard, tvIssueZone, tvIssueStatus, tvIssueDescription;
        public final LinearLayout llComments, llNotifications, loadingItems;
        public final LinearLayout llNotificatonComment;
        public final TypefaceTextView tvNotificationsCount;
        public TypefaceTextView tvCommentsCount;

        /**
         * Most parameters share a type, so passing them in another order still compiles but binds
         * data into the wrong views; create passes them in exactly this order.
         */
        private ViewHolder(final ImageView ivIssuePhoto, final TypefaceTextView tvTicketNumber, final TypefaceTextView tvDate, final TypefaceTextView tvTime, final ImageView ivUserAvtar, final TypefaceTextView tvIssueTitle,
                           final TypefaceTextView tvIssueWard, final TypefaceTextView tvIssueZone, final TypefaceTextView tvIssueStatus, final TypefaceTextView tvNoofPlants, final TypefaceTextView tvIssueDescription, final LinearLayout llComments, final LinearLayout llNotifications, TypefaceTextView tvCommentsCount, final TypefaceTextView tvNotificationsCount, final LinearLayout loadingItems,
                           final LinearLayout llNotificatonComment) {
            this.ivIssuePhoto = ivIssuePhoto;
            this.tvTicketNumber = tvTicketNumber;
            this.tvDate = tvDate;
            this.tvTime = tvTime;
            this.ivUserAvtar = ivUserAvtar;
            this.tvIssueTitle = tvIssueTitle;
            this.tvIssueWard = tvIssueWard;
            this.tvIssueZone = tvIssueZone;
            this.tvIssueStatus = tvIssueStatus;
            this.tvNoofPlants = tvNoofPlants;
            this.tvIssueDescription = tvIssueDescription;
            this.llComments = llComments;
            this.llNotifications = llNotifications;
            this.tvCommentsCount = tvCommentsCount;
            this.tvNotificationsCount = tvNotificationsCount;
            this.llNotificatonComment = llNotificatonComment;
            this.loadingItems = loadingItems;
        }

        /**
         * Each id must exist in the item_issue layout. A missing id leaves its field null, and the
         * first bind that uses it throws.
         */
        public static ViewHolder create(final LinearLayout llRootView) {

            final TypefaceTextView tvTicketNumber = (TypefaceTextView) llRootView.findViewById(R.id.tvTicketNumber);
            final TypefaceTextView tvDate = (TypefaceTextView) llRootView.findViewById(R.id.tvDate);
            final TypefaceTextView tvTime = (TypefaceTextView) llRootView.findViewById(R.id.tvTime);
            final ImageView ivUserAvtar = (ImageView) llRootView.findViewById(R.id.ivUserAvtar);
            final TypefaceTextView tvIssueTitle = (TypefaceTextView) llRootView.findViewById(R.id.tvIssueTitle);
            final TypefaceTextView tvIssueWard = (TypefaceTextView) llRootView.findViewById(R.id.tvIssueWard);
            final TypefaceTextView tvIssueZone = (TypefaceTextView) llRootView.findViewById(R.id.tvIssueZone);
            final TypefaceTextView tvIssueStatus = (TypefaceTextView) llRootView.findViewById(R.id.tvIssueStatus);
            final TypefaceTextView tvIssueDescription = (TypefaceTextView) llRootView.findViewById(R.id.tvIssueDescription);
            final TypefaceTextView tvNoofPlants = (TypefaceTextView) llRootView.findViewById(R.id.tvNoofPlants);
            final LinearLayout llComments = (LinearLayout) llRootView.findViewById(R.id.llComments);
            final LinearLayout llNotifications = (LinearLayout) llRootView.findViewById(R.id.llNotifications);
            final ImageView ivIssuePhoto = (ImageView) llRootView.findViewById(R.id.ivIssuePhoto);
            final TypefaceTextView tvCommentsCount = (TypefaceTextView) llRootView.findViewById(R.id.tvCommentsCount);
            final TypefaceTextView tvNotificationsCount = (TypefaceTextView) llRootView.findViewById(R.id.tvNotificationsCount);
            final LinearLayout loadingItems = (LinearLayout) llRootView.findViewById(R.id.loadingItems);
            final LinearLayout llNotificatonComment = (LinearLayout) llRootView.findViewById(R.id.llNotificatonComment);


            return new ViewHolder(ivIssuePhoto, tvTicketNumber, tvDate, tvTime, ivUserAvtar, tvIssueTitle, tvIssueWard,
                    tvIssueZone, tvIssueStatus, tvNoofPlants, tvIssueDescription, llComments, llNotifications, tvCommentsCount, tvNotificationsCount, loadingItems, llNotificatonComment);
        }

    }
}
