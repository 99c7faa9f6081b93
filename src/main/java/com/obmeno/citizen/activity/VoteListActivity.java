/*
 * Shows a paged list of votes for one issue, whose id comes from the "issue_id" launch extra.
 * initControls sets up the toolbar, a pull-to-refresh layout and a ListView backed by VotesAdapter
 * over mVotesList, then calls loadVotes once. loadVotes runs a GetVotesTask on the thread pool.
 * Its listener clears the shared list when the server returns page 1, then appends the new votes
 * and refreshes the adapter, or shows the error. Pull-to-refresh resets lastQueriedPage to 1, the
 * adapter's last-row callback advances it, and onDestroy cancels any pending task.
 */
package com.obmeno.citizen.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.obmeno.citizen.adapter.IEndlessAdapter;
import com.obmeno.citizen.adapter.VotesAdapter;
import com.obmeno.citizen.network.result.VotesListResult;
import com.obmeno.citizen.task.GetVotesTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.CheckupUtils;

import java.util.ArrayList;
import java.util.List;

public class VoteListActivity extends AppCompatActivity
{
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private ListView lvVote;
	private TextView tvActionBarTitle, tvNoComments;

	private VotesAdapter mVotesAdapter;

	private GetVotesTask getVotesTask;

	private String issueId;

	private boolean isDataLoaded = false;
	/**
	 * Page counter starting at 1; refresh resets it to 1 and the last-row callback increments it.
	 */
	private int lastQueriedPage = 1;
	/**
	 * Total page count known to the screen; while it stays 0 the last-row callback fetches nothing
	 * more.
	 */
	private int pageCount = 0;

	/**
	 * Backing list shared with mVotesAdapter; the task listener changes it in place and then
	 * notifies the adapter, so this same list object must stay in use.
	 */
	private List<VotesListResult.VotesBean> mVotesList = new ArrayList<VotesListResult.VotesBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vote_list);

		Bundle data = getIntent().getExtras();
		if (data != null)
		{
			issueId = data.getString("issue_id");
		}

		initControls();
	}

	private void initControls()
	{
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
		tvNoComments = (TextView) findViewById(R.id.tvNoComments);
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.refreshColor);
		lvVote = (ListView) findViewById(R.id.lvVote);

		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				// Refresh restarts from the first page, so the page-1 response replaces the list
				// instead of adding to it.
				lastQueriedPage = 1;
				loadVotes();
			}
		});

		mVotesAdapter = new VotesAdapter(VoteListActivity.this, mVotesList);

		mVotesAdapter.setLastPageHandler(new IEndlessAdapter()
		{
			@Override
			public void onLastRowShown()
			{
				// Fetches only while pages remain: with pageCount 3 and lastQueriedPage 2 it moves
				// to page 3 and loads it, and at 3 it stops.
				if (pageCount > 0 && lastQueriedPage < pageCount)
				{
					lastQueriedPage++;
					loadVotes();
				}
			}
		});

		lvVote.setAdapter(mVotesAdapter);


		onChangeLanguage();

		loadVotes();
	}

	private void onChangeLanguage()
	{
		Typeface robotRegular = UMApp.getApp().getTypeface(3);
		tvActionBarTitle.setTypeface(robotRegular);
		tvActionBarTitle.setText(getString(R.string.title_voteslist));
	}

	private void loadVotes()
	{
		// Without a connection nothing is fetched, and an active refresh spinner is stopped so it
		// does not keep spinning.
		if (CheckupUtils.noInternet(VoteListActivity.this))
		{
			if (mSwipeRefreshLayout.isRefreshing())
			{
				mSwipeRefreshLayout.setRefreshing(false);
			}
			return;
		}

		// The spinner is shown only when the stored last-queried page is 1; post queues the call
		// on the view's UI thread instead of setting it inline.
		if (UMApp.getApp().getPrefs().getLastQueriedPage() == 1)
		{
			mSwipeRefreshLayout.post(new Runnable()
			{
				@Override
				public void run()
				{
					mSwipeRefreshLayout.setRefreshing(true);
				}
			});
		}

		getVotesTask = new GetVotesTask(VoteListActivity.this, new NetworkTask.NetworkTaskListener()
		{

			@Override
			public void OnTaskCompleted(boolean success, boolean isCanceled)
			{
				// The spinner stops on every outcome, including a cancelled task.
				mSwipeRefreshLayout.setRefreshing(false);
				if (isCanceled)
				{
					return;
				}
				VotesListResult result = getVotesTask.getResult();


				if (success && getVotesTask.getResult() != null)
				{

					// A page-1 result replaces the list contents; any later page is appended.
					if (getVotesTask.getResult().getPage() == 1)
					{
						mVotesList.clear();
					}
					isDataLoaded = true;
					mVotesList.addAll(result.getVotes());
					mVotesAdapter.setLastPage(lastQueriedPage);
					mVotesAdapter.setPageCount(pageCount);
					mVotesAdapter.notifyDataSetChanged();
					// The empty-state label is visible only when the merged list holds no votes at
					// all.
					if (mVotesList.size() == 0)
					{
						tvNoComments.setVisibility(View.VISIBLE);
					}
					else
					{
						tvNoComments.setVisibility(View.GONE);
					}
				}
				else if (result != null && result.getError() != null)
				{
					// Error 104 carries a URL to open in the browser
					if (result.getError().getCode() == 104)
					{
						String url = result.getError().getMessage();
						if (!url.startsWith("http://") && !url.startsWith("https://"))
							url = "http://" + url;

						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

						startActivity(browserIntent);
					}
					else
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(VoteListActivity.this);
						builder.setCancelable(false);
						builder.setMessage(result.getError().getMessage())
								.setPositiveButton(getString(R.string.ok), null);
						builder.create().show();
					}
				}
				else
				{
					// Reached when the task failed with no result, or returned a result without an
					// error object.
					AlertDialog.Builder builder = new AlertDialog.Builder(VoteListActivity.this);
					builder.setCancelable(false);
					builder.setMessage(getString(R.string.error_unknown))
							.setPositiveButton(getString(R.string.ok), null);
					builder.create().show();
				}
			}
		}, "", false);
		// issueId is null when the activity was started without extras.
		getVotesTask.setIssueId(issueId);

		// Runs on the shared thread pool rather than the default serial executor, so it does not
		// wait behind other AsyncTasks.
		getVotesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	protected void onDestroy()
	{
		if (getVotesTask != null)
		{
			// Stops an in-flight fetch when the screen is destroyed.
			getVotesTask.cancel(true);
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				// The toolbar up arrow behaves like the back button.
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
