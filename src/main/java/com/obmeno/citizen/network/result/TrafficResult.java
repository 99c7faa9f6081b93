/*
 * Gson target for a traffic reply holding a status string, a message and the list of InnerTraffic
 * entries under the key trafficList.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrafficResult {
    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("Message")
    private String Message;
    /**
     * Null rather than empty when trafficList is absent, so callers must check before iterating.
     */
    @Expose
    @SerializedName("trafficList")
    private List<InnerTraffic> trafficList;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<InnerTraffic> getTrafficList() {
        return trafficList;
    }

    public void setTrafficList(List<InnerTraffic> trafficList) {
        this.trafficList = trafficList;
    }
}
