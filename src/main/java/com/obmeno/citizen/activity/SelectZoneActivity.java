/*
 * Shows every zone from the local database as an expanded group with its wards as children, lets
 * the user check wards, and saves the choices before returning. initList builds a map from group
 * position, as a string, to that zone's wards, and hands it to ZoneAdapter for its children and
 * check state. Done runs DataProcessingTask off the main thread to write each zone and ward back
 * and count the checked wards. If the adapter then reports a selection, the task reloads the
 * search filter's zones and wards and finishes with result code RC_GET_ZONES.
 */
package com.obmeno.citizen.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.ZoneAdapter;
import com.obmeno.citizen.model.Ward;
import com.obmeno.citizen.model.Zone;
import com.obmeno.citizen.utils.LogTag;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class SelectZoneActivity extends AppCompatActivity {

    public static final String EXTRA_REQUEST = "extra_request";
    public static final String EXTRA_WARD_COUNT = "extra_ward_count";
    public static final String EXTRA_WARD_NAME = "extra_ward_name";
    private ZoneAdapter adapter;
    private ExpandableListView lvZones;
    /**
     * Shared by DataProcessingTask's pre and post steps to show and then dismiss the blocking
     * progress dialog.
     */
    private ProgressDialog pd;
    /**
     * Passed to setResult as the result code, so the caller must check for 60 rather than
     * RESULT_OK.
     */
    public static final int RC_GET_ZONES = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_zone);
        lvZones = (ExpandableListView) findViewById(R.id.lvZones);
        try {
            initList();
        } catch (SQLException e) {
            LogTag.e(e.getMessage());
            throw new RuntimeException(e);
        }
    }

    private void initList() throws SQLException {

        HashMap<String, List<Ward>> childList = new HashMap<String, List<Ward>>();
        List<Zone> zoneList = UMApp.getApp().getDbHelper().getAll(Zone.class);
        // Keys are offset by one: with three zones, keys "1" to "3" hold the wards of zoneList
        // entries 0 to 2, and key "0" gets no wards.
        for (int i = 1; i < zoneList.size() + 1; i++) {
            // wards belonging to the zone at group position i
            List<Ward> wardList = UMApp.getApp().getDbHelper().getDao(Ward.class).queryBuilder().where()
                    .eq("parent_id", zoneList.get(i - 1).getZoneId()).query();
            childList.put(i + "", wardList);
        }
        childList.put("0", null);
        adapter = new ZoneAdapter(this, zoneList, childList);
        lvZones.setAdapter(adapter);
        // Groups are expanded up front so the wards show without a tap.
        for (int i = 0; i < zoneList.size(); i++) {
            lvZones.expandGroup(i);
        }
        lvZones.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // Any ward tap flags the app-wide search filter as changed before the adapter
                // toggles that ward.
                UMApp.getApp().getSearchFilter().setChanged(true);
                adapter.toogle(groupPosition, childPosition);
                return true;
            }
        });
    }

    public void backClick(View view) {
        finish();
    }


    public void onDoneClick(View view) {

        // From Honeycomb on, executeOnExecutor uses the thread pool, so this task is not queued
        // behind other AsyncTasks on the default serial executor.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            new DataProcessingTask().execute();
        } else {
            new DataProcessingTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }


    }

    private class DataProcessingTask extends AsyncTask<Void, Void, Void> {
        /**
         * counter is the number of checked wards found, and wardName is the name of the first one;
         * the name is sent back only when exactly one ward is checked.
         */
        int counter = 0;
        String wardName = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(SelectZoneActivity.this);
            pd.setCanceledOnTouchOutside(false);
            pd.setCancelable(false);
            pd.setMessage(getString(R.string.progress_dialog_applying_filter));
            pd.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Starts at group 1, the same offset the child map uses for zone wards. Every zone and
            // ward is written back, checked or not, so the database holds the current flags.
            for (int i = 1; i < adapter.getGroupCount(); i++) {
                try {
                    Zone zone = adapter.getGroup(i);
                    UMApp.getApp().getDbHelper().createOrUpdate(zone);
                    for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                        Ward ward = adapter.getChild(i, j);
                        if (ward.isFiltered()) {
                            counter++;
                            if (counter == 1) {
                                wardName = ward.getName();
                            }
                        }
                        UMApp.getApp().getDbHelper().createOrUpdate(ward);
                    }
                } catch (SQLException e) {
                    LogTag.e(e.getMessage());
                    throw new RuntimeException(e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            // An empty adapter.getString() means nothing was selected, so the user is warned and
            // stays on the screen.
            if (!TextUtils.isEmpty(adapter.getString())) {
                UMApp.getApp().getSearchFilter().loadZones();
                UMApp.getApp().getSearchFilter().loadWards();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_REQUEST, adapter.getString());
                intent.putExtra(EXTRA_WARD_COUNT, counter);
                // With two checked wards, counter is 2 and only the count is returned.
                if (counter == 1)
                    intent.putExtra(EXTRA_WARD_NAME, wardName);
                setResult(SelectZoneActivity.RC_GET_ZONES, intent);
                finish();
            } else {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(SelectZoneActivity.this);
                builder1.setCancelable(false);
                builder1.setMessage(R.string.alert_select_zone).setPositiveButton(getString(R.string.ok), null);
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        }
    }
}
