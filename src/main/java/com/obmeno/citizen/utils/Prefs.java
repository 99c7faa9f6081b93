/*
 * Wraps one SharedPreferences store in typed getters and setters for language, login and profile
 * fields, sync counters, feature flags, paging state, cached JSON objects and weather data.
 * Nothing is cached in the object: each getter reads its key on every call and returns a fixed
 * default when the key is absent. Most setters open an editor, write a single key and call
 * commit(), which writes synchronously before returning. Two getter/setter pairs store whole
 * objects as JSON through Gson and return null when nothing is stored. One flag is kept only in an
 * instance field and never reaches the store, so it starts as false again in each new Prefs.
 */
package com.obmeno.citizen.utils;

import android.content.SharedPreferences;

import com.obmeno.citizen.network.result.AreaLocationResult;
import com.obmeno.citizen.network.result.InnerAccessMenu;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Every accessor pairs a key constant with a getter and a setter, and a value only round-trips
 * when both use the same constant and the same value type.
 */
public class Prefs {

    /**
     * The single backing store for every persisted accessor; because reads always go through it, a
     * value written through another Prefs built on the same SharedPreferences is visible on the
     * next read here.
     */
    private SharedPreferences prefs;
    /**
     * Key for the UI language code; when it is unset, getLanguage falls back to "en".
     */
    private String LANGUAGE = "language";

    /**
     * Static key shared by getIssueSortType and setIssueSortType further down; an unset sort type
     * reads as 0.
     */
    private final static String ISSUE_SORT_TYPE = "issue_sort_type";

    /**
     * The store is not checked here, so passing null only fails later, with a NullPointerException
     * on the first get or set.
     */
    public Prefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns the same object as the prefs field, so accessors that go through getPrefs() and
     * those that use prefs directly behave identically; callers can also use it for keys not
     * wrapped here.
     */
    public SharedPreferences getPrefs() {
        return prefs;
    }

    public String getLanguage() {
        return getPrefs().getString(LANGUAGE, "en");
    }

    public void setLanguage(String language){
        // commit() blocks the calling thread until the write reaches disk, and every setter in
        // this class uses the same call.
        getPrefs().edit().putString(LANGUAGE,language).commit();
    }

    // the stored key ends with a space
    private final String LICENSE_TYPE_UPGRADE = "license_type_upgrade ";
    /**
     * A reader looking this value up under "license_type_upgrade" without the trailing space would
     * use a different key and get the default 0, so access should go only through this constant.
     */
    public void setLicenseTypeUpgrade(int value) {
        prefs.edit().putInt(LICENSE_TYPE_UPGRADE,value).commit();
    }

    public int getLicenseTypeUpgrade(){
        // Like the other upgrade values below, a never-written entry reads as 0.
        return prefs.getInt(LICENSE_TYPE_UPGRADE, 0);
    }

    private final String SWACHHSURVEKSHAN_UPGRADE = "swachta_que_upgrade";
    public void setSWACHHSURVEKSHAN_UPGRADE(int value) {
        prefs.edit().putInt(SWACHHSURVEKSHAN_UPGRADE,value).commit();
    }

    public int getSWACHHSURVEKSHAN_UPGRADE(){
        return prefs.getInt(SWACHHSURVEKSHAN_UPGRADE, 0);
    }

    private final String FIRST_LAUNCH_KEY = "first_launch";
    /**
     * Defaults to true, so a fresh install counts as a first launch until setFirstLaunch(false) is
     * stored.
     */
    public boolean isFirstLaunch(){
        return prefs.getBoolean(FIRST_LAUNCH_KEY, true);
    }
    public void setFirstLaunch(boolean value){
        prefs.edit().putBoolean(FIRST_LAUNCH_KEY, value).commit();
    }

    private final String IS_LOGGED = "is_logged";
    /**
     * Defaults to false; the login state and the session id are separate keys, and writing one
     * leaves the other unchanged.
     */
    public boolean isLogged(){
        return prefs.getBoolean(IS_LOGGED, false);
    }
    public void setLogged(boolean value){
        prefs.edit().putBoolean(IS_LOGGED, value).commit();
    }

