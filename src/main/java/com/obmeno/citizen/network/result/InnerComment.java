/*
 * Gson model for one comment: its text, its author, date and time strings, a numeric created_at
 * and up to five attached photos. It can also be passed between Android components as a
 * Parcelable. The author and each photo are nested Parcelables written with writeParcelable, so
 * any of them can be null and is read back as null.
 */
package com.obmeno.citizen.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InnerComment implements Parcelable {

    /**
     * Filled from the JSON key "_id", not "id".
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Because this is an int, Gson fails on a JSON value above 2147483647. date and time arrive as
     * separate strings beside it.
     */
    @SerializedName("created_at")
    @Expose
    private int created_at;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("user")
    @Expose
    private InnerUser user;
    /**
     * Although the key ends in "_url", each photo slot holds an InnerImage with three size
     * variants rather than a single string. A slot absent from the JSON stays null.
     */
    @SerializedName("photo_url")
    @Expose
    private InnerImage photoUrl;
    @SerializedName("photo2_url")
    @Expose
    private InnerImage photo2Url;
    @SerializedName("photo3_url")
    @Expose
    private InnerImage photo3Url;
    @SerializedName("photo4_url")
    @Expose
    private InnerImage photo4Url;
    @SerializedName("photo5_url")
    @Expose
    private InnerImage photo5Url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCreatedAt() {
        return created_at;
    }

    public void setCreatedAt(int created_at) {
        this.created_at = created_at;
    }

    public InnerUser getUser() {
        return user;
    }

    public void setUser(InnerUser user) {
        this.user = user;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The id is written first, so a comment that passes through a Parcel keeps its id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content);
        dest.writeInt(created_at);
        dest.writeString(date);
        dest.writeString(time);
        // writeParcelable records the class name ahead of the object, which is how readParcelable
        // later knows to build an InnerUser or InnerImage. The same flags are passed down to each
        // nested object.
        dest.writeParcelable(user, flags);
        dest.writeParcelable(photoUrl, flags);
        dest.writeParcelable(photo2Url, flags);
        dest.writeParcelable(photo3Url, flags);
        dest.writeParcelable(photo4Url, flags);
        dest.writeParcelable(photo5Url, flags);
    }

    /**
     * Reads in the same order as writeToParcel: id, content, created_at, date, time, user, then photos
     * one to five.
     */
    private InnerComment(Parcel in) {
        id = in.readString();
        content =  in.readString();
        created_at = in.readInt();
        date =  in.readString();
        time = in.readString();
        // Each nested read is given the class loader of the expected class so the Parcel can
        // resolve the class name that writeParcelable stored.
        user = in.readParcelable(InnerUser.class.getClassLoader());
        photoUrl = in.readParcelable(InnerImage.class.getClassLoader());
        photo2Url = in.readParcelable(InnerImage.class.getClassLoader());
        photo3Url = in.readParcelable(InnerImage.class.getClassLoader());
        photo4Url = in.readParcelable(InnerImage.class.getClassLoader());
        photo5Url = in.readParcelable(InnerImage.class.getClassLoader());
    }

    /**
     * Android finds this field by its exact static name when it rebuilds an InnerComment from a
     * Parcel. newArray only allocates an empty array of that size.
     */
    public static final Parcelable.Creator<InnerComment> CREATOR = new Parcelable.Creator<InnerComment>() {
        public InnerComment createFromParcel(Parcel in) {
            return new InnerComment(in);
        }

        public InnerComment[] newArray(int size) {
            return new InnerComment[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public InnerImage getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(InnerImage photoUrl) {
        this.photoUrl = photoUrl;
    }

    public InnerImage getPhoto2Url() {
        return photo2Url;
    }

    public void setPhoto2Url(InnerImage photo2Url) {
        this.photo2Url = photo2Url;
    }

    public InnerImage getPhoto3Url() {
        return photo3Url;
    }

    public void setPhoto3Url(InnerImage photo3Url) {
        this.photo3Url = photo3Url;
    }

    public InnerImage getPhoto4Url() {
        return photo4Url;
    }

    public void setPhoto4Url(InnerImage photo4Url) {
        this.photo4Url = photo4Url;
    }

    public InnerImage getPhoto5Url() {
        return photo5Url;
    }

    public void setPhoto5Url(InnerImage photo5Url) {
        this.photo5Url = photo5Url;
    }
}
