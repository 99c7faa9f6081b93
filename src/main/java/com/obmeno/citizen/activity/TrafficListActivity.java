/*
 * Loads traffic entries over the network with GetTrafficDataTask and shows them in a list with
 * pull-to-refresh. The first load runs from initControls, and each later load runs from the
 * refresh gesture. A load clears the list, shows the spinner, and on completion either fills the
 * list from the task result or shows the no-traffic message. Without internet no task starts and
 * the spinner is turned off.
 */
package com.obmeno.citizen.activity;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.TrafficAdapter;
import com.obmeno.citizen.network.result.InnerTraffic;
import com.obmeno.citizen.task.GetTrafficDataTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.utils.CheckupUtils;

import java.util.ArrayList;
import java.util.List;

public class TrafficListActivity extends AppCompatActivity {
    private ListView lvTraffic;
    private TextView tvActionBarTitle, tvNoTraffic;
    private GetTrafficDataTask mGetTrafficDataTask;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * This same list instance goes to TrafficAdapter in initControls; loads clear it and append to
     * it and never replace it.
     */
    private List<InnerTraffic> mTrafficData = new ArrayList<InnerTraffic>();
    private TrafficAdapter mTrafficAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_list);

        initControls();
        UMApp.getApp().sendScreenView(getString(R.string.title_activity_traffic_list), this);
    }

    void initControls(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        tvNoTraffic = findViewById(R.id.tvNoTraffic);
        tvNoTraffic.setVisibility(View.GONE);
        lvTraffic = findViewById(R.id.lvTraffic);
        mTrafficAdapter = new TrafficAdapter(this, mTrafficData);
        lvTraffic.setAdapter(mTrafficAdapter);

        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refreshColor);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns off the spinner the gesture started, because getTrafficData would return
                // without a task.
                if(!noInternet()) {
                    getTrafficData();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        onChangeLanguage();
        getTrafficData();
    }

    void onChangeLanguage(){
        Typeface typeface = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(typeface);
        tvActionBarTitle.setText(getString(R.string.title_activity_traffic_list));
    }

    protected boolean noInternet() {
        return CheckupUtils.noInternet(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Respond to the action bar's Up/Home button
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void getTrafficData() {
        // Returns before clearing, so entries already on screen stay visible when offline.
        if(noInternet()){
            if(mSwipeRefreshLayout.isRefreshing()){
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }

        // Clears the old entries before the request, so a failed load leaves an empty list with
        // tvNoTraffic shown.
        mTrafficData.clear();
        mTrafficAdapter.notifyDataSetChanged();
        // Posted so the spinner state is set after the current work, including the first call from
        // onCreate before layout.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }});
        // A new task is created for each load because an AsyncTask can only be executed once.
        mGetTrafficDataTask = new GetTrafficDataTask(this, "", false);
        mGetTrafficDataTask.setListener(new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean isSuccess, boolean isExpired) {
                mSwipeRefreshLayout.setRefreshing(false);
                // The spinner is turned off on both outcomes; only a success adds rows.
                if(!isSuccess){
                    tvNoTraffic.setVisibility(View.VISIBLE);
                } else {
                    tvNoTraffic.setVisibility(View.GONE);
                    mTrafficData.addAll(mGetTrafficDataTask.getResult().getTrafficList());
                    mTrafficAdapter.notifyDataSetChanged();
                }
            }
        });
        // The device IMEI is set on the task before it runs on the shared thread pool executor.
        mGetTrafficDataTask.setImei(UMApp.getIMEI(this));
        mGetTrafficDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