    private final String IS_SOCIAL_LOGGED = "is_social_logged";
    public boolean isSocialLogged(){
        return prefs.getBoolean(IS_SOCIAL_LOGGED, false);
    }
    public void setSocialLogged(boolean value){
        prefs.edit().putBoolean(IS_SOCIAL_LOGGED, value).commit();
    }

    private final String SESSION_ID = "session_id";
    public String getSessionId(){
        // Returns "" both when no session was stored and when an empty id was stored, so callers
        // cannot tell the two apart.
        return prefs.getString(SESSION_ID, "");
    }
    public void setSessionId(String value){
        prefs.edit().putString(SESSION_ID, value).commit();
    }

    private static final String WELCOME_SCREEN_FLAG = "welcome_screen";
    /**
     * Defaults to true, so the welcome screen flag is set until false is written.
     */
    public boolean getWelcomeScreenFlag(){
        return prefs.getBoolean(WELCOME_SCREEN_FLAG, true);
    }
    public void setWelcomeScreenFlag(boolean value){
        prefs.edit().putBoolean(WELCOME_SCREEN_FLAG, value).commit();
    }

    private final String USER_FIRSTNAME = "user_firstname";
    public void setUserFirstname(String value){
        prefs.edit().putString(USER_FIRSTNAME, value).commit();
    }
    public String getUserFirstname(){
        return prefs.getString(USER_FIRSTNAME, "");
    }

    private final String USER_GENDER = "user_gender";
    public void setUserGender(String value){
        // Lowercases with the device's default locale before storing, so "Male" is stored and read
        // back as "male"; a null value throws NullPointerException before anything is written.
        prefs.edit().putString(USER_GENDER, value.toLowerCase()).commit();
    }
    public String getUserGender(){
        return prefs.getString(USER_GENDER, "");
    }

    private final String USER_LASTNAME = "user_lastname";
    public void setUserLastname(String value){
        prefs.edit().putString(USER_LASTNAME, value).commit();
    }
    public String getUserLastname(){
        return prefs.getString(USER_LASTNAME, "");
    }

    private final String USER_AVATAR = "user_avatar";
    public void setUserAvatar(String value){
        prefs.edit().putString(USER_AVATAR, value).commit();
    }
    public String getUserAvatar(){
        return prefs.getString(USER_AVATAR, "");
    }

    private final String USER_EMAIL = "user_email";
    public void setUserEmail(String value){
        prefs.edit().putString(USER_EMAIL, value).commit();
    }
    public String getUserEmail(){
        return prefs.getString(USER_EMAIL, "");
    }

    private final String USER_PROVIDER = "user_provider";
    public String getUserProvider() {
        return prefs.getString(USER_PROVIDER, "");
    }
    public void setUserProvider(String value) {
        // A null provider is skipped rather than written, so the previously stored provider stays
        // in place; the other string setters pass null straight to putString.
        if (value != null) {
            prefs.edit().putString(USER_PROVIDER, value).commit();
        }
    }

    private final String USER_ID = "user_id";
    public void setUserID(String value){
        prefs.edit().putString(USER_ID, value).commit();
    }
    public String getUserID(){
        return prefs.getString(USER_ID, "");
    }

    /**
     * Counter read by getCategoryUpgradeCount; like each *_UPGRADE_COUNT key below, it is an int
     * with default 0.
     */
    private final String CATEGORY_UPGRADE_COUNT = "category_upgrade_count";
    public void setCategoryUpgradeCount(int value) {
        prefs.edit().putInt(CATEGORY_UPGRADE_COUNT,value).commit();
    }

    public int getCategoryUpgradeCount(){
        return prefs.getInt(CATEGORY_UPGRADE_COUNT, 0);
    }

    private final String ISSUE_STATUS_UPGRADE_COUNT = "issue_status_upgrade_count";
    public void setIssueStatusUpgradeCount(int value) {
        prefs.edit().putInt(ISSUE_STATUS_UPGRADE_COUNT,value).commit();
    }

    public int getIssueStatusUpgradeCount(){
        return prefs.getInt(ISSUE_STATUS_UPGRADE_COUNT, 0);
    }

