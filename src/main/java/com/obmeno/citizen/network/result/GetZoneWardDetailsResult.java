/*
 * Holds the zone-and-ward lookup answer as Gson fills it: a success flag plus data (the zone and
 * ward) or error (its code and message). Keys missing from the JSON leave the fields null or
 * false.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The zone and ward that hold a given location.
 */
public class GetZoneWardDetailsResult {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("data")
    private InnerZoneWardDetails data;

    @Expose
    @SerializedName("error")
    private InnerError error;

    public boolean isSuccess() {
        return success;
    }

    public InnerZoneWardDetails getData() {
        return data;
    }

    public InnerError getError() {
        return error;
    }
}
