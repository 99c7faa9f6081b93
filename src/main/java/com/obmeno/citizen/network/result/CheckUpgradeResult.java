/*
 * Models the reply of an upgrade check: a success flag, an error object, a top-level citizen ACL
 * number, a places flag, a list of access menu entries and a nested UpgradeUser with many
 * per-feature upgrade numbers and switches. UpgradeUser in turn holds an UpgradeAndroid under the
 * key upgrade_300, so data flows from the top-level object down two levels of nesting. Every field
 * is bound by Gson through @SerializedName, and the accessors only read or overwrite fields, so
 * any comparison of these numbers against stored values happens in the calling code.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Access goes through getters whose names often differ from the JSON keys, for example
 * getServerCitizenAclUpgrade() for server_citizen_acl_upgrade, so search by key and by getter when
 * tracing a value.
 */
public class CheckUpgradeResult {

    @Expose
    @SerializedName("success")
    private boolean success;

    /**
     * Separate from UpgradeUser.citizen_acl_upgrade despite the similar key; the two are read from
     * different levels of the JSON and nothing here compares them.
     */
    @Expose
    @SerializedName("server_citizen_acl_upgrade")
    private int server_citizen_acl_upgrade;

    /**
     * Null when the key is absent, so callers must check it before reaching the nested upgrade
     * numbers.
     */
    @Expose
    @SerializedName("user")
    private UpgradeUser user;

    @Expose
    @SerializedName("is_places_enabled")
    private boolean is_places_enabled;

    /**
     * Stored independently of success; this class does not ensure that only one of success and
     * error is set.
     */
    @Expose
    @SerializedName("error")
    private InnerError error;

    /**
     * Stays null when the key is missing, which differs from an empty list sent in the JSON;
     * callers iterating it must handle both.
     */
    @Expose
    @SerializedName("access_menu_list")
    private List<InnerAccessMenu> access_menu_list;


    public UpgradeUser getUser() {
        return user;
    }

    public void setUser(UpgradeUser user) {
        this.user = user;
    }
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


    public InnerError getError() {
        return error;
    }

    public void setError(InnerError error) {
        this.error = error;
    }

    /**
     * Returns the raw int; with Gson a missing key leaves it at 0, so 0 cannot be told apart from
     * an absent value.
     */
    public int getServerCitizenAclUpgrade() {
        return server_citizen_acl_upgrade;
    }

    public void setServerCitizenAclUpgrade(int server_citizen_acl_upgrade) {
        this.server_citizen_acl_upgrade = server_citizen_acl_upgrade;
    }

    public List<InnerAccessMenu> getAccessMenuList() {
        return access_menu_list;
    }

    public void setAccessMenuList(List<InnerAccessMenu> access_menu_list) {
        this.access_menu_list = access_menu_list;
    }

    /**
     * The getter keeps the is_ prefix from the field, giving the doubled name isIs_places_enabled.
     */
    public boolean isIs_places_enabled() {
        return is_places_enabled;
    }

    public void setIs_places_enabled(boolean is_places_enabled) {
        this.is_places_enabled = is_places_enabled;
    }

    /**
     * Non-static inner class, so code outside must create it through an enclosing
     * CheckUpgradeResult instance, as in outer.new UpgradeUser(); reading it from parsed JSON
     * needs no such step in caller code.
     */
    public class UpgradeUser {
        /**
         * The int *_upgrade fields are stored exactly as received; with Gson an absent key leaves
         * 0 and an absent boolean leaves false.
         */
        @Expose
        @SerializedName("zone_upgrade")
        private int zone_upgrade;

        @Expose
        @SerializedName("office_upgrade")
        private int office_upgrade;

        @Expose
        @SerializedName("is_gps_attendance_enable")
        private boolean is_gps_attendance_enable;

        @Expose
        @SerializedName("is_road_checking_enable")
        private boolean is_road_checking_enable;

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
        @SerializedName("citizen_acl_upgrade")
        private int citizen_acl_upgrade;

        @Expose
        @SerializedName("channel_upgrade")
        private int channel_upgrade;

        @Expose
        @SerializedName("rwa_office_upgrade")
        private int rwa_office_upgrade;

        @Expose
        @SerializedName("issuestatus_upgrade")
        private int issuestatus_upgrade;

        @Expose
        @SerializedName("profile_missing_alert")
        private boolean profile_missing_alert;

        @Expose
        @SerializedName("is_photo_required_create_issue")
        private boolean is_photo_required_create_issue;

        @Expose
        @SerializedName("department_upgrade")
        private int department_upgrade;

        /**
         * Under the key upgrade_300 sits a whole UpgradeAndroid object, not a number like the
         * other upgrade fields, and it is null when the key is missing.
         */
        @Expose
        @SerializedName("upgrade_300")
        private UpgradeAndroid upgrade_300;

        @Expose
        @SerializedName("category_upgrade")
        private int category_upgrade;