    private final String DEPT_UPGRADE_COUNT = "department_upgrade_count";
    public void setDepartmentUpgradeCount(int value) {
        // Goes through getPrefs() rather than the field; both reach the same store.
        getPrefs().edit().putInt(DEPT_UPGRADE_COUNT,value).commit();
    }

    public int getDepartmentUpgradeCount(){
        return getPrefs().getInt(DEPT_UPGRADE_COUNT, 0);
    }

    private final String ZONE_UPGRADE_COUNT = "zone_upgrade_count";
    public void setZoneUpgradeCount(int value) {
        prefs.edit().putInt(ZONE_UPGRADE_COUNT,value).commit();
    }

    public int getZoneUpgradeCount(){
        return prefs.getInt(ZONE_UPGRADE_COUNT, 0);
    }

    private final String OFFICE_UPGRADE_COUNT = "office_upgrade_count";
    public void setOfficeUpgradeCount(int value) {
        prefs.edit().putInt(OFFICE_UPGRADE_COUNT,value).commit();
    }

    public int getOfficeUpgradeCount(){
        return prefs.getInt(OFFICE_UPGRADE_COUNT, 0);
    }

    private final String CITIZEN_ACL_UPGRADE_COUNT = "citizen_acl_upgrade_count";
    public void setCitizenAclUpgradeCount(int value) {
        prefs.edit().putInt(CITIZEN_ACL_UPGRADE_COUNT,value).commit();
    }

    public int getCitizenAclUpgradeCount(){
        return prefs.getInt(CITIZEN_ACL_UPGRADE_COUNT, 0);
    }

    private final String CHANNEL_UPGRADE_COUNT = "channel_upgrade_count";
    public void setChannelUpgradeCount(int value) {
        getPrefs().edit().putInt(CHANNEL_UPGRADE_COUNT,value).commit();
    }

    public int getChannelUpgradeCount(){
        return getPrefs().getInt(CHANNEL_UPGRADE_COUNT, 0);
    }

    private final String RWA_OFFICE_UPGRADE_COUNT = "rwa_office_upgrade_count";
    public void setRwaOfficeUpgradeCount(int value) {
        getPrefs().edit().putInt(RWA_OFFICE_UPGRADE_COUNT,value).commit();
    }

    public int getRwaOfficeUpgradeCount(){
        return getPrefs().getInt(RWA_OFFICE_UPGRADE_COUNT, 0);
    }

    private final String USER_ROLE = "user_role";
    /**
     * Role is stored as a raw int with default 0; no range is checked on write.
     */
    public void setUserRole(int value){
        prefs.edit().putInt(USER_ROLE, value).commit();
    }

    public int getUserRole(){
        return prefs.getInt(USER_ROLE, 0);
    }

    private final String USER_RWA_VERIFIED = "user_rwa_verified";
    public void setUserRWAVerified(boolean value){
        prefs.edit().putBoolean(USER_RWA_VERIFIED, value).commit();
    }

    public boolean isUserRWAVerified(){
        return prefs.getBoolean(USER_RWA_VERIFIED, false);
    }

    private final String USER_RWA_OFFICE_ID = "user_rwa_office_id";
    public String getUserRWAOfficeId() {
        return prefs.getString(USER_RWA_OFFICE_ID, "");
    }

    public void setUserRWAOfficeId(String value) {
        prefs.edit().putString(USER_RWA_OFFICE_ID, value).commit();
    }

    private final String LAST_QUERIED_PAGE = "last_queried_page";
    public void setLastQueriedPage(int value){
        prefs.edit().putInt(LAST_QUERIED_PAGE, value).commit();
    }
    public int getLastQueriedPage(){
        // Defaults to 1, while the last received page and the page count default to 0, so a fresh
        // store reads as queried page 1 with nothing received and no pages counted.
        return prefs.getInt(LAST_QUERIED_PAGE, 1);
    }

    private final String LAST_RECEIVED_PAGE = "last_received_page";
    public void setLastReceivedPage(int value){
        prefs.edit().putInt(LAST_RECEIVED_PAGE, value).commit();
    }
    public int getLastReceivedPage(){
        return prefs.getInt(LAST_RECEIVED_PAGE, 0);
    }

