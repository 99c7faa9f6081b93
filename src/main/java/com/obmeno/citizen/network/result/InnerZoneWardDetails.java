package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Zone and ward of the user's location; Serializable as it travels as an Intent extra.
 */
public class InnerZoneWardDetails implements Serializable {

    @Expose
    @SerializedName("zone_id")
    private String zone_id;
    @Expose
    @SerializedName("ward_id")
    private String ward_id;
    @Expose
    @SerializedName("ward_name")
    private String ward_name;

    public String getZoneId() {
        return zone_id;
    }

    public String getWardId() {
        return ward_id;
    }

    public String getWardName() {
        return ward_name;
    }
}
