/*
 * Shows a news feed fetched by GetGoogleNews in a RecyclerView, with pull-to-refresh. The first
 * load queries with the title from the title extra, while a refresh queries with an empty string.
 * When a load ends, the listener stops the refresh spinner and either installs a fresh adapter on
 * the feed entries or shows the no-news layout. Without a connection no task starts, and the
 * current list is left as it is.
 */
package com.obmeno.citizen.activity;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.GoogleNewsAdapter;
import com.obmeno.citizen.task.GetGoogleNews;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.CheckupUtils;

public class GoogleNewsActivity extends AppCompatActivity {

    private TextView tvActionBarTitle;

    private RecyclerView rvNews;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout llNoNews;
    private GetGoogleNews task;
    private GoogleNewsAdapter mAdapter;
    /**
     * Null when the launching intent has no title extra; onChangeLanguage then falls back to a
     * fixed heading.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_googlenews);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("title")) {
                title = extras.getString("title");
            }

        }

        initControls();

        // Send screen view
        UMApp.getApp().sendScreenView(title, this);
    }

    void initControls() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        rvNews = (RecyclerView) findViewById(R.id.rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        llNoNews = (LinearLayout) findViewById(R.id.llNoNews);

        // Pull-to-refresh runs the refresh variant, which drops the title from the query.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                googleNews(true);
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.refreshColor);

        googleNews();
        onChangeLanguage();
    }

    void onChangeLanguage() {
        Typeface typeface = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(typeface);
        tvActionBarTitle.setText(title == null ? "What's New Today" : title);
    }

    private void googleNews() {
        googleNews(false);
    }

    private void googleNews(boolean isForRefresh) {
        // Without a connection the spinner is cleared so a pull gesture does not keep spinning,
        // and the list keeps whatever it already showed.
        if (noInternet()) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The task is kept in a field because the listener reads its result through that field,
        // and each call replaces it.
        task = new GetGoogleNews(GoogleNewsActivity.this, isForRefresh ? "" : title, new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean cancelled) {
                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);

                // Each level of the result is checked for null before use. A null result, feed or
                // entry list, or an empty list, all show llNoNews.
                if (task.getResult() != null && task.getResult().getFeed() != null && task.getResult().getFeed().getEntry() != null && task.getResult().getFeed().getEntry().size() > 0) {
                    // A new adapter is built for each successful load rather than updating the old
                    // one.
                    mAdapter = new GoogleNewsAdapter(GoogleNewsActivity.this, task.getResult().getFeed().getEntry());
                    rvNews.setAdapter(mAdapter);
                    llNoNews.setVisibility(View.GONE);
                } else
                    llNoNews.setVisibility(View.VISIBLE);
            }
        });
        // Below API 11 plain execute is used. From 11 on, executeOnExecutor with
        // THREAD_POOL_EXECUTOR lets the task run in parallel with other AsyncTasks instead of on
        // the serial default executor.
        if (Build.VERSION.SDK_INT < 11) {
            task.execute();
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    protected boolean noInternet() {
        return CheckupUtils.noInternet(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
