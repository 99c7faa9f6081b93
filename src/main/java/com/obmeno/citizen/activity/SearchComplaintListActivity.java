/*
 * Shows a paged list of complaints found by keyword and location, and routes each row's buttons to
 * voting, sharing, detail, comments or feedback. searchIssue builds one NewSearchIssuesTask per
 * page from shared state: lastQueriedPage, queryText and latlng. Its listener either reports the
 * error or merges the page into mIssueList, which the adapter displays. Reaching the last row asks
 * for the next page, while pull-to-refresh and a submitted query reset paging to page 1. latlng
 * starts from the intent extras and is later replaced by fused location fixes, once the Play
 * services client connects in onStart.
 */
package com.obmeno.citizen.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.IEndlessAdapter;
import com.obmeno.citizen.adapter.NewIssueAdapter;
import com.obmeno.citizen.network.result.NewIssuesResult;
import com.obmeno.citizen.network.result.SimpleResult;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.NewSearchIssuesTask;
import com.obmeno.citizen.task.SendVoteTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the Play services connection and location callbacks so it receives its own fixes, and
 * the adapter's click callback so row buttons report back here.
 */
public class SearchComplaintListActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, NewIssueAdapter.onIssueClickListener {

    /**
     * Intent extra key for the issue id, used when opening the feedback and detail screens.
     */
    public static final String EXTRA_ISSUE_ID = "extra.issue.id";
    /**
     * Tags compared with equals in onIssueClicked; a tag matching none of them is ignored.
     */
    private String SHARE_TAG = "share";
    private String COMMENT_TAG = "comment";
    private String VOTE_TAG = "vote";
    private String DETAIL_TAG = "detail";
    private String FEEDBACK_TAG = "feedback";
    private ListView lvIssue;


    private SendVoteTask sendVoteTask;
    /**
     * Backing list shared with the adapter; it is never reassigned, only cleared or appended to,
     * followed by notifyDataSetChanged.
     */
    private List<NewIssuesResult.IssuesBean> mIssueList = new ArrayList<NewIssuesResult.IssuesBean>();
    protected GoogleApiClient mGoogleApiClient;

    private NewIssueAdapter mIssueAdapter;

    /**
     * Becomes true once a successful page holds at least one issue; initControls only starts a
     * search while it is false, and nothing sets it back.
     */
    private boolean isDataLoaded = false;


    private SearchView mSearchView;

    private MenuItem searchActionItem;

    /**
     * Paging state: lastQueriedPage is the 1-based page last asked for, and pageCount is the
     * server's total, 0 until a success. isPageLoading is true from the start of a request until
     * its listener runs.
     */
    private int lastQueriedPage = 1;
    private int pageCount = 0;
    private boolean isPageLoading = false;


