/*
 * Holds one issue record that Gson fills from JSON keys, and carries it between Android components
 * as a Parcelable. Most accessors return or store a field unchanged. There are two exceptions:
 * popular is kept as an int and exposed as a boolean, and the zone and ward names fall back to
 * localized placeholder strings from the app's resources when they are absent. writeToParcel and
 * the private Parcel constructor must list fields in the same order with the same types. Only some
 * fields cross the parcel, so a copy rebuilt through CREATOR loses the rest.
 */
package com.obmeno.citizen.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.utils.LogTag;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InnerIssue implements Parcelable {
    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("image_url")
    private InnerImage image_url;
    @Expose
    @SerializedName("user")
    private InnerUser user;
    @Expose
    @SerializedName("created_at")
    private int created_at;
    /**
     * Boxed Double, so it stays null when the JSON omits latitude; writeToParcel depends on it
     * being set.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("token_end_date")
    private String tokenEndDate;
    @Expose
    @SerializedName("closed")
    private Boolean closed;
    @Expose
    @SerializedName("cat_name")
    private String cat_name;
    @Expose
    @SerializedName("subcat_name")
    private String subcat_name;
    @Expose
    @SerializedName("cat_id")
    private int cat_id;
    @Expose
    @SerializedName("subcat_id")
    private int subcat_id;
    /**
     * Kept as the raw int from JSON. getPopular treats any nonzero value as true, so 2 reads true,
     * while setPopular(Boolean) stores only 1 or 0.
     */
    @Expose
    @SerializedName("popular")
    private int popular;
    @Expose
    @SerializedName("cat_main_image")
    private String cat_main_image;
    @Expose
    @SerializedName("cat_pin_image")
    private String cat_pin_image;
    @Expose
    @SerializedName("cat_info_image")
    private String cat_info_image;
    @Expose
    @SerializedName("zone_name")
    private String zone_name;
    @Expose
    @SerializedName("ward_name")
    private String ward_name;
    @Expose
    @SerializedName("wardId")
    private String wardId;
    @Expose
    @SerializedName("zoneId")
    private String zoneId;
    @Expose
    @SerializedName("status_code")
    private int status_code;
    @Expose
    @SerializedName("issue_number")
    private String issue_number;
    @Expose
    @SerializedName("status_name")
    private String status_name;
    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("comments")
    private List<InnerComment> comments;
    @Expose
    @SerializedName("notifications")
    private List<InnerComment> notifications;
    @Expose
    @SerializedName("comments_count")
    private int comments_count;
    @Expose
    @SerializedName("notifications_count")
    private int notifications_count;


    private Float rating;

    @Expose
    @SerializedName("no_of_plants")
    private int no_of_plants;

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel goes through the
     * private constructor, which reads fields in writeToParcel's order.
     */
    public static final Creator<InnerIssue> CREATOR = new Creator<InnerIssue>() {
        @Override
        public InnerIssue createFromParcel(Parcel in) {
            return new InnerIssue(in);
        }

        @Override
        public InnerIssue[] newArray(int size) {
            return new InnerIssue[size];
        }
    };

    public String getId() {
        return _id;
    }

    public void set_id(String id) {
        this._id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(final Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(final Double longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public int getCreatedAt() {
        return created_at;
    }

    public void setCreatedAt(int createdAt) {
        this.created_at = createdAt;
    }

    public String getTokenEndDate() {
        return tokenEndDate;
    }

    public void setTokenEndDate(String tokenEndDate) {
        this.tokenEndDate = tokenEndDate;
    }

    public Boolean getPopular() {
        return popular != 0;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException; the int overload further
     * down writes its value as is, without mapping it to 0 or 1.
     */
    public void setPopular(final Boolean popular) {
        this.popular = popular ? 1 : 0;
    }

    public InnerImage getImageUrl() {
        return image_url;
    }

    public void setImageUrl(final InnerImage image) {
        this.image_url = image;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    /**
     * Reads false when the JSON had no "closed" value; closed is also not parceled, so a parceled
     * copy always reads false here.
     */
    public boolean isClosed() {
        return Boolean.TRUE.equals(closed);
    }

    /**
     * Autoboxes the primitive, so after this call the field is never null.
     */
    public void setClosed(final boolean closed) {
        this.closed = closed;
    }

    public void setPopular(final int popular) {
        this.popular = popular;
    }

    public InnerUser getUser() {
        return user;
    }

    public void setUser(final InnerUser user) {
        this.user = user;
    }

    public String getCategoryName() {
        return this.cat_name;
    }

    public void setCategoryName(final String name) {
        this.cat_name = name;
    }

    public String getSubCategoryName() {
        return this.subcat_name;
    }

    public void setSubCategoryName(final String name) {
        this.subcat_name = name;
    }

    public int getCatId() {
        return cat_id;
    }

    public void setCatId(final int id) {
        this.cat_id = id;
    }

    public int getSubCatId() {
        return subcat_id;
    }

    public void setSubCatId(int subcat_id) {
        this.subcat_id = subcat_id;
    }


    public String getCatMainImage() {
        return cat_main_image;
    }

    public void setCatMainImage(String cat_main_image) {
        this.cat_main_image = cat_main_image;
    }

    public String getCatPinImage() {
        return cat_pin_image;
    }

    public void setCatPinImage(String cat_pin_image) {
        this.cat_pin_image = cat_pin_image;
    }

    public String getCatInfoImage() {
        return cat_info_image;
    }

    public void setCatInfoImage(String cat_info_image) {
        this.cat_info_image = cat_info_image;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zone_id) {
        this.zoneId = zone_id;
    }

    public String getWardId() {
        return wardId;
    }

    public void setWardId(String ward_id) {
        this.wardId = ward_id;
    }

    public String getZoneName() {
        // A null field is replaced at read time by the localized zone_null string, but the field
        // itself stays null. It can be null because Gson left it null when the key was missing, or
        // because a parcel carried null.
        if (this.zone_name==null){
            return UMApp.getApp().getResources().getString(R.string.zone_null);
        }
        return this.zone_name;
    }

    public void setZoneName(String zone_name) {
        // Both null and the literal text "null" store the placeholder. Gson writes the field
        // directly and bypasses this check, so a JSON string "null" comes back from getZoneName
        // unchanged.
        if (zone_name != null && !zone_name.equals("null")) {
            this.zone_name = zone_name;
        } else {
            this.zone_name = UMApp.getApp().getResources().getString(R.string.zone_null);
        }
    }


    public String getWardName() {
        // Same fallback as getZoneName, using the ward_null string; the field stays null.
        if (this.ward_name==null){
            return UMApp.getApp().getResources().getString(R.string.ward_null);
        }
        return this.ward_name;
    }

    public void setWardName(String ward_name) {
        // Logs the raw argument before it is mapped, so the log shows "null" or null rather than
        // the placeholder.
        LogTag.v("setWardName " + ward_name);
        // Null and the text "null" both store the localized ward_null string; values Gson sets
        // directly skip this mapping.
        if (ward_name != null && !ward_name.equals("null")) {
            this.ward_name = ward_name;
        } else {
            this.ward_name = UMApp.getApp().getResources().getString(R.string.ward_null);
        }
    }


    public int getStatusCode() {
        return status_code;
    }

    public void setStatusCode(int status_code) {
        this.status_code = status_code;
    }

    public String getIssueNumber() {
        return issue_number;
    }

    public void setIssueNumber(String issueNumber) {
        this.issue_number = issueNumber;
    }

    public String getStatusName() {
        return status_name;
    }

    public void setStatusName(String status_name) {
        this.status_name = status_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getNo_of_plants() {
        return no_of_plants;
    }

    public void setNo_of_plants(int no_of_plants) {
        this.no_of_plants = no_of_plants;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(address);
        dest.writeString(description);
        dest.writeInt(created_at);
        // writeDouble takes a primitive, so latitude and longitude must be non-null before
        // parceling, or unboxing throws NullPointerException; the rebuilt copy always has non-null
        // coordinates.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(status_code);
        dest.writeString(status_name);
        dest.writeString(title);
        dest.writeString(cat_name);
        dest.writeString(subcat_name);
        dest.writeInt(cat_id);
        dest.writeInt(subcat_id);
        // Names are written raw, so a null comes back null and the getters then substitute the
        // placeholder.
        dest.writeString(zone_name);
        dest.writeString(ward_name);
        dest.writeString(issue_number);
        dest.writeString(status_name);
        dest.writeString(date);
        dest.writeString(time);
        // Nested objects are written with their own Parcelable code and read back with their class
        // loaders; a null reference is written as null and read back as null.
        dest.writeParcelable(image_url, flags);
        dest.writeParcelable(user, flags);
        // tokenEndDate, popular, the three category image strings, wardId, zoneId, comments,
        // notifications and rating are not written, so they come back as null or 0 on the rebuilt
        // copy. comments_count and notifications_count do survive.
        dest.writeInt(comments_count);
        dest.writeInt(notifications_count);
        dest.writeInt(no_of_plants);
    }

    private InnerIssue(Parcel in) {
        this._id = in.readString();
        this.address = in.readString();
        this.description = in.readString();
        this.created_at = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.status_code = in.readInt();
        this.status_name = in.readString();
        this.title = in.readString();
        this.cat_name = in.readString();
        this.subcat_name = in.readString();
        this.cat_id = in.readInt();
        this.subcat_id = in.readInt();
        this.zone_name = in.readString();
        this.ward_name = in.readString();
        this.issue_number = in.readString();
        // This second read consumes the second written copy of status_name, which holds the same
        // value. Dropping it would misalign date, time and every read after them.
        this.status_name = in.readString();
        this.date = in.readString();
        this.time = in.readString();
        this.image_url = in.readParcelable(InnerImage.class.getClassLoader());
        this.user = in.readParcelable(InnerUser.class.getClassLoader());
        this.comments_count = in.readInt();
        this.notifications_count = in.readInt();
        this.no_of_plants = in.readInt();
    }

    /**
     * The count comes from the comments_count key and is not derived from the comments list, so
     * the two can disagree; only the count survives parceling.
     */
    public int getCommentsCount() {
        return comments_count;
    }

    public void setCommentsCount(int comments_count) {
        this.comments_count = comments_count;
    }
    public int getNotificationsCount() {
        return notifications_count;
    }

    public void setNotificationsCount(int notifications_count) {
        this.notifications_count = notifications_count;
    }

    public List<InnerComment> getComments() {
        return comments;
    }

    public void setComments(List<InnerComment> comments) {
        this.comments = comments;
    }
    public List<InnerComment> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<InnerComment> notifications) {
        this.notifications = notifications;
    }
}