    private final String PAGES_COUNT = "pages_count";
    public void setPagesCount(int value){
        prefs.edit().putInt(PAGES_COUNT, value).commit();
    }
    public int getPagesCount(){
        return prefs.getInt(PAGES_COUNT, 0);
    }

    private final String LAST_UPDATED = "last_updated";
    /**
     * Stored as an int, unlike the upgrade and rating call times below, which are longs; the two
     * types are kept under different keys and do not mix.
     */
    public void setLastUpdated(int value){
        prefs.edit().putInt(LAST_UPDATED, value).commit();
    }
    public int getLastUpdated(){
        return prefs.getInt(LAST_UPDATED, 0);
    }

    private final String SAVED_TITLE = "saved_title";
    public void setSavedTitle(String value){
        prefs.edit().putString(SAVED_TITLE, value).commit();
    }
    public String getSavedTitle(){
        return prefs.getString(SAVED_TITLE, "");
    }

    private final String SAVED_DESCRIPTION = "saved_description";
    public void setSavedDescription(String value){
        prefs.edit().putString(SAVED_DESCRIPTION, value).commit();
    }
    public String getSavedDescription(){
        return prefs.getString(SAVED_DESCRIPTION, "");
    }

    private final String NO_ISSUES_DISPLAY = "no_issues_display";
    public boolean isNoIssuesDisplay(){
        return prefs.getBoolean(NO_ISSUES_DISPLAY, false);
    }
    public void setNoIssuesDisplay(boolean value){
        prefs.edit().putBoolean(NO_ISSUES_DISPLAY, value).commit();
    }

    private final String TUTORIAL_SHOWN = "tutorial_shown";
    public boolean isTutorialShown(){
        return prefs.getBoolean(TUTORIAL_SHOWN, false);
    }
    public void setTutorialShown(boolean value){
        prefs.edit().putBoolean(TUTORIAL_SHOWN, value).commit();
    }

    private final String GCM_REG_ID = "gcm_reg_id";
    public String getGCMRegistrationID(){
        return prefs.getString(GCM_REG_ID, "");
    }
    public void setGCMRegistrationID(String value){
        prefs.edit().putString(GCM_REG_ID, value).commit();
    }

    private final String PROPERTY_APP_VERSION = "app_version";
    public int getAppVersion(){
        return prefs.getInt(PROPERTY_APP_VERSION, 0);
    }
    public void setAppVersion(int value){
        prefs.edit().putInt(PROPERTY_APP_VERSION, value).commit();
    }

    private final String LAST_UPGRADE_CALL = "last_upgrade_call";
    public long getLastUpgradeCall(){
        // A never-written time reads as 0.
        return prefs.getLong(LAST_UPGRADE_CALL, 0);
    }
    public void setLastUpgradeCall(long value){
        prefs.edit().putLong(LAST_UPGRADE_CALL, value).commit();
    }

    private static final String LAST_RATING_CALL = "last_rating_call";
    public long getLastRatingCall(){
        return prefs.getLong(LAST_RATING_CALL, 0);
    }
    public void setLastRatingCall(long value){
        prefs.edit().putLong(LAST_RATING_CALL, value).commit();
    }

    private static final String IS_APPLICATION_RATED = "is_application_rated";
    public boolean isApplicationRated(){
        // Defaults to true, so the app counts as rated until setApplicationRated(false) is stored.
        return prefs.getBoolean(IS_APPLICATION_RATED, true);
    }
    public void setApplicationRated(boolean value){
        prefs.edit().putBoolean(IS_APPLICATION_RATED, value).commit();
    }

    private final String IS_GPS_ATTENDANCE_ENABLE = "is_gps_attendance_enable";
    public boolean isGpsAttendanceEnable(){
        return prefs.getBoolean(IS_GPS_ATTENDANCE_ENABLE, false);
    }
    public void setGpsAttendanceEnable(boolean value){
        prefs.edit().putBoolean(IS_GPS_ATTENDANCE_ENABLE, value).commit();
    }

