/*
 * Describes one issue status that ORMLite stores, Gson reads from JSON, and Android passes between
 * components as a Parcelable. writeToParcel and the private Parcel constructor must write and read
 * the same seven values in the same order. Adding a field means adding it at the same position in
 * both, or every later value is read into the wrong field.
 */
package com.obmeno.citizen.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class IssueStatus implements Parcelable {

    @Expose
    @SerializedName("id")
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    @Expose
    @SerializedName("active")
    @DatabaseField(columnName = "active")
    private boolean active;

    @Expose
    @SerializedName("name")
    @DatabaseField(columnName = "name")
    private String name;

    @Expose
    @SerializedName("desc")
    @DatabaseField(columnName = "desc")
    private String desc;

    /**
     * Version bounds are kept as strings; any comparison between them is left to callers.
     */
    @Expose
    @SerializedName("max_version")
    @DatabaseField(columnName = "max_version")
    private String max_version;

    @Expose
    @SerializedName("min_version")
    @DatabaseField(columnName = "min_version")
    private String min_version;

    @Expose
    @SerializedName("code")
    @DatabaseField(columnName = "code")
    private int code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMaxVersion() {
        return max_version;
    }

    public void setMaxVersion(String max_version) {
        this.max_version = max_version;
    }
    public String getMinVersion() {
        return min_version;
    }

    public void setMinVersion(String min_version) {
        this.min_version = min_version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The Android parcel framework uses this to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<IssueStatus> CREATOR = new Creator<IssueStatus>() {
        @Override
        public IssueStatus createFromParcel(Parcel in) {
            return new IssueStatus(in);
        }

        @Override
        public IssueStatus[] newArray(int size) {
            return new IssueStatus[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the private constructor reads back. active goes out
     * as a byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(max_version);
        dest.writeString(min_version);
        dest.writeInt(code);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; any byte other than 0 reads
     * as true.
     */
    private IssueStatus(Parcel in) {
        id = in.readInt();
        active = in.readByte() != 0;
        name = in.readString();
        desc = in.readString();
        max_version = in.readString();
        min_version = in.readString();
        code = in.readInt();
    }

    /**
     * ORMLite needs this public no-argument constructor to build objects from rows, and Gson can
     * use it too.
     */
    public IssueStatus() {

    }
}
