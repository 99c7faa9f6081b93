/*
 * Shows elected members grouped by zone in a pull-to-refresh expandable list, loaded page by page
 * from the network with an optional zone/ward filter and search text. updateIssues runs an
 * UpdateElectedMemberTask whose results are appended to listIssues. RefreshIssueListTask then
 * groups that list by zone name on a pool thread into mapIssueList and hands it to the adapter on
 * the main thread. Paging state lives in Prefs (last queried page, pages count): resetPager
 * rewinds it, and the adapter's last-row callback advances it. The shared lists and map are
 * guarded by issueGroupLock, while filter choices live in the app-wide SearchFilter, which is
 * persisted through the database helper.
 */
package com.obmeno.citizen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.ViewElectedMembersAdapter;
import com.obmeno.citizen.model.SearchFilter;
import com.obmeno.citizen.model.Ward;
import com.obmeno.citizen.model.Zone;
import com.obmeno.citizen.network.result.InnerElectedMembers;
import com.obmeno.citizen.network.result.InnerZoneWardDetails;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.UpdateElectedMemberTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.EnvironmentUtils;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.utils.Prefs;
import com.obmeno.citizen.utils.UtilClass;
import com.obmeno.citizen.view.TypefaceTextView;
import com.fenchtose.tooltip.Tooltip;
import com.fenchtose.tooltip.TooltipAnimation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListViewNew;
import com.handmark.pulltorefresh.library.WrapperExpandableListAdapter;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewElectedMembersActivity extends AppCompatActivity {
    private static final String TAG = "log_tag";
    public final String EXTRA_TYPE = "extra.type";
    private static final SimpleDateFormat formatter = new
            SimpleDateFormat("dd MMMM yyyy");
    public static final String EXTRA_IS_REPORT = "extra.is.report";
    /**
     * Request codes matched in onActivityResult: RC_ISSUE_DETAIL regroups the current list,
     * RC_GET_COMMENTS and RC_SETTING only redraw the adapter, and RC_GET_ZONES applies the ward
     * selection returned by FilterZoneActivity.
     */
    public static final int RC_GET_COMMENTS = 10;
    public static final int RC_ISSUE_DETAIL = 30;
    public static final int RC_SETTING = 50;
    public static final int RC_GET_ZONES = 60;

    /**
     * CountAllZone and CountAllWard hold the database totals set in getFilterView; updateIssues
     * compares the number of selected IDs with their sum to decide whether a zone filter is sent.
     * countSelectedZones actually counts selected wards and drives the ward label text.
     */
    private int CountAllRequest = 0, CountAllSubRequest = 0, CountAllZone = 0, CountAllWard = 0, countSelectedCategories = 0, countSelectedZones = 0;
    private SearchView mSearchView;
    private MenuItem searchActionItem;
    private boolean mRequestingLocationUpdates = true;
    GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;

    private boolean isReport = false;

    private ViewGroup root;

    private int tipSizeRegular;
    private int tipRadius;
    private int tooltipSize, tooltipColor, tipSizeSmall;
    private int tooltipPadding;



    private TextView tvActionBarTitle;
    private String title = "";

    private TypefaceTextView tvNoIssues, tvShowAllIssues, tvZoneName;
    private ProgressBar issuesProgressBar;
    private LinearLayout lNoIssues, llZoneIssueSort;
    private FrameLayout issuesContainer;
    private ImageView ivArrow;
    private PullToRefreshExpandableListViewNew elvIssues;

    /**
     * Distinct zone names in first-seen order; group i of the list is the entry at index i, and
     * mapIssueList uses the same index as its key.
     */
    private List<String> listIssueCatName = new ArrayList<>();
    /**
     * Scratch list reused by getIssues for each zone, holding the ward names already seen in that
     * zone so only the first member of each ward gets a header.
     */
    private List<String> listIssueSubCatName = new ArrayList<>();
    /**
     * Keyed by group index as a string ("0", "1", ...), each value being the members of the zone
     * at that index in listIssueCatName.
     */
    private HashMap<String, List<InnerElectedMembers>> mapIssueList = new HashMap<>();
    /**
     * All members fetched so far across pages; each successful fetch appends to it, and resetPager
     * empties it.
     */
    private List<InnerElectedMembers> listIssues = new ArrayList<>();
    private List<InnerElectedMembers> listSelectedIssues = new ArrayList<InnerElectedMembers>();
    /**
     * Held whenever the grouped lists or map are read or replaced, because RefreshIssueListTask
     * rebuilds them on a background thread while UI callbacks may clear them.
     */
    private final Object issueGroupLock = new Object();
    private ViewElectedMembersAdapter mAdapter;

    private Menu mMenu;

    /**
     * Becomes true on the first onResume; the initial fetch happens only once.
     * RefreshIssueListTask also resets paging while it is still false.
     */
    private boolean updated = false;
    private ProgressDialog pd;
    private UpdateElectedMemberTask task;

    private boolean isFirstTime = true;

    private int totalSelectedReports = 0;
    /**
     * Number of fetch tasks started but not yet completed; the progress dialog is dismissed only
     * when this drops to zero or below.
     */
    private int taskInExecution = 0;
    /**
     * Current search text, null when no search is active; it is sent with every fetch, and the
     * first back press clears it.
     */
    private String queryText;

    private String reportType;

    /**
     * Either the show_all_zones string or a semicolon-joined list of zone names; onZoneSortChange
     * compares it with show_all_zones to choose the label.
     */
    private String sZone = "";

    private boolean zoneFiltered = false;

    /**
     * Label text for the zone bar; it is set to null when all zones are shown.
     */
    private String userSelectedZone;

    /**
     * Request code handed to the Play services error dialog so its resolution result returns to
     * this activity.
     */
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;

    /**
     * Zone and ward passed in the "data" extra; when present, the screen starts filtered to that
     * single ward.
     */
    private InnerZoneWardDetails innerZoneWardDetails;

    private boolean isDefault;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_view_elected_members);

        // Every extra is optional; missing keys leave the field defaults, so isReport stays false
        // and title stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(EXTRA_IS_REPORT)) {
                isReport = extras.getBoolean(EXTRA_IS_REPORT);
            }
            if (extras.containsKey(EXTRA_TYPE)) {
                reportType = extras.getString(EXTRA_TYPE);
            }
            if (extras.containsKey("title")) {
                title = extras.getString("title");
            }
            if (extras.containsKey("data")) {
                innerZoneWardDetails = (InnerZoneWardDetails) extras.getSerializable("data");
            }
        }
        noInternet();

        checkGooglePlayServices(this);
        // Views must be bound here before setLastUpdated, getFilterView and onZoneWiseSorting
        // write into them.
        InitControls();
        setLastUpdated();
        UMApp.getApp().setSearchFilter();
        zoneFiltered = false;
        try {
            getFilterView();
        } catch (SQLException e) {
            e.printStackTrace();
        }


        // With ward details, the stored filter is narrowed to that ward and a refresh is started.
        // Without them, the still-empty listIssues is grouped, and the real fetch is left to
        // onResume.
        if (innerZoneWardDetails != null) {
            try {
                onZoneWiseSorting();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            // On newer platforms execute() queues tasks on a serial executor, so the thread pool
            // is named explicitly to keep this regrouping from waiting behind other AsyncTasks.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                new RefreshIssueListTask().execute();
            } else {
                new RefreshIssueListTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

    }

    /**
     * Marks only the ward whose zone and ward IDs both match innerZoneWardDetails (ignoring case)
     * as filtered and clears the flag on every other ward, saving each one. A zone is flagged only
     * if it matches and has exactly one ward. Example: zone Z2 with wards W5 and W6 and details
     * (Z2, W6): W6 is flagged, W5 is not, and Z2 stays unflagged because it has two wards.
     */
    private void onZoneWiseSorting() throws SQLException {
        Map<String, List<Ward>> wardZoneList = new HashMap<>();
        List<Zone> zoneList = UMApp.getApp().getDbHelper().getAll(Zone.class);
        // Zones are numbered from 1 in the map keys, so index i refers to zoneList entry i-1.
        for (int i = 1; i < zoneList.size() + 1; i++) {
            // Each zone's flag is cleared first; only the single-ward match below sets it again
            // before the save at the end of the loop.
            zoneList.get(i - 1).setFiltered(false);
            List<Ward> wardlst = UMApp.getApp().getDbHelper().getDao(Ward.class).queryBuilder().where().eq("parent_id", zoneList.get(i - 1).getZoneId()).query();
            wardZoneList.put("" + i, wardlst);
        }
        // Key "0" is never read, because both loops start at 1.
        wardZoneList.put("0", null);
        for (int i = 1; i < zoneList.size() + 1; i++) {
            List<Ward> ward_ = wardZoneList.get("" + i);
            if (ward_ != null && ward_.size() > 0) {
                for (int s = 0; s < ward_.size(); s++) {
                    if (zoneList.get(i-1).getZoneId().equalsIgnoreCase(innerZoneWardDetails.getZoneId())) {
                        if (ward_.get(s).getWardId().equalsIgnoreCase(innerZoneWardDetails.getWardId())) {
                            ward_.get(s).setFiltered(true);
                        } else {
                            ward_.get(s).setFiltered(false);
                        }
                    } else {
                        ward_.get(s).setFiltered(false);
                    }

                    UMApp.getApp().getDbHelper().createOrUpdate(ward_.get(s));
                }
                if (ward_.size() == 1) {
                    if (zoneList.get(i-1).getZoneId().equalsIgnoreCase(innerZoneWardDetails.getZoneId())) {
                        zoneList.get(i - 1).setFiltered(true);
                    }
                }
            }
            UMApp.getApp().getDbHelper().createOrUpdate(zoneList.get(i - 1));
        }

        // After the flags are saved, the filter reloads its zones and wards from storage so the
        // fetch started by setRefreshing uses the narrowed selection.
        llZoneIssueSort.setVisibility(View.VISIBLE);
        UMApp.getApp().getSearchFilter().loadWards();
        UMApp.getApp().getSearchFilter().loadZones();
        userSelectedZone = "Your Ward: " + innerZoneWardDetails.getWardName();
        tvZoneName.setText(userSelectedZone);

        elvIssues.setRefreshingLabel("Loading...");
        elvIssues.setRefreshing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void InitControls() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setText(title);
        root = (ViewGroup) findViewById(R.id.root);
        ivArrow = (ImageView) findViewById(R.id.ivArrow);
        issuesContainer = (FrameLayout) findViewById(R.id.issuesContainer);

        llZoneIssueSort = (LinearLayout) findViewById(R.id.llZoneIssueSort);
        tvZoneName = (TypefaceTextView) findViewById(R.id.tvZoneName);
        elvIssues = (PullToRefreshExpandableListViewNew) findViewById(R.id.elvIssues);
        issuesProgressBar = (ProgressBar) findViewById(R.id.issuesProgressBar);
        lNoIssues = (LinearLayout) findViewById(R.id.lNoIssues);

        tvNoIssues = (TypefaceTextView) findViewById(R.id.tvNoIssues);
        tvShowAllIssues = (TypefaceTextView) findViewById(R.id.tvShowAllIssues);

        // Offline, the refresh only closes its spinner. Online, the stored pages and shown data
        // are cleared, the adapter is dropped so the next RefreshIssueListTask builds a fresh one
        // and expands its groups, any running fetch is cancelled, and page 1 is fetched.
        elvIssues.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                lNoIssues.setVisibility(View.GONE);
                if (noInternet()) {
                    setListUpdated();
                } else {
                    synchronized (issueGroupLock) {
                        resetPager();
                        if (mAdapter != null) {
                            // The adapter is handed the now-empty lists so it stops showing old
                            // rows before it is discarded.
                            mAdapter.setIssues(listIssueCatName, mapIssueList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    mAdapter = null;
                    if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
                        task.cancel(true);
                    }

                    updateIssues();
                }
            }
        });

        // Tooltip sizes and colour are read once here for later use by showTooltip.
        Resources res = getResources();
        tooltipSize = res.getDimensionPixelOffset(R.dimen.tooltip_width);
        tooltipColor = ContextCompat.getColor(this, R.color.colorPrimary);
        tooltipPadding = res.getDimensionPixelOffset(R.dimen.tooltip_padding);

        tipSizeSmall = res.getDimensionPixelSize(R.dimen.tip_dimen_small);
        tipSizeRegular = res.getDimensionPixelSize(R.dimen.tip_dimen_regular);
        tipRadius = res.getDimensionPixelOffset(R.dimen.tip_radius);
    }



    /**
     * Inflates the tooltip text view, sets the string resource given by reference at the requested
     * width and height, and delegates to the overload below using the primary colour.
     */
    private void showTooltip(View anchor, int reference, int position, boolean dismissOnClickOutside, int animationStyleId, int width, int height) {
        TextView t = (TextView) getLayoutInflater().inflate(R.layout.tooltip_textview, null);
        t.setText(reference);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        t.setLayoutParams(layoutParams);

        showTooltip(anchor, t, position, dismissOnClickOutside, animationStyleId, tooltipColor);
    }

    /**
     * Builds a tooltip anchored at position on anchor, with a 500 ms animation of the given style
     * and a square tip of tipSizeRegular on each side, and attaches it to the root view group.
     */
    private void showTooltip(View anchor, View text, int position, boolean dismissOnClickOutside, int animationStyleId, int color) {
        new Tooltip.Builder(this)
                .anchor(anchor, position)
                .animate(new TooltipAnimation(animationStyleId, 500))
                .autoAdjust(dismissOnClickOutside)
                .content(text)
                .withTip(new Tooltip.Tip(tipSizeRegular, tipSizeRegular, color))
                .into(root)
                .debug(false)
                .show();

    }

    /**
     * Prefs stores the last update time in seconds. Multiplying by (long) 1000 makes the product
     * long, because in int arithmetic any value above about 2,147,483 seconds times 1000 would
     * overflow.
     */
    private void setLastUpdated() {
        String updated = getResources().getString(R.string.last_updated);

        int updatedTimestamp = UMApp.getApp().getPrefs().getLastUpdated();

        Date date = new Date(updatedTimestamp * (long) 1000);
        DateFormat df = SimpleDateFormat.getDateTimeInstance();
        updated += (" " + df.format(date));

        elvIssues.setLastUpdatedLabel(updated);
    }

    /**
     * Stores whole seconds, dropping milliseconds; for example, a Date at 5,999 ms is stored as 5.
     */
    private void setLastUpdated(Date date) {
        final int val = (int) (date.getTime() / 1000L);
        UMApp.getApp().getPrefs().setLastUpdated(val);

        // Update the label
        setLastUpdated();
    }

    /**
     * Groups members by zone name, ignoring case, keeping input order within each group, and marks
     * the first member of each distinct ward name inside a zone as a header. Example: [A/Z1/W1,
     * B/Z2/W3, C/Z1/W1, D/Z1/W2] gives zones [Z1, Z2], "0" -> [A, C, D] with A and D as headers,
     * and "1" -> [B] with B as header.
     */
    private HashMap<String, List<InnerElectedMembers>> getIssues(List<InnerElectedMembers> issues) {
        UMApp.getApp().getPrefs().getIssueSortType();
        HashMap<String, List<InnerElectedMembers>> map = new HashMap<String, List<InnerElectedMembers>>();

        // A new list object replaces listIssueCatName, and fillCategory fills it; callers read the
        // field after this returns to get the group order.
        listIssueCatName = new ArrayList<>();
        fillCategory(issues);

        // For Section list
        for (int i = 0; i < listIssueCatName.size(); i++) {
            String key = listIssueCatName.get(i);
            List<InnerElectedMembers> lst = new ArrayList<>();

            listIssueSubCatName.clear();

            for (int j = 0; j < issues.size(); j++) {
                InnerElectedMembers dcNew = issues.get(j);

                String zoneName = dcNew.getZoneName();
                String issueCategory = dcNew.getWardName();

                // Ward names are compared case-sensitively here, while zone names are compared
                // ignoring case.
                if (!listIssueSubCatName.contains(issueCategory)) {
                    if (key.equalsIgnoreCase(zoneName)) {
                        listIssueSubCatName.add(issueCategory);
                        dcNew.setHeader(true);
                    }
                }

                if (key.equalsIgnoreCase(zoneName)) {
                    lst.add(dcNew);
                }
            }

            // A zone with no matching members gets no key, so group indexes and map keys stay
            // aligned only as long as every zone name has members.
            if (lst.size() > 0) {
                map.put(i + "", lst);
            }
        }

        return map;
    }

    /**
     * Clears every member's header flag first so flags from an earlier grouping don't carry over.
     * It then adds each zone name not already present (ignoring case), so "Z1" and "z1" form one
     * group named by whichever comes first.
     */
    private void fillCategory(List<InnerElectedMembers> issues) {
        for (InnerElectedMembers issue : issues) {
            issue.setHeader(false);
            String issueCategory = issue.getZoneName();

            if (!UtilClass.containsIgnoreCase(listIssueCatName, issueCategory)) {
                listIssueCatName.add(issueCategory);
            }
        }
    }

    /**
     * Starts one fetch for the page stored in Prefs, with the current zone/ward selection and
     * search text; its listener appends results and regroups, or rolls back the page on failure.
     */
    private void updateIssues() {
        task = new UpdateElectedMemberTask(this);

        final int page = UMApp.getApp().getPrefs().getLastQueriedPage();
        task.setPage(page);

        SearchFilter searchFilter = UMApp.getApp().getSearchFilter();
        List<String> searchedZones = new ArrayList<>();

        // Zone IDs and ward IDs go into one list, and the task receives them together as its zone
        // filter.
        for (Zone zone : searchFilter.getZones()) {
            searchedZones.add(zone.getZoneId());
        }
        for (Ward zone : searchFilter.getWards()) {
            searchedZones.add(zone.getWardId());
        }
        // When everything is selected, no filter is sent. Example: 3 zones and 10 wards all
        // selected gives 13 == 3 + 10, so the fetch is unfiltered. With nothing selected, neither
        // branch runs, no zones are sent, and zoneFiltered keeps its old value.
        if (searchedZones.size() == (CountAllWard + CountAllZone)) {
            zoneFiltered = false;
        } else if(searchedZones.size() > 0){
            zoneFiltered = true;
            task.setZones(searchedZones);
        }

        if (queryText != null) {
            task.setSearchText(queryText);
        }

        task.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean handled) {
                // The count is decremented before the isFinishing check so it stays accurate even
                // when the result is then ignored.
                taskInExecution = taskInExecution - 1;

                if (isFinishing()) return;

                if (taskInExecution <= 0 && pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                if (!success) {
                    if (task.getError() != null) {
                        // 104: the error message carries a website address to open
                        if (task.getError().getCode() == 104) {
                            String websiteUrl = task.getError().getMessage();
                            if (!websiteUrl.startsWith("http://") && !websiteUrl.startsWith("https://")) {
                                websiteUrl = "http://" + websiteUrl;
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl));
                            startActivity(intent);
                        } else {
                            // Any other error is shown in a non-cancellable dialog, using a
                            // generic message when the error has none.
                            AlertDialog.Builder builder = new AlertDialog.Builder(ViewElectedMembersActivity.this);
                            builder.setCancelable(false)
                                    .setMessage(task.getError().getMessage() != null ? task.getError().getMessage() : getString(R.string.error_fetching_reports))
                                    .setPositiveButton(getString(R.string.ok), null);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                }

                // Both spinners stop whatever the outcome.
                elvIssues.onRefreshComplete();
                issuesProgressBar.setVisibility(View.GONE);

                // Results accumulate: each page is appended to listIssues, and the whole list is
                // regrouped afterwards, so scrolling extends the existing groups.
                if (success && !handled) {
                    setLastUpdated(new Date());
                    listIssues.addAll(task.getResult().getDcs());

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        new RefreshIssueListTask().execute();
                    } else {
                        new RefreshIssueListTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                } else {
                    // onLastRowShown raised the page before fetching, so a failed or handled page
                    // is stepped back and the next scroll retries it; page 1 is never lowered.
                    Prefs prefs = UMApp.getApp().getPrefs();
                    final int page = prefs.getLastQueriedPage();
                    // Undo any pagination
                    if (page > 1) {
                        prefs.setLastQueriedPage(page - 1);
                    }

                    lNoIssues.setVisibility(listIssues.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });

        // Incremented before the task starts so a quick completion can't push the count below the
        // tasks actually started.
        taskInExecution = taskInExecution + 1;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            task.execute();
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }




    /**
     * Returns true only on SUCCESS. For errors the user can resolve, it first shows the Play
     * services dialog, whose result arrives under CONNECTION_FAILURE_RESOLUTION_REQUEST.
     */
    public boolean checkGooglePlayServices(Activity activity) {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);

        if (status != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(status, activity, CONNECTION_FAILURE_RESOLUTION_REQUEST);
                errorDialog.show();
            }

            return false;
        }

        return true;
    }

    /**
     * Clears the data and empties the adapter under the lock, then starts a refresh with an
     * "Applying Filters..." label and updates the zone label.
     */
    private void onFilterChanged() {

        synchronized (issueGroupLock) {
            resetPager();
            lNoIssues.setVisibility(View.GONE);
            elvIssues.setRefreshingLabel("Applying Filters...");

            if (mAdapter != null) {
                mAdapter.setIssues(listIssueCatName, mapIssueList);
                mAdapter.notifyDataSetChanged();

            }
        }
        elvIssues.setRefreshing();

        onZoneSortChange();
    }

    /**
     * Lists are cleared under the lock, then paging restarts at page 1 with nothing received. A
     * pages count of 0 stops onLastRowShown from requesting more pages until the count is set
     * again.
     */
    private void resetPager() {
        synchronized (issueGroupLock) {
            listSelectedIssues.clear();
            totalSelectedReports = 0;
            listIssues.clear();
            listIssueCatName.clear();
            mapIssueList.clear();
        }

        Prefs prefs = UMApp.getApp().getPrefs();
        prefs.setLastQueriedPage(1);
        prefs.setLastReceivedPage(0);
        prefs.setPagesCount(0);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_elected_member_list, menu);
        mMenu = menu;

        searchActionItem = mMenu.findItem(R.id.action_search);
        mSearchView = (SearchView) searchActionItem.getActionView();
        // The SearchView's inner text field is styled directly: white text, a dimmer hint, and a
        // visible cursor.
        EditText searchEditText = (EditText) mSearchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.white));
        searchEditText.setHintTextColor(ContextCompat.getColor(this, R.color.white_54));

        searchEditText.setHint("Search");

        searchEditText.setCursorVisible(true);
        try {
            // The cursor drawable is set through a private TextView field by reflection; if the
            // field can't be found or set, the exception is swallowed and the default cursor
            // stays.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(searchEditText, R.drawable.cursor);
        } catch (Exception ignored) {
        }

        MenuItemCompat.setOnActionExpandListener(searchActionItem,
                new MenuItemCompat.OnActionExpandListener() {

                    @Override
                    public boolean onMenuItemActionExpand(
                            MenuItem item) {
                        // Posted so the previous query is restored after the view has expanded;
                        // passing false fills the box without submitting it.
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
                        return true;
                    }

                });

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Closing keeps whatever was typed as the query. Returning false lets the
                // SearchView carry out its normal close.
                queryText = mSearchView.getQuery().toString();
                return false;
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // On submit, the query is stored, the search box is collapsed, the quoted query is
                // shown as the title, paging is reset, and a refresh starts the fetch that sends
                // queryText.
                queryText = query;
                mSearchView.setIconified(true);
                LogTag.v("onQueryTextSubmit " + query);
                searchActionItem.collapseActionView();
                tvActionBarTitle.setText("" + "\"" + query + "\"");
                resetPager();
                elvIssues.setRefreshing();

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });

        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like back, so it also clears an active search first.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A back press with an active search clears it, refetches without it and restores the
        // title; the next back press closes the screen. An empty query string counts as no search.
        if (queryText != null && !queryText.isEmpty()) {
            queryText = null;
            resetPager();
            elvIssues.setRefreshing();
            tvActionBarTitle.setText(title);
        } else {
            finish();
        }
    }

    public void selectZone(View view) {
        Intent intent = new Intent(this, FilterZoneActivity.class);
        // The ward selection comes back through onActivityResult under RC_GET_ZONES.
        startActivityForResult(intent, RC_GET_ZONES);
    }

    /**
     * Persists the current SearchFilter and starts a refresh; the view argument is unused, so
     * onActivityResult passes null. A database failure is rethrown unchecked and stops the app
     * instead of refreshing.
     */
    public void filterDoneClick(View view) {
        resetPager();

        UMApp app = UMApp.getApp();
        try {
            app.getDbHelper().createOrUpdate(app.getSearchFilter());
        } catch (SQLException e) {
            LogTag.e(e.getMessage());
            throw new RuntimeException(e);
        }
        elvIssues.setRefreshing();
    }

    /**
     * Reloads the filter, records zone and ward totals, and builds sZone and userSelectedZone.
     * sZone is show_all_zones when nothing is selected or every zone is selected; otherwise it
     * lists the distinct zones of the selected wards. Example: wards W1 (Z1), W2 (Z1) and W5 (Z2)
     * give "Z1;Z2;", and the trailing ';' is then removed.
     */
    private void getFilterView() throws SQLException {
        UMApp.getApp().getSearchFilter().loadWards();
        UMApp.getApp().getSearchFilter().loadZones();
        countSelectedCategories = 0;

        SearchFilter filter = UMApp.getApp().getSearchFilter();
        String wardNameSel = "";
        sZone = "";
        List<Zone> zoneList = UMApp.getApp().getDbHelper().getAll(Zone.class);
        List<Ward> wardList = UMApp.getApp().getDbHelper().getAll(Ward.class);

        List<Ward> selwardLst = filter.getSelectedWard();

        CountAllZone = zoneList.size();
        CountAllWard = wardList.size();

        if (filter.getZones().size() == 0 && filter.getWards().size() == 0) {
            sZone = getString(R.string.show_all_zones);
        } else if (filter.getZones().size() == zoneList.size()) {
            sZone = getString(R.string.show_all_zones);
        } else {
            // Counts the selected wards and keeps the first one's name for the single-ward label.
            for (Ward wrd : selwardLst) {
                countSelectedZones++;
                if (countSelectedZones == 1) {
                    wardNameSel = wrd.getName();
                }
            }
            if (TextUtils.isEmpty(sZone)) {
                for (Ward ward : filter.getWards()) {
                    Zone zoneNew = null;
                    for (int i = 0; i < zoneList.size(); i++) {
                        if (ward.getZoneId().equalsIgnoreCase(zoneList.get(i).getZoneId())) {
                            zoneNew = zoneList.get(i);
                            break;
                        }
                    }

                    // subCategoryFiltered marks a zone whose name is already in sZone, so a zone
                    // with several selected wards appears only once.
                    if (zoneNew != null && !zoneNew.isSubCategoryFiltered()) {
                        sZone = sZone + String.format("%s;", zoneNew.getName());
                        zoneNew.setSubCategoryFiltered(true);
                    }
                }
            }
            if (!TextUtils.isEmpty(sZone)) {
                sZone = sZone.substring(0, sZone.length() - 1);
            }
        }

        // One ward shows its name; more than one uses the count format string; zero leaves the
        // label unchanged.
        if (countSelectedZones == 1) {
            userSelectedZone = "Selected Ward: " + wardNameSel;
        } else if (countSelectedZones > 1) {
            userSelectedZone = String.format(getString(R.string.selected_wards_count), countSelectedZones);
        }

        if (countSelectedZones > 0) {
            onZoneSortChange();
        }

    }

    /**
     * When sZone equals show_all_zones (ignoring case), the selection is cleared and the bar reads
     * "Selected Wards: All"; otherwise the bar shows userSelectedZone.
     */
    private void onZoneSortChange() {
        if (sZone.equalsIgnoreCase(this.getResources().getString(R.string.show_all_zones))) {
            userSelectedZone = null;
            zoneFiltered = false;
            tvZoneName.setText("Selected Wards: All");
        } else {
            tvZoneName.setText("" + userSelectedZone);
        }

    }

    /**
     * Resets and persists the filter, clears its changed flag, and sets sZone to show_all_zones so
     * onFilterChanged shows "All" and reloads everything. A database failure is rethrown
     * unchecked.
     */
    public void resetFilterClick(View view) {
        LogTag.d("resetFilterClick");
        zoneFiltered = false;

        SearchFilter filter = UMApp.getApp().getSearchFilter();
        try {
            filter.reset(this, isReport);
            UMApp.getApp().getDbHelper().createOrUpdate(UMApp.getApp().getSearchFilter());
            UMApp.getApp().getSearchFilter().setChanged(false);
        } catch (SQLException e) {
            LogTag.e(e.getMessage());
            throw new RuntimeException(e);
        }
        sZone = getString(R.string.show_all_zones);
        onFilterChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from detail only regroups the existing list and skips every other branch.
        if (requestCode == RC_ISSUE_DETAIL) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                new RefreshIssueListTask().execute();
            } else {
                new RefreshIssueListTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            return;
        }

        if (requestCode == RC_GET_COMMENTS) {
            mAdapter.notifyDataSetChanged();
        }

        if (requestCode == RC_SETTING) {
            mAdapter.notifyDataSetChanged();
        }

        // Results without an intent, such as a cancelled zone picker, stop here and leave the
        // filter unchanged.
        if (null == data) {
            return;
        }

        if (requestCode == RC_GET_ZONES) {
            // Reads the picker's zone string and ward count (default 0) and builds the label; a
            // count of 0 uses the count format.
            sZone = data.getExtras().getString("zone_selection");
            countSelectedZones = data.getExtras().getInt("extra_ward_count", 0);
            if (countSelectedZones == 1) {
                userSelectedZone = "Selected Ward: -" + data.getExtras().getString("extra_ward_name");
            }else{
                userSelectedZone = String.format(getString(R.string.selected_wards_count), countSelectedZones);
            }
            tvZoneName.setText(userSelectedZone);
            // The filter is reloaded from storage before onZoneSortChange, which may replace the
            // label with "All". filterDoneClick then persists the filter and refetches.
            UMApp.getApp().getSearchFilter().loadZones();
            UMApp.getApp().getSearchFilter().loadWards();
            onZoneSortChange();
            filterDoneClick(null);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Saved title and description are cleared on every resume, not only the first one.
        resetSavedTitle();

        // Only the first resume, and only when online, triggers a load. With no data yet, the
        // progress bar is shown, any running fetch is cancelled, paging is reset and page 1 is
        // fetched directly; otherwise a pull refresh reloads.
        if (!updated) {
            updated = true;

            if (EnvironmentUtils.isNetworkConnected()) {
                if(listIssues.size() == 0){
                    lNoIssues.setVisibility(View.GONE);
                    issuesProgressBar.setVisibility(View.VISIBLE);
                    if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
                        task.cancel(true);
                    }
                    resetPager();
                    updateIssues();
                } else {
                    elvIssues.setRefreshing();
                }
            }

        }
    }

    private void resetSavedTitle() {
        Prefs prefs = UMApp.getApp().getPrefs();

        prefs.setSavedDescription("");
        prefs.setSavedTitle("");
    }

    /**
     * Offline path of the refresh listener: no fetch runs, and the spinner is closed 100 ms later
     * through a Handler created on the main thread.
     */
    private void setListUpdated() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                elvIssues.onRefreshComplete();
            }
        }, 100);
    }

    /**
     * Hides the empty-list view and clears all filters, which reloads the full list.
     */
    public void showAllIssuesClick(View view) {
        lNoIssues.setVisibility(View.GONE);
        resetFilterClick(view);
    }

    protected boolean noInternet() {
        return CheckupUtils.noInternet(this);
    }
    /**
     * Hides the soft keyboard for the focused view of obj. With no focused view, the resulting
     * exception is caught and printed, and nothing happens.
     */
    public void Hide_Keyboard(Activity obj) {
        try {
            InputMethodManager inputManager = (InputMethodManager) obj
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(obj.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Regroups a snapshot of listIssues on a pool thread and binds the result on the main thread,
     * creating the adapter on the first non-empty result and updating it afterwards.
     */
    private class RefreshIssueListTask extends AsyncTask<Void, Void, HashMap<String, List<InnerElectedMembers>>> {
        private List<InnerElectedMembers> issues;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Before the first resume, paging is reset, which also empties listIssues, so the
            // snapshot taken from onCreate is empty.
            if (!updated) {
                resetPager();
            }
            // Copying on the main thread gives the background grouping a list that later fetch
            // callbacks, which append to listIssues, cannot change mid-iteration.
            issues = new ArrayList<>();
            issues.addAll(listIssues);

            // During a refresh the empty view stays hidden so it doesn't flash while data is
            // loading.
            if (!elvIssues.isRefreshing()) {
                lNoIssues.setVisibility(issues.size() == 0 ? View.VISIBLE : View.GONE);
            }

        }

        @Override
        protected HashMap<String, List<InnerElectedMembers>> doInBackground(Void... voids) {
            // An empty snapshot leaves mapIssueList as it is and returns it unchanged.
            synchronized (issueGroupLock) {
                if (issues.size() > 0) {
                    mapIssueList = getIssues(issues);
                }

                return mapIssueList;
            }
        }

        @Override
        protected void onPostExecute(HashMap<String, List<InnerElectedMembers>> result) {
            super.onPostExecute(result);

            synchronized (issueGroupLock) {
                // On the first non-empty result, the adapter is built, wrapped for the
                // pull-to-refresh list, and every group is expanded. The extra columns are shown
                // only when a report type was passed in.
                if (mAdapter == null && result.size() > 0) {
                    boolean extraShow = reportType != null;
                    mAdapter = new ViewElectedMembersAdapter(ViewElectedMembersActivity.this, listIssueCatName, result, extraShow, reportType);
                    WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(mAdapter);
                    elvIssues.getExpandableListview().setAdapter(wrapperAdapter);
                    for (int i = 0; i < listIssueCatName.size(); i++) {
                        elvIssues.getExpandableListview().expandGroup(i);
                    }

                    mAdapter.setListLisner(new ViewElectedMembersAdapter.ListLisner() {
                        @Override
                        public void onLastRowShown() {
                            // Requests the next page only when the page count is known and more
                            // pages remain. Example: page 2 of 3 becomes page 3 and is fetched,
                            // while at page 3 of 3 nothing happens. Any running fetch is cancelled
                            // first.
                            Prefs prefs = UMApp.getApp().getPrefs();

                            int currentPage = prefs.getLastQueriedPage();
                            int maxPages = prefs.getPagesCount();
                            if (maxPages > 0 && currentPage < maxPages) {
                                prefs.setLastQueriedPage(currentPage + 1);
                                if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
                                    task.cancel(true);
                                }
                                updateIssues();
                            }
                        }

                        @Override
                        public void onPhoneCallClick(InnerElectedMembers issue) {
                            // ACTION_DIAL only opens the dialer with the number filled in, so no
                            // call is placed without the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + issue.getPhone()));
                            startActivity(intent);
                        }

                    });
                } else if (result.size() > 0) {
                    // New groups may have been added, so every group is expanded again after the
                    // adapter receives them.
                    if (mAdapter != null) {
                        mAdapter.setIssues(listIssueCatName, result);

                        for (int i = 0; i < listIssueCatName.size(); i++) {
                            elvIssues.getExpandableListview().expandGroup(i);
                        }
                    }
                } else {
                    // An empty result with an existing adapter clears the paging state and pushes
                    // the emptied data so no old rows stay on screen.
                    if (mAdapter != null && result.size() == 0) {
                        resetPager();
                        mAdapter.setIssues(listIssueCatName, mapIssueList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            Prefs prefs = UMApp.getApp().getPrefs();
            // The empty-list view is updated here only when the Prefs flag is already set.
            if (prefs.isNoIssuesDisplay()) {
                prefs.setNoIssuesDisplay(true);
                lNoIssues.setVisibility(result.size() == 0 ? View.VISIBLE : View.GONE);
            }

            String formattedLabel = getResources().getString(R.string.loading);
            elvIssues.setRefreshingLabel(formattedLabel);
            LogTag.d("RefreshIssueListTask Completed");

            // The zone-filter hint tooltip is shown on the arrow once per activity instance, after
            // the first regrouping completes.
            if (isFirstTime) {
                showTooltip(ivArrow, R.string.zone_filter_hint, 3, true, 3, tooltipSize, LinearLayout.LayoutParams.WRAP_CONTENT);
                isFirstTime = false;
            }



        }


    }
}
