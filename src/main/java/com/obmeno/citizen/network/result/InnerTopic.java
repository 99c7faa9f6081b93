/*
 * Holds one topic entry from a server JSON response, filled by Gson through the @SerializedName
 * keys, and carries it between Android components as a Parcelable. Its subtopics nest as
 * InnerSubTopic items, and its tags arrive as a raw JSON string that getTags parses into
 * AccessMenuTags on each call. writeToParcel and the private Parcel constructor must keep the same
 * field order, because a Parcel is read back by position.
 */
package com.obmeno.citizen.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.obmeno.citizen.model.AccessMenuTags;
import com.obmeno.citizen.utils.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InnerTopic implements Parcelable {

    @Expose
    @SerializedName("_id")
    private String _id;


    @Expose
    @SerializedName("sort_order")
    private int sortOrder;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("subtopics")
    private List<InnerSubTopic> subtopics;

    @Expose
    @SerializedName("is_map")
    private boolean is_map;

    @Expose
    @SerializedName("authenticated")
    private boolean authenticated;

    @Expose
    @SerializedName("disclaimer_link")
    private String disclaimerLink;

    @Expose
    @SerializedName("tags")
    private String tags;

    @Expose
    @SerializedName("min_version_300")
    private String min_version_300;

    @Expose
    @SerializedName("max_version_300")
    private String max_version_300;

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getMaxVersion() {
        return max_version_300;
    }

    public void setMaxVersion(String max_version_300) {
        this.max_version_300 = max_version_300;
    }

    public String getMinVersion() {
        return min_version_300;
    }

    public void setMinVersion(String min_version_300) {
        this.min_version_300 = min_version_300;
    }

    /**
     * Returns the same _id as getId; both getter and setter pairs read and write the one field.
     */
    public String getTopicId() {
        return _id;
    }

    public void setTopicId(String id) {

        this._id = id;
    }

    public  List<InnerSubTopic> getSubtopics() {
        return subtopics;
    }

    public void setSubtopics( List<InnerSubTopic> subtopics) {
        this.subtopics = subtopics;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public String getDisclaimerLink() {
        return disclaimerLink;
    }

    public void setDisclaimerLink(String disclaimerLink) {
        this.disclaimerLink = disclaimerLink;
    }

    /**
     * Parses the stored tags string again on every call rather than caching the result. Any
     * exception thrown while parsing is caught and its stack trace printed, so callers get null
     * instead of an exception and must null-check the result.
     */
    public AccessMenuTags getTags() {

        AccessMenuTags menuTags = null;
        try{
            menuTags = JsonParser.unmarshall(tags, AccessMenuTags.class);
        }catch (Exception ex) {
            ex.printStackTrace();
        }

        return menuTags !=null ? menuTags :  null;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Lets Android rebuild InnerTopic objects from a Parcel; createFromParcel delegates to the
     * private constructor below.
     */
    public static final Parcelable.Creator<InnerTopic>
            CREATOR = new Parcelable.Creator<InnerTopic>() {
        public InnerTopic createFromParcel(Parcel in) {
            return new InnerTopic(in);
        }

        public InnerTopic[] newArray(int size) {
            return new InnerTopic[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the private constructor: id, max version, min
     * version, name, subtopics, map flag, sort order, authenticated flag, disclaimer link, tags.
     * Adding or moving a field in one method without the other shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(max_version_300);
        dest.writeString(min_version_300);
        dest.writeString(name);
        dest.writeList(subtopics);
        // Booleans go in as one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (is_map ? 1 : 0));
        dest.writeInt(sortOrder);
        dest.writeByte((byte) (authenticated ? 1 : 0));
        dest.writeString(disclaimerLink);
        dest.writeString(tags);
    }

    private InnerTopic(Parcel in) {
        _id = in.readString();
        max_version_300 = in.readString();
        min_version_300 = in.readString();
        name = in.readString();
        // A fresh list is created before readList fills it, so an unparceled topic always has a
        // non-null ArrayList here, while a Gson-built one keeps null when the subtopics key is
        // absent.
        subtopics = new ArrayList<>();
        in.readList(subtopics, InnerSubTopic.class.getClassLoader());
        is_map = in.readByte()!=0;
        sortOrder = in.readInt();
        authenticated = in.readByte()!=0;
        disclaimerLink = in.readString();
        tags = in.readString();
    }

    public boolean isShowMap() {
        return is_map;
    }

    public void setShowMap(boolean is_map) {
        this.is_map = is_map;
    }
}
