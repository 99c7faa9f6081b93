/*
 * Lists categories in an expandable list, each expanded to its subcategories, with an adapter that
 * holds the user's selection. initList builds the groups and a map from group key to
 * subcategories; the keys start at 1, and key 0 maps to null. When channel ids are given, only
 * categories with a subcategory linked to one of those channels are kept. Apply writes every shown
 * category and subcategory back to the database and returns the adapter's summary text, or shows
 * an alert if that text is empty.
 */
package com.obmeno.citizen.activity;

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
import com.obmeno.citizen.adapter.CategoryAdapter;
import com.obmeno.citizen.model.Category;
import com.obmeno.citizen.model.SubCategory;
import com.obmeno.citizen.model.SubCategoryChannel;
import com.obmeno.citizen.utils.LogTag;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FilterCategoryActivity extends AppCompatActivity {

    private ExpandableListView elvCategory;
    private TextView tvActionBarTitle;
    private CategoryAdapter mCategoryAdapter;
    /**
     * Optional comma-separated channel list from the caller; when it is null or empty, all
     * eligible categories are shown.
     */
    private String channelIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_category);

        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey("channel_ids")) {
            channelIds = b.getString("channel_ids");
        }

        initControls();
    }

    void initControls() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_close_white);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        elvCategory = (ExpandableListView) findViewById(R.id.elvCategory);

        onChangeLanguage();

        // A query failure is only printed, and the list stays empty.
        try {
            initList();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    void onChangeLanguage() {
        Typeface typefaceEnglish = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(typefaceEnglish);
        tvActionBarTitle.setText(getString(R.string.title_activity_filter_category));
    }

    private void initList() throws SQLException {
        List<Category> parentList = null;
        HashMap<String, List<SubCategory>> childData = new HashMap<>();
        int appVersion = UMApp.getAppVersion(this);

        if (channelIds != null && !TextUtils.isEmpty(channelIds)) {
            // Each comma-separated piece becomes one channel_id value in the IN clause below.
            List<String> channelsList = new ArrayList<String>(Arrays.asList(channelIds.split(",")));
            parentList =  new ArrayList<Category>();
            // Uses the same version and user_role_str conditions as the branch without channels.
            List<Category> mcList = UMApp.getApp().getDbHelper().getDao(Category.class).queryBuilder().where()
                    .le("min_version_300", appVersion).and()
                    .ge("max_version_300", appVersion).and()
                    .like("user_role_str", "%,6,%").query();

            // group "0" is reserved, so child keys start at 1
            int index = 1;
            for (int i = 0; i < mcList.size(); i++) {
                QueryBuilder<SubCategory, ?> scQb = UMApp.getApp().getDbHelper().getDao(SubCategory.class).queryBuilder();
                scQb.where()
                        .le("min_version_300", appVersion).and()
                        .ge("max_version_300", appVersion).and()
                        .eq("parent_cat_id", mcList.get(i).getCategoryId());

                // Joins subcategories to their channel links, limited to the given channels.
                // Distinct on both builders stops a subcategory linked to several of those
                // channels from appearing more than once.
                QueryBuilder<SubCategoryChannel, ?> sccQb = UMApp.getApp().getDbHelper().getDao(SubCategoryChannel.class).queryBuilder();
                sccQb.where().in("channel_id", channelsList);

                scQb.join(sccQb.distinct());

                scQb.distinct();
                List<SubCategory> mscList = scQb.query();

                // Categories with no matching subcategory are dropped, and index moves on only for
                // kept ones, so key n always belongs to the nth kept category. Example: if only A
                // and C of A, B, C match, key 1 is A and key 2 is C.
                if (mscList != null && mscList.size() > 0) {
                    childData.put(String.valueOf(index), mscList);
                    parentList.add(mcList.get(i));
                    index++;
                }
            }

        } else {
            parentList = UMApp.getApp().getDbHelper().getDao(Category.class).queryBuilder().where()
                    .le("min_version_300", appVersion).and()
                    .ge("max_version_300", appVersion).and()
                    .like("user_role_str", "%,6,%").query();

            // Without channels every category is kept, and key i holds the subcategories of
            // parentList[i - 1], even when that list is empty.
            for (int i = 1; (i < parentList.size()+1); i++) {
                List<SubCategory> mscList = UMApp.getApp().getDbHelper().getDao(SubCategory.class).queryBuilder().where()
                        .le("min_version_300", appVersion).and()
                        .ge("max_version_300", appVersion).and()
                        .eq("parent_cat_id", parentList.get(i - 1).getCategoryId()).query();
                childData.put(String.valueOf(i), mscList);
            }

        }



        // Key 0 is always present, with no children.
        childData.put("0", null);
        mCategoryAdapter = new CategoryAdapter(this, parentList, childData);
        elvCategory.setAdapter(mCategoryAdapter);
        // Every group starts expanded.
        for (int i = 0; i < parentList.size(); i++) {
            elvCategory.expandGroup(i);
        }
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

    public void onApplyFilterClick(View view) {
        // An empty summary from the adapter means nothing is selected, so the user is alerted and
        // the screen stays open.
        if (!TextUtils.isEmpty(mCategoryAdapter.getString())) {
            // Starts at group 1, so group 0 is not written; every other group and all of its
            // children are saved through createOrUpdate.
            for (int i = 1; i < mCategoryAdapter.getGroupCount(); i++) {
                try {
                    UMApp.getApp().getDbHelper().createOrUpdate(mCategoryAdapter.getGroup(i));

                    for (int j = 0; j < mCategoryAdapter.getChildrenCount(i); j++)
                        UMApp.getApp().getDbHelper().createOrUpdate(mCategoryAdapter.getChild(i,j));
                } catch (SQLException e) {
                    LogTag.e(e.getMessage());
                    // A failed write stops the loop with an unchecked exception, so no result is
                    // returned.
                    throw new RuntimeException(e);
                }
            }

            Intent i = new Intent();
            // FilterActivity shows this text as its category label and then reloads the selection
            // from the database.
            i.putExtra("category_selection", mCategoryAdapter.getString());
            setResult(RESULT_OK, i);
            finish();
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.alert_select_category)).setPositiveButton(getString(R.string.ok), null);
            builder.create().show();
        }
    }
}
