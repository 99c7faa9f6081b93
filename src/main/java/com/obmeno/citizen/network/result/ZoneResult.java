/*
 * Gson target for a zone list reply: a success flag, an InnerError object and the zones list, each
 * read through a getter.
 */
package com.obmeno.citizen.network.result;

import com.obmeno.citizen.model.Zone;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZoneResult {

    /**
     * Primitive, so it reads false both when the server sends false and when the key is missing.
     */
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("error")
    private InnerError error;
    @Expose
    @SerializedName("zones")
    private List<Zone> zones;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<Zone> getZones() {
        return zones;
    }

    public void setZones(List<Zone> zones) {
        this.zones = zones;
    }

    public InnerError getError() {
        return error;
    }

    public void setError(InnerError error) {
        this.error = error;
    }


}
