/*
 * Supplies rows for an AdapterView from a list of issue records, reusing row views through a
 * holder kept in each view's tag. getView fills in counts, title, place, complainer, time and vote
 * state, and loads two images with Picasso. Depending on the status code, it shows either a
 * resolved panel or a vote/comment panel. Each tap goes to the hosting Context, which must
 * implement onIssueClickListener, along with an action string and the bound issue. Binding the
 * last row calls the optional IEndlessAdapter handler so another page can be requested; lastPage
 * and pageCount are set from outside and compared by hasMoreItems.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.NewIssuesResult;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.view.TypefaceTextView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewIssueAdapter extends BaseAdapter {

    /**
     * These five strings are the action names handed to onIssueClicked, telling the host which
     * control in the row was tapped.
     */
    private String SHARE_TAG = "share";
    private String COMMENT_TAG = "comment";
    private String VOTE_TAG = "vote";
    private String DETAIL_TAG = "detail";
    private String FEEDBACK_TAG = "feedback";
    private Context mContext;
    private List<NewIssuesResult.IssuesBean> mIssueList = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Highest position bound so far; getView raises it with Math.max and never lowers it, so
     * scrolling back up leaves it unchanged.
     */
    private int lastShownIssue = 0;
    private IEndlessAdapter lastPageHandler;
    /**
     * Compared only in hasMoreItems, where a pageCount of 0 makes the result false whatever
     * lastPage holds.
     */
    private int lastPage = 1;
    private int pageCount = 0;

    public NewIssueAdapter(Context context, List<NewIssuesResult.IssuesBean> mNewIssueData) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mIssueList = mNewIssueData;
    }

    public void setLastPageHandler(IEndlessAdapter lastPageHandler) {
        this.lastPageHandler = lastPageHandler;
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the AdapterView asks for no rows.
        if (mIssueList == null) {
            return 0;
        }

        return mIssueList.size();
    }

    @Override
    public Object getItem(final int position) {
        // No row data is exposed through the adapter; tap handlers receive the bound issue bean
        // directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup parent) {

        /*
         * Request more issues when last item is to be displayed.
         * */
        final int lastPosition = mIssueList.size() - 1;

        if (lastPageHandler != null && i == lastPosition) {
            lastPageHandler.onLastRowShown();
        }

        lastShownIssue = Math.max(lastShownIssue, i);

        ViewHolder h;

        // A null view means there is nothing to recycle, so a row is inflated, its holder built
        // and stored in the tag, and later calls with this view skip findViewById.
        if (view == null) {
            final LinearLayout imView = (LinearLayout) mInflater.inflate(R.layout.item_complaintlist, null);
            h = ViewHolder.create(imView);
            imView.setTag(h);
            view = imView;

        } else {
            h = (ViewHolder) view.getTag();
        }


        final NewIssuesResult.IssuesBean innerIssue = mIssueList.get(i);

        // Counts are appended to labels, so a comments count of 3 shows "3 Comments".
        h.tvComments.setText(innerIssue.getComments_count() + " Comments");
        h.tvVotes.setText(innerIssue.getVotes_count() + " Votes");
        h.tvIssueTitle.setText(innerIssue.getTitle());
        h.tvLandmark.setText(innerIssue.getLandmark());
        // An issue without a user shows an empty name instead of throwing.
        h.tvComplainerName.setText(innerIssue.getUser() != null ? innerIssue.getUser().getFirst_name() : "");
        h.tvIssueAddress.setText(innerIssue.getAddress());

        int timeStamp = innerIssue.getCreated_at();

        // created_at holds seconds, so it is scaled to milliseconds for Date; 1000L makes the
        // multiplication use long, since 1,600,000,000 × 1000 would pass the int maximum of
        // 2,147,483,647.
        final String date = UMApp.getApp().getStandardDate(new Date(timeStamp * 1000L), true);
        // The formatted string is expected to contain a newline; its first two lines are joined
        // with a space, and a string without one would make dateTime[1] throw.
        String dateTime[] = date.split("\n");

        h.tvComplaintime.setText(dateTime[0] + " " + dateTime[1]);
        h.tvIssueStatus.setText(innerIssue.getStatus_name());

        // Stays empty when there is no user, which sends the avatar to the local placeholder
        // branch below.
        String imgUrl = "";

        if (innerIssue.getUser() != null) {
            imgUrl = innerIssue.getUser().getAvatar_url().getThumb();

        }

        // Both branches set text and icon, so a recycled row never keeps the vote state of the
        // issue it showed before.
        if (innerIssue.is_voted()) {
            h.btnVoteUp.setText("Voted up");
            h.btnVoteUp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_votedup, 0, 0, 0);

        } else {
            h.btnVoteUp.setText("Vote up");
            h.btnVoteUp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_voteup, 0, 0, 0);
        }

        if (!imgUrl.isEmpty()) {

            // CENTER_CROP fills the view; the same drawable is shown while loading and if the load
            // fails.
            h.ivUserAvtar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.get().load(imgUrl).error(R.drawable.bg_emoji_circle).placeholder(R.drawable.bg_emoji_circle)
                    .into(h.ivUserAvtar);

        } else {
            // Cancelling first stops an earlier Picasso load still running for this recycled
            // ImageView from replacing the placeholder when it finishes.
            Picasso.get().cancelRequest(h.ivUserAvtar);
            h.ivUserAvtar.setImageResource(R.drawable.img_user_place_holder);

        }

        String issuesImg = innerIssue.getImage_url().getMedium();
        // Status codes 1505 and 1502 show the resolved panel, whose tap sends the feedback action,
        // and hide the vote/comment panel; all other codes do the reverse.
        if (innerIssue.getStatus_code()==1505 || innerIssue.getStatus_code()==1502){
            h.llIssueResolved.setVisibility(View.VISIBLE);
            h.llGiveVoteComment.setVisibility(View.GONE);

        } else {
            h.llIssueResolved.setVisibility(View.GONE);
            h.llGiveVoteComment.setVisibility(View.VISIBLE);
        }

        // An empty type shows all zeros, and each known type sets exactly one counter to 1;
        // "Neutral", for example, gives satisfied 0, dissatisfied 0, neutral 1.
        if (innerIssue.getFeedback_type().equals("")){
            h.tvSatisfiedcount.setText("0");
            h.tvDissatisfiedcount.setText("0");
            h.tvNeutralCount.setText("0");
        } else if (innerIssue.getFeedback_type().equals("Dissatisfied")){
            h.tvSatisfiedcount.setText("0");
            h.tvDissatisfiedcount.setText("1");
            h.tvNeutralCount.setText("0");
        } else if (innerIssue.getFeedback_type().equals("Satisfied")){
            h.tvSatisfiedcount.setText("1");
            h.tvDissatisfiedcount.setText("0");
            h.tvNeutralCount.setText("0");
        }else if (innerIssue.getFeedback_type().equals("Neutral")){
            h.tvSatisfiedcount.setText("0");
            h.tvDissatisfiedcount.setText("0");
            h.tvNeutralCount.setText("1");
        }

        // The pending Picasso request is cancelled for the same recycling reason as the avatar,
        // before the local image is set.
        if (issuesImg.contains("missing_img")){
            // Default placeholder image if backend reports a missing image
            Picasso.get().cancelRequest(h.ivIssuePhoto);
            h.ivIssuePhoto.setImageResource(R.drawable.img_place_holder);
        }else {
            h.ivIssuePhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.get().load(issuesImg).error(R.drawable.img_place_holder).placeholder(R.drawable.img_place_holder)
                    .into(h.ivIssuePhoto);
        }

        /*
         * onClick of issue, it is handled by its parent activity.
         * */

        h.btnVoteUp.setOnClickListener(new View.OnClickListener() {
            // Each tap casts mContext to onIssueClickListener, so a host that does not implement
            // it throws ClassCastException on the first tap; innerIssue is the bean captured at
            // this bind.
            @Override
            public void onClick(View v) {
                ((onIssueClickListener) mContext).onIssueClicked(VOTE_TAG, innerIssue);

            }
        });

        h.btnComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((onIssueClickListener) mContext).onIssueClicked(COMMENT_TAG, innerIssue);

            }
        });

        h.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((onIssueClickListener) mContext).onIssueClicked(SHARE_TAG, innerIssue);

            }
        });

        // The whole row area sends the detail action, while the resolved panel below sends the
        // feedback action.
        h.llComplainmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((onIssueClickListener) mContext).onIssueClicked(DETAIL_TAG, innerIssue);

            }
        });

        h.llIssueResolved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((onIssueClickListener) mContext).onIssueClicked(FEEDBACK_TAG, innerIssue);
            }
        });

        return view;
    }


    /*
     *  Check if there are more pages to be loaded or not.
     * */
    private boolean hasMoreItems() {
        // Logs both values on every check to trace paging.
        LogTag.v("lastPage " + lastPage + " pageCount " + pageCount);
        // True only with a known page count and pages left: lastPage 2 with pageCount 5 gives
        // true, lastPage 5 with 5 gives false, and pageCount 0 always gives false.
        return pageCount != 0 && lastPage < pageCount;
    }

    public void setLastPage(int pageNo) {
        lastPage = pageNo;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /*
     * Converts an ISO timestamp into a dd-MMMM-yyyy hh:mm:ss a string.
     * @param time
     * @return formatted date, or null if it cannot be parsed
     * */
    public String parseDateToddMMyyyy(String time) {
        // The quoted 'T' and 'Z' are matched as literal letters, so the trailing Z is not read as
        // a time zone and the text is interpreted in the device's default zone.
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        // MMMM prints the full month name in the default locale, and hh with a gives a 12-hour
        // clock with an AM/PM marker.
        String outputPattern = "dd-MMMM-yyyy hh:mm:ss a";
        // New formatters are built on every call, so calls never share formatter state.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * The hosting Context must implement this; action is one of the five tag strings above.
     */
    public interface onIssueClickListener {
        void onIssueClicked(String action, NewIssuesResult.IssuesBean nearbyIssuesResult);
    }

    /**
     * Static, so it holds no reference to the adapter; it keeps the row's views, found once at
     * inflation.
     */
    private static class ViewHolder {

        public final ImageView ivIssuePhoto;
        public final ImageView ivUserAvtar;
        public final TypefaceTextView tvIssueTitle;
        public final TypefaceTextView tvIssueStatus;
        public final TypefaceTextView tvVotes;
        public final TypefaceTextView tvLandmark;
        public final TypefaceTextView tvComplainerName;
        public final TypefaceTextView tvComplaintime;
        public final TypefaceTextView btnVoteUp;
        public final TypefaceTextView btnComments;
        public final TypefaceTextView btnShare;
        public final LinearLayout llComplainmain;
        public final TypefaceTextView tvComments;
        public final LinearLayout llIssueResolved;
        public final LinearLayout llGiveVoteComment;
        public final TypefaceTextView tvIssueAddress;
        public final TypefaceTextView tvSatisfiedcount;
        public final TypefaceTextView tvNeutralCount;
        public final TypefaceTextView tvDissatisfiedcount;

        private ViewHolder(ImageView ivIssuePhoto, ImageView ivUserAvtar, TypefaceTextView tvIssueTitle,
                           TypefaceTextView tvIssueStatus, TypefaceTextView tvVotes, TypefaceTextView tvLandmark,
                           TypefaceTextView tvComplainerName, TypefaceTextView tvComplaintime, TypefaceTextView btnVoteUp,
                           TypefaceTextView btnComments, TypefaceTextView btnShare, LinearLayout llComplainmain, TypefaceTextView tvComments,
                           LinearLayout llIssueResolved, LinearLayout llGiveVoteComment,  TypefaceTextView tvIssueAddress,
                           TypefaceTextView tvSatisfiedcount, TypefaceTextView tvNeutralCount, TypefaceTextView tvDissatisfiedcount) {
            this.ivIssuePhoto = ivIssuePhoto;
            this.ivUserAvtar = ivUserAvtar;
            this.tvIssueTitle = tvIssueTitle;
            this.tvIssueStatus = tvIssueStatus;
            this.tvVotes = tvVotes;
            this.tvLandmark = tvLandmark;
            this.tvComplainerName = tvComplainerName;
            this.tvComplaintime = tvComplaintime;
            this.btnVoteUp = btnVoteUp;
            this.btnComments = btnComments;
            this.btnShare = btnShare;
            this.llComplainmain = llComplainmain;
            this.tvComments = tvComments;
            this.llIssueResolved  = llIssueResolved;
            this.llGiveVoteComment = llGiveVoteComment;
            this.tvIssueAddress = tvIssueAddress;
            this.tvSatisfiedcount = tvSatisfiedcount;
            this.tvNeutralCount = tvNeutralCount;
            this.tvDissatisfiedcount = tvDissatisfiedcount;
        }

        /**
         * Looks up every view by id in the inflated row; a view found under an id must be of the
         * cast type, or a ClassCastException is thrown.
         */
        public static ViewHolder create(LinearLayout ll) {
            final ImageView ivUserAvtar = (ImageView) ll.findViewById(R.id.ivUserAvtar);
            final TypefaceTextView tvIssueTitle = (TypefaceTextView) ll.findViewById(R.id.tvIssueTitle);
            final TypefaceTextView tvIssueStatus = (TypefaceTextView) ll.findViewById(R.id.tvIssueStatus);
            final TypefaceTextView tvVotes = (TypefaceTextView) ll.findViewById(R.id.tvVotes);
            final TypefaceTextView tvComments = (TypefaceTextView) ll.findViewById(R.id.tvComments);
            final TypefaceTextView tvLandmark = (TypefaceTextView) ll.findViewById(R.id.tvLandmark);
            final TypefaceTextView tvComplainerName = (TypefaceTextView) ll.findViewById(R.id.tvComplainerName);
            final TypefaceTextView tvComplaintime = (TypefaceTextView) ll.findViewById(R.id.tvComplaintime);
            final TypefaceTextView btnVoteUp = (TypefaceTextView) ll.findViewById(R.id.btnVoteUp);
            final TypefaceTextView btnComments = (TypefaceTextView) ll.findViewById(R.id.btnComments);
            final TypefaceTextView btnShare = (TypefaceTextView) ll.findViewById(R.id.btnShare);
            final LinearLayout llComplainmain = (LinearLayout) ll.findViewById(R.id.llComplainmain);
            final ImageView ivIssuePhoto = (ImageView) ll.findViewById(R.id.ivIssuePhoto);
            final LinearLayout llIssueResolved = (LinearLayout) ll.findViewById(R.id.llIssueResolved);
            final LinearLayout llGiveVoteComment = (LinearLayout) ll.findViewById(R.id.llGiveVoteComment);
            final TypefaceTextView tvIssueAddress = (TypefaceTextView) ll.findViewById(R.id.tvIssueAddress);
            final TypefaceTextView tvSatisfiedcount = (TypefaceTextView) ll.findViewById(R.id.tvSatisfiedcount);
            final TypefaceTextView tvNeutralCount = (TypefaceTextView) ll.findViewById(R.id.tvNeutralCount);
            final TypefaceTextView tvDissatisfiedcount = (TypefaceTextView) ll.findViewById(R.id.tvDissatisfiedcount);

            return new ViewHolder(ivIssuePhoto, ivUserAvtar, tvIssueTitle, tvIssueStatus, tvVotes, tvLandmark, tvComplainerName,
                    tvComplaintime, btnVoteUp, btnComments, btnShare, llComplainmain, tvComments, llIssueResolved,
                    llGiveVoteComment, tvIssueAddress, tvSatisfiedcount, tvNeutralCount, tvDissatisfiedcount);
        }
    }

}
