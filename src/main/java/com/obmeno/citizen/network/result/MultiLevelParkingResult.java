/*
 * Gson target for a multi-level parking reply whose JSON keys are capitalised (Status, Message,
 * SUVCount, SedanCount); the fields keep the same casing and are reached through plain getters and
 * setters.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MultiLevelParkingResult {

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Counts arrive as strings, so callers must parse them, for example Integer.parseInt("12")
     * gives 12, and must handle null when the key is absent.
     */
    @SerializedName("SUVCount")
    @Expose
    private String SUVCount;
    @SerializedName("SedanCount")
    @Expose
    private String SedanCount;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getSUVCount() {
        return SUVCount;
    }

    public void setSUVCount(String SUVCount) {
        this.SUVCount = SUVCount;
    }

    public String getSedanCount() {
        return SedanCount;
    }

    public void setSedanCount(String SedanCount) {
        this.SedanCount = SedanCount;
    }
}