        /**
         * checklist_upgrade, license_type_upgrade and swachta_que_upgrade keep snake_case getter
         * names, unlike the camelCase getters of the earlier fields, so both styles appear in
         * callers.
         */
        @Expose
        @SerializedName("checklist_upgrade")
        private int  checklist_upgrade;


        @Expose
        @SerializedName("license_type_upgrade")
        private int  license_type_upgrade;


        @Expose
        @SerializedName("swachta_que_upgrade")
        private int  swachta_que_upgrade;

        public int getLicense_type_upgrade() {
            return license_type_upgrade;
        }

        public void setLicense_type_upgrade(int license_type_upgrade) {
            this.license_type_upgrade = license_type_upgrade;
        }

        public int getSwachta_que_upgrade() {
            return swachta_que_upgrade;
        }

        public void setSwachta_que_upgrade(int swachta_que_upgrade) {
            this.swachta_que_upgrade = swachta_que_upgrade;
        }

        public int getCategoryUpgrade() {
            return category_upgrade;
        }

        public void setCategoryUpgrade(int category_upgrade) {
            this.category_upgrade = category_upgrade;
        }

        public UpgradeAndroid getUpgrade_300() {
            return upgrade_300;
        }

        public void setUpgrade_300(UpgradeAndroid upgrade_300) {
            this.upgrade_300 = upgrade_300;
        }


        public int getZoneUpgrade() {
            return zone_upgrade;
        }

        public void setZoneUpgrade(int zone_upgrade) {
            this.zone_upgrade = zone_upgrade;
        }

        public int getOfficeUpgrade() {
            return office_upgrade;
        }

        public void setOfficeUpgrade(int office_upgrade) {
            this.office_upgrade = office_upgrade;
        }

        /**
         * Boolean getters drop the is_ prefix from the field, so isGpsAttendanceEnable() reads
         * is_gps_attendance_enable.
         */
        public boolean isGpsAttendanceEnable(){
            return is_gps_attendance_enable;
        }

        public void setGpsAttendanceEnable(boolean is_gps_attendance_enable){
            this.is_gps_attendance_enable = is_gps_attendance_enable;
        }

        public boolean isRoadCheckingEnable(){
            return is_road_checking_enable;
        }

        public void setRoadCheckingEnable(boolean is_road_checking_enable){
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


        public int getCitizenAclUpgrade() {
            return citizen_acl_upgrade;
        }

        public void setCitizenAclUpgrade(int citizen_acl_upgrade) {
            this.citizen_acl_upgrade = citizen_acl_upgrade;
        }

        public int getChannelUpgrade() {
            return channel_upgrade;
        }

        public void setChannelUpgrade(int channel_upgrade) {
            this.channel_upgrade = channel_upgrade;
        }

        public int getRwaOfficeUpgrade() {
            return rwa_office_upgrade;
        }

        public void setRwaOfficeUpgrade(int rwa_office_upgrade) {
            this.rwa_office_upgrade = rwa_office_upgrade;
        }

        public int getIssueStatusUpgrade() {
            return issuestatus_upgrade;
        }

        public void setIssueStatusUpgrade(int issuestatus_upgrade) {
            this.issuestatus_upgrade = issuestatus_upgrade;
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

        public int getDepartmentUpgrade() {
            return department_upgrade;
        }

        public void setDepartmentUpgrade(int department_upgrade) {
            this.department_upgrade = department_upgrade;
        }


        public int getChecklist_upgrade() {
            return checklist_upgrade;
        }

        public void setChecklist_upgrade(int checklist_upgrade) {
            this.checklist_upgrade = checklist_upgrade;
        }
    }

    /**
     * Also a non-static inner class; it groups four values found under upgrade_300 and, like the
     * rest, does no validation on them.
     */
    public class UpgradeAndroid {
        /**
         * Kept as a String, so any ordering or matching of priority values is left to callers.
         */
        @Expose
        @SerializedName("priority")
        private String priority;

        /**
         * Stored as an int with no range check; a missing key leaves 0.
         */
        @Expose
        @SerializedName("latest_version")
        private int latest_version;

        @Expose
        @SerializedName("release_notes")
        private String release_notes;

        @Expose
        @SerializedName("reminder_days")
        private int reminder_days;

        public String getPriority() {
            return priority;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public int getLatest_version() {
            return latest_version;
        }

        public void setLatest_version(int latest_version) {
            this.latest_version = latest_version;
        }

        public String getRelease_notes() {
            return release_notes;
        }

        public void setRelease_notes(String release_notes) {
            this.release_notes = release_notes;
        }

        /**
         * Returned as given, so zero or negative reminder_days reach callers unchanged.
         */
        public int getReminder_days() {
            return reminder_days;
        }

        public void setReminder_days(int reminder_days) {
            this.reminder_days = reminder_days;
        }


    }


}
