/*
 * Holds one RWA office in two forms at once. Gson fills it from server JSON through the @Expose
 * and @SerializedName names, and ORMLite stores the same fields under the column names beside
 * them. The filtered flag is the only value callers can change after loading, through setFiltered.
 */
package com.obmeno.citizen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * RWA (residents' welfare association) office row, looked up by the server id in column _id.
 * Serializable because the picker screens pass it as the "rwa_office" extra.
 */
@DatabaseTable
public class RWAOffice implements Serializable {
    /**
     * ORMLite assigns this key on insert, but JSON can also fill it through the name id.
     */
    @Expose
    @SerializedName("id")
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    /**
     * The server's id for the office. It is read and written only through getServerId and
     * setServerId.
     */
    @Expose
    @SerializedName("_id")
    @DatabaseField(columnName = "_id")
    private String _id;

    @Expose
    @SerializedName("rwa_office_code")
    @DatabaseField(columnName = "rwa_office_code")
    private String rwa_office_code;

    @Expose
    @SerializedName("address")
    @DatabaseField(columnName = "address")
    private String address;

    /**
     * These are primitive doubles, so a JSON object without coordinates leaves 0.0 here, not null.
     */
    @Expose
    @SerializedName("latitude")
    @DatabaseField(columnName = "latitude")
    private double latitude;

    @Expose
    @SerializedName("longitude")
    @DatabaseField(columnName = "longitude")
    private double longitude;

    @Expose
    @SerializedName("filtered")
    @DatabaseField(columnName = "filtered")
    private boolean filtered;

    public RWAOffice() {
    }

    public String getServerId() {
        return _id;
    }

    public void setServerId(String _id) {
        this._id = _id;
    }

    public String getRwaOfficeCode() {
        return rwa_office_code;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isFiltered() {
        return filtered;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }
}