    private final String PROFILE_MISSING_ALERT_ENABLE = "profile_missing_alert_enable";
    public boolean isProfileMissingAlertEnable(){
        return prefs.getBoolean(PROFILE_MISSING_ALERT_ENABLE, false);
    }
    public void setProfileMissingAlertEnable(boolean value){
        prefs.edit().putBoolean(PROFILE_MISSING_ALERT_ENABLE, value).commit();
    }

    private final String IS_PHOTO_REQUIRED_CEATE_ISSUE = "is_photo_required_create_issue";
    public boolean isPhotoRequiredCreateIssue(){
        // Defaults to true, so a photo counts as required until false is stored; the key string
        // spells "create" in full.
        return prefs.getBoolean(IS_PHOTO_REQUIRED_CEATE_ISSUE, true);
    }
    public void setIsPhotoRequiredCreateIssue(boolean value){
        prefs.edit().putBoolean(IS_PHOTO_REQUIRED_CEATE_ISSUE, value).commit();
    }

    private final String IS_ROAD_CHECKING_ENABLE = "is_road_checking_enable";
    public boolean isRoadCheckingEnable(){
        return prefs.getBoolean(IS_ROAD_CHECKING_ENABLE, false);
    }
    public void setRoadCheckingEnable(boolean value){
        prefs.edit().putBoolean(IS_ROAD_CHECKING_ENABLE, value).commit();
    }

    private final String VIDEO_FOR_CITIZEN_ISSUE = "video_for_citizen_issue";
    public boolean isVideo_for_citizen_issue(){
        // Each of the three video flags below is a separate key with default false.
        return prefs.getBoolean(VIDEO_FOR_CITIZEN_ISSUE, false);
    }
    public void setVideo_for_citizen_issue(boolean value){
        prefs.edit().putBoolean(VIDEO_FOR_CITIZEN_ISSUE, value).commit();
    }

    private final String VIDEO_FOR_FIELD_REPORT = "video_for_field_report";
    public boolean isVideo_for_field_report(){
        return prefs.getBoolean(VIDEO_FOR_FIELD_REPORT, false);
    }
    public void setVideo_for_field_report(boolean value){
        prefs.edit().putBoolean(VIDEO_FOR_FIELD_REPORT, value).commit();
    }

    private final String VIDEO_FOR_RCF = "video_for_rcf";
    public boolean isVideo_for_rcf(){
        return prefs.getBoolean(VIDEO_FOR_RCF, false);
    }
    public void setVideo_for_rcf(boolean value){
        prefs.edit().putBoolean(VIDEO_FOR_RCF, value).commit();
    }

    private final String CHECKLIST_UPGRADE = "checklist_upgrade";
    /**
     * Int counter with default 0, stored and read like the other upgrade counters.
     */
    public void setCHECKLIST_UPGRADE(int value) {
        prefs.edit().putInt(CHECKLIST_UPGRADE,value).commit();
    }

    public int getCHECKLIST_UPGRADE(){
        return prefs.getInt(CHECKLIST_UPGRADE, 0);
    }

    private final String TUTORIAL_POINT2_SHOWN = "tutorial_point2_shown";
    public boolean isTutorialPoint2Shown() {
        // The key holds a count, not a boolean; an unset key reads as 0.
        long swipeCounts = prefs.getLong(TUTORIAL_POINT2_SHOWN, 0);
        // The result is true when the count is a multiple of 4: 0, 4 and 8 give true, and 1, 2, 3
        // and 5 give false; with Java's remainder, -4 gives true and -1 gives -1, so false.
        if (swipeCounts % 4 == 0) {
            return true;
        } else {
            return false;
        }
    }

    public void setTutorialPoint2Shown(long value){
        // Stores the count itself; getTutorialPoint2Shown returns it unchanged, and
        // isTutorialPoint2Shown reduces it modulo 4.
        prefs.edit().putLong(TUTORIAL_POINT2_SHOWN, value).commit();
    }

    public long getTutorialPoint2Shown() {
        return prefs.getLong(TUTORIAL_POINT2_SHOWN, 0);
    }

    /**
     * These two keys hold Gson-produced JSON strings rather than typed values.
     */
    private String MENU_LIST = "access_menu_list";
    private String LOCATION_AREA = "location_area";

