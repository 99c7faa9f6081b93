/*
 * Lists every zone from the database as an expandable group whose children are that zone's wards,
 * lets the user mark wards through ZoneAdapter, and returns the choice to the caller. initList
 * builds a map from group keys to ward lists, hands it with the zone list to the adapter and
 * expands each group. onApplyFilterClick requires a non-empty adapter selection string, writes
 * zones and wards back with createOrUpdate, counts filtered wards and finishes with RESULT_OK and
 * the results as extras.
 */
package com.obmeno.citizen.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.ZoneAdapter;
import com.obmeno.citizen.model.Ward;
import com.obmeno.citizen.model.Zone;
import com.obmeno.citizen.utils.LogTag;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class FilterZoneActivity extends AppCompatActivity {

    /**
     * Put into the result only when exactly one ward is filtered, so the caller can show that
     * ward's name instead of a count.
     */
    public static final String EXTRA_WARD_NAME = "extra_ward_name";
    /**
     * Number of wards whose isFiltered is true among the groups walked in onApplyFilterClick.
     */
    public static final String EXTRA_WARD_COUNT = "extra_ward_count";

    private TextView tvActionBarTitle;
    private ExpandableListView elvZone;
    private ZoneAdapter mZoneAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_zone);
        initControls();

    }

    void initControls() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_close_white);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        elvZone = (ExpandableListView) findViewById(R.id.elvZone);

        // onChangeLanguage must run after tvActionBarTitle is looked up, since it sets that view's
        // typeface and text.
        onChangeLanguage();
        try {
            initList();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    void onChangeLanguage() {
        Typeface typeface = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(typeface);
        tvActionBarTitle.setText(getString(R.string.title_activity_filter_zone));
    }

    private void initList() throws SQLException {
        HashMap<String, List<Ward>> map = new HashMap<>();
        List<Zone> list = UMApp.getApp().getDbHelper().getAll(Zone.class);

        // Keys are one-based strings: the zone at index 0 gets key "1" and the one at index 1 gets
        // "2", so three zones give keys "1" to "3". Each value is the result of a query for wards
        // whose parent_id equals that zone's id.
        for (int i = 1; i < list.size() + 1; i++) {
            List<Ward> wardList = UMApp.getApp().getDbHelper().getDao(Ward.class)
                    .queryBuilder().where().eq("parent_id", list.get(i - 1).getZoneId()).query();
            map.put("" + i, wardList);
        }
        // Key "0" maps to null rather than to a ward list, and the adapter receives the map as it
        // is.
        map.put("0", null);

        mZoneAdapter = new ZoneAdapter(this, list, map);
        elvZone.setAdapter(mZoneAdapter);

        // Every zone starts expanded, so its wards are visible without tapping the group.
        for (int i = 0; i < list.size(); i++)
            elvZone.expandGroup(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    public void onApplyFilterClick(View view) {
        // An empty selection string from the adapter means nothing is chosen, which leads to the
        // alert instead of saving.
        if (!TextUtils.isEmpty(mZoneAdapter.getString())) {
            int wardCount = 0;
            String wardName = "";
            // The walk starts at group 1, so group 0 is neither saved nor counted.
            for (int i = 1; i < mZoneAdapter.getGroupCount(); i++) {
                try {
                    // Each zone and each of its wards is written back with its current state. Any
                    // SQLException is logged and rethrown unchecked, which ends the apply.
                    UMApp.getApp().getDbHelper().createOrUpdate(mZoneAdapter.getGroup(i));
                    for (int j = 0; j < mZoneAdapter.getChildrenCount(i); j++) {
                        UMApp.getApp().getDbHelper().createOrUpdate(mZoneAdapter.getChild(i, j));

                        Ward tmpWard = mZoneAdapter.getChild(i, j);
                        if (tmpWard.isFiltered()) {
                            wardCount++;
                            // Only the first filtered ward's name is kept. With filtered wards A
                            // then C, wardCount ends at 2 and wardName stays A, but the name is
                            // sent only when the count is exactly 1.
                            if (wardCount == 1) {
                                wardName = tmpWard.getName();
                            }
                        }
                    }
                } catch (SQLException e) {
                    LogTag.e(e.getMessage());
                    throw new RuntimeException(e);
                }
            }
            Intent intent = new Intent();
            intent.putExtra("zone_selection", mZoneAdapter.getString());
            intent.putExtra(EXTRA_WARD_COUNT, wardCount);
    
            if (wardCount == 1) {
                intent.putExtra(EXTRA_WARD_NAME, wardName);
            }
            
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(false);
            alertDialog.setMessage(getString(R.string.alert_select_zone))
                    .setPositiveButton(getString(R.string.ok), null);
            AlertDialog alert = alertDialog.create();
            alert.show();
        }
    }
}
