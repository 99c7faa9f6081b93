/*
 * Shows a list of the user's bookings of one type, fetched from the server. The title and the
 * booking type come from the "title" and "type" intent extras, and the fetch starts as soon as the
 * views are set up. Its listener hides the progress bar and fills mArrayList, clearing it first
 * for page 1. On failure it shows the empty label together with an error dialog, or opens a
 * browser for error code 104. onDestroy cancels the task.
 */
package com.obmeno.citizen.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.BookingListAdapter;
import com.obmeno.citizen.network.result.BookingListResult;
import com.obmeno.citizen.task.GetBookingListTask;
import com.obmeno.citizen.task.NetworkTask;
import com.obmeno.citizen.view.TypefaceTextView;

import java.util.ArrayList;

public class ViewBookingActivity extends AppCompatActivity {

    /**
     * The title defaults to an empty string, so the toolbar is blank when no "title" extra is
     * given.
     */
    private String title = "";
    private TextView tvActionBarTitle;
    private GetBookingListTask getBookingListTask;
    private ArrayList<BookingListResult.BookingsBean> mArrayList = new ArrayList<>();
    private RecyclerView rvList;
    private BookingListAdapter adapter;
    private TypefaceTextView tvNoIssues;
    private ProgressBar issuesProgressBar;
    /**
     * Booking type sent to the server; it stays "" when the intent has no "type" extra.
     */
    private String type_name = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_booking);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras.containsKey("title")) {
                title = extras.getString("title");
            }

            if (extras.containsKey("type")) {
                type_name = extras.getString("type");
            }

        }

        initControls();
    }

    private void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        tvNoIssues = findViewById(R.id.tvNoIssues);
        issuesProgressBar = findViewById(R.id.issuesProgressBar);

        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));



        // The fetch starts before onChangeLanguage, but the callback arrives later on the main
        // thread, so the title is already set by then.
        fetchBookingList();
        onChangeLanguage();
    }

    private void fetchBookingList() {
        issuesProgressBar.setVisibility(View.VISIBLE);

        getBookingListTask = new GetBookingListTask(ViewBookingActivity.this, new NetworkTask.NetworkTaskListener() {
            @Override
            public void OnTaskCompleted(boolean success, boolean isCancelled) {

                // On cancellation it returns before touching any view; the only cancel in this
                // class is in onDestroy.
                if (isCancelled)
                    return;

                BookingListResult result = getBookingListTask.getResult();

                issuesProgressBar.setVisibility(View.GONE);

                if (success && getBookingListTask.getResult() != null) {
                    // Page 1 replaces the list contents, while any later page is appended to what
                    // is already there.
                    if (getBookingListTask.getResult().getPage() == 1) {
                        mArrayList.clear();
                    }
                    tvNoIssues.setVisibility(View.GONE);
                    mArrayList.addAll(result.getBookings());
                    // A new adapter wraps the same mArrayList on each callback and is reattached
                    // to the RecyclerView.
                    adapter = new BookingListAdapter(ViewBookingActivity.this, mArrayList);
                    rvList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // The empty label is shown on any failure, whether or not an error dialog or a
                    // browser follows.
                    tvNoIssues.setVisibility(View.VISIBLE);
                    if (result!=null && result.getError() != null) {
                        if (result.getError().getCode() == 104) {
                            String url = result.getError().getMessage();
                            if (!url.startsWith("http://") && !url.startsWith("https://"))
                                url = "http://" + url;
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(browserIntent);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ViewBookingActivity.this);
                            builder.setCancelable(false);
                            builder.setMessage(result.getError().getMessage())
                                    .setPositiveButton(getString(R.string.ok), null);
                            builder.create().show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ViewBookingActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage(getString(R.string.error_unknown))
                                .setPositiveButton(getString(R.string.ok), null);
                        builder.create().show();
                    }
                }
            }
        }, "", false);


        // The type must be set before executing, because the task reads it when it runs.
        getBookingListTask.setBooking_type(type_name);


        getBookingListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }



    /**
     * Applies the app typeface to the toolbar title and sets the title text from the extras.
     */
    void onChangeLanguage() {
        Typeface tf = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(tf);
        tvActionBarTitle.setText(title);
    }

    @Override
    protected void onDestroy() {
        if (getBookingListTask != null) {
            // cancel(true) also allows the worker thread to be interrupted if it is already
            // running.
            getBookingListTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
