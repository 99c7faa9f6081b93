/*
 * Shows the comments of one issue, loads them page by page through GetCommentsTask, and lets the
 * user post through SendCommentTask and delete through DeleteCommentTask. Paging state lives in
 * the shared Prefs: resetPager sets it back to page 1, the adapter's last-row callback advances
 * it, and loadComments reads it to pick the page to request. mCommentList is the same list the
 * CommentAdapter displays, so every load, send and delete changes it in place and then calls
 * notifyDataSetChanged. Each task reports back through a NetworkTaskListener, which formats dates
 * and names before adding comments and handles errors the same way: error code 104 opens the error
 * message as a web address, and other errors show a dialog.
 */
package com.obmeno.citizen.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.CommentAdapter;
import com.obmeno.citizen.adapter.IEndlessAdapter;
import com.obmeno.citizen.network.result.CommentListResult;
import com.obmeno.citizen.network.result.CommentResult;
import com.obmeno.citizen.network.result.InnerComment;
import com.obmeno.citizen.network.result.InnerUser;
import com.obmeno.citizen.task.DeleteCommentTask;
import com.obmeno.citizen.task.GetCommentsTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.SendCommentTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.Prefs;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentListActivity extends AppCompatActivity
{
    /**
     * Issue whose comments are shown; read from the "issue_id" extra and set on every load, send
     * and delete task.
     */
    private String issueId;

    private EditText edComment;
    private TextView tvNoComments;
    private LinearLayout llCommentBoxContainer;
    /**
     * Most recently started load task; its completion listener reads the result and the page from
     * this field rather than from a captured local.
     */
    private GetCommentsTask getCommentsTask;
    private SendCommentTask sendCommentTask;
    private ListView lvComment;
    /**
     * Handed by reference to CommentAdapter, so any change made here shows in the list only after
     * notifyDataSetChanged is called.
     */
    private List<InnerComment> mCommentList = new ArrayList<>();
    private CommentAdapter mCommentAdapter;
    private TextView tvActionBarTitle;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * When true, initControls asks for the soft keyboard on the comment box.
     */
    private boolean isOpenKeyboard = false;
    /**
     * Compared with the stored user ID to decide whether the comment box is shown.
     */
    private String viewerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            issueId = bundle.getString("issue_id");
            if (bundle.containsKey("open_keyboard")) {
                // Becomes true whenever the key is present; the value stored under it is never
                // read.
                isOpenKeyboard = bundle.containsKey("open_keyboard");
            }
            if (bundle.containsKey("viewerId")) {
                viewerId = bundle.getString("viewerId");
            }
        }

        // Paging is reset before initControls, whose last step calls loadComments, so the first
        // request made by this screen always asks for page 1.
        resetPager();

        initControls();
    }

    /**
     * Initialize controls
     */
    void initControls()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        tvNoComments = findViewById(R.id.tvNoComments);
        llCommentBoxContainer = findViewById(R.id.llCommentBoxContainer);

        tvNoComments.setVisibility(View.GONE);
        lvComment = findViewById(R.id.lvComment);

        // The adapter gets the same list instance that the callbacks below fill and trim.
        mCommentAdapter = new CommentAdapter(this, mCommentList);
        lvComment.setAdapter(mCommentAdapter);

        // The comment box is hidden whenever the passed viewer ID differs from the logged-in
        // user's ID, so only a matching viewer can post.
        if(!viewerId.equals(UMApp.getApp().getPrefs().getUserID())){
            llCommentBoxContainer.setVisibility(View.GONE);
        }

        mCommentAdapter.setCommentListener(new CommentAdapter.CommentListener() {
            @Override
            public void onDeleteClick(int position) {
                DeleteDialog(position);
            }
        });


        // Pagination trigger: when the last row becomes visible, the next page is requested if one
        // remains, for example with pages = 3 and last queried page = 1 the page becomes 2 and
        // loadComments runs; once it reaches 3, nothing more is loaded.
        mCommentAdapter.setLastPageHandler(new IEndlessAdapter(){
            @Override
            public void onLastRowShown()
            {
                Prefs prefs = UMApp.getApp().getPrefs();

                int pageToQuery = prefs.getLastQueriedPage();
                int pages = prefs.getPagesCount();

                if(pages <= 0)
                {
                    /// Something is wrong. There must be at least one page
                    return;
                }

                // The page count is read from Prefs; resetPager sets it to 0, and until something
                // else stores a positive value the guard above stops any further page loads.
                if(pageToQuery < pages)
                {
                    /// There is a page to load from network
                    pageToQuery++;

                    prefs.setLastQueriedPage(pageToQuery);

                    loadComments();
                }
            }
        });

        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refreshColor);

        // A pull-to-refresh resets paging to page 1, so loadComments clears the list before adding
        // the fresh results instead of appending to it.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a connection the spinner is stopped at once; otherwise it would keep
                // spinning because no task would ever run to stop it.
                if (noInternet())
                {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                else
                {
                    /// Go ahead. Load the page
                    resetPager();
                    loadComments();
                }
            }
        });

        edComment = findViewById(R.id.edComment);

        // Both the window's soft-input mode and an explicit showSoftInput call are used so that
        // the keyboard opens with the comment field.
        if (isOpenKeyboard) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(edComment, InputMethodManager.SHOW_IMPLICIT);
        }
        onChangeLanguage();

        // Initial load; page 1 was set by resetPager in onCreate.
        loadComments();

    }

    public void startViewAnimation(View view, Animation anim){
        if(view != null){
            view.startAnimation(anim);
        }
    }

    /**
     * Returns the row view for an adapter position. With first visible position 5 and 4 children
     * the visible range is 5..8, so position 7 maps to child index 2, while position 10 falls
     * outside the range.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition ) {
            // Outside the visible range the adapter builds a new row with no convert view; that
            // row is not attached to the list, so animating it shows nothing on screen.
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);


        }
    }

    /**
     * Asks for confirmation, then slides the row out, and only after the animation's 500 ms does
     * it start the delete request and drop the item from the list.
     */
    private void DeleteDialog(int pos){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.delete_comment);
        builder.setMessage(R.string.delete_this_comment_message)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The position is captured when the dialog is built and used unchanged
                        // after the delay to pick both the row to animate and the comment ID to
                        // delete.
                        int position = pos;
                        Animation animation = AnimationUtils.loadAnimation(CommentListActivity.this, android.R.anim.slide_out_right);
                        animation.setDuration(500);
                        startViewAnimation(getViewByPosition(position, lvComment), animation);
                        // The delay equals the animation length, so the list is changed only after
                        // the slide-out has finished; the dialog callback runs on the main thread,
                        // so the Handler posts back to it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The delete listener only opens a 104 error address and
                                        // logs a success event; the row is removed below
                                        // regardless of the outcome.
                                        final DeleteCommentTask task = new DeleteCommentTask(CommentListActivity.this, "", false);
                                        task.setListener(new NetworkTask.NetworkTaskListener() {
                                            @Override
                                            public void OnTaskCompleted(boolean success, boolean cancelled)
                                            {
                                                CommentResult data = task.getResult();
                                                if(!success && data != null && data.getError() != null)
                                                {
                                                    // Code 104 means the error message is treated as an
                                                    // address and opened in a browser instead of being
                                                    // shown as text.
                                                    if(data.getError().getCode() == 104){
                                                        // the error message carries a URL to open
                                                        String url = data.getError().getMessage();
                                                        if(!url.startsWith("http://") && !url.startsWith("https://"))
                                                            url = "http://" + url;
                                                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                        startActivity(webIntent);
                                                    }
                                                }
                                                if(success){
                                                    UMApp.getApp().sendEvent("Comment List", "Comment Deleted", CommentListActivity.this);
                                                }

                                            }
                                        });

                                        task.setIssueId(issueId);
                                        task.setCommentId(mCommentList.get(position).getId());
                                        // Before Honeycomb, execute() already ran tasks in
                                        // parallel; from Honeycomb on it runs them one at a time,
                                        // so the thread pool executor is named explicitly to keep
                                        // the delete from waiting behind other tasks.
                                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                                            task.execute();
                                        } else {
                                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        }
                                        // The comment is removed and the snackbar shown right
                                        // after the task is started, without waiting for its
                                        // result.
                                        mCommentList.remove(position);
                                        mCommentAdapter.notifyDataSetChanged();
                                        // Lets the adapter reset any open state it keeps for this
                                        // position after the removal.
                                        mCommentAdapter.closeItem(position);
                                        Snackbar.make(lvComment, "Comment has been deleted successfully.", Snackbar.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        }, animation.getDuration());

                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Event raised when a language change occurs
     */
    void onChangeLanguage()
    {
        UMApp app = UMApp.getApp();
        // The title uses the bold typeface that the app returns for index 3.
        Typeface bold = app.getTypeface(3);

        tvActionBarTitle.setTypeface(bold);
        tvActionBarTitle.setText(getString(R.string.title_activity_comment));
    }

    protected boolean noInternet()
    {
        return CheckupUtils.noInternet(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if(id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets the page references
     */
    private void resetPager()
    {
        // Page 1 is the next page to request; the received page and page count go back to 0 until
        // a response is handled.
        Prefs prefs = UMApp.getApp().getPrefs();
        prefs.setLastQueriedPage(1);
        prefs.setLastReceivedPage(0);
        prefs.setPagesCount(0);
    }

    /**
     * Loads comments
     */
    private void loadComments()
    {
        // With no connection nothing is requested; only a running refresh spinner is stopped.
        if (noInternet())
        {
            if (mSwipeRefreshLayout.isRefreshing())
            {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
        else
        {
            /// Go ahead. Load the page
            if(UMApp.getApp().getPrefs().getLastQueriedPage() == 1)
            {
                // The spinner is shown only when loading page 1, so later pages load quietly.
                // Posting it to the view's queue lets the layout finish its setup before the
                // spinner is turned on.
                mSwipeRefreshLayout.post(new Runnable()
                {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(true);
                    }
                });
            }

            getCommentsTask = new GetCommentsTask(this, new NetworkTask
                    .NetworkTaskListener() {
                @Override
                public void OnTaskCompleted(boolean success, boolean cancelled) {
                    // The spinner is stopped before the cancel check, so it never keeps spinning
                    // after a cancelled load.
                    mSwipeRefreshLayout.setRefreshing(false);

                    if (cancelled)
                    {
                        /// Ignore it. No need to handle.
                        return;
                    }

                    CommentListResult data = getCommentsTask.getResult();

                    if (success && getCommentsTask.getResult() != null)
                    {
                        // Page 1 replaces the whole list; any later page is appended to what is
                        // already shown.
                        if(getCommentsTask.getPage() == 1)
                        {
                            /// We select the first page. So first remove all item
                            mCommentList.clear();
                        }

                        List<InnerComment> list = data.getComments();

                        for (InnerComment i : list)
                        {
                            int timestamp = i.getCreatedAt();

                            // The seconds value is widened to long before multiplying; for example
                            // 1,600,000,000 × 1000 = 1,600,000,000,000, far beyond the int maximum
                            // of about 2.1 billion.
                            long timestampInmilliseconds = (long)timestamp * 1000L;
                            Date dateTime = new Date(timestampInmilliseconds);

                            String date = UMApp.getApp().getStandardDate(dateTime, true);

                            // The formatted string must contain a newline: the text before it
                            // becomes the date and the text after it the time, and with no newline
                            // parts[1] does not exist.
                            String[] parts = date.split("\n");
                            i.setDate(parts[0]);
                            i.setTime(parts[1]);

                            InnerUser user = i.getUser();

                            // Only users with role 6 keep their own capitalized names; every other
                            // role is shown with the governmentuser string as first name and an
                            // empty last name.
                            if(user.getUserRole() == 6)
                            {
                                /// Citizen user. Handle name from first & last name
                                user.setFirstName(UMApp.capitalize(user.getFirstName()));
                                user.setLastName(UMApp.capitalize(user.getLastName()));
                            }
                            else
                            {
                                /// Government user. Show "Government" title
                                user.setFirstName(getString(R.string.governmentuser));
                                user.setLastName("");
                            }

                            mCommentList.add(i);
                        }

                        // The empty notice depends only on this response, so an empty later page
                        // also shows it even when earlier comments are on screen.
                        if(data.getComments().size() == 0)
                        {
                            tvNoComments.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            tvNoComments.setVisibility(View.GONE);
                        }

                        mCommentAdapter.notifyDataSetChanged();
                        // Scrolls to the end, so the newest comments (loaded in ascending order)
                        // are in view.
                        lvComment.smoothScrollToPosition(mCommentAdapter.getCount());
                    }
                    else if(data != null && data.getError() != null)
                    {
                        // Same 104 handling as in the delete listener: the message is opened as a
                        // web address.
                        if(data.getError().getCode() == 104){
                            // the error message carries a URL to open
                            String url = data.getError().getMessage();
                            if(!url.startsWith("http://") && !url.startsWith("https://"))
                                url = "http://" + url;
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(webIntent);
                        }else{
                            // The server's error message is shown in a dialog that only the OK
                            // button can close.
                            AlertDialog.Builder builder = new AlertDialog.Builder(CommentListActivity.this);
                            builder.setCancelable(false);
                            builder.setMessage(data.getError().getMessage())
                                    .setPositiveButton(getString(R.string.ok), null);

                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }
                    else
                    {
                        // Reached on failure with no error object, or on success with a null
                        // result.
                        AlertDialog.Builder builder = new AlertDialog.Builder(CommentListActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage(getString(R.string.error_unknown))
                                .setPositiveButton(getString(R.string.ok), null);

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }
            }, "", false);

            // The page comes from Prefs, so both the first load and the pagination callback read
            // the value they last stored; comments are requested in ascending order.
            getCommentsTask.setPage(UMApp.getApp().getPrefs().getLastQueriedPage());
            getCommentsTask.setSortType("asc");
            getCommentsTask.setIssueId(issueId);

            getCommentsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Event raised when Send button is clicked
     */
    public void onSendCommentClick(View view)
    {
        // Blank or whitespace-only input sends nothing; the text is trimmed again below before it
        // is sent.
        if(TextUtils.isEmpty(edComment.getText().toString().trim()))
            return;

        sendCommentTask = new SendCommentTask(this, new NetworkTask
                .NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean cancelled) {
                if (cancelled) {
                    /// Ignore it. No need to handle.
                    return;
                }

                CommentResult data = sendCommentTask.getResult();

                if (success && sendCommentTask.getResult() != null)
                {
                    UMApp.getApp().sendEvent("Comment List", "Comment Added", CommentListActivity.this);
                    InnerComment comment = sendCommentTask.getResult().getComment();
                    // Other parts of the app listening for "comment_added" get the issue ID and
                    // the new comment through a local broadcast, sent before its date and time
                    // fields are filled in here.
                    Intent intent = new Intent("comment_added");
                    intent.putExtra("issue_id", CommentListActivity.this.issueId);
                    intent.putExtra("comment_detail", comment);
                    LocalBroadcastManager.getInstance(CommentListActivity.this).sendBroadcast(intent);
                    int timestamp = comment.getCreatedAt();

                    long timestampInmilliseconds = (long)timestamp * 1000L;
                    Date dateTime = new Date(timestampInmilliseconds);

                    String date = UMApp.getApp().getStandardDate(dateTime, true);

                    String[] parts = date.split("\n");
                    comment.setDate(parts[0]);
                    comment.setTime(parts[1]);

                    InnerUser user = comment.getUser();

                    // Unlike the list load, the posted comment's names are capitalized without
                    // checking the user role.
                    user.setFirstName(UMApp.capitalize(user.getFirstName()));
                    user.setLastName(UMApp.capitalize(user.getLastName()));

                    mCommentList.add(comment);
                    mCommentAdapter.notifyDataSetChanged();

                    tvNoComments.setVisibility(View.GONE);
                    edComment.setText("");
                    // The input is cleared only on success, so a failed send leaves the text in
                    // place to try again.
                    lvComment.smoothScrollToPosition(mCommentAdapter.getCount());
                }
                else if(data != null && data.getError() != null)
                {
                    if(data.getError().getCode() == 104){
                        // the error message carries a URL to open
                        String url = data.getError().getMessage();
                        if(!url.startsWith("http://") && !url.startsWith("https://"))
                            url = "http://" + url;
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(webIntent);
                    }else {

                        AlertDialog.Builder builder = new AlertDialog.Builder(CommentListActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage(data.getError().getMessage())
                                .setPositiveButton(getString(R.string.ok), null);

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }
                else
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CommentListActivity.this);
                    builder.setCancelable(false);
                    // Shown when the send fails without an error object from the server.
                    builder.setMessage(getString(R.string.error_send_comment))
                            .setPositiveButton(getString(R.string.ok), null);

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        }, getString(R.string.progress_send_comment), true);

        sendCommentTask.setIssueId(issueId);
        sendCommentTask.setComment(edComment.getText().toString().trim());

        sendCommentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The keyboard is hidden as soon as the request starts, without waiting for the result.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edComment.getWindowToken(), 0);
    }
}
