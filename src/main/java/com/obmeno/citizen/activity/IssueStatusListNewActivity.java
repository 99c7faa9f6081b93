/*
 * Shows a paged list of complaint issues fetched by NewSearchIssuesTask, filtered by a search type
 * ("nearby", "" for City, "mine"), an optional place-address keyword and channel ids taken from
 * the launching intent. A GoogleApiClient with the fused location provider keeps latlng current,
 * and every search sends it. The adapter's last-row callback requests the next page while
 * lastQueriedPage is below pageCount. Swipe refresh, tab changes and place picks reset the pager
 * and reload page one. Row taps arrive tagged and are routed to voting, sharing, detail, comment
 * or feedback screens. The activity owns mIssueList and the adapter renders it; each search
 * cancels the previous task before replacing the task field.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.IEndlessAdapter;
import com.obmeno.citizen.adapter.NewIssueAdapter;
import com.obmeno.citizen.adapter.PlaceAutocompleteAdapter;
import com.obmeno.citizen.network.result.NewIssuesResult;
import com.obmeno.citizen.network.result.SimpleResult;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.NewSearchIssuesTask;
import com.obmeno.citizen.task.SendVoteTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registers itself for Google API connection events, location fixes, tab changes and row actions,
 * so these interface methods are where outside events enter the screen.
 */