    /**
     * Gates taking the last known fix and restarting updates; it starts true and this class never
     * changes it.
     */
    private boolean mRequestingLocationUpdates = true;
    private LocationRequest mLocationRequest;
    private TextView tvActionBarTitle, tvNoIssues;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Keyword sent with each request; it starts as the intent's "type" extra and is replaced by
     * each submitted query.
     */
    private String queryText = "";
    /**
     * Location sent with each request; it stays null when there are no extras and no device fix
     * has arrived.
     */
    private LatLng latlng;
    /**
     * Raw text of the latitude and longitude extras; empty means the extra was not given.
     */
    private String latitude= "";
    private String longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_complaintslist);
        // All setup happens in initControls, including the first search request.
        initControls();
    }

    private void initControls() {

        Bundle b = getIntent().getExtras();
        if (b!= null) {
            // Each extra is read only when its key is present, so absent keys keep the defaults.
            if (b.containsKey("latitude"))
            {
                latitude = b.getString("latitude");
            }
            if (b.containsKey("longitude"))
            {
                longitude = b.getString("longitude");
            }
            if (b.containsKey("type"))
            {
                queryText = b.getString("type");
            }

            // A LatLng is built when either string is non-empty, parsing both with
            // Double.parseDouble; "12.5" and "77.3" give LatLng(12.5, 77.3).
            if (!latitude.isEmpty() || !longitude.isEmpty()) {
                latlng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            }
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is hidden; tvActionBarTitle shows the screen title and later the
        // submitted query.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        tvNoIssues = (TextView) findViewById(R.id.tvNoIssues);

        // The empty-list message stays hidden until a successful response leaves the list empty.
        tvNoIssues.setVisibility(View.GONE);
        onChangeLanguage();

        // The location request must exist before the client connects in onStart, since onConnected
        // passes it to requestLocationUpdates.
        setupLocationClient();
        buildGoogleApiClient();
        lvIssue = (ListView) findViewById(R.id.lvIssue);
        // The adapter holds the list object itself, so changes to mIssueList show after
        // notifyDataSetChanged.
        mIssueAdapter = new NewIssueAdapter(this, mIssueList);
        mIssueAdapter.setLastPageHandler(new IEndlessAdapter() {
            @Override
            public void onLastRowShown() {

                // A next page is fetched only after a response has set pageCount and while no
                // request is running. With pageCount 3 and lastQueriedPage 2, showing the last row
                // asks for page 3; once page 3 is loaded nothing more is asked.
                if (pageCount > 0 && !isPageLoading) {
                    if (lastQueriedPage < pageCount) {
                        // The page number is advanced before the request starts and is rolled
                        // back when the request is not started or fails, so that page is asked
                        // for again on the next scroll.
                        lastQueriedPage++;
                        searchIssue("");
                        if (!isPageLoading) {
                            lastQueriedPage--;
                        }
                    }
                }

            }
        });
        lvIssue.setAdapter(mIssueAdapter);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refreshColor);
        // Without a network the spinner is stopped at once; otherwise paging restarts at page 1,
        // so the response replaces the list.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(CheckupUtils.noInternet(SearchComplaintListActivity.this)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }
                resetPager();
                searchIssue("");

            }
        });

        // The field starts false, so a fresh instance always requests the first page here.
        if (!isDataLoaded) {
            searchIssue("");
        }

    }

    /**
     * Asks for high-accuracy fixes every 5000 ms, accepting them as often as every 500 ms.
     */
    private void setupLocationClient() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setFastestInterval(500);
    }


    void onChangeLanguage() {
        // Applies the app's typeface at index 3 and resets the title text from resources.
        Typeface mFont = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(mFont);
        tvActionBarTitle.setText(getString(R.string.title_search_complaintlist));

    }

    /**
     * Starts one asynchronous request for page lastQueriedPage with the current latlng, the given
     * type and queryText. Every call in this class passes an empty type. The listener either shows
     * the error or merges the page into the list.
     */
    void searchIssue(String type) {

        // The task is created before the network check, so on the no-network path it is dropped
        // without running.
        final NewSearchIssuesTask task = new NewSearchIssuesTask(this, getString(R.string.progress_issue_list), false, null);

        // Returns without setting isPageLoading, which is how onLastRowShown tells that no request
        // started.
        if (CheckupUtils.noInternet(this)) {
            if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The spinner is shown only for page 1, posted to the view's queue so it runs after the
        // current pass, including when called during onCreate.
        if (lastQueriedPage == 1) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });
        }
        task.setPage(lastQueriedPage);
        task.setLocation(latlng);
        task.setType(type);
        task.setKeyword(queryText);
        task.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {
                // Clearing the flag first lets the next scroll or refresh start a request whatever
                // the outcome.
                isPageLoading = false;
                mSwipeRefreshLayout.setRefreshing(false);
                NewIssuesResult result = task.getResult();
                if (!isSuccess) {
                    // A failed later page rolls the counter back only if no other request has
                    // moved it since, so that page is asked for again on the next scroll; page 1
                    // is never rolled back. If page 3 fails while lastQueriedPage is 3, it returns
                    // to 2.
                    if (task.getPage() > 1 && task.getPage() == lastQueriedPage) {
                        lastQueriedPage--;
                    }

                    if(result != null && result.getError() != null) {
                        if (result.getError().getCode() == 104)
                        {
                            String url = result.getError().getMessage();
                            if (!url.startsWith("http://") && !url.startsWith("https://"))
                                url = "http://" + url;
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(i);
                        }
                        else if (result.getError().getCode() == 302)
                        {
                            // Error code 302 shows the message in a non-cancelable dialog; OK
                            // marks the user logged out, opens StartActivity with CLEAR_TOP and
                            // NEW_TASK, and finishes this screen.
                            AlertDialog.Builder b = new AlertDialog.Builder(SearchComplaintListActivity.this);
                            b.setCancelable(false);
                            b.setMessage(task.getResult().getError().getMessage())
                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            UMApp.getApp().getPrefs().setLogged(false);
                                            Intent intent = new Intent(SearchComplaintListActivity.this, StartActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                            b.create().show();
                        }
                        else {
                            // Any other error code shows the server message with a plain OK
                            // button.
                            AlertDialog.Builder b = new AlertDialog.Builder(SearchComplaintListActivity.this);
                            b.setCancelable(false);
                            b.setMessage(result.getError().getMessage())
                                    .setPositiveButton(getString(R.string.ok), null);
                            b.create().show();
                        }
                    }
                    else {
                        // A failure with no result or no error object shows a generic message.
                        AlertDialog.Builder b = new AlertDialog.Builder(SearchComplaintListActivity.this);
                        b.setCancelable(false);
                        b.setMessage(getString(R.string.error_unknown))
                                .setPositiveButton(getString(R.string.ok), null);
                        b.create().show();
                    }

                } else {
                    // pageCount is taken from every successful response, so paging follows changes
                    // in the total.
                    pageCount = result.getTotal_pages();

                    // Page 1 replaces the list, which covers both refresh and a new keyword; later
                    // pages are appended.
                    if (task.getPage() == 1) {
                        mIssueList.clear();
                        mIssueAdapter.notifyDataSetChanged();
                    }

                    mIssueList.addAll(result.getIssues());

                    // The page and total are handed to the adapter before it is notified, so it
                    // redraws with both values current.
                    mIssueAdapter.setLastPage(lastQueriedPage);
                    mIssueAdapter.setPageCount(pageCount);
                    mIssueAdapter.notifyDataSetChanged();

                    // An empty page does not mark data as loaded.
                    if (!result.getIssues().isEmpty()) {
                        isDataLoaded = true;
                    }

                    // The empty message depends on the whole list, so an empty later page does not
                    // show it while earlier rows remain.
                    if (mIssueList.size() == 0) {
                        tvNoIssues.setVisibility(View.VISIBLE);
                    } else {
                        tvNoIssues.setVisibility(View.GONE);
                    }

                }


            }
        });

        // Set before execute, so onLastRowShown, which calls this method synchronously, sees a
        // started request as loading.
        isPageLoading = true;
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Back to page 1 with no known total; callers follow with searchIssue, so the next response
     * clears the list.
     */
    private void resetPager() {
        lastQueriedPage = 1;
        pageCount = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();


        // The search item expands its own action view, so selecting it only consumes the click;
        // Home acts like Back.
        switch (id) {
            case R.id.action_search:
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_location, menu);

        searchActionItem = menu.findItem(R.id.action_search);

        // The search field is looked up inside the SearchView by the id search_src_text so its
        // text color and cursor can be changed.
        mSearchView = (SearchView) searchActionItem.getActionView();
        EditText searchPlate = (EditText) mSearchView.findViewById(R.id.search_src_text);
        searchPlate.setTextColor(ContextCompat.getColor(this, R.color.white));
        searchPlate.setCursorVisible(true);
        // Sets the cursor drawable through TextView's private mCursorDrawableRes field by
        // reflection; if that field is missing or cannot be set, the exception is ignored and the
        // default cursor stays.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchPlate, R.drawable.cursor);
        } catch (Exception e) {
        }


        // On expand, the current keyword is filled in, posted so it runs after the view opens;
        // false means the query is not submitted again.
        MenuItemCompat.setOnActionExpandListener(searchActionItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // SearchView gets expanded.
                mSearchView.post(new Runnable() {
                    @Override
                    public void run() {
                        mSearchView.setQuery(queryText, false);
                    }
                });

                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // SearchView gets collapsed.

                return true;
            }
        });

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view discards unsubmitted text; the keyword stays the last
                // submitted one.
                mSearchView.setQuery(queryText, false);

                return false;
            }
        });


        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A new keyword resets the pager, so the request starts from page 1 and replaces
                // the list.
                queryText = s;
                resetPager();
                // close search view on submit button pressed
                mSearchView.setIconified(true);
                // Collapsing hides the field; the title then shows the keyword in quotes, so a
                // query of road reads "road".
                searchActionItem.collapseActionView();
                tvActionBarTitle.setText("\"" + s + "\"");
                searchIssue("");
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Typing alone does nothing; a search runs only on submit.
                return false;
            }
        });


        return true;
    }


    @Override
    public void onIssueClicked(String tag, NewIssuesResult.IssuesBean issuesBean) {

        // Voting on an issue already voted for opens the voters list instead of sending another
        // vote.
        if (tag.equals(VOTE_TAG)) {
            if (!issuesBean.is_voted())
            {
                onVoteUpClicked(issuesBean);
            }
            else
            {
                Intent intent = new Intent(this, VoteListActivity.class);
                intent.putExtra("issue_id", issuesBean.get_id());
                startActivity(intent);
            }
        } else if (tag.equals(SHARE_TAG)) {
            onShareClicked(issuesBean);
        } else if (tag.equals(DETAIL_TAG)) {
            onViewDetailClicked(issuesBean);
        } else if (tag.equals(COMMENT_TAG)) {
            onCommentClicked(issuesBean);
        } else if (tag.equals(FEEDBACK_TAG)) {
            onFeedbackclicked(issuesBean);
        }
    }

    /**
     * Shares a plain-text message through the system chooser, with a link built from the issue id
     * and the web_api_key string resource.
     */
    private void onShareClicked(NewIssuesResult.IssuesBean issuesBean) {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP){
            sendIntent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);     // 0x00080000
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            sendIntent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);     // 0x00080000
        }

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Citizen shared a "+getString(R.string.app_name)+" complaint with you. Support this complaint by VOTING Up on it.\nhttp://api.complaints.example/api/v1/issues/"+ issuesBean.get_id() + "/share_issue?app_id=" + UMApp.getApp().getResources().getString(R.string.web_api_key));
        startActivity(Intent.createChooser(sendIntent, "Share link!"));

    }

    private void onFeedbackclicked(NewIssuesResult.IssuesBean issuesBean) {
        // Feedback opens only when the issue owner's id is non-null, equals the user id in prefs,
        // and the status code is 1505; otherwise the tap does nothing.
        if(issuesBean.getUser().get_id() != null && issuesBean.getUser().get_id().equals(UMApp.getApp().getPrefs().getUserID())) {

            if(issuesBean.getStatus_code() == 1505) {
                Intent intent = new Intent(this, IssueFeedbackActivity.class);
                intent.putExtra(EXTRA_ISSUE_ID, issuesBean.get_id());
                startActivity(intent);
        }

        }
    }

    /**
     * Passes the issue id, its status code and the owner's id to the detail screen.
     */
    private void onViewDetailClicked(NewIssuesResult.IssuesBean issuesBean) {
        Intent intent = new Intent(this, ComplaintDetailActivity.class);
        intent.putExtra(EXTRA_ISSUE_ID, issuesBean.get_id());
        intent.putExtra("extra.issue.status.code",issuesBean.getStatus_code());
        intent.putExtra("extra.user.id",issuesBean.getUser().get_id());
        startActivity(intent);
    }


    /**
     * Opens the issue's comment list with the keyboard requested open, passing the owner's id as
     * viewerId.
     */
    private void onCommentClicked(NewIssuesResult.IssuesBean issuesBean) {
        Intent intent = new Intent(this, CommentListActivity.class);
        intent.putExtra("issue_id", issuesBean.get_id());
        intent.putExtra("viewerId", issuesBean.getUser().get_id());
        intent.putExtra("open_keyboard", true);
        startActivity(intent);
    }

    /**
     * Sends a vote for the issue; the row is marked voted and its count raised by one only after
     * the user presses OK on the success dialog, so 4 votes become 5.
     */
    private void onVoteUpClicked(final NewIssuesResult.IssuesBean issuesBean)
    {

        // The task is kept in a field so the listener can read its result.
        sendVoteTask = new SendVoteTask(this, new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {

                // A cancelled vote shows nothing.
                if (isCancelled)
                {
                    return;
                }

                SimpleResult sendCommentResult = sendVoteTask.getResult();

                // Success needs both the flag and a non-null result; otherwise the error branches
                // below apply.
                if (isSuccess && sendVoteTask.getResult()!= null)
                {
                    AlertDialog.Builder b = new AlertDialog.Builder(SearchComplaintListActivity.this);
                    b.setCancelable(false);
                    b.setMessage("Vote Submitted")
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    issuesBean.setIs_voted(true);
                                    issuesBean.setVotes_count(issuesBean.getVotes_count() + 1);
                                    mIssueAdapter.notifyDataSetChanged();
                                }
                            });
                    b.create().show();
                }
                else if (sendCommentResult != null && sendCommentResult.getError() != null)
                {

                    if (sendCommentResult.getError().getCode() == 104)
                    {
                        String url = sendCommentResult.getError().getMessage();
                        if (!url.startsWith("http://") && !url.startsWith("https://"))
                            url = "http://" + url;
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                    }
                    else if (sendCommentResult.getError().getCode() == 302)
                    {
                        // Error code 302 shows the message; OK marks the user logged out, opens
                        // HomeActivity with CLEAR_TOP and NEW_TASK, and finishes this screen.
                        AlertDialog.Builder b = new AlertDialog.Builder(SearchComplaintListActivity.this);
                        b.setCancelable(false);
                        b.setMessage(sendCommentResult.getError().getMessage())
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        UMApp.getApp().getPrefs().setLogged(false);
                                        Intent intent = new Intent(SearchComplaintListActivity.this, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                        b.create().show();
                    }
                    else {
                        AlertDialog.Builder b = new AlertDialog.Builder(SearchComplaintListActivity.this);
                        b.setCancelable(false);
                        b.setMessage(sendCommentResult.getError().getMessage())
                                .setPositiveButton(getString(R.string.ok), null);
                        b.create().show();
                    }

                }
                else
                {

                    // A failure with no error detail shows the error_send_comment string.
                    AlertDialog.Builder b = new AlertDialog.Builder(SearchComplaintListActivity.this);
                    b.setCancelable(false);
                    b.setMessage(getString(R.string.error_send_comment))
                            .setPositiveButton(getString(R.string.ok), null);
                    b.create().show();

                }
            }
        }, getString(R.string.progress_dialog_message_voting_issue), true);

        sendVoteTask.setIssueId(issuesBean.get_id());

        // Runs on the thread pool, so it can overlap a list request instead of queuing behind it.
        sendVoteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

    /**
     * With either location permission, the last known fix replaces latlng and periodic updates
     * start; without both nothing changes. The first list request is sent from onCreate, before
     * this can run, so it carries the extras' location or none.
     */
    @Override
    public void onConnected(Bundle bundle) {

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        if (mLastLocation != null && mRequestingLocationUpdates)
        {
            latlng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
        }

        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Failures are not acted on, so latlng keeps its last value.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    /**
     * Each fix replaces latlng; only requests started afterwards use it, since each task gets its
     * location when built.
     */
    @Override
    public void onLocationChanged(Location location) {

        // Assign the new location
        if (location != null)
        {
            latlng = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * Needs fine or coarse permission, and registers nothing without either; fixes arrive in
     * onLocationChanged at the rates set in setupLocationClient.
     */
    protected void startLocationUpdates() {

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
    }

    private String getSessionId()
    {
        return UMApp.getApp().getPrefs().getSessionId();
    }

    /**
     * enableAutoManage ties the client to this activity with client id 0, and addApiIfAvailable
     * adds the location API only when it is available.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, 0, this)
                .addOnConnectionFailedListener(this)
                .addApiIfAvailable(LocationServices.API)
                .build();
    }



    /**
     * Registers updates again on return to the screen while the client is still connected.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Resuming the periodic location updates
        if (mGoogleApiClient.isConnected() && mRequestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    /**
     * Connecting here and disconnecting in onStop pair up, so each return to the screen brings a
     * fresh onConnected that restarts updates.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }
}
