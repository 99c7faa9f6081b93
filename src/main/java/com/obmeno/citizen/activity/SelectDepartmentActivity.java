/*
 * Lets the user pick one department, or one sub-department under it, from the local database and
 * returns the choice to the caller. The four selection fields are seeded from the launch extras,
 * changed by group and child clicks, and sent back under the same four keys on submit. Extras are
 * read before the list is built because the adapter is pre-selected from them. Sub-departments are
 * grouped by department position, and that grouping is shared by the adapter and both click
 * listeners.
 */
package com.obmeno.citizen.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.SingleDepartmentAdapter;
import com.obmeno.citizen.model.Department;
import com.obmeno.citizen.model.SubDepartment;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class SelectDepartmentActivity extends AppCompatActivity {
    private ExpandableListView elvDepartment;
    private TextView tvActionBarTitle;
    private SingleDepartmentAdapter mDepartmentAdapter;
    /**
     * The current selection. These start as null unless the caller passed them, and are
     * overwritten together on each valid click.
     */
    private String departmentId, subDepartmentId, departmentName, subDepartmentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_department);

        // These must be read before initControls, because initList uses departmentId and
        // subDepartmentId to mark the preselected row.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("department_id")) {
                departmentId = bundle.getString("department_id");
            }
            if (bundle.containsKey("sub_department_id")) {
                subDepartmentId = bundle.getString("sub_department_id");
            }
            if (bundle.containsKey("department_name")) {
                departmentName = bundle.getString("department_name");
            }
            if (bundle.containsKey("sub_department_name")) {
                subDepartmentName = bundle.getString("sub_department_name");
            }
        }
        initControls();

        UMApp.getApp().sendScreenView(getString(R.string.title_activity_select_department), this);
    }

    void initControls() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_close_white);

        // The title view has to be looked up before onChangeLanguage, which styles it.
        tvActionBarTitle = findViewById(R.id.tvActionBarTitle);

        elvDepartment = findViewById(R.id.elvDepartment);

        onChangeLanguage();

        // If the database query fails, the stack trace is printed and the list keeps no adapter,
        // so nothing can be selected and submit shows the alert.
        try {
            initList();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void initList() throws SQLException
    {
        // Keys are the department's list position as a string, e.g. the third department maps to
        // "2". Both click listeners look up children with the same key form.
        HashMap<String, List<SubDepartment>> mSubDepartmentItems = new HashMap<>();

        final List<Department> departments = UMApp.getApp().getDbHelper().getAll(Department.class);
        for (int i = 0; i < departments.size(); i++) {
            // One query per department returns the sub-departments whose parent_id equals that
            // department's id. An empty list means the group has no children.
            List<SubDepartment> subDepartments = UMApp.getApp().getDbHelper().getDao(SubDepartment.class).queryBuilder().where().eq("parent_id", departments.get(i).getDepartmentId()).query();
            mSubDepartmentItems.put(i + "", subDepartments);
        }

        mDepartmentAdapter = new SingleDepartmentAdapter(this,departments, mSubDepartmentItems);
        elvDepartment.setAdapter(mDepartmentAdapter);
        // All marks are cleared first, then the incoming ids, if any, are applied. This way only
        // the caller's previous choice starts out marked.
        mDepartmentAdapter.setAllSelected(false);
        if (departmentId != null) {
            mDepartmentAdapter.setDepartmentId(departmentId);
        }
        if (subDepartmentId != null) {
            mDepartmentAdapter.setSubDepartmentId(subDepartmentId);
        }

        elvDepartment.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(final ExpandableListView parent, final View v, final int groupPosition, final long id) {

                // A missing list and an empty list are both counted as zero children.
                int subDepartmentCounts = mSubDepartmentItems.get("" + groupPosition) != null? mSubDepartmentItems.get("" + groupPosition).size() : 0;

                // Only a childless department can be selected by its group row. A group with
                // children only expands or collapses, and the user must pick a child. The
                // sub-department values are set to "" rather than null here.
                if (subDepartmentCounts == 0) {
                    departmentId = departments.get(groupPosition).getDepartmentId();
                    subDepartmentId = "";
                    departmentName = departments.get(groupPosition).getName();
                    subDepartmentName = "";
                    mDepartmentAdapter.toogle(groupPosition);
                }
                // Returning false lets the list's own expand and collapse handling run as well.
                return false;
            }
        });

        elvDepartment.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition, final int childPosition, final long id) {
                departmentId = departments.get(groupPosition).getDepartmentId();
                // The child is resolved through the same position key used when the map was built,
                // so group and child positions always refer to the lists the adapter was given.
                subDepartmentId = mSubDepartmentItems.get("" + groupPosition).get(childPosition).getId();
                departmentName = departments.get(groupPosition).getName();
                subDepartmentName = mSubDepartmentItems.get("" + groupPosition).get(childPosition).getName();
                mDepartmentAdapter.toogle(groupPosition,childPosition);

                return false;
            }
        });

        // Every group is expanded at start so all sub-departments are visible without tapping.
        for(int i = 0; i < departments.size(); i++)
            elvDepartment.expandGroup(i);
    }

    void onChangeLanguage() {
        Typeface custom_fontText = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(custom_fontText);
        tvActionBarTitle.setText(getString(R.string.title_activity_select_department));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.action_submit:
                onSubmitClick();
                return true;
            // The home button closes the screen through the back path without calling setResult,
            // so the caller receives no selection.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void onSubmitClick() {

        // Only a missing department blocks submit. A submitted subDepartmentId can be ""
        // (childless group) or null (preselected from extras without a sub-department and not
        // changed).
        if (departmentId == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage("You must select a valid Department.")
                    .setPositiveButton(getString(R.string.ok), null);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        else
        {
            Intent intent = new Intent();
            // The result uses the same keys the screen reads in onCreate, so the caller can pass
            // the result back in unchanged to reopen with the same selection.
            intent.putExtra("department_id", departmentId);
            intent.putExtra("sub_department_id", subDepartmentId);
            intent.putExtra("department_name", departmentName);
            intent.putExtra("sub_department_name", subDepartmentName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
