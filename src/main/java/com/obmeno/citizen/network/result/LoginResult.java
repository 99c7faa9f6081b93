/*
 * Holds the login response body as Gson maps it from JSON: each private field is filled by
 * reflection from the key named in its @SerializedName, and callers read the result through the
 * getters. Besides the success flag and the user and error objects, the response carries feature
 * switches and several reference lists (categories, channels, zones, issue statuses, departments,
 * checklists, offices), most paired with an int named server_*_upgrade that arrives beside the
 * list. A key missing from the JSON leaves its boolean false, its int 0 and its object or list
 * null, so callers must null-check lists before iterating.
 */
package com.obmeno.citizen.network.result;

import com.obmeno.citizen.model.Category;
import com.obmeno.citizen.model.Checklist;
import com.obmeno.citizen.model.Department;
import com.obmeno.citizen.model.IssueChannel;
import com.obmeno.citizen.model.IssueStatus;
import com.obmeno.citizen.model.RWAOffice;
import com.obmeno.citizen.model.Zone;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResult {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("is_places_enabled")
    private boolean is_places_enabled;
    @Expose
    @SerializedName("success")
    private boolean success;
    /**
     * Gson parses this nested object into InnerUser; it is null when the user key is absent or
     * JSON null, so getUser needs a null check before use.
     */
    @Expose
    @SerializedName("user")
    private InnerUser user;
    /**
     * Stored independently of success; no code here ties the two, so a caller that checks success
     * alone never sees the error details.
     */
    @Expose
    @SerializedName("error")
    private InnerError error;

    /**
     * Gson builds each element as a Category object; the list is null, not empty, when the key is
     * missing.
     */
    @Expose
    @SerializedName("categories")
    private List<Category> categories;
    /**
     * Int sent beside categories; 0 is both the default for an absent key and a possible server
     * value, so the two cases cannot be told apart here.
     */
    @Expose
    @SerializedName("server_category_upgrade")
    private int server_category_upgrade;
    @Expose
    @SerializedName("is_gps_attendance_enable")
    private boolean is_gps_attendance_enable;
    @Expose
    @SerializedName("is_road_checking_enable")
    private boolean is_road_checking_enable;


    /**
     * Three separate video switches, one per feature, each false unless the server sends true.
     */
    @Expose
    @SerializedName("video_for_citizen_issue")
    private boolean video_for_citizen_issue;
    @Expose
    @SerializedName("video_for_field_report")
    private boolean video_for_field_report;
    @Expose
    @SerializedName("video_for_rcf")
    private boolean video_for_rcf;

    @Expose
    @SerializedName("channels")
    private List<IssueChannel> channels;
    @Expose
    @SerializedName("server_channel_upgrade")
    private int server_channel_upgrade;

    @Expose
    @SerializedName("zones")
    private List<Zone> zones;
    @Expose
    @SerializedName("server_zone_upgrade")
    private int server_zone_upgrade;
    @Expose
    @SerializedName("is_phone_verified")
    private boolean is_phone_verified;
    /**
     * Int sent beside access_menu_list, whose elements Gson builds as InnerAccessMenu objects.
     */
    @Expose
    @SerializedName("server_citizen_acl_upgrade")
    private int server_citizen_acl_upgrade;

    @Expose
    @SerializedName("access_menu_list")
    private List<InnerAccessMenu> access_menu_list;
    @Expose
    @SerializedName("server_issuestatus_upgrade")
    private int server_issuestatus_upgrade;
    /**
     * The JSON key is the single word issuestatus, and getIssuestatus keeps that spelling.
     */
    @Expose
    @SerializedName("issuestatus")
    private List<IssueStatus> issuestatus;
    /**
     * Read as sent; this class does not compare it with the user object or any other field.
     */
    @Expose
    @SerializedName("profile_missing_alert")
    private boolean profile_missing_alert;
    @Expose
    @SerializedName("is_photo_required_create_issue")
    private boolean is_photo_required_create_issue;
    @Expose
    @SerializedName("server_department_upgrade")
    private int server_department_upgrade;

    @Expose
    @SerializedName("departments")
    private List<Department> departments;
    /**
     * Checklist counter whose accessors keep the underscored name getServer_checklist_upgrade,
     * unlike most others.
     */
    @Expose
    @SerializedName("server_checklist_upgrade")
    private int server_checklist_upgrade;
    @Expose
    @SerializedName("checklists")
    private List<Checklist> checklists;

    @Expose
    @SerializedName("server_rwa_office_upgrade")
    private int server_rwa_office_upgrade;
    @Expose
    @SerializedName("rwa_offices")
    private List<RWAOffice> rwa_offices;

    /**
     * The doubled 'is' comes from wrapping the field is_places_enabled; Gson binds by field and
     * key, not by accessor names, so renaming getters never changes parsing.
     */
    public boolean isIs_places_enabled() {
        return is_places_enabled;
    }

    public void setIs_places_enabled(boolean is_places_enabled) {
        this.is_places_enabled = is_places_enabled;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public InnerUser getUser() {
        return user;
    }

    public void setUser(InnerUser user) {
        this.user = user;
    }

    public InnerError getError() {
        return error;
    }

    public void setError(InnerError error) {
        this.error = error;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public int getServerCategoryUpgrade() {
        return server_category_upgrade;
    }

    public void setServerCategoryUpgrade(int server_category_upgrade) {
        this.server_category_upgrade = server_category_upgrade;
    }

    public boolean isGpsAttendanceEnable() {
        return is_gps_attendance_enable;
    }

    public void setGpsAttendanceEnable(boolean is_gps_attendance_enable) {
        this.is_gps_attendance_enable = is_gps_attendance_enable;
    }

    public boolean isRoadCheckingEnable() {
        return is_road_checking_enable;
    }

    public void setRoadCheckingEnable(boolean is_road_checking_enable) {
        this.is_road_checking_enable = is_road_checking_enable;
    }

    public boolean isVideoForCitizenIssue() {
        return video_for_citizen_issue;
    }

    public void setVideoForCitizenIssue(boolean video_for_citizen_issue) {
        this.video_for_citizen_issue = video_for_citizen_issue;
    }

    public boolean isVideoForFieldReport() {
        return video_for_field_report;
    }

    public void setVideoForFieldReport(boolean video_for_field_report) {
        this.video_for_field_report = video_for_field_report;
    }

    public boolean isVideoForRcf() {
        return video_for_rcf;
    }

    public void setVideoForRcf(boolean video_for_rcf) {
        this.video_for_rcf = video_for_rcf;
    }

    public List<Zone> getZones() {
        return zones;
    }

    public void setZones(List<Zone> zones) {
        this.zones = zones;
    }

    public int getServerZoneUpgrade() {
        return server_zone_upgrade;
    }

    public void setServerZoneUpgrade(int server_zone_upgrade) {
        this.server_zone_upgrade = server_zone_upgrade;
    }

    public boolean isPhoneVerified() {
        return is_phone_verified;
    }

    public void setPhoneVerified(boolean is_phone_verified) {
        this.is_phone_verified = is_phone_verified;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getServerCitizenAclUpgrade() {
        return server_citizen_acl_upgrade;
    }

    public void setServerCitizenAclUpgrade(int server_citizen_acl_upgrade) {
        this.server_citizen_acl_upgrade = server_citizen_acl_upgrade;
    }

    /**
     * Returns the stored list itself, so changes made through it show up for every holder of this
     * result.
     */
    public List<InnerAccessMenu> getAccessMenuList() {
        return access_menu_list;
    }

    public void setAccessMenuList(List<InnerAccessMenu> access_menu_list) {
        this.access_menu_list = access_menu_list;
    }

    public int getServerIssueStatusUpgrade() {
        return server_issuestatus_upgrade;
    }

    public void setServerIssueStatusUpgrade(int server_issuestatus_upgrade) {
        this.server_issuestatus_upgrade = server_issuestatus_upgrade;
    }

    public List<IssueStatus> getIssuestatus() {
        return issuestatus;
    }

    public void setIssuestatus(List<IssueStatus> issuestatus) {
        this.issuestatus = issuestatus;
    }

    public boolean isProfileMissingAlert() {
        return profile_missing_alert;
    }

    public void setProfileMissingAlert(boolean profile_missing_alert) {
        this.profile_missing_alert = profile_missing_alert;
    }

    public boolean isPhotoRequiredCreateIssue() {
        return is_photo_required_create_issue;
    }

    public void setPhotoRequiredCreateIssue(boolean is_photo_required_create_issue) {
        this.is_photo_required_create_issue = is_photo_required_create_issue;
    }

    public List<Department> getDepartments() {
        return departments;
    }

    /**
     * Pairs with getDepartments despite the different name; both use the departments field.
     */
    public void setDepartmentList(List<Department> departments) {
        this.departments = departments;
    }

    /**
     * Returns server_department_upgrade, though the name drops the server prefix that the other
     * counters keep.
     */
    public int getDepartmentUpgrade() {
        return server_department_upgrade;
    }

    public void setDepartmentUpgrade(int server_department_upgrade) {
        this.server_department_upgrade = server_department_upgrade;
    }

    public int getServer_checklist_upgrade() {
        return server_checklist_upgrade;
    }

    public void setServer_checklist_upgrade(int server_checklist_upgrade) {
        this.server_checklist_upgrade = server_checklist_upgrade;
    }

    /**
     * Has a getter but no setter; Gson writes the field by reflection, so parsed instances still
     * get the server value and only hand-built ones stay at 0.
     */
    public int getServerChannelUpgrade() {
        return server_channel_upgrade;
    }

    public List<IssueChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<IssueChannel> channels) {
        this.channels = channels;
    }

    public int getServerRwaOfficeUpgrade() {
        return server_rwa_office_upgrade;
    }

    /**
     * Setter for the value that getServerRwaOfficeUpgrade returns; the two naming styles reach one
     * field.
     */
    public void setServer_rwa_office_upgrade(int server_rwa_office_upgrade) {
        this.server_rwa_office_upgrade = server_rwa_office_upgrade;
    }

    public List<RWAOffice> getRwaOffices() {
        return rwa_offices;
    }

    /**
     * Paired with getRwaOffices; the list is assigned as passed, with no copy.
     */
    public void setRwa_offices(List<RWAOffice> rwa_offices) {
        this.rwa_offices = rwa_offices;
    }

    public List<Checklist> getChecklists() {
        return checklists;
    }

    public void setChecklists(List<Checklist> checklists) {
        this.checklists = checklists;
    }
}
