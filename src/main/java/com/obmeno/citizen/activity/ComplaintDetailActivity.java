/*
 * Shows one civic complaint fetched from the server by id: title, reporter, status, address,
 * photo, feedback counts, and a Votes/Comments tab pair that previews the first vote or comment.
 * onCreate calls initControls, which reads the intent extras, binds the views, and finds the
 * closed, reopen and resolved statuses in the local database. It then starts the detail task,
 * whose listener stores the issue in issueBean and calls showData, which in turn drives showList.
 * Tab, vote, comment, share and load-more handlers all read the shared issueBean, so they depend
 * on that fetch having succeeded. The fetch, vote and delete tasks share one error pattern: code
 * 104 opens the error message in a browser, 302 logs the user out, and other codes show the
 * message.
 */
package com.obmeno.citizen.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.IssueStatus;
import com.obmeno.citizen.network.result.IssueDetailsResult;
import com.obmeno.citizen.network.result.NewIssueDetailResult;
import com.obmeno.citizen.network.result.SimpleResult;
import com.obmeno.citizen.task.DeleteIssuetask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.NewIssuesDetailTask;
import com.obmeno.citizen.task.SendVoteTask;
import com.obmeno.citizen.utils.AlertUtils;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.view.TypefaceTextView;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * Registers itself as the tab listener and as the click listener for the vote, comment and share
 * buttons in initControls.
 */
public class ComplaintDetailActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener,View.OnClickListener{

    /**
     * Read from the launching intent and sent in the deletion broadcast; the feedback launch uses
     * the same key written as a literal string.
     */
    public static final String EXTRA_ISSUE_ID = "extra.issue.id";

    public static final String EXTRA_USER_ID = "extra.user.id";
    public static final String EXTRA_NOTIFICATION_ID = "extra.issue.notification.id";
    /**
     * The status and status-code keys are also used to read the feedback activity's result in
     * onActivityResult.
     */
    public static final String EXTRA_ISSUE_STATUS = "extra.issue.status";
    public static final String EXTRA_ISSUE_STATUS_CODE = "extra.issue.status.code";
    public static final String EXTRA_ISSUE_STATUS_RESULT = "extra.issue.status.result";

    private String issueId;

    /**
     * Records which tab showList last rendered, so onLoadMoreClicked knows whether to open the
     * comment list or the vote list.
     */
    private boolean isCommentSelected=false;





    private NewIssuesDetailTask newIssuesDetailTask;

    private SendVoteTask sendVoteTask;

    /**
     * Stays null until the detail fetch succeeds; onTabSelected checks for this, but the click
     * handlers dereference it directly.
     */
    private NewIssueDetailResult.IssueBean issueBean;


    private Menu mMenu;



    /**
     * Taken from the launching intent and never refreshed from the fetched issue; stays 0 when the
     * extra is absent.
     */
    private int issue_status_code ;
    /**
     * Filled by name matching in initControls; each stays null if no local status row matches.
     */
    private IssueStatus statusClose = null;
    private IssueStatus statusReOpen = null;
    private IssueStatus statusResolved = null;
    /**
     * Request code that lets onActivityResult recognise the result coming back from
     * IssueFeedbackActivity.
     */
    private int RC_ISSUE_FEEDBACK = 100;
    private String notificationId;
    /**
     * Defaults to an empty string when the launching intent has no user id; onGiveFeedbackClick
     * compares it with the stored user id.
     */
    private String user_id = "";
    private LinearLayout llGiveVoteComment,llIssueResolved;
    private RelativeLayout issuecommentslist;
    private ImageView ivUserAvtar,ivIssuePhoto,ivCommentUserAvtar;
    private Button btnLoadMore;
    private TextView btnVoteUp,btnComments,btnShare,tvNocomplaints,tvIssueAddress,tvComplainerName,
            tvCommentIssueStatus,tvCommentComplainfeedback,tvCommentComplainerName, tvActionBarTitle;

