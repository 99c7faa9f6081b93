/*
 * Plain Gson model for one traffic segment between two points, with its congestion details; it has
 * no logic beyond field access and is not Parcelable.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InnerTraffic {

    /**
     * Any field whose key is missing from the JSON stays null, since none has an initializer.
     */
    @Expose
    @SerializedName("from")
    private String from;

    @Expose
    @SerializedName("to")
    private String to;

    @Expose
    @SerializedName("fromPoi")
    private String fromPoi;

    @Expose
    @SerializedName("toPoi")
    private String toPoi;

    @Expose
    @SerializedName("dimtsid")
    private String dimtsid;

    @Expose
    @SerializedName("congestionStatus")
    private String congestionStatus;

    /**
     * Speed and the congestion number come in as strings, so any arithmetic or comparison needs
     * the caller to parse them and handle null or non-numeric values.
     */
    @Expose
    @SerializedName("congestionSpeed")
    private String congestionSpeed;

    @Expose
    @SerializedName("congestionNum")
    private String congestionNum;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFromPoi() {
        return fromPoi;
    }

    public void setFromPoi(String fromPoi) {
        this.fromPoi = fromPoi;
    }

    public String getToPoi() {
        return toPoi;
    }

    public void setToPoi(String toPoi) {
        this.toPoi = toPoi;
    }

    public String getDimtsid() {
        return dimtsid;
    }

    public void setDimtsid(String dimtsid) {
        this.dimtsid = dimtsid;
    }

    public String getCongestionStatus() {
        return congestionStatus;
    }

    public void setCongestionStatus(String congestionStatus) {
        this.congestionStatus = congestionStatus;
    }

    public String getCongestionSpeed() {
        return congestionSpeed;
    }

    public void setCongestionSpeed(String congestionSpeed) {
        this.congestionSpeed = congestionSpeed;
    }

    public String getCongestionNum() {
        return congestionNum;
    }

    public void setCongestionNum(String congestionNum) {
        this.congestionNum = congestionNum;
    }
}
