/*
 * Holds the fields of one booking for Gson. The public fields are read and written directly, and
 * every value except location is kept as a string.
 */
package com.obmeno.citizen.model;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Booking {

    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("mobile")
    public String mobile;
    @Expose
    @SerializedName("date")
    public String date;
    @Expose
    @SerializedName("fromtime")
    public String fromtime;
    @Expose
    @SerializedName("totime")
    public String totime;
    @Expose
    @SerializedName("price")
    public String price;
    @Expose
    @SerializedName("community_hall_id")
    public String community_hall_id;
    @Expose
    @SerializedName("purpose")
    public String purpose;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("community_hall_address")
    public String community_hall_address;
    @Expose
    @SerializedName("community_hall_name")
    public String community_hall_name;
    @Expose
    @SerializedName("location")
    public Location location;

    @Expose
    @SerializedName("type")
    public String type;

    /**
     * tankerCount is the only camel-case JSON key here, so its name must match exactly as written.
     */
    @Expose
    @SerializedName("tankerCount")
    public String tankerCount;

    /**
     * The empty constructor lets callers create a Booking and then fill its public fields one by
     * one.
     */
    public Booking() {

    }
}
