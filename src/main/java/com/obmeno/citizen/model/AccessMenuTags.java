/*
 * Gson model for the tag block of a menu entry. @SerializedName maps each JSON key to a field, and
 * @Expose marks every field for a Gson instance built to read only exposed fields.
 */
package com.obmeno.citizen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessMenuTags {

    /**
     * Booleans without an initializer, such as this one, stay false when their key is missing from
     * the JSON.
     */
    @Expose
    @SerializedName("can_collapse")
    private boolean can_collapse;
    @Expose
    @SerializedName("is_complain")
    private boolean is_complain;
    /**
     * Defaults to true and stays true when can_scroll is absent, because Gson uses the implicit
     * no-argument constructor, which runs field initializers. show_header works the same way.
     */
    @Expose
    @SerializedName("can_scroll")
    private boolean can_scroll = true;
    @Expose
    @SerializedName("show_header")
    private boolean show_header = true;

    @Expose
    @SerializedName("is_expandable")
    private boolean is_expandable;

    @Expose
    @SerializedName("mode")
    private String mode;

    @Expose
    @SerializedName("channel_ids")
    private String channel_ids;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("complaint_for")
    private String complaint_for;

    /**
     * Parsed as a nested Complain object rather than a string.
     */
    @Expose
    @SerializedName("complain")
    private Complain complain;

    @Expose
    @SerializedName("sort_by")
    private String sortBy;
    @Expose
    @SerializedName("action")
    private String action;
    @Expose
    @SerializedName("android_package_name")
    private String androidPackageName;

    public String getIcon() {
        return icon;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isExpandable() {
        return is_expandable;
    }
    public void setIsExpandable(boolean is_expandable) {
        this.is_expandable = is_expandable;
    }

    public String getMode() {
        return mode;
    }
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * channel_ids is kept as one string, and this class has no setter for it, so it is only filled
     * from JSON.
     */
    public String getChannelIds() {
        return channel_ids;
    }

    /**
     * Like canCollapse and canScroll, this has no setter and only reflects the parsed value.
     */
    public boolean isComplain() {
        return is_complain;
    }
    public boolean showHeader() {
        return show_header;
    }
    public void setShowHeader(boolean show_header) {
        this.show_header = show_header;
    }

    public boolean canCollapse() {
        return can_collapse;
    }
    public boolean canScroll() { return can_scroll;}

    public Complain getComplain() {
        return complain;
    }
    public void setComplain(Complain complain) { this.complain = complain; }

    public String getSortBy() {
        return sortBy;
    }
    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }


    public String getComplaintFor() {
        return complaint_for;
    }

    public void setComplaintFor(String complaint_for) {
        this.complaint_for = complaint_for;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAndroidPackageName() {
        return androidPackageName;
    }

    public void setAndroidPackageName(String androidPackageName) {
        this.androidPackageName = androidPackageName;
    }
}
