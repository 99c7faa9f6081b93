/*
 * Holds one complaint as a row of the Issue table through ORMLite. Each annotated field maps to
 * the column its annotation names, and ORMLite fills those fields when it reads a row. Callers
 * build an Issue with the setters and read back only the values that have getters. Several values,
 * such as title, address and the coordinates, can be set but not read here, while videoThumb and
 * videoPost can only be read. The header flag is the one field with no column, so it exists only
 * in memory.
 */
package com.obmeno.citizen.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * An issue as the report lists show it, built from a server InnerIssue (UpdateReportTask). The
 * header flag marks the first issue of a group (zone, date or ward) in the list.
 */
@DatabaseTable
public class Issue {
    /**
     * Local key that ORMLite assigns on insert. It has no getter or setter, so this class exposes
     * only issueId, the server's id for the same complaint.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "issue_id")
    private String issueId;
    @DatabaseField(columnName = "title")
    private String title;
    @DatabaseField(columnName = "description")
    private String description;
    @DatabaseField(columnName = "category")
    private String category;
    @DatabaseField(columnName = "sub_category")
    private String subCategory;
    /**
     * Numeric ids that sit beside the category and subCategory names above. The ids can only be
     * set here, while the names also have getters.
     */
    @DatabaseField(columnName = "category_id")
    private int categoryId;
    @DatabaseField(columnName = "sub_category_id")
    private int subCategoryId;
    @DatabaseField(columnName = "avatar")
    private String avatar;
    @DatabaseField(columnName = "author")
    private String author;
    @DatabaseField(columnName = "user_id")
    private String userId;
    @DatabaseField(columnName = "user_role")
    private int userRole;
    @DatabaseField(columnName = "address")
    private String address;
    @DatabaseField(columnName = "zone_id")
    private String zoneId;
    @DatabaseField(columnName = "zone_name")
    private String zoneName;
    @DatabaseField(columnName = "ward_id")
    private String wardId;
    @DatabaseField(columnName = "ward_name")
    private String wardName;
    /**
     * Boxed Double rather than double, so an issue without coordinates can keep null in the column
     * instead of 0.0.
     */
    @DatabaseField(columnName = "latitude")
    private Double latitude;
    @DatabaseField(columnName = "longitude")
    private Double longitude;
    @DatabaseField(columnName = "cat_info_image")
    private String catInfoImage;
    @DatabaseField(columnName = "cat_main_image")
    private String catMainImage;
    @DatabaseField(columnName = "cat_pin_image")
    private String catPinImage;
    @DatabaseField(columnName = "image_original_url")
    private String imageOriginalUrl;
    /**
     * There is no setter, so only a row read by ORMLite gives this field a value. An Issue built
     * in code returns null from getVideoThumb.
     */
    @DatabaseField(columnName = "video_thumb")
    private String videoThumb;
    /**
     * Has a getter but no setter. On a freshly built Issue it always reports false, and only
     * ORMLite's reading of a row can change it.
     */
    @DatabaseField(columnName = "video_post")
    private boolean videoPost;
    @DatabaseField(columnName = "closed")
    private boolean closed;
    /**
     * getDate and setDate hand over the same Date object without copying it, so changing that
     * object elsewhere also changes this issue.
     */
    @DatabaseField(columnName = "date")
    private Date date;

    private boolean header;

    /**
     * ORMLite needs a no-argument constructor to create one object per row it reads. All stored
     * values then arrive through the fields directly.
     */
    public Issue() {
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setWardId(String wardId) {
        this.wardId = wardId;
    }

    public String getWardName() {
        return wardName;
    }

    public void setWardName(String wardName) {
        this.wardName = wardName;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setCatInfoImage(String catInfoImage) {
        this.catInfoImage = catInfoImage;
    }

    public void setCatMainImage(String catMainImage) {
        this.catMainImage = catMainImage;
    }

    public void setCatPinImage(String catPinImage) {
        this.catPinImage = catPinImage;
    }

    public String getImageOriginalUrl() {
        return imageOriginalUrl;
    }

    public void setImageOriginalUrl(String imageOriginalUrl) {
        this.imageOriginalUrl = imageOriginalUrl;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public boolean isVideoPost() {
        return videoPost;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }
}
