/*
 * Binds comments to swipeable list rows: generateView inflates item_comment_delete and tags it
 * with a ViewHolder, and fillValues fills that holder for a position with author, text, date,
 * time, avatar and up to five attached photos. Rows written by the logged-in user can be swiped
 * right to reveal a delete control, which reports the position to a CommentListener. Paging is
 * driven from binding: binding the last row notifies the IEndlessAdapter, and that row shows a
 * loading footer while the page counters in Prefs say more pages remain. Tapping a comment's photo
 * opens ViewMultiplePhotosActivity with all of that comment's images.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.activity.ViewMultiplePhotosActivity;
import com.obmeno.citizen.network.result.InnerComment;
import com.obmeno.citizen.network.result.InnerImage;
import com.obmeno.citizen.network.result.InnerUser;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.utils.Prefs;
import com.obmeno.citizen.view.TypefaceTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseSwipeAdapter {
    private CommentListener mCommentListener;
    private LayoutInflater mInflater;
    private Context mContext;
    private List<InnerComment> mCommentList = new ArrayList<InnerComment>();
    private int imgSize = 0;
    private int lastShownItem = 0;
    private IEndlessAdapter lastPageHandler;
    /**
     * Read once at construction, so a change of logged-in user afterwards does not change which
     * rows allow deletion.
     */
    private String loginUserId;

    public CommentAdapter(Context context, List<InnerComment> items) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mCommentList = items;
        imgSize = UMApp.getApp().convertDipToPixels(55);
        loginUserId = UMApp.getApp().getPrefs().getUserID();
    }

    public CommentListener getCommentListener() {
        return mCommentListener;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.mCommentListener = commentListener;
    }

    /**
     * Optional; when null no last-row notification is sent, but the loading footer still follows
     * hasMoreItems.
     */
    public void setLastPageHandler(IEndlessAdapter lastPageHandler) {
        this.lastPageHandler = lastPageHandler;
    }

    @Override
    public int getCount() {
        if (mCommentList == null) {
            return 0;
        } else {
            return mCommentList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Rows are bound straight from mCommentList by position, so no item object or id is
        // provided.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position uses the same swipe id; fillValues uses it to find the SwipeLayout inside
        // each row.
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Called only for a new row; the holder attached here as the tag is what fillValues reads
        // back on every bind.
        View v = mInflater.inflate(R.layout.item_comment_delete, null);
        ViewHolder holder = ViewHolder.create((SwipeLayout) v);
        v.setTag(holder);
        return v;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        // Listeners are set again on every bind so that they capture the current position, not the
        // position the recycled row held before.
        final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
        swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogTag.v("SwipeLayout setOnClickListener");
                // Clicks on a row whose swipe is open return at once; on a closed row the listener
                // only logs.
                if (isOpen(position)) {
                    return;
                }
                LogTag.v("SwipeLayout2 setOnClickListener");
            }
        });

        viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping delete does nothing.
                if (mCommentListener != null) {
                    mCommentListener.onDeleteClick(position);
                }
            }
        });

        // Binding the last index is what asks for the next page; for example, with 20 comments,
        // binding position 19 calls onLastRowShown.
        final int lastItemIndex = mCommentList.size() - 1;
        if (lastPageHandler != null && position == lastItemIndex) {
            lastPageHandler.onLastRowShown();
        }
        lastShownItem = Math.max(lastShownItem, position);

        InnerComment comment = mCommentList.get(position);

        InnerUser user = comment.getUser();

        if (user != null) {
            // First and last names are joined with no space, so "Ana" and "Lee" give "@AnaLee"; a
            // missing user shows "@" followed by the unknown-user string.
            viewHolder.tvUserName.setText("@" + user.getFirstName() + user.getLastName());
        } else {
            viewHolder.tvUserName.setText("@" + mContext.getString(R.string.unknownuser));
        }


        viewHolder.tvComment.setText(comment.getContent());
        viewHolder.tvDate.setText(comment.getDate());
        viewHolder.tvTime.setText(comment.getTime());

        if (user != null) {

            // A non-null user must have a non-null avatar holder, or this throws. For a null user
            // the avatar is reset to the placeholder.
            Picasso.get().load(comment.getUser().getAvatarUrl().getThumb())
                    .error(R.drawable.img_place_holder)
                    .placeholder(R.drawable.img_place_holder)
                    .into(viewHolder.ivUserAvtar);
        } else {
            // Cancelling stops a load started for an earlier comment in this recycled row from
            // replacing the placeholder.
            Picasso.get().cancelRequest(viewHolder.ivUserAvtar);
            viewHolder.ivUserAvtar.setImageResource(R.drawable.img_place_holder);
        }


        // Only the author of a comment can swipe to delete it
        if (user != null && user.getId().equals(loginUserId)) {
            viewHolder.llDelete.setVisibility(View.VISIBLE);
            swipeLayout.setRightSwipeEnabled(true);
        } else {
            // The delete area and the right swipe are set on every bind, in either branch, because
            // a recycled row may last have shown the user's own comment.
            swipeLayout.setRightSwipeEnabled(false);
            viewHolder.llDelete.setVisibility(View.GONE);
        }

        // Only the first image appears in the row; for example, a comment with photo and photo3
        // set yields two entries, a "2" badge, and photo's medium image.
        ArrayList<InnerImage> photoUrls = getCommentPhotoUrl(comment);

        if (photoUrls.size() > 0) {
            viewHolder.flCommentPhoto.setVisibility(View.VISIBLE);
            if (photoUrls.size() > 1) {
                viewHolder.tvPhotoCount.setVisibility(View.VISIBLE);
                viewHolder.tvPhotoCount.setText(photoUrls.size() + "");
            } else {
                viewHolder.tvPhotoCount.setVisibility(View.GONE);
            }
            Picasso.get().load(photoUrls.get(0).getMedium())
                    .error(R.drawable.img_place_holder)
                    .placeholder(R.drawable.img_place_holder)
                    .into(viewHolder.ivCommentPhoto);

            // The list is kept in the view's tag and read back at click time, so a click uses the
            // photos of the comment currently bound to this row.
            viewHolder.ivCommentPhoto.setTag(photoUrls);
            viewHolder.ivCommentPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<InnerImage> photoUrls = (ArrayList) viewHolder.ivCommentPhoto.getTag();
                    Intent intent = new Intent(mContext, ViewMultiplePhotosActivity.class);
                    intent.putExtra("image_urls", photoUrls);
                    mContext.startActivity(intent);
                }
            });
        } else {
            viewHolder.flCommentPhoto.setVisibility(View.GONE);
        }


        // The footer shows only on the last row and only while more pages remain; it is set on
        // every bind so a recycled row never keeps a footer from its earlier position.
        boolean isThereLoader = position == lastItemIndex && hasMoreItems();
        viewHolder.loadingItems.setVisibility(isThereLoader ? View.VISIBLE : View.GONE);
    }


    /**
     * Collects the comment's five photo slots in order and skips any slot that is null or has a
     * null thumb; the result is empty when none qualify and holds at most five images.
     */
    private ArrayList<InnerImage> getCommentPhotoUrl(InnerComment comment) {
        ArrayList<InnerImage> photoUrls = new ArrayList<>();
        if (comment.getPhotoUrl() != null && comment.getPhotoUrl().getThumb() != null) {
            photoUrls.add(comment.getPhotoUrl());
        }

        if (comment.getPhoto2Url() != null && comment.getPhoto2Url().getThumb() != null) {
            photoUrls.add(comment.getPhoto2Url());
        }

        if (comment.getPhoto3Url() != null && comment.getPhoto3Url().getThumb() != null) {
            photoUrls.add(comment.getPhoto3Url());
        }

        if (comment.getPhoto4Url() != null && comment.getPhoto4Url().getThumb() != null) {
            photoUrls.add(comment.getPhoto4Url());
        }

        if (comment.getPhoto5Url() != null && comment.getPhoto5Url().getThumb() != null) {
            photoUrls.add(comment.getPhoto5Url());
        }

        return photoUrls;
    }

    /**
     * Holds the row's views found by create, so fillValues does no lookups when a row is bound
     * again.
     */
    private static class ViewHolder {
        public final ImageView ivUserAvtar;
        public final TypefaceTextView tvUserName;
        public final TypefaceTextView tvComment;
        public final TypefaceTextView tvDate;
        public final TypefaceTextView tvTime;
        public final ViewGroup loadingItems;
        public final LinearLayout llDelete;
        public final ImageView imgDelete;
        public final ImageView ivCommentPhoto;
        public final TypefaceTextView tvPhotoCount;
        public final FrameLayout flCommentPhoto;

        private ViewHolder(ImageView ivUserAvtar, TypefaceTextView tvUserName, TypefaceTextView tvComment,
                           TypefaceTextView tvDate, TypefaceTextView tvTime, ViewGroup loadingItems, LinearLayout llDelete,
                           ImageView imgDelete, ImageView ivCommentPhoto, TypefaceTextView tvPhotoCount, FrameLayout flCommentPhoto) {
            this.ivUserAvtar = ivUserAvtar;
            this.tvUserName = tvUserName;
            this.tvComment = tvComment;
            this.tvDate = tvDate;
            this.tvTime = tvTime;
            this.loadingItems = loadingItems;
            this.llDelete = llDelete;
            this.imgDelete = imgDelete;
            this.ivCommentPhoto = ivCommentPhoto;
            this.tvPhotoCount = tvPhotoCount;
            this.flCommentPhoto = flCommentPhoto;
        }

        public static ViewHolder create(SwipeLayout rootView) {
            ImageView ivUserAvtar = (ImageView) rootView.findViewById(R.id.ivUserAvtar);
            TypefaceTextView tvUserName = (TypefaceTextView) rootView.findViewById(R.id.tvUserName);
            TypefaceTextView tvComment = (TypefaceTextView) rootView.findViewById(R.id.tvComment);
            TypefaceTextView tvDate = (TypefaceTextView) rootView.findViewById(R.id.tvDate);
            TypefaceTextView tvTime = (TypefaceTextView) rootView.findViewById(R.id.tvTime);
            ViewGroup loadingItems = (ViewGroup) rootView
                    .findViewById(R.id.loadingItems);
            LinearLayout llComment = (LinearLayout) rootView.findViewById(R.id.llDelete);
            ImageView imgDelete = (ImageView) rootView.findViewById(R.id.imgDelete);

            ImageView ivCommentPhoto = (ImageView) rootView.findViewById(R.id.ivCommentPhoto);
            TypefaceTextView tvPhotoCount = (TypefaceTextView) rootView.findViewById(R.id.tvPhotoCount);
            FrameLayout flCommentPhoto = (FrameLayout) rootView.findViewById(R.id.flCommentPhoto);

            return new ViewHolder(ivUserAvtar, tvUserName, tvComment, tvDate, tvTime, loadingItems,
                    llComment, imgDelete, ivCommentPhoto, tvPhotoCount, flCommentPhoto);
        }
    }

    /**
     * More pages remain when the page count is nonzero and the last received page is below it; for
     * example, with 3 pages, page 2 received gives true and page 3 gives false, and a count of 0
     * always gives false.
     */
    private boolean hasMoreItems() {
        Prefs prefs = UMApp.getApp().getPrefs();
        int lastReceivedPage = prefs.getLastReceivedPage();
        int pagesCount = prefs.getPagesCount();
        return pagesCount != 0 && lastReceivedPage < pagesCount;
    }

    /**
     * Receives the adapter position of the row whose delete icon was tapped; the adapter itself
     * does not change mCommentList.
     */
    public interface CommentListener {
        void onDeleteClick(int position);
    }
}