    public List<InnerAccessMenu> getMenuList(){
        Gson gson = new Gson();
        // A null default separates "never stored or cleared", which returns null, from a stored
        // list; an empty list was stored as "[]" and comes back as an empty list, not null.
        String json = prefs.getString(MENU_LIST, null);
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop
        // from a class literal, so Gson builds InnerAccessMenu objects instead of generic maps.
        java.lang.reflect.Type type = new TypeToken<List<InnerAccessMenu>>() {}.getType();
        // Stored text that is not valid JSON for this type makes Gson throw a JsonSyntaxException
        // here.
        return gson.fromJson(json, type);
    }

    public void setMenuList(List<InnerAccessMenu> list){
        if (list == null) {
            // In SharedPreferences, putString with a null value removes the key, so a later
            // getMenuList returns null again.
            prefs.edit().putString(MENU_LIST, null).commit();
            return;
        }
        Gson gson = new Gson();
        // The whole list is serialized into one string and rewritten on each call; no
        // element-level update is possible.
        String json = gson.toJson(list);
        prefs.edit().putString(MENU_LIST, json).commit();
    }

    public AreaLocationResult getLocationArea(){
        Gson gson = new Gson();
        String json = prefs.getString(LOCATION_AREA, null);
        if (json == null) {
            return null;
        }
        // For a non-generic class, this TypeToken gives the same type as AreaLocationResult.class.
        java.lang.reflect.Type type = new TypeToken<AreaLocationResult>() {}.getType();
        return gson.fromJson(json, type);
    }

