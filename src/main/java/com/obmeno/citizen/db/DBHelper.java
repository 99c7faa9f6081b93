/*
 * Opens the app's SQLite database through ORMLite and, when the file is first created, builds
 * every model table, seeds one search filter row and zeroes the upgrade counters in the app
 * preferences. The constructor forces the database open, so onCreate or onUpgrade has already run
 * by the time any other method is called. The generic helpers each get the DAO for the given model
 * class from the base helper and run one query, save or delete on it. ExportDB copies the raw
 * database file into a folder on external storage.
 */
package com.obmeno.citizen.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.Toast;

import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.model.Category;
import com.obmeno.citizen.model.Checklist;
import com.obmeno.citizen.model.Comment;
import com.obmeno.citizen.model.Department;
import com.obmeno.citizen.model.DraftIssue;
import com.obmeno.citizen.model.Issue;
import com.obmeno.citizen.model.IssueChannel;
import com.obmeno.citizen.model.IssueStatus;
import com.obmeno.citizen.model.LicenseType;
import com.obmeno.citizen.model.RWAOffice;
import com.obmeno.citizen.model.ResolvedNotification;
import com.obmeno.citizen.model.SasulkSevaTypes;
import com.obmeno.citizen.model.SearchFilter;
import com.obmeno.citizen.model.SubCategory;
import com.obmeno.citizen.model.SubCategoryChannel;
import com.obmeno.citizen.model.SubDepartment;
import com.obmeno.citizen.model.SwachhQuestions;
import com.obmeno.citizen.model.Ward;
import com.obmeno.citizen.model.Zone;
import com.obmeno.citizen.utils.LogTag;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "DBHelper";
    /**
     * onUpgrade runs only when this number is raised above the version already stored on the
     * device.
     */
    private static final int DB_VERSION = 1;
    public static final String DB_NAME = "Lucknow_v1.db";
    private Context mContext;


    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
        // Opening the database here makes the schema creation and seeding happen during
        // construction, not lazily on the first DAO call.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Category.class);
            TableUtils.createTable(connectionSource, SubCategory.class);
            TableUtils.createTable(connectionSource, SearchFilter.class);
            TableUtils.createTable(connectionSource, Zone.class);
            TableUtils.createTable(connectionSource, Ward.class);
            TableUtils.createTable(connectionSource, DraftIssue.class);
            TableUtils.createTable(connectionSource, IssueStatus.class);
            TableUtils.createTable(connectionSource, ResolvedNotification.class);
            TableUtils.createTable(connectionSource, Issue.class);
            TableUtils.createTable(connectionSource, Comment.class);
            TableUtils.createTable(connectionSource, Department.class);
            TableUtils.createTable(connectionSource, SubDepartment.class);
            TableUtils.createTable(connectionSource, IssueChannel.class);
            TableUtils.createTable(connectionSource, SubCategoryChannel.class);
            TableUtils.createTable(connectionSource, RWAOffice.class);
            TableUtils.createTable(connectionSource, Checklist.class);
            TableUtils.createTable(connectionSource, SwachhQuestions.class);
            TableUtils.createTable(connectionSource, LicenseType.class);
            TableUtils.createTable(connectionSource, SasulkSevaTypes.class);

           // Must follow the createTable calls, because it writes into the SearchFilter table
           // created above.
           fillData();
            // Runs only when the database file is new, so the counters go back to zero whenever
            // the tables start out empty.
            resetvalues();

        } catch (SQLException e) {
            // Rethrown unchecked so that constructing the helper fails rather than going on with
            // tables that were not created.
            LogTag.e(e.getMessage());
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int i, int i2) {
        // i is the stored version and i2 the new one. Only the SwachhQuestions table is added if
        // it is missing. A failure is printed and swallowed, so the upgrade still completes.
        if (i2 > i) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, SwachhQuestions.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


    }

    public <T> List<T> getAll(Class<T> clazz) throws SQLException {
        return getDao(clazz).queryForAll();
    }

    public <T> List<T> getAllOrdered(Class<T> clazz, String key, boolean isAsc) throws SQLException {
        // key is a column name, and isAsc true sorts ascending.
        return getDao(clazz).queryBuilder().orderBy(key, isAsc).query();
    }

    public <T> void fillObject(Class<T> clazz, T object) throws SQLException {
        // Inserts the object when no row has its id, otherwise updates that row.
        getDao(clazz).createOrUpdate(object);
    }

    public <T> void fillObjects(Class<T> clazz, Collection<T> object) throws SQLException {
        // Each element is saved with its own createOrUpdate call on a single DAO.
        Dao<T, Object> dao = getDao(clazz);
        for (T obj : object) {
            dao.createOrUpdate(obj);
        }
    }

    public <T> T getById(Class<T> clazz, Object id) throws SQLException {
        // The raw Dao cast lets an untyped id reach queryForId, which returns null when no row has
        // that id.
        return (T) ((Dao) getDao(clazz)).queryForId(id);
    }

    public <T> List<T> query(Class<T> clazz, Map<String, Object> where) throws SQLException {
        // Every column/value pair in the map must match, so the pairs are combined with AND.
        return getDao(clazz).queryForFieldValues(where);
    }

    public <T> List<T> queryNot(Class<T> clazz, String columnName, int value) throws SQLException {
        // Returns rows whose columnName value is not equal to value.
        return (List<T>) getDao(clazz).queryBuilder().where().ne(columnName, value).query();
    }

    public <T> T queryFirst(Class<T> clazz, Map<String, Object> where) throws SQLException {
        List<T> result = getDao(clazz).queryForFieldValues(where);
        // No ordering is applied, so with several matches the result is whichever row the database
        // returned first. An empty result yields null.
        if (result.size() > 0) {
            return result.get(0);
        } else {
            return null;
        }
    }

    public <T> Dao.CreateOrUpdateStatus createOrUpdate(T object) throws SQLException {
        // The DAO is picked from the object's runtime class, not from a declared type.
        return getDao((Class<T>) object.getClass()).createOrUpdate(object);
    }

    public <T> int deleteById(Class<T> clazz, Object id) throws SQLException {
        // Returns the number of rows removed, which is 0 when the id is absent.
        return ((Dao) getDao(clazz)).deleteById(id);
    }

    public <T> int deleteObjects(Class<T> clazz, Collection<T> objects) throws SQLException {
        return getDao(clazz).delete(objects);
    }

    public <T> void deleteAll(Class<T> clazz) throws SQLException {
        // A delete builder with no where clause removes every row but keeps the table.
        getDao(clazz).deleteBuilder().delete();
    }

    /**
     * Builds a one-entry map for query or queryFirst, e.g. where("id", 5) selects rows whose id
     * column equals 5.
     */
    public static HashMap<String, Object> where(String object, Object value) {
        HashMap<String, Object> temp = new HashMap<String, Object>();
        temp.put(object, value);
        return temp;
    }

    public <T> List<T> getByObject(Class<T> clazz, String Object, String objectId) throws SQLException {
        // The column named by the Object parameter is compared to objectId as a string.
        return (List<T>) getDao(clazz).queryBuilder().where().eq(Object, objectId).query();

    }

    // Seeds the single default search filter row
    private void fillData() throws SQLException {
        SearchFilter sf = new SearchFilter();
        sf.setId(1);
        fillObject(SearchFilter.class, sf);

    }


    public void resetvalues() {
        UMApp.getApp().getPrefs().setCategoryUpgradeCount(0);
        UMApp.getApp().getPrefs().setZoneUpgradeCount(0);
        UMApp.getApp().getPrefs().setOfficeUpgradeCount(0);
        UMApp.getApp().getPrefs().setCitizenAclUpgradeCount(0);
        UMApp.getApp().getPrefs().setIssueStatusUpgradeCount(0);
        UMApp.getApp().getPrefs().setDepartmentUpgradeCount(0);
        UMApp.getApp().getPrefs().setChannelUpgradeCount(0);
        UMApp.getApp().getPrefs().setRwaOfficeUpgradeCount(0);
        UMApp.getApp().getPrefs().setLicenseTypeUpgrade(0);
    }

    /**
     * Copies the database file byte for byte to external storage. The toast appears only after a
     * copy that succeeds. An IOException is printed and no toast is shown.
     */
    public void ExportDB() {

        // This is the app's default databases directory, built from its package name.
        String currentDBPath = "/data/data/" + mContext.getPackageName() + "/databases/" + DB_NAME;
        File backupDir = new File(Environment.getExternalStorageDirectory() + "/Lucknow 311");
        if (!backupDir.exists()) {
            backupDir.mkdir();
        }
        File currentDB = new File(currentDBPath);
        File backupDB = new File(backupDir, DB_NAME);

        FileChannel src = null;
        FileChannel dst = null;
        try {
            src = new FileInputStream(currentDB).getChannel();
            dst = new FileOutputStream(backupDB).getChannel();
            // Copies src.size() bytes starting at position 0, and FileOutputStream has already
            // truncated any earlier backup.
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();

            Toast.makeText(mContext, "DB Exported!", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The channels may already be closed, or null if opening a stream threw. closeQuietly
            // handles both cases.
            closeQuietly(src);
            closeQuietly(dst);
        }
    }

    /**
     * Null is skipped, and an IOException from close is ignored so that cleanup in finally cannot
     * throw.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }


}