    private TabLayout tabVoteComment;
    private TextView tvIssueTitle, tvLandmark, tvIssueStatus,tvComplaintime;
    public TextView tvSatisfiedcount, tvNeutralCount, tvDissatisfiedcount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initControls, because every findViewById call there
        // needs it.
        setContentView(R.layout.activity_complaint_detail);
        initControls();
    }

    private void initControls() {
        // With no extras at all, issueId, user_id, notificationId and the status code all keep
        // their defaults.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            if(extras.containsKey(ComplaintDetailActivity.EXTRA_ISSUE_ID)){
                issueId = extras.getString(ComplaintDetailActivity.EXTRA_ISSUE_ID);
            }

            if(extras.containsKey(ComplaintDetailActivity.EXTRA_ISSUE_STATUS_CODE)){
                issue_status_code = extras.getInt(ComplaintDetailActivity.EXTRA_ISSUE_STATUS_CODE);
            }

            if(extras.containsKey(ComplaintDetailActivity.EXTRA_USER_ID)){
                user_id = extras.getString(ComplaintDetailActivity.EXTRA_USER_ID);
            }
            if(extras.containsKey(ComplaintDetailActivity.EXTRA_NOTIFICATION_ID)){
                notificationId = extras.getString(ComplaintDetailActivity.EXTRA_NOTIFICATION_ID);
            }
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        btnLoadMore = (Button) findViewById(R.id.btnLoadMore);
        llGiveVoteComment = (LinearLayout) findViewById(R.id.llGiveVoteComment);
        llIssueResolved = (LinearLayout) findViewById(R.id.llIssueResolved);
        issuecommentslist = (RelativeLayout) findViewById(R.id.issuecommentslist);
        ivUserAvtar = (ImageView) findViewById(R.id.ivUserAvtar);
        ivIssuePhoto = (ImageView) findViewById(R.id.ivIssuePhoto);
        btnVoteUp = (TextView) findViewById(R.id.btnVoteUp);
        btnComments = (TextView) findViewById(R.id.btnComments);
        btnShare = (TextView) findViewById(R.id.btnShare);
        tvNocomplaints = (TextView) findViewById(R.id.tvNocomplaints);
        tvIssueAddress = (TextView) findViewById(R.id.tvIssueAddress);
        tvComplainerName = (TextView) findViewById(R.id.tvComplainerName);
        tvCommentIssueStatus = (TextView) findViewById(R.id.tvCommentIssueStatus);
        tvCommentComplainfeedback = (TextView) findViewById(R.id.tvCommentComplainfeedback);
        tvCommentComplainerName = (TextView) findViewById(R.id.tvCommentComplainerName);
        ivCommentUserAvtar = (ImageView) findViewById(R.id.ivCommentUserAvtar);
        tvActionBarTitle=(TextView)findViewById(R.id.tvActionBarTitle);

        tabVoteComment = findViewById(R.id.tabVoteComment);
        // The listener is attached before setTabLayout adds the tabs. Adding the first tab can
        // select it and fire onTabSelected while issueBean is still null, which that method guards
        // against.
        tabVoteComment.setOnTabSelectedListener(this);


        // These views are TypefaceTextView in the layout but are stored through the plain TextView
        // fields.
        tvIssueTitle= (TypefaceTextView)findViewById(R.id.tvIssueTitle);
        tvIssueStatus= (TypefaceTextView)findViewById(R.id.tvIssueStatus);
        tvLandmark =(TypefaceTextView)findViewById(R.id.tvLandmark);
        tvComplaintime= (TypefaceTextView)findViewById(R.id.tvComplaintime);

        tvSatisfiedcount= (TypefaceTextView)findViewById(R.id.tvSatisfiedcount);
        tvNeutralCount= (TypefaceTextView)findViewById(R.id.tvNeutralCount);
        tvDissatisfiedcount= (TypefaceTextView)findViewById(R.id.tvDissatisfiedcount);

        btnVoteUp.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnComments.setOnClickListener(this);


        // The built-in title is hidden because tvActionBarTitle shows the screen title. The up
        // arrow is handled by onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // Needs tvActionBarTitle and btnLoadMore to be bound already, which the lines above do.
        onChangeLanguage();

        try {
            // Each name is lowercased and checked in a fixed order: "closed" or "complied" first,
            // then "reopen" or "re-open", then "resolved". For example, "Re-Opened" becomes
            // "re-opened" and lands in statusReOpen. If several rows match the same bucket, the
            // last one in the list wins.
            List<IssueStatus> issueStatuses = UMApp.getApp().getDbHelper().getAll(IssueStatus.class);
            for(IssueStatus status : issueStatuses){
                if(status.getName().toLowerCase().contains("closed") || status.getName().toLowerCase().contains("complied")){
                    statusClose = status;
                }else if(status.getName().toLowerCase().contains("reopen") || status.getName().toLowerCase().contains("re-open")){
                    statusReOpen = status;
                }else if(status.getName().toLowerCase().contains("resolved")){
                    statusResolved = status;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // showData writes labels onto tabs 0 and 1, and setTabLayout is what creates those two
        // tabs.
        fetchIssueDetail();
        setTabLayout();
    }

    private void fetchIssueDetail() {

        // Without a connection nothing is fetched, so the screen stays empty and issueBean stays
        // null.
        if(noInternet()){
            return;
        }

        newIssuesDetailTask = new NewIssuesDetailTask(this,getString(R.string.progress_issue_detail),true);
        newIssuesDetailTask.setIssue_id(issueId);
        // The notification id is only sent when the screen was opened with one.
        if(notificationId != null){
            newIssuesDetailTask.setNotificationId(notificationId);
        }
        newIssuesDetailTask.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {

                // A cancelled fetch closes the screen, because there is nothing to show.
                if (isCancelled) {
                    ComplaintDetailActivity.this.finish();
                } else {

                    NewIssueDetailResult result = newIssuesDetailTask.getResult();

                    if (!isSuccess) {
                        if (result != null && result.getError() != null) {
                            if (result.getError().getCode() == 104){
                                String url = result.getError().getMessage();
                                if(!url.startsWith("http://") && !url.startsWith("https://")){
                                    url = "http://" + url;
                                }
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(browserIntent);
                            }else if(result.getError().getCode() == 302 ){
                                AlertDialog.Builder builder = new AlertDialog.Builder(ComplaintDetailActivity.this);
                                builder.setCancelable(false);
                                builder.setMessage(newIssuesDetailTask.getResult().getError().getMessage())
                                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                UMApp.getApp().getPrefs().setLogged(false);

                                                Intent intent = new Intent(ComplaintDetailActivity.this, StartActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });
                                builder.create().show();
                            }else{
                                AlertDialog.Builder builder = new AlertDialog.Builder(ComplaintDetailActivity.this);
                                builder.setCancelable(false);
                                builder.setMessage(result.getError().getMessage())
                                        .setPositiveButton(getString(R.string.ok), null);
                                builder.create().show();
                            }
                        }else{
                            AlertDialog.Builder builder = new AlertDialog.Builder(ComplaintDetailActivity.this);
                            builder.setCancelable(false);
                            builder.setMessage(getString(R.string.error_unknown))
                                    .setPositiveButton(getString(R.string.ok), null);
                            builder.create().show();
                        }
                    } else {
                        // issueBean must be assigned before showData runs, because showData and
                        // showList read it directly.
                        issueBean = result.getIssue();
                        showData(result);
                    }
                }
            }
        });
        newIssuesDetailTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    private void showData(NewIssueDetailResult result) {
        // showData reads through both result.getIssue() and issueBean, which hold the same object
        // at this point.
        tvIssueTitle.setText(result.getIssue().getTitle());
        tvComplainerName.setText(result.getIssue().getUser().getFirst_name());
        tvIssueStatus.setText(result.getIssue().getStatus_name());
        tvIssueAddress.setText(result.getIssue().getAddress());

        // The landmark is preferred over the manual address. If both are null, tvLandmark keeps
        // whatever text the layout gave it.
        if(result.getIssue().getLandmark()!=null){
            tvLandmark.setText(result.getIssue().getLandmark().toString());
        }else if(result.getIssue().getManual_address()!=null){
            tvLandmark.setText(result.getIssue().getManual_address().toString());
        }
        // These labels replace the plain "Votes" and "Comments" text from setTabLayout with
        // counts; for example, 3 votes gives "VOTES(3)".
        tabVoteComment.getTabAt(0).setText("VOTES("+result.getIssue().getVotes_count()+")");
        tabVoteComment.getTabAt(1).setText("COMMENTS("+result.getIssue().getComments_count()+")");

        // created_at is in seconds and is widened to long before multiplying by 1000. In int
        // arithmetic, any value above about 2,147,483 seconds would overflow.
        int timeStamp = issueBean.getCreated_at();
        String date = UMApp.getApp().getStandardDate(new Date((long) timeStamp * 1000) ,true);
        // The formatted date is split on its newline, and the first two parts are joined with a
        // space so they fit on one line.
        String[] parts = date.split("\n");

        tvComplaintime.setText(parts[0]+" "+parts[1]);

        // Picasso shows the placeholder while loading and the same drawable if the load fails.
        Picasso.get().load(result.getIssue().getImage_url().getOriginal()).error(R.drawable.img_place_holder).placeholder(R.drawable.img_place_holder).into(ivIssuePhoto);
        Picasso.get().load(result.getIssue().getUser().getAvatar_url().getThumb()).error(R.drawable.img_place_holder).placeholder(R.drawable.img_place_holder).into(ivUserAvtar);
        // The votes preview is rendered first, matching the first tab, which is selected by
        // default.
        showList(0);

        // The label and icon follow the server's is_voted flag. onClick checks the same flag to
        // choose between sending a vote and opening the voter list.
        if(issueBean.isIs_voted()){
            btnVoteUp.setText("Voted up");
            btnVoteUp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_votedup,0, 0, 0);

        }else {
            btnVoteUp.setText("Vote up");
            btnVoteUp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_voteup,0, 0, 0);
        }

        // The vote/comment bar is shown unless the issue's status code equals the resolved or the
        // closed status found in the database; in that case the resolved panel is shown instead.
        if(issueBean.getStatus_code() != statusResolved.getCode() && issueBean.getStatus_code() != statusClose.getCode()){
            llGiveVoteComment.setVisibility(View.VISIBLE);
            llIssueResolved.setVisibility(View.GONE);
        }else {
            llGiveVoteComment.setVisibility(View.GONE);
            llIssueResolved.setVisibility(View.VISIBLE);

        }
        // The single feedback type becomes one-hot counts. For example, "Satisfied" sets satisfied
        // to 1, dissatisfied to 0 and neutral to 0, and an empty type sets all three to 0. Any
        // other value leaves the counts unchanged.
        if(issueBean.getFeedback_type().equals("")){
            tvSatisfiedcount.setText("0");
            tvDissatisfiedcount.setText("0");
            tvNeutralCount.setText("0");

        }else if(issueBean.getFeedback_type().equals("Dissatisfied")){
            tvSatisfiedcount.setText("0");
            tvDissatisfiedcount.setText("1");
            tvNeutralCount.setText("0");
        }else if(issueBean.getFeedback_type().equals("Satisfied")){
            tvSatisfiedcount.setText("1");
            tvDissatisfiedcount.setText("0");
            tvNeutralCount.setText("0");
        }else if(issueBean.getFeedback_type().equals("Neutral")){
            tvSatisfiedcount.setText("0");
            tvDissatisfiedcount.setText("0");
            tvNeutralCount.setText("1");
        }
    }
    /**
     * Applies the app's typefaces, looked up by index, to the title and the load-more button, and
     * reloads the title string from the current resources.
     */
    void onChangeLanguage(){
        Typeface typeface = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(typeface);
        tvActionBarTitle.setText(getString(R.string.title_all_complaintdetail));
        btnLoadMore.setTypeface(UMApp.getApp().getTypeface(2));
    }
    /**
     * The tab order matters: onTabSelected and showData treat position 0 as votes and position 1
     * as comments.
     */
    private void setTabLayout() {
        // Add the votes and comments tabs.
        tabVoteComment.addTab(tabVoteComment.newTab().setText("Votes"));
        tabVoteComment.addTab(tabVoteComment.newTab().setText("Comments"));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // Tab changes are ignored until the issue has loaded.
        if (issueBean != null){
            if (tab.getPosition() == 0) {
                showList(0);
            }else{
                showList(1);
            }
        }
    }
    /**
     * Reselecting the current tab does not re-render the preview.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {
    }
    /**
     * Renders one preview row: 0 means votes, 1 means comments, and any other value does nothing.
     * Only the first item of the chosen list is shown. Load More appears when there is more than
     * one item; for example, a count of 3 shows it and a count of 1 hides it.
     */
    private void showList(int i)
    {
        if (i == 0)
        {
            // The flag is set before rendering so that onLoadMoreClicked opens the list matching
            // this tab.
            isCommentSelected = false;
            if (issueBean.getVotes_count() > 0){

                issuecommentslist.setVisibility(View.VISIBLE);
                btnLoadMore.setVisibility(issueBean.getVotes_count() > 1 ? View.VISIBLE : View.GONE);
                // Inside this branch the count is positive, so this always hides the empty-list
                // hint.
                tvNocomplaints.setVisibility(issueBean.getVotes_count() > 0 ? View.GONE : View.VISIBLE);
                // Uses the first element of the votes list, relying on a positive votes_count to
                // mean the list is not empty.
                tvCommentComplainerName.setText(issueBean.getVotes().get(0).getUser_info().getFirst_name()+" "+issueBean.getVotes().get(0).getUser_info().getLast_name());

                int timeStamp = issueBean.getVotes().get(0).getCreated_at();
                String date = UMApp.getApp().getStandardDate(new Date((long) timeStamp * 1000),true);
                String[] parts = date.split("\n");
                tvCommentIssueStatus.setText(parts[0]+" "+parts[1]);

                // For a vote, the feedback line shows how many complaints the voter has filed.
                tvCommentComplainfeedback.setText(issueBean.getVotes().get(0).getTotal_complaints()+" Complaints");
                Picasso.get().load(issueBean.getVotes().get(0).getUser_info().getAvatar_url().getThumb()).error(R.drawable.bg_emoji_circle).placeholder(R.drawable.bg_emoji_circle).into(ivCommentUserAvtar);
            }else{

                // With no votes, the preview row and Load More are hidden and the no-votes hint is
                // shown in their place.
                issuecommentslist.setVisibility(View.GONE);
                btnLoadMore.setVisibility(View.GONE);
                tvNocomplaints.setVisibility(View.VISIBLE);
                tvNocomplaints.setText(getString(R.string.hint_novotes));
                }

        }else if (i == 1)
        {

            // Same layout as the votes branch, but it fills the row from the first comment and
            // puts the comment text in the feedback line.
            isCommentSelected = true;
            if (issueBean.getComments_count() > 0){
                issuecommentslist.setVisibility(View.VISIBLE);
                tvNocomplaints.setVisibility(issueBean.getComments_count() > 0 ? View.GONE : View.VISIBLE);
                btnLoadMore.setVisibility(issueBean.getComments_count() > 1 ? View.VISIBLE : View.GONE);
                tvCommentComplainerName.setText(issueBean.getComments().get(0).getUser().getFirst_name()+" "+issueBean.getComments().get(0).getUser().getLast_name());
                tvCommentComplainfeedback.setText(issueBean.getComments().get(0).getContent());

                int timeStamp = issueBean.getComments().get(0).getCreated_at();
                String date = UMApp.getApp().getStandardDate(new Date((long) timeStamp * 1000),true);
                String[] parts = date.split("\n");
                tvCommentIssueStatus.setText(parts[0]+" "+parts[1]);

                Picasso.get().load(issueBean.getComments().get(0).getUser().getAvatar_url().getThumb()).error(R.drawable.bg_emoji_circle).placeholder(R.drawable.bg_emoji_circle).into(ivCommentUserAvtar);

            }else {
                // With no comments, the same views are hidden and the no-comments hint is shown
                // instead.
                issuecommentslist.setVisibility(View.GONE);
                btnLoadMore.setVisibility(View.GONE);
                tvNocomplaints.setVisibility(View.VISIBLE);
                tvNocomplaints.setText(getString(R.string.hint_nocomments));
            }

        }
    }
    public void onLoadMoreClicked(View view)
    {
        // Opens the full list for whichever tab showList rendered last. The comment list receives
        // the issue id, the owner's id as viewerId, and a request to open the keyboard.
        if (isCommentSelected)
        {
            Intent intent = new Intent(this, CommentListActivity.class);
            intent.putExtra("issue_id", issueBean.get_id());
            intent.putExtra("viewerId", issueBean.getUser().get_id());
            intent.putExtra("open_keyboard", true);
            startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(this, VoteListActivity.class);
            if (issueBean != null)
                intent.putExtra("issue_id", issueBean.get_id());
            startActivity(intent);
        }
    }

    //toolbar menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (item.getItemId()){
            // The toolbar's up arrow behaves the same as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void changeIssueStatusDialog(int status_code){

        // The feedback screen is only opened when a connection is available. Its answer comes back
        // in onActivityResult under RC_ISSUE_FEEDBACK.
        if(noInternet()){
            return;
        }

            Intent intent =new Intent(this,IssueFeedbackActivity.class);
            // This literal key is the same string as EXTRA_ISSUE_ID.
            intent.putExtra("extra.issue.id",issueId);
            startActivityForResult(intent , RC_ISSUE_FEEDBACK );


    }

    private void onCommentClicked(NewIssueDetailResult.IssueBean value)
    {
        // Does nothing when the issue has not loaded yet; otherwise it opens the comment list with
        // the keyboard requested.
        if (value != null)
        {
            Intent intent = new Intent(this, CommentListActivity.class);
            intent.putExtra("issue_id", value.get_id());
            intent.putExtra("viewerId", value.getUser().get_id());
            intent.putExtra("open_keyboard", true);
            startActivity(intent);
        }
    }

    private void onVoteUpClicked(NewIssueDetailResult.IssueBean value)
    {
        // The listener is passed to the constructor and reads the task's result only after
        // completion; the progress text and the true flag follow the arguments used by the other
        // tasks.
        sendVoteTask = new SendVoteTask(this, new NetworkTask.NetworkTaskListener()
        {
            @Override
            public void OnTaskCompleted(boolean isSuccess,  boolean isCancelled)
            {
                // A cancelled vote does nothing, with no message and no change on screen.
                if(isCancelled)
                    return;

                SimpleResult result = sendVoteTask.getResult();

                // Success needs both the success flag and a result object. It shows a confirmation
                // dialog only; the vote button is not changed here.
                if (isSuccess && sendVoteTask.getResult() != null)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ComplaintDetailActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage("Vote Submitted")
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which){
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
                else
                {
                    if(result != null && result.getError() != null){
                        if (result.getError().getCode() == 104){
                            String url = result.getError().getMessage();
                            if(!url.startsWith("http://") && !url.startsWith("https://")){
                                url = "http://" + url;
                            }
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(browserIntent);
                        }else if(result.getError().getCode() == 302 ){
                            AlertDialog.Builder builder = new AlertDialog.Builder(ComplaintDetailActivity.this);
                            builder.setCancelable(false);
                            builder.setMessage(result.getError().getMessage())
                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            UMApp.getApp().getPrefs().setLogged(false);
                                            Intent intent = new Intent(ComplaintDetailActivity.this, StartActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                            builder.create().show();
                        }else{
                            AlertDialog.Builder builder = new AlertDialog.Builder(ComplaintDetailActivity.this);
                            builder.setCancelable(false);
                            builder.setMessage(result.getError().getMessage())
                                    .setPositiveButton(getString(R.string.ok), null);
                            builder.create().show();
                        }
                    }else{
                        // With no error details, the fallback message is the send-comment error
                        // string.
                        AlertDialog.Builder builder = new AlertDialog.Builder(ComplaintDetailActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage(getString(R.string.error_send_comment))
                                .setPositiveButton(getString(R.string.ok), null);
                        builder.create().show();
                    }
                }
            }

        }, getString(R.string.progress_dialog_message_voting_issue), true);
        // value must be non-null, because its id is read directly.
        sendVoteTask.setIssueId(value.get_id());
        sendVoteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }



    private String getSessionId()
    {
        // Reads the session id stored in the app preferences.
        return UMApp.getApp().getPrefs().getSessionId();
    }


    private void onShareClicked(NewIssueDetailResult.IssueBean value)
    {
        // Shares plain text through the system chooser. The subject is the app name, and the body
        // holds a share link built from the issue id and the web_api_key resource passed as
        // app_id.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");


        // Below Lollipop the target is cleared when the task is reset. From Lollipop on, the
        // target opens as a separate document instead.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT );
        }


        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Citizen shared a "+getString(R.string.app_name)+" complaint with you. Support this complaint by VOTING Up on it.\nhttp://share.sample-portal.example/api/v1/issues/"+value.get_id()+"/share_issue?app_id="+UMApp.getApp().getResources().getString(R.string.web_api_key));
        startActivity(Intent.createChooser(sharingIntent, "Share link!"));
    }

    @Override
    public void onClick(View v)
    {
        // Each button reads issueBean, so clicks are ignored until the fetch has succeeded.
        if (issueBean == null) {
            return;
        }
        switch(v.getId())
        {
            case R.id.btnVoteUp:
                // A user who has not voted sends a vote; one who has already voted gets the voter
                // list instead.
                if (!issueBean.isIs_voted()) {
                    onVoteUpClicked(issueBean);
                }else{
                    Intent intent = new Intent(this, VoteListActivity.class);
                    intent.putExtra("issue_id", issueBean.get_id());
                    startActivity(intent);
                }
                break;
            case R.id.btnComments:
                onCommentClicked(issueBean);
                break;
            case R.id.btnShare:
                onShareClicked(issueBean);
                break;
        }
    }

    public void onGiveFeedbackClick(View view){
        // Only the issue's owner, whose launching user id equals the stored user id, can act here,
        // and only when the launching status code equals the resolved status. All other cases do
        // nothing.
        if(user_id != null){
            if(user_id.equals(UMApp.getApp().getPrefs().getUserID())){
                if( issue_status_code == statusResolved.getCode() ){
                    changeIssueStatusDialog(statusReOpen.getCode());
                }
            }

        }
    }
    protected boolean noInternet(){
        // Delegates the connectivity check to CheckupUtils; callers return early when it reports
        // true.
        return CheckupUtils.noInternet(this);
    }
    private void DeleteDialog() {

        if(noInternet()){
            return;
        }

        // Asks for confirmation first, and the dialog cannot be cancelled. Choosing No does
        // nothing beyond closing it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.delete_issue);
        builder.setMessage(R.string.delete_this_issue_message)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The issue id is passed as the task's execute argument rather than
                        // through a setter.
                        final DeleteIssuetask task = new DeleteIssuetask(ComplaintDetailActivity.this, getString(R.string.progress_delete_issue),true);
                        task.setListener(new NetworkTask.NetworkTaskListener() {

                            @Override
                            public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {

                                IssueDetailsResult result = task.getResult();

                                if(!isSuccess){
                                    if(result.getError() != null && result.getError().getCode() == 104){
                                        String url = result.getError().getMessage();
                                        if(!url.startsWith("http://") && !url.startsWith("https://")){
                                            url = "http://" + url;
                                        }
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        startActivity(browserIntent);
                                    }
                                } else{
                                    // After a successful delete, an analytics event is sent and a
                                    // local "issue_deleted" broadcast carries the id to any local
                                    // receivers. The alert's OK button then closes this screen.
                                    UMApp.getApp().sendEvent("Issue Detail", "Issue Deleted", ComplaintDetailActivity.this);
                                    Intent broadCastIntent = new Intent("issue_deleted");
                                    broadCastIntent.putExtra(ComplaintDetailActivity.EXTRA_ISSUE_ID, issueId);
                                    LocalBroadcastManager.getInstance(ComplaintDetailActivity.this).sendBroadcast(broadCastIntent);

                                    AlertUtils.showAlert( getString(R.string.msg_complaint_deleted), new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                            ComplaintDetailActivity.this.finish();
                                        }
                                    },ComplaintDetailActivity.this);
                                }
                            }
                        });
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,issueId);
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.create().show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the feedback request is handled, and a missing data intent is
        // ignored.
        if(resultCode == Activity.RESULT_OK && requestCode == RC_ISSUE_FEEDBACK ) {
            if(data == null) return;

            IssueStatus status = data.getParcelableExtra(ComplaintDetailActivity.EXTRA_ISSUE_STATUS);
            // The status code defaults to 0 when the result does not include one.
            int status_code = data.getIntExtra(ComplaintDetailActivity.EXTRA_ISSUE_STATUS_CODE,0);

            if(mMenu != null){

                MenuItem item_reopen = mMenu.findItem(R.id.action_reopen_issue);
                MenuItem item_close = mMenu.findItem(R.id.action_close_issue);

                // A closed status shows the reopen action and hides close; every other status does
                // the reverse.
                if( status_code == statusClose.getCode() ){
                    item_reopen.setVisible(true);
                    item_close.setVisible(false);
                }else{
                    item_close.setVisible(true);
                    item_reopen.setVisible(false);
                }
            }

           // Only the status text is refreshed from the returned status; the rest of the screen
           // keeps the values from the earlier fetch.
           tvIssueStatus.setText(status.getName());
        }
    }
}
