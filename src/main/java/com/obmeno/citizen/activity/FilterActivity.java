/*
 * Edits the app-wide search filter held by UMApp. Sort order is set through two checkboxes that
 * exclude each other, the start and end dates through date pickers, and categories and zones
 * through child screens started for a result. initControls reads the shared filter, fills the
 * summary labels from the local database and shows the inclusive day count; the listeners and
 * pickers then write straight into that same filter object. After a child screen returns, its
 * summary text is shown and the filter reloads its selections. Apply saves the filter only when it
 * is not default, reset restores and saves it, and both finish with an is_default extra.
 */
package com.obmeno.citizen.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.Category;
import com.obmeno.citizen.model.SearchFilter;
import com.obmeno.citizen.model.SubCategory;
import com.obmeno.citizen.model.Ward;
import com.obmeno.citizen.model.Zone;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.view.TypefaceTextView;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FilterActivity extends AppCompatActivity {

    private TextView tvActionBarTitle;
    private TextView tvResetFilter;
    private Button btnApplyFilter;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvDateCount;
    private TextView tvCategories;
    private TextView tvZones;
    private CheckBox cbRecent;
    private CheckBox cbNearBy;

    /**
     * Request codes that let onActivityResult tell a category result from a zone result.
     */
    private int RC_CATEGORY = 90;
    private int RC_ZONE = 92;
    /**
     * Used only to turn a date into day-only text and back, which drops the time of day before
     * days are counted.
     */
    private DateFormat dateQueryFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Display format for the two date labels; the US locale keeps month names the same whatever
     * the device language.
     */
    private DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    /**
     * The shared filter from UMApp, which is changed in place by the checkboxes, pickers and
     * buttons rather than copied.
     */
    private SearchFilter searchFilter;
    /**
     * Comma-separated channel id list from the caller, passed on unchanged to the category screen.
     */
    private String channelIds;
    private int countAllCategory = 0;
    private int countAllSubCategory = 0;
    private int countAllZone = 0;
    private int countAllWard = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);

        // The channel_ids extra is optional; when it is absent, channelIds stays null and the
        // category screen is opened without it.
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
        tvResetFilter = (TextView) findViewById(R.id.tvResetFilter);
        btnApplyFilter = (Button) findViewById(R.id.btnApplyFilter);
        tvStartDate = (TypefaceTextView) findViewById(R.id.tvStartDate);
        tvEndDate = (TypefaceTextView) findViewById(R.id.tvEndDate);
        tvDateCount = (TypefaceTextView) findViewById(R.id.tvDateCount);
        tvCategories = (TypefaceTextView) findViewById(R.id.tvCategories);
        tvZones = (TypefaceTextView) findViewById(R.id.tvZones);
        cbRecent = (CheckBox) findViewById(R.id.cbRecent);
        cbNearBy = (CheckBox) findViewById(R.id.cbNearBy);

        // The two sort checkboxes act as a radio pair: checking one clears the other and stores
        // its sort type. Unchecking does nothing, so clearing the other box does not set a second
        // sort type.
        cbRecent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbNearBy.setChecked(false);
                    searchFilter.setSortType(0);
                }
            }
        });

        cbNearBy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbRecent.setChecked(false);
                    searchFilter.setSortType(2);
                }
            }
        });

        tvResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResetFilterClick(v);
            }
        });

        // Must run before the setChecked calls below, because those calls fire the listeners
        // above, and the listeners write into searchFilter.
        searchFilter = UMApp.getApp().getSearchFilter();

        // Any sort type other than 0 is shown as the near-by option.
        if (searchFilter.getSortType() == 0)
            cbRecent.setChecked(true);
        else
            cbNearBy.setChecked(true);

        // Both dates are needed for formatting and the day count, so if either one is missing,
        // both are reset together.
        if (searchFilter.getDateStart() == null || searchFilter.getDateEnd() == null)
            searchFilter.resetDates();

        tvStartDate.setText(dateFormat.format(searchFilter.getDateStart()));
        tvEndDate.setText(dateFormat.format(searchFilter.getDateEnd()));

        try {
            int appVersion = UMApp.getAppVersion(this);
            // Counts only categories whose version range contains the running app version and
            // whose user_role_str matches the pattern. The category screen runs the same query.
            List<Category> mcList = UMApp.getApp().getDbHelper().getDao(Category.class).queryBuilder().where()
                    .le("min_version_300", appVersion).and()
                    .ge("max_version_300", appVersion).and()
                    .like("user_role_str", "%,6,%").query();

            List<SubCategory> allSubCategories = new ArrayList<>();
            allSubCategories.clear();

            // Gathers every version-eligible subcategory of those categories, one query per
            // category, to get the full subcategory total.
            for (int i = 0; i < mcList.size(); i++) {
                List<SubCategory> mscList = UMApp.getApp().getDbHelper().getDao(SubCategory.class).queryBuilder().where()
                        .le("min_version_300", appVersion).and()
                        .ge("max_version_300", appVersion).and()
                        .eq("parent_cat_id", mcList.get(i).getCategoryId()).query();
                allSubCategories.addAll(mscList);
            }

            countAllCategory = mcList.size();
            countAllSubCategory = allSubCategories.size();

            String categoryText = "";
            // When the filter holds every category and every subcategory, the label becomes the
            // all-categories text; otherwise it lists names separated by semicolons.
            if (searchFilter.getCategories().size() == mcList.size() &&
                    searchFilter.getSubCategories().size() == allSubCategories.size()) {
                categoryText = getString(R.string.all_categories);
            } else {
                for (Category category : searchFilter.getCategories())
                    categoryText += String.format("%s;", category.getName());

                // If no whole category is selected, the label names the parents of the selected
                // subcategories instead, each once. Example: two subcategories under Roads and one
                // under Water give Roads;Water.
                if (TextUtils.isEmpty(categoryText)) {
                    for (SubCategory subCategory : searchFilter.getSubCategories()) {
                        Category category = null;
                        for (int i = 0; i < mcList.size(); i++) {
                            if (subCategory.getCategoryId() == mcList.get(i).getCategoryId()) {
                                category = mcList.get(i);
                                break;
                            }
                        }

                        if (category != null && !(";" + categoryText).contains(";" + category.getName() + ";"))
                            categoryText += String.format("%s;", category.getName());
                    }
                }

                // Removes the semicolon left after the last name.
                if (!TextUtils.isEmpty(categoryText))
                    categoryText = categoryText.substring(0, categoryText.length() - 1);
            }
            tvCategories.setText(categoryText);

            // Zones and wards follow the same all-or-list rule as categories, but they are
            // compared against every stored row, with no version filter.
            List<Zone> allZones = UMApp.getApp().getDbHelper().getAll(Zone.class);
            List<Ward> allWards = UMApp.getApp().getDbHelper().getAll(Ward.class);
            countAllZone = allZones.size();
            countAllWard = allWards.size();

            String zoneText = "";
            if (searchFilter.getZones().size() == allZones.size() &&
                    searchFilter.getWards().size() == allWards.size())
                zoneText = getString(R.string.all_zones);
            else {
                for (Zone zone : searchFilter.getZones())
                    zoneText += String.format("%s;", zone.getName());

                if (TextUtils.isEmpty(zoneText)) {
                    for (Ward ward : searchFilter.getWards()) {
                        Zone zone = null;
                        for (int i = 0; i < allZones.size(); i++) {
                            // Each selected ward is matched to its parent zone by zone id, and
                            // that zone's name is added once.
                            if (ward.getZoneId().equals(allZones.get(i).getZoneId())) {
                                zone = allZones.get(i);
                                break;
                            }
                        }

                        if (zone != null && !(";" + zoneText).contains(";" + zone.getName() + ";"))
                            zoneText += String.format("%s;", zone.getName());
                    }
                }

                if (!TextUtils.isEmpty(zoneText))
                    zoneText = zoneText.substring(0, zoneText.length() - 1);
            }
            tvZones.setText(zoneText);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // print date difference
        showDateDifference();

        onChangeLanguage();
    }

    void onChangeLanguage() {
        Typeface typefaceEnglish = UMApp.getApp().getTypeface(3);
        tvActionBarTitle.setTypeface(typefaceEnglish);
        tvActionBarTitle.setText(getString(R.string.title_activity_filter));
        tvResetFilter.setTypeface(typefaceEnglish);
        btnApplyFilter.setTypeface(typefaceEnglish);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        // The toolbar's up button, shown as a close icon, acts like back and leaves without
        // setting a result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // ---------------------------------------------------------------------------------------------
    // region override methods
    // ---------------------------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen closed without a result gives no data, so nothing changes.
        if (data == null)
            return;
        // The category screen has already saved its selection to the database. Here the label
        // takes the returned summary, and the shared filter reloads its categories and
        // subcategories.
        if (resultCode == RESULT_OK && requestCode == RC_CATEGORY) {
            Bundle extra = data.getExtras();
            String result = extra.getString("category_selection");
            tvCategories.setText(result);
            UMApp.getApp().getSearchFilter().loadCategories(this, false);
            UMApp.getApp().getSearchFilter().loadSubCategories(this, false);
        } else if (resultCode == RESULT_OK && requestCode == RC_ZONE) {
            Bundle extra = data.getExtras();
            String result = extra.getString("zone_selection");
            tvZones.setText(result);
            // Same for the zone screen: the returned text is shown, then zones and wards are
            // reloaded into the shared filter.
            UMApp.getApp().getSearchFilter().loadZones();
            UMApp.getApp().getSearchFilter().loadWards();
        }
    }

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region Buttons Events
    // ---------------------------------------------------------------------------------------------

    public void onCategoryClick(View view) {
        Intent i = new Intent(this, FilterCategoryActivity.class);
        // Channel ids are forwarded so the category list can be limited to those channels.
        if (channelIds != null)
            i.putExtra("channel_ids", channelIds);
        startActivityForResult(i, RC_CATEGORY);
    }

    public void onResetFilterClick(View view) {
        UMApp app = UMApp.getApp();
        try {
            // The reset filter is saved even when it is default. A save error is only logged, and
            // the screen still closes with a result.
            searchFilter.reset(this, false);
            app.getDbHelper().createOrUpdate(searchFilter);
        } catch (SQLException e) {
            LogTag.e(e.getMessage());
        }

        // is_default tells the caller whether the filter now matches its defaults.
        boolean isDefault = searchFilter.isDefault();

        Intent i = new Intent();
        i.putExtra("is_default", isDefault);
        setResult(RESULT_OK, i);

        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
        finish();
    }

    public void onZoneClick(View view) {
        Intent i = new Intent(this, FilterZoneActivity.class);
        startActivityForResult(i, RC_ZONE);
    }

    public void onApplyFilterClick(View view) {
        UMApp app = UMApp.getApp();

        boolean isDefault = searchFilter.isDefault();

        // A default filter is not written to the database; in either case the caller learns which
        // one applied.
        if (!isDefault) {
            try {
                app.getDbHelper().createOrUpdate(searchFilter);
            } catch (SQLException e) {
                LogTag.e(e.getMessage());
            }
        }

        Intent i = new Intent();
        i.putExtra("is_default", isDefault);
        setResult(RESULT_OK, i);

        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
        finish();
    }

    public void onSortByClick(View view) {
        // Handles taps on the whole sort rows. setChecked also fires the checkbox listeners, which
        // store the same sort type again.
        if (view.getId() == R.id.llRecent) {
            cbNearBy.setChecked(false);
            cbRecent.setChecked(true);
            searchFilter.setSortType(0);
        }
        else if (view.getId() == R.id.llNearBy) {
            cbNearBy.setChecked(true);
            cbRecent.setChecked(false);
            searchFilter.setSortType(2);
        }
    }

    public void onShowDatePickerDialog(final View view) {
        // Opens on the stored start or end date, depending on which row was tapped; any other view
        // leaves it at the current date.
        final Calendar calBefore = Calendar.getInstance();

        if (view.getId() == R.id.llStartDate)
            calBefore.setTime(searchFilter.getDateStart());
        else if (view.getId() == R.id.llEndDate)
            calBefore.setTime(searchFilter.getDateEnd());

        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                // The filtered flag is set if the year, month or day differs from the date the
                // dialog opened on; choosing the same day again keeps it as it was.
                if (calBefore.get(Calendar.YEAR)!=year) {
                    searchFilter.setDateFiltered(true);
                } else if (calBefore.get(Calendar.MONTH)!=monthOfYear) {
                    searchFilter.setDateFiltered(true);
                } else if (calBefore.get(Calendar.DAY_OF_MONTH)!=dayOfMonth) {
                    searchFilter.setDateFiltered(true);
                }

                // Built from the current time, so the stored date keeps the current time of day.
                // The month is zero-based, as the picker reports it.
                Calendar calAfter = Calendar.getInstance();
                calAfter.set(Calendar.YEAR, year);
                calAfter.set(Calendar.MONTH, monthOfYear);
                calAfter.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String dateText = dateFormat.format(calAfter.getTime());

                if (view.getId() == R.id.llStartDate) {

                    searchFilter.setDateStart(calAfter.getTime());
                    tvStartDate.setText(dateText);

                } else if (view.getId() == R.id.llEndDate) {

                    searchFilter.setDateEnd(calAfter.getTime());
                    tvEndDate.setText(dateText);
                }

                // Refreshes the day count after either date changes.
                showDateDifference();
            }
        }, calBefore.get(Calendar.YEAR),
                calBefore.get(Calendar.MONTH),
                calBefore.get(Calendar.DAY_OF_MONTH))
                .show();
    }

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region private methods
    // ---------------------------------------------------------------------------------------------

    private void showDateDifference() {
        try {
            // Formatting and then parsing with the day-only pattern moves both dates to midnight,
            // so only calendar days are counted.
            Date startDate = dateQueryFormat.parse(dateQueryFormat.format(searchFilter.getDateStart()));
            Date endDate = dateQueryFormat.parse(dateQueryFormat.format(searchFilter.getDateEnd()));

            // The difference is always taken as a positive amount, so reversed dates still give a
            // positive count.
            long diff;
            if (endDate.compareTo(startDate) > 0)
                diff = endDate.getTime() - startDate.getTime();
            else
                diff = startDate.getTime() - endDate.getTime();

            // Whole days plus one, so both end days are counted. Example: Mar 1 to Mar 3 is two
            // days of milliseconds and is shown as 3; equal dates show 1.
            long daysDiff = Math.round(diff / (24.0 * 60 * 60 * 1000));
            daysDiff += 1;
            tvDateCount.setText("" + daysDiff);
        } catch (ParseException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // endregion

}
