/*
 * Holds one issue report the user has composed but not yet sent, stored as a table row through
 * ORMLite and turned to and from JSON with Gson. Most fields pass straight through getters and
 * setters. The location area is kept as a JSON string in one column and is rebuilt into an object
 * on each read. Coordinates and the date are kept as strings, so callers do any parsing. Two
 * fields carry only Gson annotations, so they travel in JSON but are not written to the table.
 */
package com.obmeno.citizen.model;

import com.obmeno.citizen.network.result.AreaLocationResult;
import com.obmeno.citizen.network.result.InnerLocationArea;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.lang.reflect.Type;

@DatabaseTable
public class DraftIssue implements Serializable {

    /**
     * A fixed serial version keeps instances written through java.io readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ORMLite assigns this key when the row is created; before that it holds the int default of 0.
     */
    @Expose
    @SerializedName("id")
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(int subCategory) {
        this.subCategory = subCategory;
    }

    /**
     * Numeric category and sub-category codes; the matching display texts sit separately in
     * categoryName and subCategoryName, and this class does not keep the two in step.
     */
    @Expose
    @SerializedName("category")
    @DatabaseField(columnName = "category")
    private int category;

    @Expose
    @SerializedName("subCategory")
    @DatabaseField(columnName = "subCategory")
    private int subCategory;

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    @Expose
    @SerializedName("isSelected")
    private boolean isSelected;

    /**
     * Also JSON-only, so a draft reloaded from the table returns null here.
     */
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;

    @Expose
    @SerializedName("imagePath")
    @DatabaseField(columnName = "imagePath")
    private String imagePath;

    @Expose
    @SerializedName("description")
    @DatabaseField(columnName = "description")
    private String description;

    /**
     * Coordinates are kept as text, not numbers, so callers must parse them; null means no
     * position has been set.
     */
    @Expose
    @SerializedName("location_latitude")
    @DatabaseField(columnName = "location_latitude")
    private String location_latitude;

    @Expose
    @SerializedName("location_longitude")
    @DatabaseField(columnName = "location_longitude")
    private String location_longitude;

    @Expose
    @SerializedName("date")
    @DatabaseField(columnName = "date")
    private String date;

    @Expose
    @SerializedName("categoryName")
    @DatabaseField(columnName = "categoryName")
    private String categoryName;

    @Expose
    @SerializedName("complaintFor")
    @DatabaseField(columnName = "complaintFor")
    private String complaintFor;

    @Expose
    @SerializedName("subCategoryName")
    @DatabaseField(columnName = "subCategoryName")
    private String subCategoryName;

    @Expose
    @SerializedName("menuName")
    @DatabaseField(columnName = "menuName")
    private String menuName;

    /**
     * Holds the JSON text of an AreaLocationResult written by setLocationDetails rather than an
     * object. The column name differs from the JSON key.
     */
    @Expose
    @SerializedName("locationDetails")
    @DatabaseField(columnName = "location_details")
    private String locationDetails;

    /**
     * One string holds the channel ids; its format is left to the callers.
     */
    @Expose
    @SerializedName("channel_ids")
    @DatabaseField(columnName = "channel_ids")
    private String channel_ids;

    @Expose
    @SerializedName("is_video_post")
    @DatabaseField(columnName = "is_video_post")
    private boolean is_video_post;

    public boolean isVideoPost() {
        return is_video_post;
    }

    public void setVideoPost(boolean is_video_post) {
        this.is_video_post = is_video_post;
    }

    /**
     * Never returns null: an unset date comes back as an empty string, unlike the other string
     * getters here.
     */
    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocation_latitude() {
        return location_latitude;
    }

    public String getLocation_longitude() {
        return location_longitude;
    }

    public void setLocation_latitude(String location_latitude) {
        this.location_latitude = location_latitude;
    }

    public void setLocation_longitude(String location_longitude) {
        this.location_longitude = location_longitude;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getChannelIds() {
        return channel_ids;
    }

    public void setChannelIds(String channel_ids) {
        this.channel_ids = channel_ids;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * Rebuilds the area object from the stored JSON on each call, so each call returns a new
     * instance. Changes to that instance are not saved until it is passed back through
     * setLocationDetails. Returns null when nothing has been stored.
     */
    public InnerLocationArea getLocationDetails() {
        Gson gson = new Gson();
        if (locationDetails == null) return null;
        // The anonymous TypeToken subclass gives Gson the AreaLocationResult type to build; the
        // result is then returned as InnerLocationArea.
        Type type = new TypeToken<AreaLocationResult>() {
        }.getType();
        return gson.fromJson(locationDetails, type);
    }

    /**
     * Serializes the object to JSON and stores it in locationDetails. A null argument is ignored,
     * so any earlier value stays; this method cannot clear the field.
     */
    public void setLocationDetails(AreaLocationResult object) {
        if (object != null) {
            Gson gson = new Gson();
            locationDetails = gson.toJson(object);
        }
    }

    public void setComplaintFor(String complaintFor) {
        this.complaintFor = complaintFor;
    }

    public String getComplaintFor() {
        return complaintFor;
    }
}
