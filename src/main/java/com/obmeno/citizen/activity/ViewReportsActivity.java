/*
 * Shows a paged, pull-to-refresh list of reports grouped by zone, limited to the zones and wards
 * saved in the app's search filter. onCreate reads the extras and labels the zone bar from the
 * filter, and when ward details are given it narrows the filter to that ward. The first onResume,
 * a pull, a reset or a returned zone choice clears the pager and calls updateIssues. Each finished
 * UpdateReportTask appends its page to listIssues and starts a RefreshIssueListTask, which
 * regroups the whole list in the background and binds it to the expandable list. The adapter's
 * last-row callback asks for the next page while pages remain, with page numbers and page counts
 * kept in Prefs.
 */
package com.obmeno.citizen.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.ViewReportAdapter;
import com.obmeno.citizen.databinding.ActivityViewReportsNewBinding;
import com.obmeno.citizen.model.Issue;
import com.obmeno.citizen.model.SearchFilter;
import com.obmeno.citizen.model.Ward;
import com.obmeno.citizen.model.Zone;
import com.obmeno.citizen.network.result.InnerZoneWardDetails;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.UpdateReportTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.EnvironmentUtils;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.utils.Prefs;
import com.obmeno.citizen.utils.UtilClass;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The reports of a ward ("know your ward"): the twin of ViewElectedMembersActivity over
 * UpdateReportTask and ViewReportAdapter. With "data" (the ward found for the user's location) the
 * zone filter is narrowed to that ward; the reports come page by page, grouped by zone, each ward's
 * first report heading its ward. The zone bar opens FilterZoneActivity.
 */
public class ViewReportsActivity extends AppCompatActivity {
    /**
     * Boolean extra passed on to UpdateReportTask.setReport and to the filter reset.
     */
    public static final String EXTRA_IS_REPORT = "extra.is.report";
    /**
     * Request code for FilterZoneActivity; onActivityResult ignores results that carry any other
     * code.
     */
    public static final int RC_GET_ZONES = 60;

    private ActivityViewReportsNewBinding binding;
    private TextView tvActionBarTitle;
    private String title = "";
    private boolean isReport = false;
    private InnerZoneWardDetails innerZoneWardDetails;

    /**
     * Zone names in group order; position i names the group stored under the key "i" in
     * mapIssueList.
     */
    private List<String> listIssueCatName = new ArrayList<>();
    private final List<String> listIssueSubCatName = new ArrayList<>();
    /**
     * Groups built by getIssues, keyed "0", "1", ... in the same order as listIssueCatName.
     */
    private HashMap<String, List<Issue>> mapIssueList = new HashMap<>();
    /**
     * Every report received since the last resetPager, with pages appended in arrival order; the
     * whole list is regrouped after each page.
     */
    private final List<Issue> listIssues = new ArrayList<>();
    private ViewReportAdapter mAdapter;
    /**
     * The latest page request; the refresh listener cancels it while it runs, and the last-row
     * callback waits for it to finish.
     */
    private UpdateReportTask task;
    /**
     * The newest regroup task; onPostExecute drops the results of any other task, and resetPager
     * clears this field so a regroup still running can't rebind old reports.
     */
    private RefreshIssueListTask refreshTask;

    private boolean updated = false;
    /**
     * Totals of all zones and all wards in the database, set in getFilterView; their sum is the
     * size of a selection that means everything.
     */
    private int CountAllZone = 0, CountAllWard = 0;
    /**
     * Zone bar label; null means no ward selection and is shown as all wards.
     */
    private String userSelectedZone;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityViewReportsNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isReport = extras.getBoolean(EXTRA_IS_REPORT, false);
            if (extras.containsKey("title"))
                title = extras.getString("title");
            if (extras.containsKey("data"))
                innerZoneWardDetails = (InnerZoneWardDetails) extras.getSerializable("data");
        }
        CheckupUtils.noInternet(this);

        InitControls();
        setLastUpdated();
        UMApp.getApp().setSearchFilter();
        try {
            getFilterView();
            // Runs only when a ward came in "data"; the flags it writes to the database replace
            // any earlier ward choice.
            if (innerZoneWardDetails != null)
                onZoneWiseSorting();
        } catch (SQLException e) {
            LogTag.e(e.getMessage());
        }
        UMApp.getApp().sendScreenView(title, this);
    }

    private void InitControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setTypeface(UMApp.getApp().getTypeface(3));
        tvActionBarTitle.setText(title);

        binding.llCategoryIssueSort.setVisibility(View.GONE);
        binding.llUserIssueSort.setVisibility(View.GONE);
        binding.lNoIssues.setVisibility(View.GONE);
        binding.llZoneIssueSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectZone(v);
            }
        });
        binding.tvShowAllIssues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllIssuesClick(v);
            }
        });

        binding.elvIssues.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                binding.lNoIssues.setVisibility(View.GONE);
                // Without a connection the list is kept, and only the pull indicator is stopped,
                // through the short delay of setListUpdated.
                if (CheckupUtils.noInternet(ViewReportsActivity.this)) {
                    setListUpdated();
                } else {
                    // Old rows go at once; a request still running is dropped so its page can't
                    // mix into the new list.
                    resetPager();
                    if (mAdapter != null) {
                        mAdapter.setIssues(listIssueCatName, mapIssueList);
                    }
                    // With the adapter gone, the next regroup builds a new one and sets its
                    // last-row callback again.
                    mAdapter = null;
                    if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
                        task.cancel(true);
                    }
                    updateIssues();
                }
            }
        });
    }

    private void setLastUpdated() {
        // The stored time is in seconds; multiplying by a long 1000 gives milliseconds without int
        // overflow, e.g. 60 becomes 60000.
        Date date = new Date(UMApp.getApp().getPrefs().getLastUpdated() * (long) 1000);
        DateFormat df = SimpleDateFormat.getDateTimeInstance();
        binding.elvIssues.setLastUpdatedLabel(getString(R.string.last_updated) + " " + df.format(date));
    }

    /**
     * Marks only the ward of innerZoneWardDetails as filtered in the database (its zone too when it
     * has that one ward), so the filter sends that ward alone.
     */
    private void onZoneWiseSorting() throws SQLException {
        // Ward lists per zone, keyed by the zone's index in zoneList as a string.
        Map<String, List<Ward>> wardZoneList = new HashMap<>();
        List<Zone> zoneList = UMApp.getApp().getDbHelper().getAll(Zone.class);
        for (int i = 0; i < zoneList.size(); i++) {
            zoneList.get(i).setFiltered(false);
            List<Ward> wards = UMApp.getApp().getDbHelper().getDao(Ward.class).queryBuilder().where().eq("parent_id", zoneList.get(i).getZoneId()).query();
            wardZoneList.put("" + i, wards);
        }
        for (int i = 0; i < zoneList.size(); i++) {
            // Zone and ward ids are compared ignoring case.
            boolean isWardZone = zoneList.get(i).getZoneId().equalsIgnoreCase(innerZoneWardDetails.getZoneId());
            List<Ward> wards = wardZoneList.get("" + i);
            for (Ward ward : wards) {
                // Every ward is written back: true only for the given ward inside the given zone
                // and false for all others, so no earlier ward choice survives.
                ward.setFiltered(isWardZone && ward.getWardId().equalsIgnoreCase(innerZoneWardDetails.getWardId()));
                UMApp.getApp().getDbHelper().createOrUpdate(ward);
            }
            // A zone is marked only when the given ward is its sole ward; e.g. a zone with wards
            // W1 and W2 stays unmarked while W1 alone is marked.
            if (isWardZone && wards.size() == 1) {
                zoneList.get(i).setFiltered(true);
            }
            UMApp.getApp().getDbHelper().createOrUpdate(zoneList.get(i));
        }

        binding.llZoneIssueSort.setVisibility(View.VISIBLE);
        // The filter reloads its zone and ward lists from the flags just saved.
        UMApp.getApp().getSearchFilter().loadWards();
        UMApp.getApp().getSearchFilter().loadZones();
        userSelectedZone = "Your Ward: " + innerZoneWardDetails.getWardName();
        binding.tvZoneName.setText(userSelectedZone);
    }

    /**
     * Groups the reports by zone name, ignoring case; each map key is the group's index as a string.
     * Within a zone, the first report of each ward is flagged as a header.
     */
    private HashMap<String, List<Issue>> getIssues(List<Issue> issues) {
        HashMap<String, List<Issue>> map = new HashMap<>();
        // Local list that shadows the field: zone names in first-seen order, where a name
        // differing only in case joins the earlier one.
        List<String> listIssueCatName = new ArrayList<>();
        for (Issue issue : issues) {
            // Header flags from an earlier grouping are cleared first, because the same Issue
            // objects are grouped again after every page.
            issue.setHeader(false);
            if (!UtilClass.containsIgnoreCase(listIssueCatName, issue.getZoneName())) {
                listIssueCatName.add(issue.getZoneName());
            }
        }

        // E.g. reports North/A, South/B, north/A, North/C give the names [North, South]; group "0"
        // holds North/A (header), north/A and North/C (header), and group "1" holds South/B
        // (header).
        for (int i = 0; i < listIssueCatName.size(); i++) {
            String key = listIssueCatName.get(i);
            List<Issue> lst = new ArrayList<>();
            // The shared ward list is reset for each zone; ward names are matched with exact case.
            listIssueSubCatName.clear();
            for (Issue issue : issues) {
                if (key.equalsIgnoreCase(issue.getZoneName())) {
                    if (!listIssueSubCatName.contains(issue.getWardName())) {
                        listIssueSubCatName.add(issue.getWardName());
                        issue.setHeader(true);
                    }
                    lst.add(issue);
                }
            }
            // Each name came from some report, so every group is non-empty and the keys run from 0
            // to n-1 without gaps.
            if (lst.size() > 0) {
                map.put(i + "", lst);
            }
        }
        return map;
    }

    private void updateIssues() {
        task = new UpdateReportTask(this);
        // The page number comes from Prefs: it is 1 after resetPager and is raised by the last-row
        // callback.
        task.setPage(UMApp.getApp().getPrefs().getLastQueriedPage());
        task.setReport(isReport);
        task.setSort("recent");

        SearchFilter searchFilter = UMApp.getApp().getSearchFilter();
        // Zone ids and ward ids go into one list.
        List<String> searchedZones = new ArrayList<>();
        for (Zone zone : searchFilter.getZones()) {
            searchedZones.add(zone.getZoneId());
        }
        for (Ward ward : searchFilter.getWards()) {
            searchedZones.add(ward.getWardId());
        }
        // Every zone and ward selected means no filter, as does nothing selected.
        if (searchedZones.size() > 0 && searchedZones.size() != (CountAllWard + CountAllZone)) {
            // E.g. with 5 zones and 40 wards, a selection of 45 sends no list, while a selection
            // of 44 sends all 44 ids.
            task.setZones(searchedZones);
        }

        task.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean handled) {
                // Nothing touches the views once the activity is closing.
                if (isFinishing()) return;

                if (!success && task.getError() != null) {
                    if (task.getError().getCode() == 104) {
                        String websiteUrl = task.getError().getMessage();
                        if (!websiteUrl.startsWith("http://") && !websiteUrl.startsWith("https://")) {
                            websiteUrl = "http://" + websiteUrl;
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl)));
                    } else if (task.getError().getCode() == 302) {
                        // Code 302 shows its message with one button; the button clears the
                        // logged-in flag, starts StartActivity with the new-task and clear-top
                        // flags, and closes this screen.
                        new AlertDialog.Builder(ViewReportsActivity.this).setCancelable(false)
                                .setMessage(task.getError().getMessage())
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        UMApp.getApp().getPrefs().setLogged(false);
                                        Intent intent = new Intent(ViewReportsActivity.this, StartActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                }).create().show();
                    } else {
                        // Other errors show their own message, or the generic fetch error when
                        // they have none.
                        new AlertDialog.Builder(ViewReportsActivity.this).setCancelable(false)
                                .setMessage(task.getError().getMessage() != null ? task.getError().getMessage() : getString(R.string.error_fetching_reports))
                                .setPositiveButton(getString(R.string.ok), null).create().show();
                    }
                }

                // The pull indicator and progress bar stop for every outcome, errors included.
                binding.elvIssues.onRefreshComplete();
                binding.issuesProgressBar.setVisibility(View.GONE);

                // A success marked handled takes the same path as a failure: no page is added.
                if (success && !handled) {
                    // Seconds since the epoch, matching the factor used in setLastUpdated.
                    UMApp.getApp().getPrefs().setLastUpdated((int) (new Date().getTime() / 1000L));
                    setLastUpdated();
                    // Pages are appended, then the whole list is regrouped.
                    listIssues.addAll(task.getListIssues());
                    refreshTask = new RefreshIssueListTask();
                    // The serial executor runs regroups one after another, so they finish in the
                    // order the pages arrived.
                    refreshTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                } else {
                    Prefs prefs = UMApp.getApp().getPrefs();
                    final int page = prefs.getLastQueriedPage();
                    // Undo any pagination
                    if (page > 1) {
                        // E.g. a failed request for page 3 leaves page 2 recorded, so the next
                        // last-row callback asks for page 3 again; page 1 is never lowered.
                        prefs.setLastQueriedPage(page - 1);
                    }
                    // The empty message shows only when no earlier page is held.
                    binding.lNoIssues.setVisibility(listIssues.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void selectZone(View view) {
        // The choice comes back in onActivityResult.
        startActivityForResult(new Intent(this, FilterZoneActivity.class), RC_GET_ZONES);
    }

    public void showAllIssuesClick(View view) {
        binding.lNoIssues.setVisibility(View.GONE);
        resetFilterClick(view);
    }

    /**
     * Resets and saves the filter, then reloads every ward's reports.
     */
    public void resetFilterClick(View view) {
        SearchFilter filter = UMApp.getApp().getSearchFilter();
        try {
            filter.reset(this, isReport);
            UMApp.getApp().getDbHelper().createOrUpdate(filter);
            filter.setChanged(false);
        } catch (SQLException e) {
            LogTag.e(e.getMessage());
            throw new RuntimeException(e);
        }
        // Clearing the label state keeps later reads of userSelectedZone in step with the
        // all-wards text.
        userSelectedZone = null;
        binding.tvZoneName.setText("Selected Wards: All");
        resetPager();
        // The adapter is given the cleared lists, so old rows vanish before the reload.
        if (mAdapter != null) {
            mAdapter.setIssues(listIssueCatName, mapIssueList);
        }
        // Starting the pull-to-refresh state hands the load to the refresh listener set in
        // InitControls.
        binding.elvIssues.setRefreshing();
    }

    /**
     * Records the total zone and ward counts that updateIssues compares the selection with, and
     * labels the zone bar from the saved selection.
     */
    private void getFilterView() throws SQLException {
        SearchFilter filter = UMApp.getApp().getSearchFilter();
        filter.loadWards();
        filter.loadZones();
        CountAllZone = UMApp.getApp().getDbHelper().getAll(Zone.class).size();
        CountAllWard = UMApp.getApp().getDbHelper().getAll(Ward.class).size();

        List<Ward> selectedWards = filter.getSelectedWard();
        // One selected ward is named and several are counted through the selected_wards_count
        // format; with none, the label is left null and shown as all wards.
        if (selectedWards.size() == 1) {
            userSelectedZone = "Selected Ward: " + selectedWards.get(0).getName();
        } else if (selectedWards.size() > 1) {
            userSelectedZone = String.format(getString(R.string.selected_wards_count), selectedWards.size());
        }
        binding.tvZoneName.setText(userSelectedZone != null ? userSelectedZone : "Selected Wards: All");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no intent changes nothing.
        if (requestCode != RC_GET_ZONES || data == null) {
            return;
        }
        // A missing count reads as 0 and is shown through the count format.
        int countSelectedZones = data.getExtras().getInt("extra_ward_count", 0);
        if (countSelectedZones == 1) {
            userSelectedZone = "Selected Ward: " + data.getExtras().getString("extra_ward_name");
        } else {
            userSelectedZone = String.format(getString(R.string.selected_wards_count), countSelectedZones);
        }
        binding.tvZoneName.setText(userSelectedZone);
        // The filter reloads its zones and wards before it is saved, so the next request uses the
        // new choice.
        UMApp.getApp().getSearchFilter().loadZones();
        UMApp.getApp().getSearchFilter().loadWards();
        try {
            UMApp.getApp().getDbHelper().createOrUpdate(UMApp.getApp().getSearchFilter());
        } catch (SQLException e) {
            LogTag.e(e.getMessage());
            throw new RuntimeException(e);
        }
        // The pager is reset before the refresh, so page 1 of the new selection starts from an
        // empty list.
        resetPager();
        binding.elvIssues.setRefreshing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume loads; later ones keep the current list.
        if (!updated) {
            // The flag is set before the network check, so a resume without a connection also
            // counts as the first one.
            updated = true;
            if (EnvironmentUtils.isNetworkConnected()) {
                binding.lNoIssues.setVisibility(View.GONE);
                binding.issuesProgressBar.setVisibility(View.VISIBLE);
                resetPager();
                updateIssues();
            }
        }
    }

    /**
     * Ends the refresh animation after onRefresh has returned.
     */
    private void setListUpdated() {
        // A no-argument Handler posts to the current thread's looper, which is the main thread
        // because onRefresh runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.elvIssues.onRefreshComplete();
            }
        }, 100);
    }

    /**
     * Clears every list and restarts paging at page 1 with no page count known.
     */
    private void resetPager() {
        refreshTask = null;
        listIssues.clear();
        listIssueCatName.clear();
        mapIssueList.clear();

        Prefs prefs = UMApp.getApp().getPrefs();
        // Page 1 is the next page to query; a received page and a page count of 0 mean unknown,
        // and a count of 0 keeps the last-row callback from asking for more.
        prefs.setLastQueriedPage(1);
        prefs.setLastReceivedPage(0);
        prefs.setPagesCount(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow acts like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Regroups listIssues off the UI thread and binds it to the expandable list, creating the
     * adapter on first use.
     */
    private class RefreshIssueListTask extends AsyncTask<Void, Void, HashMap<String, List<Issue>>> {
        private final List<Issue> issues = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // The list is copied on the UI thread before the background step, so pages added to
            // listIssues later can't change the list being grouped.
            issues.addAll(listIssues);
        }

        @Override
        protected HashMap<String, List<Issue>> doInBackground(Void... voids) {
            // An empty list gives an empty map, which shows the empty message.
            return issues.size() > 0 ? getIssues(issues) : new HashMap<String, List<Issue>>();
        }

        @Override
        protected void onPostExecute(HashMap<String, List<Issue>> result) {
            // A result from a task that was replaced, or cleared by resetPager, is dropped.
            if (isFinishing() || refreshTask != this)
                return;
            listIssueCatName = new ArrayList<>();
            // Keys run from 0 to size-1, so the zone name of group i is taken from its first
            // report.
            for (int i = 0; i < result.size(); i++) {
                listIssueCatName.add(result.get(i + "").get(0).getZoneName());
            }
            mapIssueList = result;
            // The adapter is created only once a non-empty result arrives.
            if (mAdapter == null && result.size() > 0) {
                mAdapter = new ViewReportAdapter(ViewReportsActivity.this, listIssueCatName, result, false, null);
                binding.elvIssues.getExpandableListview().setAdapter(mAdapter);
                mAdapter.setLastPageHandler(new ViewReportAdapter.IEndlessAdapter() {
                    @Override
                    public void onLastRowShown() {
                        Prefs prefs = UMApp.getApp().getPrefs();
                        int currentPage = prefs.getLastQueriedPage();
                        int maxPages = prefs.getPagesCount();
                        // The last row is bound again while a page loads, so a running request
                        // is left to finish.
                        if (maxPages > 0 && currentPage < maxPages
                                && (task == null || task.getStatus() == AsyncTask.Status.FINISHED)) {
                            // E.g. with 4 pages and page 2 queried, the last row asks for page 3;
                            // at page 4 nothing more is asked.
                            prefs.setLastQueriedPage(currentPage + 1);
                            updateIssues();
                        }
                    }
                });
            } else if (mAdapter != null) {
                mAdapter.setIssues(listIssueCatName, result);
            }
            if (mAdapter != null) {
                // Every group is expanded after each bind, so newly added zones open too.
                for (int i = 0; i < listIssueCatName.size(); i++) {
                    binding.elvIssues.getExpandableListview().expandGroup(i);
                }
            }
            binding.lNoIssues.setVisibility(result.size() == 0 ? View.VISIBLE : View.GONE);
            binding.elvIssues.setRefreshingLabel(getString(R.string.loading));
        }
    }
}