    public void setLocationArea(AreaLocationResult areaLocationResult) {
        if (areaLocationResult == null) {
            // Removes the key, as with the menu list, so getLocationArea returns null afterwards.
            prefs.edit().putString(LOCATION_AREA, null).commit();
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(areaLocationResult);
        prefs.edit().putString(LOCATION_AREA, json).commit();
    }

    private String USER_MOBILE_NUMBER_VERIFIED = "user_mobile_number_verified";
    /**
     * The verified flag, the new number, the edited-verified flag and the current number are four
     * independent keys, and writing one never changes the others.
     */
    public void setUserMobileNumberVerified(boolean verified) {
        prefs.edit().putBoolean(USER_MOBILE_NUMBER_VERIFIED, verified).commit();
    }
    public boolean isUserMobileNumberVerified() {
        return prefs.getBoolean(USER_MOBILE_NUMBER_VERIFIED, false);
    }

    private String USER_NEW_MOBILE_NUMBER =  "user_new_mobile_number";
    /**
     * Stored apart from USER_MOBILE_NUMBER, so setting a new number leaves the current one
     * readable until setUserMobileNumber is called.
     */
    public void setUserNewMobileNumber(String number) {
        prefs.edit().putString(USER_NEW_MOBILE_NUMBER, number).commit();
    }
    public String getUserNewMobileNumber() {
        return prefs.getString(USER_NEW_MOBILE_NUMBER, "");
    }

    private String USER_MOBILE_NUMBER_EDITED_VERIFIED = "user_mobile_number_edited_verified";
    public void setUserMobileNumberEditedVerified(boolean verified) {
        getPrefs().edit().putBoolean(USER_MOBILE_NUMBER_EDITED_VERIFIED, verified).commit();
    }

    public boolean isUserMobileNumberEditedVerified() {
        return getPrefs().getBoolean(USER_MOBILE_NUMBER_EDITED_VERIFIED, false);
    }

    private String USER_MOBILE_NUMBER = "user_mobile_number";
    public void setUserMobileNumber(String number) {
        prefs.edit().putString(USER_MOBILE_NUMBER, number).commit();
    }
    public String getUserMobileNumber() {
        return prefs.getString(USER_MOBILE_NUMBER, "");
    }

    private String LAST_WEATHER_API_TIMESTAMP = "lastweathercalltime";
    /**
     * The time, temperature and city are written by three separate commits, so a read between them
     * can pair a new time with an old temperature or city.
     */
    public long getLastWeatherApiTime() {
        // A never-written time reads as 0.
        return prefs.getLong(LAST_WEATHER_API_TIMESTAMP, 0);
    }

    public void setLastWeatherApiTime(long timestamp) {
        prefs.edit().putLong(LAST_WEATHER_API_TIMESTAMP, timestamp).commit();
    }

    private String LAST_WEATHER_API_TEMP = "lastweatherTemp";
    public String getLastWeatherApiTemp() {
        // The temperature is kept as a string, and "" means it was never stored.
        return prefs.getString(LAST_WEATHER_API_TEMP, "");
    }

    public void setLastWeatherApiTemp(String temp) {
        prefs.edit().putString(LAST_WEATHER_API_TEMP, temp).commit();
    }

    private String LAST_WEATHER_API_CityName = "lastweatherCityName";
    public String getLastWeatherApiCity() {
        return prefs.getString(LAST_WEATHER_API_CityName, "");
    }

    public void setLastWeatherApiCity(String city) {
        prefs.edit().putString(LAST_WEATHER_API_CityName, city).commit();
    }

    private final String ZONE_FILTER_TUTORIAL_SHOWN = "zone_filter_tutorial_shown";
    /**
     * Defaults to false, so the zone filter tutorial counts as not shown on a fresh store.
     */
    public boolean isZoneTutorialShown(){
        return prefs.getBoolean(ZONE_FILTER_TUTORIAL_SHOWN, false);
    }
    public void setZoneTutorialShown(boolean value){
        prefs.edit().putBoolean(ZONE_FILTER_TUTORIAL_SHOWN, value).commit();
    }

    public int getIssueSortType() {
        // Reads the static key declared at the top of the class; unset reads as 0.
        return prefs.getInt(ISSUE_SORT_TYPE, 0);
    }

    public void setIssueSortType(int value) {
        prefs.edit().putInt(ISSUE_SORT_TYPE, value).commit();
    }

    /**
     * Held only in this field and never written to the store, so it is false for each new Prefs
     * and lost when the instance goes away, unlike every other value here.
     */
    private boolean isLocationPermissionDeniedBefore = false;
    public boolean isLocationPermissionDeniedBefore() {
        return isLocationPermissionDeniedBefore;
    }
    public void setIsLocationPermissionDeniedBefore(boolean isLocationPermissionDeniedBefore) {
        this.isLocationPermissionDeniedBefore = isLocationPermissionDeniedBefore;
    }

    /**
     * The SOS contact number and the selected incident name and code are three independent string
     * keys, each defaulting to "".
     */
    private String CONTACT1_SOS = "contact1_sos";
    private String SELECTED_INCIDENT_NAME = "selected_incident_name";
    private String SELECTED_INCIDENT_CODE = "selected_incident_code";

    public void setSOSMobileNumber1(String number) {
        // Writes only the contact key; the incident name and code are set by their own calls and
        // each commit stands alone.
        prefs.edit().putString(CONTACT1_SOS, number).commit();
    }
    public void setIncidentName(String name) {
        prefs.edit().putString(SELECTED_INCIDENT_NAME, name).commit();
    }
    public void setIncidentCode(String code) {
        prefs.edit().putString(SELECTED_INCIDENT_CODE, code).commit();
    }

    public String getSOSMobileNumber1() {
        return prefs.getString(CONTACT1_SOS, "");
    }
    public String getIncidentName() {
        return prefs.getString(SELECTED_INCIDENT_NAME, "");
    }
    public String getIncidentCode() {
        return prefs.getString(SELECTED_INCIDENT_CODE, "");
    }

    private final String IS_PLACES_ENABLED = "is_places_enabled";
    public boolean getIsPlacesEnabled(){
        // Reads through getPrefs() while the setter uses the field; both reach the same store, and
        // the default is false.
        return getPrefs().getBoolean(IS_PLACES_ENABLED, false);
    }
    public void setIsPlacesEnabled(boolean value){
        prefs.edit().putBoolean(IS_PLACES_ENABLED, value).commit();
    }

    /**
     * Kept as an ordinary string under this key like the other string values; getSecurityCode
     * returns "" when none is stored.
     */
    private String SECURITY_CODE = "security_code";

    public void setSecurityCode(String code) {
        prefs.edit().putString(SECURITY_CODE, code).commit();
    }
    public String getSecurityCode() {
        return prefs.getString(SECURITY_CODE, "");
    }
}