public class IssueStatusListNewActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        TabLayout.OnTabSelectedListener,
        NewIssueAdapter.onIssueClickListener {

    /**
     * Intent extra keys: the issue id and status code go to screens started from here, and callers
     * set the title key, which onCreate reads.
     */
    public static final String EXTRA_ISSUE_ID="extra.issue.id";
    public static final String EXTRA_ISSUE_STATUS_CODE="extra.issue.status.code";
    public static final String EXTRA_COMPAIN_TITLE = "extra.compain.title";

    /**
     * Compared against the tag passed to onIssueClicked; a tag matching none of these does
     * nothing.
     */
    private String SHARE_TAG="share",COMMENT_TAG="comment",VOTE_TAG="vote",
                    DETAIL_TAG="detail",FEEDBACK_TAG="feedback";

    /**
     * lastQueriedPage is the 1-based page most recently requested. pageCount is the total from the
     * last successful response, and 0 means unknown. For example, with pageCount 3, pages 1, 2 and
     * 3 load, and then 3 < 3 fails and loading stops.
     */
    private int lastQueriedPage=1,pageCount=0;
    private ListView lvIssue;
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Latest location fix, null until onConnected or onLocationChanged supplies one; each search
     * sends it as it stands.
     */
    private LatLng latlng;
    private LocationRequest mLocationRequest;
    /**
     * Gates both seeding latlng from the last known fix in onConnected and restarting updates in
     * onResume.
     */
    private boolean mRequestingLocationUpdates = true;
    private NewIssueAdapter mIssueAdapter;

    /**
     * Owned here and handed to the adapter by reference; the list is cleared and appended in
     * place, then the adapter is notified.
     */
    private List<NewIssuesResult.IssuesBean> mIssueList=new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TabLayout complaintsTabLayout;
    private boolean isDataLoaded=false;
    /**
     * Type sent with each search and reused by paging, refresh and place picks: "nearby" for tab
     * 0, "" for City, and "mine" for Yours or the air-pollution channel.
     */
    private String search_type="nearby";
    /**
     * Created in initControls only when places are enabled; the autocomplete listener uses it, and
     * that listener is attached only in the same branch.
     */
    public static PlacesClient placesClient;
    private AutoCompleteTextView tvSearchPlace;
    private SearchView mSearchView;
    private TextView tvActionBarTitle;
    private FrameLayout llSearchbar;
    private TextView tvNoIssues;
    private MenuItem searchActionItem;
    private String queryText;
    /**
     * Keyword sent with every search: the picked place's address, or the search-box text when the
     * Nearby tab is selected; City and Yours clear it.
     */
    private  String querytext="";
    String title="";
    /**
     * Empty unless the intent carries "extra_channel_ids"; it is sent with each search and
     * compared with the air-pollution channel id.
     */
    String channelIds="";
    private PlaceAutocompleteAdapter mPlaceAdapter;
    /**
     * The search task currently in use. Its listener reads the result through this field, and a
     * later search cancels the earlier task before replacing it.
     */
    NewSearchIssuesTask task;
    private SendVoteTask sendVoteTask;

    /**
     * Reads the optional extras before initControls because that method uses title for the toolbar
     * text and channelIds to choose between tab and direct-search mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints_list);

        Bundle extras=getIntent().getExtras();
        if (extras!=null && extras.containsKey(EXTRA_COMPAIN_TITLE)){
            title= extras.getString(EXTRA_COMPAIN_TITLE);
        }

        if (extras!=null && extras.containsKey("extra_channel_ids")){
            channelIds=extras.getString("extra_channel_ids");
        }

        initControls();
    }

    /**
     * The location request and API client are built first because PlaceAutocompleteAdapter
     * receives mGoogleApiClient. The tab listener is registered before setTabLayout, so adding the
     * first tab selects it and runs onTabSelected, which starts the first search.
     */
    private void initControls() {
        setupLocationClient();
        buildGoogleApiClient();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvNoIssues = findViewById(R.id.tvNoIssues);
        llSearchbar = findViewById(R.id.llSearchbar);
        tvNoIssues.setVisibility(View.GONE);

        tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        tvSearchPlace =  findViewById(R.id.tvSearchPlace);
        complaintsTabLayout =  findViewById(R.id.complaintsTabLayout);

        // With places disabled, the search bar stays hidden and no Places client or autocomplete
        // adapter is created.
        if(UMApp.getApp().getPrefs().getIsPlacesEnabled()){

            // Places must be initialized with the API key before createClient is called.
            Places.initialize(getApplicationContext(), getString(R.string.google_places_api));
            // Create a new Places client instance.
            placesClient = Places.createClient(this);

            llSearchbar.setVisibility(View.VISIBLE);
            mPlaceAdapter = new PlaceAutocompleteAdapter(this, mGoogleApiClient,null);
            tvSearchPlace.setAdapter(mPlaceAdapter);
            // Suggestions start after a single typed character.
            tvSearchPlace.setThreshold(1);
            tvSearchPlace.setOnItemClickListener(mAutocompleteClickListener);
        }else {
            llSearchbar.setVisibility(View.GONE);
        }
        lvIssue = findViewById(R.id.lvIssue);
        mIssueAdapter = new NewIssueAdapter(this,mIssueList);
        // Endless paging: when the last row shows, the next page is requested only once a response
        // has set pageCount. For example, with pageCount 4 and lastQueriedPage 2, the counter
        // becomes 3 and page 3 is searched. At 4 nothing more is requested.
        mIssueAdapter.setLastPageHandler(new IEndlessAdapter() {
            @Override
            public void onLastRowShown() {
                if(pageCount>0 && lastQueriedPage<pageCount){
                    lastQueriedPage++;
                    searchIssue(search_type);
                }
            }
        });
        lvIssue.setAdapter(mIssueAdapter);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refreshColor);
        // Offline, the spinner just stops. Otherwise the pager resets to page 1 so that the
        // response callback clears and replaces the list.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (CheckupUtils.noInternet(IssueStatusListNewActivity.this)){
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }
                resetPager();
                searchIssue(search_type);
            }
        });

        onChangeLanguage();

        // The air-pollution channel is fixed to the user's own issues. Tabs are hidden and no tab
        // listener is set, so the search must start here.
        if(channelIds.equals(getString(R.string.air_pollution_channel_id))){
            search_type="mine";
            complaintsTabLayout.setVisibility(View.GONE);
            searchIssue(search_type);
        }else {
            complaintsTabLayout.setVisibility(View.VISIBLE);
            complaintsTabLayout.setOnTabSelectedListener(this);
        }

        setTabLayout();
    }

    /**
     * Setting pageCount to 0 also stops last-row paging until the new first-page response arrives,
     * so stale totals can't request further pages.
     */
    private void resetPager(){
        lastQueriedPage=1;
        pageCount=0;
    }

    /**
     * Applies the app's typefaces by index and shows the passed title, or the default list title
     * when none was given.
     */
    void onChangeLanguage(){

        Typeface typeface= UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(typeface);
        if(title.isEmpty()){
            tvActionBarTitle.setText(getString(R.string.title_all_complaintlist));
        }else {
            tvActionBarTitle.setText(title);
        }

        tvSearchPlace.setTypeface(UMApp.getApp().getTypeface(2));
        tvNoIssues.setTypeface(UMApp.getApp().getTypeface(2));

    }

    /**
     * Tab order matters: onTabSelected maps positions 0, 1 and 2 to nearby, City and mine.
     */
    private void setTabLayout (){
        complaintsTabLayout.addTab(complaintsTabLayout.newTab().setText("Nearby"));
        complaintsTabLayout.addTab(complaintsTabLayout.newTab().setText("City"));
        complaintsTabLayout.addTab(complaintsTabLayout.newTab().setText("Yours"));
    }


   /**
    * Cancels any earlier task first so that only the newest request can update the list. When
    * offline, it stops the spinner and returns without starting a request. The listener ignores
    * cancelled completions, sets pageCount from each success, and replaces the list on page 1 or
    * appends on later pages.
    */
   void searchIssue(String type){
        isDataLoaded = false;
        if (task != null){
            task.cancel(true);
        }
        task = new NewSearchIssuesTask(this, getString(R.string.progress_issue_list), false,null);

       if(CheckupUtils.noInternet(this)){
           if (mSwipeRefreshLayout.isRefreshing())
               mSwipeRefreshLayout.setRefreshing(false);
           return;
       }

        // show the loading indicator only for the first page
        if(lastQueriedPage==1){
            // Posted to the view's message queue so the spinner is switched on from the UI thread
            // after the layout pass.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });
        }

        // lastQueriedPage is already advanced by the paging callback or reset by resetPager before
        // this point.
        task.setPage(lastQueriedPage);
        task.setLocation(latlng);
        task.setType(type);
        task.setKeyword(querytext);
        task.setChannelId(channelIds);
        task.setListener(new NetworkTask.NetworkTaskListener() {
        @Override
        public void OnTaskCompleted(boolean successful, boolean isTaskCancelled) {
            // A cancelled, superseded task returns before touching the list or spinner, so an old
            // response can't overwrite a newer search.
            if (isTaskCancelled)
                return;
            mSwipeRefreshLayout.setRefreshing(false);
            NewIssuesResult result = task.getResult();
            if (successful) {
                pageCount=result.getTotal_pages();
                task.getPage();
                // Page 1 replaces the list; later pages append. For example, after page 1 shows 20
                // rows, page 2's issues are added below them.
                if(task.getPage()==1){
                    mIssueList.clear();
                    mIssueAdapter.notifyDataSetChanged();
                }
                mIssueList.addAll(result.getIssues());
                // The adapter receives the same page counters that drive onLastRowShown.
                mIssueAdapter.setLastPage(lastQueriedPage);
                mIssueAdapter.setPageCount(pageCount);
                mIssueAdapter.notifyDataSetChanged();
                // The empty message is updated only after a successful response; failures leave it
                // as it was.
                if(mIssueList.size()==0){
                    tvNoIssues.setVisibility(View.VISIBLE);
                }else {
                    tvNoIssues.setVisibility(View.GONE);
                }
                isDataLoaded = true;
            } else {
                if(result != null && result.getError()!=null)
                {
                    if(result.getError().getCode() == 104)
                    {
                        String faq_url = result.getError().getMessage();
                        if (!faq_url.startsWith("http://") && !faq_url.startsWith("https://"))
                            faq_url = "http://" + faq_url;
                        Intent openlink = new Intent(Intent.ACTION_VIEW, Uri.parse(faq_url));
                        startActivity(openlink);
                    }
                    else if(result.getError().getCode() == 302) {
                        AlertDialog.Builder altdialog = new AlertDialog.Builder(IssueStatusListNewActivity.this);
                        altdialog.setCancelable(false);
                        altdialog.setMessage(task.getResult().getError().getMessage()).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                UMApp.getApp().getPrefs().setLogged(false);
                                Intent i = new Intent(IssueStatusListNewActivity.this, StartActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                finish();

                            }
                        });

                        AlertDialog altdialogue = altdialog.create();
                        altdialogue.show();
                    }else
                    {
                        AlertDialog.Builder altdialog = new AlertDialog.Builder(IssueStatusListNewActivity.this);
                        altdialog.setCancelable(false);
                        altdialog.setMessage(result.getError().getMessage()).setPositiveButton(getString(R.string.ok), null);
                        AlertDialog altdialogue = altdialog.create();
                        altdialogue.show();
                    }

                }
                else {
                    isDataLoaded = true;
                    AlertDialog.Builder altdialog = new AlertDialog.Builder(IssueStatusListNewActivity.this);
                    altdialog.setCancelable(false);
                    altdialog.setMessage(getString(R.string.error_unknown)
                    ).setPositiveButton(getString(R.string.ok),null);
                AlertDialog altdialogue = altdialog.create();
                altdialogue.show();
            }
            }
        }
    });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A picked suggestion is resolved to full place details. Only the address is used, as the
     * keyword for a fresh page-1 search of the current type. A place with no address leaves
     * querytext empty and starts no search.
     */
    private AdapterView.OnItemClickListener mAutocompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            final PlaceAutocompleteAdapter.PlaceAutocomplete item = mPlaceAdapter.getItem(position);
            final String placeId = String.valueOf(item.placeId);
            final CharSequence primaryText = item.description;

            List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME

                    , Place.Field.LAT_LNG, Place.Field.ADDRESS);
            FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields).build();
            placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                @Override
                public void onSuccess(FetchPlaceResponse response) {

                    Place place = response.getPlace();

                    querytext=place.getAddress()!=null ? place.getAddress() : "";

                    if(!querytext.isEmpty()) {
                        resetPager();
                        searchIssue(search_type);
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    // Failures are only logged; the list and keyword stay as they were.
                    if (exception instanceof ApiException) {
                        Log.e("Search", "Place query did not complete. Error: " +
                                ((ApiException) exception).getStatusCode());
                    }
                }
            });
        }
    };

    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        int id = item.getItemId();

        // Opens the separate search screen and passes the current fix as latitude/longitude
        // strings only when one is known.
        if (id == R.id.action_search)
        {
            Intent intent= new Intent(IssueStatusListNewActivity.this, SearchComplaintListActivity.class);
            if(latlng!=null){
                intent.putExtra("latitude",String.valueOf(latlng.latitude));
                intent.putExtra("longitude",String.valueOf(latlng.longitude));
            }
            startActivity(intent);
            return true;
        }else if(id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // With no location fix yet, the Nearby tab searches without a location, keeping any typed
        // place text as its keyword; City and Yours need no location.
        if(latlng!=null || tab.getPosition() > 0) {
          int position  = tab.getPosition();
            // Each branch resets the pager and clears the list immediately, so the previous tab's
            // issues don't stay visible while the new page 1 loads.
            if (position == 0) {

                if(UMApp.getApp().getPrefs().getIsPlacesEnabled()){
                    llSearchbar.setVisibility(View.VISIBLE);
                }else {
                    llSearchbar.setVisibility(View.GONE);
                }

                search_type = "nearby";
                // Nearby reuses whatever text is still in the place box as its keyword.
                querytext = tvSearchPlace.getText().toString();
                resetPager();
                mIssueList.clear();
                mIssueAdapter.notifyDataSetChanged();
                searchIssue(search_type);

            } else if (position == 1) {
                // City sends an empty type, clears the keyword and hides the place bar.
                search_type = "";
                querytext = "";
                llSearchbar.setVisibility(View.GONE);
                resetPager();
                mIssueList.clear();
                mIssueAdapter.notifyDataSetChanged();
                searchIssue(search_type);
            } else if (position == 2) {
                search_type = "mine";
                querytext = "";
                llSearchbar.setVisibility(View.GONE);
                resetPager();
                mIssueList.clear();
                mIssueAdapter.notifyDataSetChanged();
                searchIssue(search_type);
            }
        }else {

            if(UMApp.getApp().getPrefs().getIsPlacesEnabled()){
                llSearchbar.setVisibility(View.VISIBLE);
            }else {
                llSearchbar.setVisibility(View.GONE);
            }

            search_type = "nearby";
            querytext = tvSearchPlace.getText().toString();
            resetPager();
            mIssueList.clear();
            mIssueAdapter.notifyDataSetChanged();
            searchIssue(search_type);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting resets the pager and reloads the first page, so endless loading resumes
        // once the response sets pageCount again.
        resetPager();
        searchIssue(search_type);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_searchcomplaints, menu);

        return true;
    }




    /**
     * Restarts updates only when the client is already connected; on first start, onConnected
     * starts them instead. This pairs with stopLocationUpdates in onPause.
     */
    protected void onResume() {
        super.onResume();
        if (mGoogleApiClient.isConnected() && mRequestingLocationUpdates) {
            startLocationUpdates();
        }
    }



    /**
     * Requests high-accuracy fixes about every 5000 ms, accepting them as often as every 500 ms;
     * each fix arrives in onLocationChanged.
     */
    private void setupLocationClient() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setFastestInterval(500);

    }

    /**
     * Permission is only checked here, not requested. Without fine or coarse location, latlng
     * stays null and searches carry no location. Otherwise, the last known fix seeds latlng before
     * continuous updates begin.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {


            return;
        }else {
            Location mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(
                    mGoogleApiClient);
            if (mCurrentLocation != null && mRequestingLocationUpdates) {

                latlng = new LatLng( mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());

            }
            startLocationUpdates();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }
    /**
     * Skipped when the client isn't connected, for example when onPause runs before a connection
     * completes.
     */
    protected void stopLocationUpdates() {
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    mGoogleApiClient, this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocationUpdates();
    }


    /**
     * Only stores the fix; no search is triggered, and the next search, page or refresh picks it
     * up.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null){
            latlng = new LatLng( location.getLatitude(), location.getLongitude());

        }
    }

    protected void startLocationUpdates() {

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){

            return;

        }
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);


    }

    /**
     * The client is auto-managed by this activity with client id 0, and the activity is the
     * failure listener; the location API is added only if available on the device.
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
     * Connecting leads to onConnected, which seeds the location and starts updates; onStop
     * disconnects again.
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

    /**
     * For the vote tag, an issue not yet voted on is voted up; one already voted on opens the list
     * of voters instead.
     */
    @Override
    public void onIssueClicked(String tag, NewIssuesResult.IssuesBean issuesBean) {
        if (tag.equals(VOTE_TAG))
        {
            if (!issuesBean.is_voted())
            {
                onVoteUpClicked(issuesBean);
            }
            else
            {
                Intent voteLintent = new Intent(this, VoteListActivity.class);
                voteLintent.putExtra("issue_id", issuesBean.get_id());
                startActivity(voteLintent);
            }
        }
        else if (tag.equals(SHARE_TAG))
        {
            onShareClicked(issuesBean);
        }
        else if (tag.equals(DETAIL_TAG))
        {
            onViewDetailClicked(issuesBean);
        }
        else if (tag.equals(COMMENT_TAG))
        {
            onCommentClicked(issuesBean);
        }
        else if(tag.equals(FEEDBACK_TAG)){
            onFeedbackclicked(issuesBean);
        }
    }

    /**
     * Opens feedback only when the issue's author id equals the logged-in user's id and the status
     * code is 1505; otherwise the tap does nothing.
     */
    private void onFeedbackclicked(NewIssuesResult.IssuesBean issuesBean) {
        if(issuesBean.getUser().get_id()!=null
                && issuesBean.getUser().get_id().equals(UMApp.getApp().getPrefs().getUserID())
                && issuesBean.getStatus_code()==1505 ){
            Intent feedbackIntent = new Intent(this, IssueFeedbackActivity.class);
            feedbackIntent.putExtra(EXTRA_ISSUE_ID,issuesBean.get_id());
            startActivity(feedbackIntent);
        }

    }

    private String getSessionId(){
        return UMApp.getApp().getPrefs().getSessionId();
    }

    /**
     * Sends a plain-text share through a chooser. The text embeds the issue id and the web API key
     * resource in a share link.
     */
    private void onShareClicked(NewIssuesResult.IssuesBean issuesBean) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);;
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Citizen shared a " + getString(R.string.app_name) + " complaint with you. Support this complaint by VOTING Up on it.\nhttp://api.issuesportal.example/api/v1/issues/" + issuesBean.get_id() + "/share_issue?app_id=" + UMApp.getApp().getResources().getString(R.string.web_api_key));
        startActivity(Intent.createChooser(intent, "Share link!"));
    }

    /**
     * Passes the issue id, its status code and the author's user id to the detail screen.
     */
    private void onViewDetailClicked(NewIssuesResult.IssuesBean issuesBean) {

        Intent intent = new Intent(this, ComplaintDetailActivity.class);
        intent.putExtra(EXTRA_ISSUE_ID,issuesBean.get_id());
        intent.putExtra(EXTRA_ISSUE_STATUS_CODE,issuesBean.getStatus_code());
        intent.putExtra("extra.user.id",issuesBean.getUser().get_id());
        startActivity(intent);
    }

    /**
     * Opens comments with "open_keyboard" set, passing the issue author's id as "viewerId".
     */
    private void onCommentClicked(NewIssuesResult.IssuesBean issuesBean) {
        Intent intent = new Intent(this, CommentListActivity.class);
        intent.putExtra("issue_id", issuesBean.get_id());
        intent.putExtra("viewerId", issuesBean.getUser().get_id());
        intent.putExtra("open_keyboard", true);
        startActivity(intent);
    }

    /**
     * Runs the vote request with a progress message. On success, the vote is reflected locally
     * only after OK is pressed: is_voted becomes true and the count rises by one (for example, 7
     * to 8), then the adapter redraws. Error codes 104 and 302 are handled as in searchIssue,
     * except that 302 returns to HomeActivity.
     */
    private void onVoteUpClicked(NewIssuesResult.IssuesBean issuesBean) {
        sendVoteTask = new SendVoteTask(this, new NetworkTask.NetworkTaskListener() {

            @Override
            public void OnTaskCompleted(boolean success, boolean isTaskCancelled) {
                if (isTaskCancelled)
                    return;

                SimpleResult result = sendVoteTask.getResult();
                // Success also requires a non-null result; a successful call with no result falls
                // to the generic error branch.
                if(success && sendVoteTask.getResult()!=null)
                {

                    AlertDialog.Builder altdialog = new AlertDialog.Builder(IssueStatusListNewActivity.this);
                    altdialog.setCancelable(false);
                    altdialog.setMessage("Vote Submitted")
                            .setPositiveButton( getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    issuesBean.setIs_voted(true);
                                    issuesBean.setVotes_count(issuesBean.getVotes_count()+1);
                                    mIssueAdapter.notifyDataSetChanged();



                                }
                            });
                    AlertDialog altdialogue = altdialog.create();
                    altdialogue.show();
                }else if (result != null && result.getError() != null) {
                    if(result.getError().getCode() == 104)
                    {
                        String faq_url = result.getError().getMessage();
                        if (!faq_url.startsWith("http://") && !faq_url.startsWith("https://"))
                            faq_url = "http://" + faq_url;
                        Intent openlink = new Intent(Intent.ACTION_VIEW, Uri.parse(faq_url));
                        startActivity(openlink);
                    }else if(result.getError().getCode() == 302) {

                        AlertDialog.Builder altdialog = new AlertDialog.Builder(IssueStatusListNewActivity.this);
                        altdialog.setCancelable(false);
                        altdialog.setMessage(result.getError().getMessage()).setPositiveButton( getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                UMApp.getApp().getPrefs().setLogged(false);

                                Intent i = new Intent(IssueStatusListNewActivity.this, HomeActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                finish();

                            }
                        });

                        AlertDialog altdialogue = altdialog.create();
                        altdialogue.show();

                    }else{

                        AlertDialog.Builder altdialog = new AlertDialog.Builder(IssueStatusListNewActivity.this);
                        altdialog.setCancelable(false);
                        altdialog.setMessage(result.getError().getMessage()).setPositiveButton(getString(R.string.ok),null);
                        AlertDialog altdialogue = altdialog.create();
                        altdialogue.show();
                    }
                }
                else {
                    AlertDialog.Builder altdialog = new AlertDialog.Builder(IssueStatusListNewActivity.this);
                    altdialog.setCancelable(false);
                    altdialog.setMessage(getString(R.string.error_unknown)).setPositiveButton(getString(R.string.ok),null);
                    AlertDialog altdialogue = altdialog.create();
                    altdialogue.show();
                }
            }
        }, getString(R.string.progress_dialog_message_voting_issue), true);
        sendVoteTask.setIssueId(issuesBean.get_id());
        sendVoteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Takes a View, as a layout onClick handler does. It clears the box and the keyword but starts
     * no search, so the list stays until the next search.
     */
    public void onClearplaceclicked(View view) {
        tvSearchPlace.getText().clear();
        querytext = "";
    }
}
