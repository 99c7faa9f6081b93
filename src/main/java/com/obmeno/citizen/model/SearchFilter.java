/*
 * Holds search settings (a date window, a sort code and three filter flags) as one ORMLite row
 * that Gson can also read and write. It also keeps in-memory lists of the categories, sub
 * categories, zones, wards and issue channels whose own rows have filtered set to true. The actual
 * selection lives in the filtered column of each of those tables, not in this object. The reset
 * methods write those columns back to true through DBHelper, and the load methods query them into
 * the lists. A reset is therefore always followed by the matching loads, or the lists would keep
 * showing the old selection. Category and sub category loads also limit rows to the running app's
 * version code and a user-role pattern.
 */
package com.obmeno.citizen.model;

import android.content.Context;

import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.db.DBHelper;
import com.obmeno.citizen.utils.LogTag;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@DatabaseTable
public class SearchFilter {
    // one day in milliseconds
    private static final long ONE_DAY = 86400000;
    /**
     * Values for sortType. isDefault treats SORT_RECENT as the default, and reset restores it.
     */
    public static final int SORT_RECENT = 0;
    public static final int SORT_NEARBY = 2;
    /**
     * ORMLite assigns this when the row is first created.
     */
    @Expose
    @SerializedName("id")
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    /**
     * Start of the date window. reset and resetDates set it to six days before dateEnd.
     */
    @Expose
    @DatabaseField(columnName = "dateStart", dataType = DataType.DATE)
    @SerializedName("dateStart")
    private Date dateStart;
    @Expose
    @DatabaseField(columnName = "dateEnd", dataType = DataType.DATE)
    @SerializedName("dateEnd")
    private Date dateEnd;
    /**
     * Starts as SORT_RECENT, so a new filter counts as default until another sort code is set.
     */
    @Expose
    @DatabaseField(columnName = "sortType")
    @SerializedName("sortType")
    private int sortType = SORT_RECENT;

    /**
     * The three flags only record that narrowing was applied, and isDefault reads them. Which
     * categories, zones or dates are chosen is kept elsewhere: in the per-row filtered columns and
     * in dateStart/dateEnd.
     */
    @Expose
    @DatabaseField(columnName = "categoryFiltered")
    @SerializedName("categoryFiltered")
    private boolean categoryFiltered = false;

    @Expose
    @DatabaseField(columnName = "zoneFiltered")
    @SerializedName("zoneFiltered")
    private boolean zoneFiltered = false;

    @Expose
    @DatabaseField(columnName = "dateFiltered")
    @SerializedName("dateFiltered")
    private boolean dateFiltered = false;

    /**
     * Read and written only through isChanged/setChanged. reset leaves it as it is.
     */
    @Expose
    @DatabaseField(columnName = "changed")
    @SerializedName("changed")
    private boolean changed;

    /**
     * None of these lists is annotated, so they are neither stored nor exposed. Each stays null
     * until its load method or setter runs.
     */
    private List<Category> categories;
    private List<SubCategory> subCategories;
    private List<Zone> zones;
    private List<Ward> wards;
    private List<IssueChannel> issueChannels;

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public Date getDateStart() {
        return dateStart;
    }

