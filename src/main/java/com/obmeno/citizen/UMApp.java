/*
 * Stores the process-wide application instance in a static field during onCreate, so any code can
 * reach it through getApp, and initialises Places with the API key from resources. Prefs, the
 * database helper and each typeface are built on first request and then reused. The search filter
 * is read through that same database helper and can be re-read with setSearchFilter. The other
 * methods are helpers for dates, default strings, bundled icons, device details and unit
 * conversion; getApp and convertDipToPixels rely on onCreate having run.
 */
package com.obmeno.citizen;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.util.Patterns;
import android.widget.EditText;

import com.google.android.libraries.places.api.Places;
import com.obmeno.citizen.db.DBHelper;
import com.obmeno.citizen.model.SearchFilter;
import com.obmeno.citizen.network.result.InnerUser;
import com.obmeno.citizen.network.result.LoginResult;
import com.obmeno.citizen.utils.LogTag;
import com.obmeno.citizen.utils.Prefs;

import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The application: one shared instance that hands out the preferences, the local database, the
 * search filter and the fonts, plus small helpers the screens share.
 */
public class UMApp extends Application {

    public static boolean isDebug = false;
    /** Set once the user has passed the PIN check, so HomeActivity doesn't ask again. */
    public static boolean fromBackground;

    private static UMApp app;
    private Prefs prefs;
    private DBHelper dbHelper;
    private SearchFilter searchFilter;
    private final Typeface[] typefaces = new Typeface[5];

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so static helpers such as convertDipToPixels can use the instance; until
        // this runs, getApp returns null.
        app = this;
        Places.initialize(this, getString(R.string.google_places_api));
    }

    public static UMApp getApp() {
        return app;
    }

    public Prefs getPrefs() {
        if (prefs == null) {
            // One preferences file for the app, named after the package and private to it.
            prefs = new Prefs(getSharedPreferences(getPackageName(), MODE_PRIVATE));
        }
        return prefs;
    }

    public DBHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new DBHelper(this);
        }
        return dbHelper;
    }

    /**
     * Fonts by index: 1 light, 2 bold, 3 regular, 4 bold; loaded from assets once.
     */
    public Typeface getTypeface(int index) {
        // Each slot is filled once. Any index other than 1 or 3 loads the bold font, so 0, 2 and 4
        // each load it into their own slot, and an index outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        if (typefaces[index] == null) {
            String asset = getString(index == 1 ? R.string.font_light : index == 3 ? R.string.font_regular : R.string.font_bold);
            typefaces[index] = Typeface.createFromAsset(getAssets(), asset);
        }
        return typefaces[index];
    }

    public SearchFilter getSearchFilter() {
        // If the read in setSearchFilter failed, the field stays null, so every later call tries
        // the database again and returns null until a read succeeds.
        if (searchFilter == null) {
            setSearchFilter();
        }
        return searchFilter;
    }

    /** Reloads the stored filter row (id 1, seeded by DBHelper). */
    public void setSearchFilter() {
        try {
            searchFilter = getDbHelper().getById(SearchFilter.class, 1);
        } catch (SQLException e) {
            // A failed read keeps whatever filter was loaded before, if any.
            LogTag.e("search filter", e);
        }
    }

    /** "12 Jan 2024", or with the time on a second line: "12 Jan 2024\n10:30 AM". */
    public String getStandardDate(Date date, boolean withTime) {
        String pattern = withTime ? "dd MMM yyyy\nhh:mm a" : "dd MMM yyyy";
        // Locale.ENGLISH keeps month names and AM/PM in English whatever the device language; hh
        // is the 12-hour clock.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public void sendScreenView(String screenName, Context context) {
        LogTag.v("screen " + screenName);
    }

    public void sendEvent(String category, String action, Context context) {
        LogTag.v("event " + category + " " + action);
    }

    /** Keeps the signed-in user's session, profile and the server's feature flags. */
    public void setPreferenceValue(LoginResult result) {
        // Expects result.getUser() to be non-null.
        Prefs pref = getPrefs();
        InnerUser user = result.getUser();
        pref.setLogged(true);
        pref.setSessionId(user.getAuth_token());
        pref.setUserID(user.getId());
        pref.setUserFirstname(user.getFirstName());
        pref.setUserLastname(user.getLastName());
        pref.setUserEmail(user.getEmail());
        pref.setUserGender(user.getGender());
        pref.setUserRole(user.getUserRole());
        // The avatar, the PIN and the menu list are written only when present, so a login result
        // without them keeps the values stored earlier; every other field is written as received.
        if (user.getAvatarUrl() != null) {
            pref.setUserAvatar(user.getAvatarUrl().getOriginal());
        }
        pref.setUserMobileNumber(user.getMobileNumber());
        pref.setUserNewMobileNumber(user.getNewMobileNumber());
        pref.setUserMobileNumberVerified(user.isPhoneVerified());
        pref.setUserMobileNumberEditedVerified(user.isPhoneEditedVerified());
        pref.setUserRWAOfficeId(user.getRwaOfficeId());
        pref.setUserRWAVerified(user.isRwaVarified());
        if (user.getSecurity_pin() != null) {
            pref.setSecurityCode(user.getSecurity_pin());
        }
        pref.setGpsAttendanceEnable(result.isGpsAttendanceEnable());
        pref.setRoadCheckingEnable(result.isRoadCheckingEnable());
        pref.setVideo_for_citizen_issue(result.isVideoForCitizenIssue());
        pref.setVideo_for_field_report(result.isVideoForFieldReport());
        pref.setVideo_for_rcf(result.isVideoForRcf());
        pref.setProfileMissingAlertEnable(result.isProfileMissingAlert());
        pref.setIsPhotoRequiredCreateIssue(result.isPhotoRequiredCreateIssue());
        pref.setIsPlacesEnabled(result.isIs_places_enabled());
        if (result.getAccessMenuList() != null) {
            pref.setMenuList(result.getAccessMenuList());
        }
    }

    public String getDefualtValue(String value, String defaultValue) {
        return getDefaultValue(value, defaultValue);
    }

    public static String getDefaultValue(String value, String defaultValue) {
        // Only null and "" fall back to the default; a blank " " is returned unchanged.
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    /** The bundled drawable named like the icon file of the URL, or -1 when there is none. */
    public int isInLocal(String iconUrl) {
        if (iconUrl == null) {
            return -1;
        }
        // For "a/b/Water-Tank.png" the last segment is "Water-Tank.png". It is cut at the first
        // dot to "Water-Tank", then lowercased with every character outside a-z, 0-9 and _
        // replaced, giving "water_tank".
        String name = iconUrl.substring(iconUrl.lastIndexOf('/') + 1);
        int dot = name.indexOf('.');
        name = (dot >= 0 ? name.substring(0, dot) : name).toLowerCase(Locale.ENGLISH).replaceAll("[^a-z0-9_]", "_");
        // A URL ending in "/" or a file name starting with "." leaves an empty name and skips the
        // lookup; getIdentifier returns 0 when no drawable matches, and both cases map to -1.
        int id = name.isEmpty() ? 0 : getResources().getIdentifier(name, "drawable", getPackageName());
        return id == 0 ? -1 : id;
    }

    /** HomeActivity's packed debug text is not unpacked in this build. */
    public String decompress(String packed) throws IOException {
        throw new IOException("not unpacked");
    }

    public int getThumbnail() {
        return R.drawable.img_place_holder;
    }

    public static boolean isValidEmail(EditText editText) {
        // Leading and trailing spaces are trimmed before matching.
        return Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches();
    }

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Only the first character changes: "hello world" becomes "Hello world".
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    public static int getAppVersion(Context context) {
        try {
            // versionCode of the installed package; 0 if the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The device id; IMEI is closed to apps on newer Android, so the Android id stands in. */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static Integer[] getIntroImages() {
        return new Integer[]{R.drawable.intro_1, R.drawable.intro_2, R.drawable.intro_3};
    }

    public static int convertDipToPixels(float dips) {
        // Adds 0.5 before truncating, so the result rounds half up: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5 px.
        return (int) (dips * app.getResources().getDisplayMetrics().density + 0.5f);
    }
}
