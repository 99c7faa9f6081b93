/*
 * Shows a paged list of issues fetched with SearchIssuesTask. Results are filtered either by the
 * app-wide SearchFilter (status, date range, categories, zones) or, when launched with isFrom
 * "search", by complaint and phone number. onCreate reads the extras, and initControls wires the
 * adapter and swipe-to-refresh and starts the first request. Later pages are requested when the
 * adapter reports its last row shown. lastQueriedPage, pageCount and isLoading are shared by the
 * adapter callback, the refresh listener and the task listener: a request sets isLoading, and its
 * completion clears it, stores the total page count and either replaces (page 1) or appends rows.
 */
package com.obmeno.citizen.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.CCRSIssueAdapter;
import com.obmeno.citizen.adapter.IEndlessAdapter;
import com.obmeno.citizen.model.Category;
import com.obmeno.citizen.model.SearchFilter;
import com.obmeno.citizen.model.SubCategory;
import com.obmeno.citizen.model.Ward;
import com.obmeno.citizen.model.Zone;
import com.obmeno.citizen.network.result.InnerAccessMenu;
import com.obmeno.citizen.network.result.InnerIssue;
import com.obmeno.citizen.network.result.IssuesResult;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.task.SearchIssuesTask;
import com.obmeno.citizen.utils.CheckupUtils;
import com.obmeno.citizen.utils.LogTag;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IssueListActivityForCCRS extends AppCompatActivity {
	private TextView tvActionBarTitle;
	private String title;
	private boolean isDefault;
	private ListView lvIssue;
	private CCRSIssueAdapter mIssueAdapter;
	private List<InnerIssue> mIssueList = new ArrayList<InnerIssue>();
	public static final String EXTRA_MENU = "extra.menu";
	/**
	 * One-based number of the page most recently requested; resetPager sets it back to 1.
	 */
	private int lastQueriedPage = 1;
	/**
	 * Total pages from the last successful response; 0 means unknown, which stops endless loading
	 * until a response arrives.
	 */
	private int pageCount = 0;
	/**
	 * True from task start until its completion callback, so scrolling cannot launch a second
	 * request for the next page meanwhile.
	 */
	private boolean isLoading = false;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private TextView tvNoIssues;

	/**
	 * Zero means no status filter; only a nonzero value adds a one-element status list to the
	 * request.
	 */
	private int statusCode = 0;
	private DateFormat dateQueryFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	private InnerAccessMenu menu;


    /**
     * isFrom starts as an empty string, so without the extra the SearchFilter path is taken; a
     * null extra value is also treated as empty by TextUtils.isEmpty.
     */
    private String SearchComplainNo,SearchPhoneNo,isFrom="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_issue_list_for_ccrs);
		Bundle extra = getIntent().getExtras();		
		if (extra != null) {
			if (extra.containsKey("title"))
				title = extra.getString("title");

            if (extra.containsKey("isFrom"))
               isFrom = extra.getString("isFrom");

            if (extra.containsKey("complain_no"))
                SearchComplainNo = extra.getString("complain_no");

            if (extra.containsKey("phone_no"))
                SearchPhoneNo = extra.getString("phone_no");

			if(extra != null && extra.containsKey(EXTRA_MENU)){
				// The menu's tags supply a complaintFor value that is added to every request in
				// both modes.
				menu = (InnerAccessMenu) extra.getParcelable(EXTRA_MENU);
			}
		}
		// Sort type on the shared filter is set to 0 each time this screen is created.
		UMApp.getApp().getSearchFilter().setSortType(0);
		initControls();
		UMApp.getApp().sendScreenView(title, this);
	}
	void initControls() {
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
		lvIssue = (ListView) findViewById(R.id.lvIssue);
		isDefault = UMApp.getApp().getSearchFilter().isDefault();

		// When the shared filter has no date filter its dates are reset; searchIssue then fills in
		// a range if either date is still null.
		if (!UMApp.getApp().getSearchFilter().isDateFiltered())
			UMApp.getApp().getSearchFilter().resetDates();

		onChangeLanguage();

		// The adapter is given mIssueList itself, so edits to that list followed by
		// notifyDataSetChanged update the rows.
		mIssueAdapter = new CCRSIssueAdapter(this, mIssueList);
		mIssueAdapter.setLastPageHandler(new IEndlessAdapter() {
			@Override
			public void onLastRowShown() {
				// These checks guard the next request: a page still loading, no total known yet, or
				// the last page already requested, means nothing more to load.
				if (!isLoading && pageCount > 0 && lastQueriedPage < pageCount) {
					lastQueriedPage++;
					searchIssue();
				}
			}
		});
		lvIssue.setAdapter(mIssueAdapter);

		tvNoIssues = (TextView) findViewById(R.id.tvNoIssues);
		tvNoIssues.setVisibility(View.GONE);

		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.refreshColor);
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Offline refresh just stops the spinner; otherwise resetPager makes the new
				// request page 1, so its result replaces the list.
				if (noInternet()) {
					mSwipeRefreshLayout.setRefreshing(false);
				} else {
					resetPager();
					searchIssue();
				}
			}
		});
		searchIssue();
	}


	void onChangeLanguage() {
		Typeface tf = UMApp.getApp().getTypeface(3);
		tvActionBarTitle.setTypeface(tf);
		tvActionBarTitle.setText(title);


	}

	protected boolean noInternet() {
		return CheckupUtils.noInternet(this);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * With pageCount at 0, onLastRowShown ignores scrolling until the page-1 response reports the
	 * total.
	 */
	private void resetPager() {
		lastQueriedPage = 1;
		pageCount = 0;
	}

	/**
	 * Requests lastQueriedPage with the current filters; callers move lastQueriedPage first, so
	 * page 1 means a fresh load and higher values mean an append.
	 */
	void searchIssue() {
		LogTag.v("searchIssue statusCode " + statusCode);
		final SearchIssuesTask task = new SearchIssuesTask(this, getString(R.string.progress_issue_list), false, null);
		if (noInternet()) {
			// Undoes the increment made by onLastRowShown, so a later scroll retries the same
			// page; for example a page 3 request made offline returns lastQueriedPage to 2.
			if (lastQueriedPage > 1)
				lastQueriedPage--;
			if (mSwipeRefreshLayout.isRefreshing()) {
				mSwipeRefreshLayout.setRefreshing(false);
			}
		} else {
			if (lastQueriedPage == 1) {
				// The spinner is only shown for page 1, and it is posted to the view rather than
				// set directly.
				mSwipeRefreshLayout.post(new Runnable() {
					@Override
					public void run() {
						mSwipeRefreshLayout.setRefreshing(true);
					}
				});
			}
			task.setPage(lastQueriedPage);
			SearchFilter searchFilter = UMApp.getApp().getSearchFilter();

			// An empty isFrom selects the SearchFilter-based query; any other value takes the
			// branch below.
			if(TextUtils.isEmpty(isFrom)){

				if (statusCode != 0) {
					List<Integer> list = new ArrayList<Integer>();
					list.add(statusCode);
					task.setListStatus(list);
				}

                task.setSort("recent");
                task.setShowCitizenIssue("1");

				// default to the last seven days when no date range is set
				if (searchFilter.getDateStart() == null || searchFilter.getDateEnd() == null) {
					Calendar c = Calendar.getInstance();
					// The computed range is written back into the shared filter, so later pages
					// see the same dates rather than a freshly computed window.
					searchFilter.setDateEnd(c.getTime());

					c.add(Calendar.DAY_OF_MONTH, -7);
					searchFilter.setDateStart(c.getTime());
				}

				if (searchFilter.isCategoryFiltered()) {
					List<Integer> categories = new ArrayList<Integer>();
					for (Category category : searchFilter.getCategories()) {
						categories.add(category.getCategoryId());
					}

					List<Integer> subCategories = new ArrayList<Integer>();
					for (SubCategory subCategory : searchFilter.getSubCategories()) {
						subCategories.add(subCategory.getSubCategoryId());
					}

					task.setCategories(categories);
					task.setSubCategories(subCategories);
				}

				if (searchFilter.isZoneFiltered()) {
					List<String> zones = new ArrayList<String>();
					for (Zone zone : searchFilter.getZones()) {
						zones.add(zone.getZoneId());
					}

					// Ward ids go into the same list as zone ids, so the task receives one
					// combined list.
					for (Ward ward : searchFilter.getWards()) {
						zones.add(ward.getWardId());
					}
					task.setZones(zones);
				}

			}else {

				// Other non-empty isFrom values add no filters beyond the page and complaintFor.
				if (isFrom.equals("search")) {
					task.setSort("recent");
					task.setShowCitizenIssue("1");

                    task.setSearchPhoneNo(SearchPhoneNo);
                    task.setSearchComplainNo(SearchComplainNo);
				}
			}

			if(menu!=null){
				if(menu.getTags()!=null){
					if(menu.getTags().getComplaintFor()!=null){
						task.setComplaintFor(menu.getTags().getComplaintFor());
					}
				}
			}
			task.setListener(new NetworkTask.NetworkTaskListener() {
				@Override
				public void OnTaskCompleted(boolean isSuccess, boolean isCancelled) {
					// Loading and the spinner are cleared first, whatever the outcome.
					isLoading = false;
					mSwipeRefreshLayout.setRefreshing(false);
					final IssuesResult result = task.getResult();
					String prettyDate;
					String[] parts;
					if (!isSuccess) {
						// The rollback happens only when the failed response is for the latest
						// requested page, so an older failure cannot undo a newer request.
						if (task.getPage() == lastQueriedPage && lastQueriedPage > 1)
							lastQueriedPage--;
						if( result!=null && result.getError() != null) {
							if (result.getError().getCode() == 104) {
								String url = result.getError().getMessage();
								if (!url.startsWith("http://") && !url.startsWith("https://"))
									url = "http://" + url;
								Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
								startActivity(myWebLink);
							} else if (result.getError().getCode() == 302) {
								if (isFinishing())
									return;
								// For code 302 a non-cancelable dialog forces the user through OK,
								// which clears the logged flag, restarts at StartActivity with
								// CLEAR_TOP and finishes this screen.
								AlertDialog.Builder builder = new AlertDialog.Builder(IssueListActivityForCCRS.this);
								builder.setCancelable(false);
								builder.setMessage(task.getResult().getError().getMessage())
										.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int id) {
												UMApp.getApp().getPrefs().setLogged(false);
												Intent intent = new Intent(IssueListActivityForCCRS.this, StartActivity.class);
												intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
														Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(intent);
												finish();
											}
										});
								builder.create().show();
							} else {
								if (isFinishing())
									return;
								AlertDialog.Builder builder = new AlertDialog.Builder(IssueListActivityForCCRS.this);
								builder.setCancelable(false);
								builder.setMessage(result.getError().getMessage())
										.setPositiveButton(getString(R.string.ok), null);
								builder.create().show();
							}
						}else{
							// This branch also checks isFinishing before showing a dialog.
							if(isFinishing())
								return;
							AlertDialog.Builder builder = new AlertDialog.Builder(IssueListActivityForCCRS.this);
							builder.setCancelable(false);
							builder.setMessage(getString(R.string.error_unknown))
									.setPositiveButton(getString(R.string.ok), null);
							builder.create().show();
						}
					} else {
						// Stored for onLastRowShown, which compares it with lastQueriedPage to
						// decide whether more pages exist.
						pageCount = result.getTotalPages();
						int currentPage = task.getPage();
						for (InnerIssue oIssue : result.getIssues()) {
							// The parse pattern uses Locale.US, so "aa" matches the English
							// AM/PM markers.
							if(!oIssue.getTokenEndDate().isEmpty()){
								SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.US);
								Date startDate = new Date();
								try {
									startDate = sdf.parse(oIssue.getTokenEndDate());
									prettyDate = UMApp.getApp().getStandardDate(startDate, true);
									// getStandardDate output is split at its first newline into
									// date and time. If parsing throws, both stay unchanged; if
									// there is no newline, only the date is set before the
									// exception is caught.
									parts = prettyDate.split("\n");
									oIssue.setDate(parts[0]);
									oIssue.setTime(parts[1]);

								}catch(Exception e){
									e.printStackTrace();
								}
							}else{
								oIssue.setDate("");
								oIssue.setTime("");
							}
						}

						// Page 1 clears the old rows before appending, so a refresh replaces
						// rather than duplicates them.
						if (task.getPage() == 1) {
							mIssueList.clear();
							mIssueAdapter.notifyDataSetChanged();
						}
						mIssueList.addAll(result.getIssues());
						mIssueAdapter.setLastPage(lastQueriedPage);
						mIssueAdapter.setPageCount(pageCount);
						mIssueAdapter.notifyDataSetChanged();

						// The empty message depends on the merged list, so an empty later page
						// does not show it when earlier rows exist.
						if (mIssueList.size() == 0)
							tvNoIssues.setVisibility(View.VISIBLE);
						else
							tvNoIssues.setVisibility(View.GONE);
					}
				}
			});
			isLoading = true;
			// THREAD_POOL_EXECUTOR lets this task run in parallel instead of queueing behind other
			// AsyncTasks on the default serial executor.
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}
}