    public void setDateStart(Date dateStart) {
        this.dateStart = dateStart;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    /**
     * Replaces categories with a fresh query result: rows whose min_version_300 is at most and
     * max_version_300 at least the app version code, whose user_role_str matches a role pattern,
     * and whose filtered flag is true.
     */
    public void loadCategories(Context context, boolean helpDeskNumber) {

        try {
            int versionCode = UMApp.getAppVersion(context);
            if (helpDeskNumber) {
                // The LIKE pattern wraps the stored user role in commas. For example, role 3 gives
                // "%,3,%", which matches a user_role_str of ",1,3,5," but not ",13,".
                categories = UMApp
                        .getApp()
                        .getDbHelper()
                        .getDao(Category.class)
                        .queryBuilder()
                        .where()
                        .le("min_version_300", versionCode)
                        .and()
                        .ge("max_version_300", versionCode)
                        .and()
                        .like("user_role_str",
                                "%," + UMApp.getApp().getPrefs().getUserRole()
                                        + ",%").and()
                        .eq("filtered", true).query();
            } else {
                // Without helpDeskNumber the role part of the pattern is fixed rather than read
                // from preferences.
                categories = UMApp
                        .getApp()
                        .getDbHelper()
                        .getDao(Category.class)
                        .queryBuilder()
                        .where()
                        .le("min_version_300", versionCode)
                        .and()
                        .ge("max_version_300", versionCode)
                        .and()
                        .like("user_role_str", "%,6,%").and()
                        .eq("filtered", true).query();
            }

        } catch (SQLException e) {
            // The failure is logged and then rethrown unchecked, so callers see a RuntimeException
            // and categories keeps its previous value.
            LogTag.e(e.getMessage());
            throw new RuntimeException(e);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Restores the whole filter: dates, sort and flags in memory, then the filtered column on
     * every category, sub category, zone, ward and issue channel row, then reloads all five lists.
     * Any SQLException from the row updates propagates, and rows already written stay updated.
     */
    public void reset(Context context, boolean helpDeskChannel) throws SQLException {
        // dateEnd becomes now and dateStart six days earlier at the same clock time, a seven-day
        // span that counts today. If today is day 3 of a month, Calendar.add rolls dateStart back
        // into the previous month.
        Calendar c = Calendar.getInstance();
        dateEnd = c.getTime();
        c.add(Calendar.DAY_OF_MONTH, -6);
        dateStart = c.getTime();
        sortType = SORT_RECENT;
        dateFiltered = false;
        categoryFiltered = false;
        zoneFiltered = false;

        // reset all categories + sub categories
        List<Category> categories = UMApp.getApp().getDbHelper().getAll(
                Category.class);
        // One DBHelper reference is shared by all the update loops below.
        DBHelper dbHelper = UMApp.getApp().getDbHelper();
        for (Category category : categories) {
            // Rows that are already filtered are skipped, so only rows that actually change are
            // written back with createOrUpdate.
            if (category.isFiltered())
                continue;

            category.setFiltered(true);
            dbHelper.createOrUpdate(category);
        }

        List<SubCategory> subCategories = UMApp.getApp().getDbHelper().getAll(
                SubCategory.class);
        for (SubCategory subCategory : subCategories) {
            if (subCategory.isFiltered())
                continue;
            subCategory.setFiltered(true);
            dbHelper.createOrUpdate(subCategory);
        }
        // reset all zones + wards
        List<Zone> zones = UMApp.getApp().getDbHelper().getAll(Zone.class);
        for (Zone zone : zones) {
            if (zone.isFiltered())
                continue;
            zone.setFiltered(true);
            dbHelper.createOrUpdate(zone);
        }
        List<Ward> wards = UMApp.getApp().getDbHelper().getAll(Ward.class);
        for (Ward ward : wards) {
            if (ward.isFiltered())
                continue;
            ward.setFiltered(true);
            dbHelper.createOrUpdate(ward);
        }

        // reset all issue Channel
        resetSelectedIssueChannels();

        // reload
        loadCategories(context, helpDeskChannel);
        // The reloads run only after every filtered column has been written, so each list picks up
        // the rows just set to true. Sub categories are loaded with the same helpDeskChannel flag
        // as categories.
        loadSubCategories(context, helpDeskChannel);
        loadZones();
        loadWards();
    }

    /**
     * Marks every issue channel row as filtered, writes back only the rows that changed, and then
     * reloads issueChannels so the list matches the table.
     */
    public void resetSelectedIssueChannels() throws SQLException {
        List<IssueChannel> issueChannels = UMApp.getApp().getDbHelper().getAll(
                IssueChannel.class);
        DBHelper dbHelper = UMApp.getApp().getDbHelper();
        for (IssueChannel issueChannel : issueChannels) {
            if (issueChannel.isFiltered())
                continue;
            issueChannel.setFiltered(true);
            dbHelper.createOrUpdate(issueChannel);
        }
        loadIssueChannel();
    }

    /**
     * Moves only the date window to the last seven days ending now. dateFiltered, the sort and the
     * row flags are not touched.
     */
    public void resetDates() {
        Calendar c = Calendar.getInstance();
        dateEnd = c.getTime();
        c.add(Calendar.DAY_OF_MONTH, -6);
        dateStart = c.getTime();
    }

    /**
     * True only when the sort is SORT_RECENT and none of the three flags is set. The dates
     * themselves are not compared, so a custom window with dateFiltered false still counts as
     * default. For example, sortType SORT_NEARBY gives false.
     */
    public boolean isDefault() {
        boolean defaultSettings = sortType == SORT_RECENT && !categoryFiltered
                && !zoneFiltered && !dateFiltered;

        return defaultSettings;

    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }

    /**
     * Rebuilds subCategories in place. It first finds the categories allowed for this version and
     * role, then adds each one's sub categories that fit the version range and are filtered.
     */
    public void loadSubCategories(Context context, boolean helpDeskNumber) {
        try {
            // The existing list object is reused and cleared rather than replaced, so a list
            // handed out earlier by getSubCategories sees the new contents.
            if (subCategories == null)
                subCategories = new ArrayList<>();
            subCategories.clear();
            List<Category> categories;
            int versionCode = UMApp.getAppVersion(context);

            // Unlike loadCategories, this query does not check the category's filtered flag. Sub
            // categories are selected by their own flag, even under an unselected category.
            if (helpDeskNumber) {
                categories = UMApp
                        .getApp()
                        .getDbHelper()
                        .getDao(Category.class)
                        .queryBuilder()
                        .where()
                        .le("min_version_300", versionCode)
                        .and()
                        .ge("max_version_300", versionCode)
                        .and()
                        .like("user_role_str",
                                "%," + UMApp.getApp().getPrefs().getUserRole()
                                        + ",%").query();
            } else {
                categories = UMApp
                        .getApp()
                        .getDbHelper()
                        .getDao(Category.class)
                        .queryBuilder()
                        .where()
                        .le("min_version_300", versionCode)
                        .and()
                        .ge("max_version_300", versionCode)
                        .and()
                        .like("user_role_str", "%,6,%").query();
            }

            List<SubCategory> temp;
            // One query per category, appending in category order. For example, two categories
            // with 3 and 2 matching sub categories leave 5 entries, grouped by parent.
            for (int i = 0; i < categories.size(); i++) {
                temp = UMApp.getApp().getDbHelper().getDao(SubCategory.class).queryBuilder().where()
                        .le("min_version_300", versionCode).and()
                        .ge("max_version_300", versionCode).and()
                        .eq("parent_cat_id", categories.get(i).getCategoryId()).and()
                        .eq("filtered", true).query();
                subCategories.addAll(temp);
            }

        } catch (Exception e) {
            // Catches every exception, including runtime ones. If a failure happens partway
            // through the loop, subCategories keeps the entries added before it, and the error is
            // rethrown unchecked.
            LogTag.e(e.getMessage());
            throw new RuntimeException(e);
        }

    }

    /**
     * A failed query only prints the stack trace, so zones keeps whatever it held before, possibly
     * null. The same holds for loadWards and loadIssueChannel.
     */
    public void loadZones() {

        try {
            zones = UMApp.getApp().getDbHelper().getDao(Zone.class).queryBuilder()
                    .where().eq("filtered", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void loadWards() {

        try {
            wards = UMApp.getApp().getDbHelper().getDao(Ward.class).queryBuilder()
                    .where().eq("filtered", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void loadIssueChannel() {
        try {
            issueChannels = UMApp.getApp().getDbHelper()
                    .getDao(IssueChannel.class).queryBuilder().where()
                    .eq("filtered", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<Ward> getWards() {
        return wards;
    }

    public void setWards(List<Ward> wards) {
        this.wards = wards;
    }

    public List<Zone> getZones() {
        return zones;
    }

    public void setZones(List<Zone> zones) {
        this.zones = zones;
    }

    public boolean isCategoryFiltered() {
        return categoryFiltered;
    }

    public void setCategoryFiltered(boolean categoryFiltered) {
        this.categoryFiltered = categoryFiltered;
    }

    public boolean isZoneFiltered() {
        return zoneFiltered;
    }

    public void setZoneFiltered(boolean zoneFiltered) {
        this.zoneFiltered = zoneFiltered;
    }

    public boolean isDateFiltered() {
        return dateFiltered;
    }

    public void setDateFiltered(boolean dateFiltered) {
        this.dateFiltered = dateFiltered;
    }

    public List<IssueChannel> getIssueChannels() {
        return issueChannels;
    }

    public void setIssueChannels(List<IssueChannel> issueChannels) {
        this.issueChannels = issueChannels;
    }

    /**
     * Queries the database on each call and returns a new list without touching the wards field.
     * On a query failure it returns an empty list, not null.
     */
    public List<Ward> getSelectedWard() {
        List<Ward> wardList = new ArrayList<>();
        try {
            wardList.addAll(UMApp.getApp().getDbHelper().getDao(Ward.class)
                    .queryBuilder().where().eq("filtered", true).query());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return wardList;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * Does the zone and ward part of reset alone: it sets every zone and ward row back to filtered
     * and reloads both lists. The flags, dates and other tables are left unchanged.
     */
    public void resetSelectedZoneWards() throws SQLException {
        List<Zone> zones = UMApp.getApp().getDbHelper().getAll(Zone.class);
        DBHelper dbHelper = UMApp.getApp().getDbHelper();
        for (Zone zone : zones) {
            if (zone.isFiltered())
                continue;
            zone.setFiltered(true);
            dbHelper.createOrUpdate(zone);
        }

        List<Ward> wards = UMApp.getApp().getDbHelper().getAll(Ward.class);
        for (Ward ward : wards) {
            if (ward.isFiltered())
                continue;
            ward.setFiltered(true);
            dbHelper.createOrUpdate(ward);
        }
        loadZones();
        loadWards();

    }
}
