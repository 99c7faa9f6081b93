/*
 * Lets the user pick one category, or one sub category inside it, from local database rows and
 * hands the choice back to the calling activity. onCreate reads the preselected ids and names,
 * plus an optional comma-separated list of channel ids, from the intent extras. initControls sets
 * up the toolbar and calls initList. initList loads the categories and sub categories that are
 * valid for the running app version and carry role 6, builds the group-to-children map used by
 * SingleCategoryAdapter, and marks the incoming selection. The click listeners overwrite the
 * shared selection fields, and onSubmitClick returns them under the same four keys that onCreate
 * reads.
 */
package com.obmeno.citizen.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.obmeno.citizen.adapter.SingleCategoryAdapter;
import com.obmeno.citizen.model.Category;
import com.obmeno.citizen.model.SubCategory;
import com.obmeno.citizen.model.SubCategoryChannel;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SelectCategoryActivity extends AppCompatActivity {

    private ExpandableListView elvCategory;
    private TextView tvActionBarTitle;
    private SingleCategoryAdapter mCategoryAdapter;

    /**
     * The current selection. A category of 0 means nothing is chosen, and onSubmitClick refuses
     * it. A subCategory of 0 means a category with no children was chosen on its own.
     */
    private int category, subCategory;
    private String categoryName, subCategoryName, channelIds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);

        // Any missing extra leaves its field at the default (0 or null), so nothing is
        // preselected.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("category_id"))
                category = bundle.getInt("category_id");
            if (bundle.containsKey("sub_category_id"))
                subCategory = bundle.getInt("sub_category_id");
            if (bundle.containsKey("category_name"))
                categoryName = bundle.getString("category_name");
            if (bundle.containsKey("sub_category_name"))
                subCategoryName = bundle.getString("sub_category_name");
            if (bundle.containsKey("channel_ids"))
                channelIds = bundle.getString("channel_ids");
        }

        initControls();

        UMApp.getApp().sendScreenView(getString(R.string.title_activity_select_category), this);
    }

    /**
     * method to initialize input controls
     */
    void initControls() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_close_white);

        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        elvCategory = (ExpandableListView) findViewById(R.id.elvCategory);


        // Must run after tvActionBarTitle is looked up, because it styles that view.
        onChangeLanguage();

        // populate list here
        try {
            // If a query fails, the exception is only printed: the list gets no adapter and no
            // click listeners, so the screen stays empty.
            initList();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void initList() throws SQLException {
        // Keys are group positions written as decimal strings ("0", "1", ...). They must line up
        // with indexes in requests, because the adapter, both listeners and the restore loop look
        // up children by "" + groupIndex.
        final HashMap<String, List<SubCategory>> mSubRequestItems = new HashMap<>();
        // Rows match when min_version_300 <= version <= max_version_300. For example, version 305
        // matches a row with min 300 and max 310.
        int version = UMApp.getAppVersion(this);

        final List<Category> requests;
        if (channelIds != null && !TextUtils.isEmpty(channelIds)) {
            // channelIds is separated by ","
            List<String> channelsIdList = new ArrayList<>(Arrays
                    .asList(channelIds.split(",")));

            requests = new ArrayList<>();
            // The LIKE pattern matches only a role list that holds 6 between commas, such as
            // ",2,6,9,". A bare "6" with no commas around it does not match.
            List<Category> parentRequests = UMApp
                    .getApp()
                    .getDbHelper()
                    .getDao(Category.class)
                    .queryBuilder()
                    .where()
                    .le("min_version_300", version)
                    .and().ge("max_version_300",
                            version).and()
                    .like("user_role_str", "%,6,%").query();
            // only categories with at least one sub category in the given channels are kept
            int tempIndex = 0;
            // tempIndex counts only the categories that are kept, so the keys stay dense. If
            // parents 0 and 2 have matching sub categories and parent 1 does not, keys "0" and "1"
            // map to parents 0 and 2.
            for (int a = 0; a < parentRequests.size(); a++) {
                QueryBuilder<SubCategory, Integer> sub = (QueryBuilder) UMApp.getApp()
                        .getDbHelper()
                        .getDao(SubCategory.class)
                        .queryBuilder();
                // Sub categories of this parent that are valid for the current version.
                sub.where().le("min_version_300", version).and().ge("max_version_300", version).and().eq("parent_cat_id", parentRequests.get(a).getCategoryId());

                QueryBuilder<SubCategoryChannel, Integer> scc =
                        (QueryBuilder) UMApp.getApp().getDbHelper().getDao(SubCategoryChannel.class)
                                .queryBuilder();
                scc.where().in("channel_id", channelsIdList);

                // The join keeps only sub categories that have a SubCategoryChannel row with one
                // of the given channel ids. The distinct calls stop a sub category linked to
                // several of those channels from appearing more than once.
                QueryBuilder<SubCategory, Integer> join = sub.join(scc.distinct());
                join.distinct();

                List<SubCategory> subs = join.query();

                // A category with no matching sub category is left out of the list entirely.
                if (subs != null && subs.size() > 0) {
                    mSubRequestItems.put("" + tempIndex, subs);
                    requests.add(parentRequests.get(a));
                    tempIndex = tempIndex + 1;
                }
            }
        } else {
            requests = UMApp
                    .getApp()
                    .getDbHelper()
                    .getDao(Category.class)
                    .queryBuilder()
                    .where()
                    .le("min_version_300", version)
                    .and().ge("max_version_300",
                            version).and()
                    .like("user_role_str", "%,6,%").query();

            // Without a channel filter, every category is kept, even one with no children, and key
            // i is simply its position.
            for (int i = 0; i < requests.size(); i++) {
                List<SubCategory> subs = UMApp.getApp().getDbHelper()
                        .getDao(SubCategory.class)
                        .queryBuilder()
                        .where()
                        .le("min_version_300", version)
                        .and()
                        .ge("max_version_300", version)
                        .and()
                        .eq("parent_cat_id", requests.get(i).getCategoryId()).query();


                mSubRequestItems.put("" + i, subs);
            }
        }
        mCategoryAdapter = new SingleCategoryAdapter(this, requests, mSubRequestItems);
        elvCategory.setAdapter(mCategoryAdapter);
        // Clears the adapter's selection; the loop at the end of this method then re-marks the
        // preselected child.
        mCategoryAdapter.setAllSelected(false);

        elvCategory.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupIndex, long l) {
                // A group with no children (null or empty list) is itself the selection: clicking
                // it stores the category with subCategory 0 and an empty name. Returning false
                // lets the list expand or collapse groups that do have children.
                int maxChild = mSubRequestItems.get("" + groupIndex) != null ?
                        mSubRequestItems.get("" + groupIndex).size() : 0;
                if (maxChild == 0) {
                    category = requests.get(groupIndex).getCategoryId();
                    subCategory = 0;
                    categoryName = requests.get(groupIndex).getName();
                    subCategoryName = "";
                    mCategoryAdapter.toogle(groupIndex);
                }
                return false;
            }
        });

        elvCategory.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view,
                                        int groupIndex, int childIndex,
                                        long id) {
                // A child click always selects both the parent category and that sub category.
                category = requests.get(groupIndex).getCategoryId();
                subCategory = mSubRequestItems.get("" + groupIndex).get(childIndex)
                        .getSubCategoryId();
                categoryName = requests.get(groupIndex).getName();
                subCategoryName = mSubRequestItems.get("" + groupIndex).get(childIndex)
                        .getName();
                mCategoryAdapter.toogle(groupIndex, childIndex);
                return false;
            }
        });

        // Restores the incoming selection by matching the category id, then the sub category id.
        // When subCategory is 0 and no child has id 0, nothing is marked.
        for (int mainCat = 0; mainCat < requests.size(); mainCat++) {
            Category cat = requests.get(mainCat);
            if (cat.getCategoryId() == category) {
                for (int subCat = 0; subCat < mSubRequestItems.get("" + mainCat).size();
                     subCat++) {
                    if (mSubRequestItems.get("" + mainCat).get(subCat).getSubCategoryId() ==
                            subCategory) {
                        mSubRequestItems.get("" + mainCat).get(subCat).setFiltered(true);
                        mCategoryAdapter.toogle(mainCat, subCat);
                        break;
                    }
                }
            }
        }
    }

    /**
     * method to initialize language
     */
    void onChangeLanguage() {
        // The typeface is applied before the title text is set.
        Typeface mFont = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(mFont);
        tvActionBarTitle.setText(getString(R.string.title_activity_select_category));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        // Submit returns the selection. Up behaves like back, which finishes without setting a
        // result.
        switch (item.getItemId()) {
            case R.id.action_submit:
                onSubmitClick();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * method to pass selected categories to report issue activity
     */
    void onSubmitClick() {

        // No category chosen: show a dialog that back cannot dismiss; its OK button only closes
        // it.
        if (category == 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.alert_select_category))
                    .setPositiveButton(getString(R.string.ok), null);

            AlertDialog alert = builder.create();
            alert.show();

        } else {

            // For a category chosen on its own, sub_category_id is 0 and sub_category_name is
            // empty.
            Intent intent = new Intent();
            intent.putExtra("category_id", category);
            intent.putExtra("sub_category_id", subCategory);
            intent.putExtra("category_name", categoryName);
            intent.putExtra("sub_category_name", subCategoryName);

            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
