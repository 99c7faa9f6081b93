/*
 * Describes one sub-topic entry parsed by Gson and passed between Android components as a
 * Parcelable. It holds an id, a name, map and authentication flags, a disclaimer link, two version
 * strings, and a tags value kept as raw JSON text. getTags parses that text into an AccessMenuTags
 * object on each call, and the parcel carries only the raw string, so the parsed form is never
 * stored. getId/setId and getTopicId/setTopicId read and write the same _id field.
 */
package com.obmeno.citizen.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.obmeno.citizen.model.AccessMenuTags;
import com.obmeno.citizen.utils.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InnerSubTopic implements Parcelable {
    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("is_map")
    private boolean is_map;

    @Expose
    @SerializedName("authenticated")
    private boolean authenticated;

    @Expose
    @SerializedName("max_version_300")
    private String max_version_300;

    @Expose
    @SerializedName("min_version_300")
    private String min_version_300;

    /**
     * Holds JSON text, not a parsed object; setTags should be given text that JsonParser can turn
     * into AccessMenuTags.
     */
    @Expose
    @SerializedName("tags")
    private String tags;

    @Expose
    @SerializedName("disclaimer_link")
    private String disclaimerLink;
    public String getId() {
        return _id;
    }

    public void setId(final String id) {
        this._id = id;
    }

    public String getMaxVersion() {
        return max_version_300;
    }

    public void setMaxVersion(final String max_version) {
        this.max_version_300 = max_version;
    }

    public String getMinVersion() {
        return min_version_300;
    }

    public void setMinVersion(final String min_version) {
        this.min_version_300 = min_version;
    }

    public String getTopicId() {
        return _id;
    }

    public void setTopicId(final String topicId) {
        this._id = topicId;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(final boolean authenticated) {
        this.authenticated = authenticated;
    }

    public String getDisclaimerLink() {
        return disclaimerLink;
    }


    public void setDisclaimerLink(String disclaimerLink) {
        this.disclaimerLink = disclaimerLink;
    }

    /**
     * Parses again on every call. Any exception from parsing is caught and its stack trace
     * printed, and the method then returns null, so callers must be ready for null.
     */
    public AccessMenuTags getTags() {
        AccessMenuTags tags = null;
        try {
            tags = JsonParser.unmarshall(this.tags, AccessMenuTags.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(tags != null)
        return tags;
        else
            return null;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(max_version_300);
        dest.writeString(min_version_300);
        dest.writeString(name);
        dest.writeByte((byte) (is_map ? 1 : 0));
        dest.writeByte((byte) (authenticated ? 1 : 0));
        dest.writeString(disclaimerLink);
        dest.writeString(tags);
    }

    private InnerSubTopic(Parcel in) {
        this._id = in.readString();
        this.max_version_300 = in.readString();
        this.min_version_300 = in.readString();
        this.name = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written above; swapping these two
        // reads would silently exchange is_map and authenticated.
        this.is_map=in.readByte() != 0;
        this.authenticated=in.readByte() != 0;
        this.disclaimerLink=in.readString();
        this.tags=in.readString();
    }

    public static final Creator<InnerSubTopic> CREATOR = new Creator<InnerSubTopic>() {
        @Override
        public InnerSubTopic createFromParcel(Parcel in) {
            return new InnerSubTopic(in);
        }

        @Override
        public InnerSubTopic[] newArray(int size) {
            return new InnerSubTopic[size];
        }
    };

    /**
     * Reads the flag parsed from the is_map key; the accessors name it ShowMap.
     */
    public boolean isShowMap() {
        return is_map;
    }

    public void setShowMap(boolean is_map) {
        this.is_map = is_map;
    }
}
