/*
 * Gson target for a parking list reply: a status string, a message, an exception message and a
 * list of InnerParking entries under the key Parkings, each reached through its getter and setter.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParkingResult {

    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("ExceptionMessage")
    @Expose
    private String ExceptionMessage;
    /**
     * Null, not empty, when the Parkings key is missing, so callers must check before iterating.
     */
    @SerializedName("Parkings")
    @Expose
    private List<InnerParking> Parkings;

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

    public List<InnerParking> getParkings() {
        return Parkings;
    }

    public void setParkings(List<InnerParking> parkings) {
        Parkings = parkings;
    }

    public String getExceptionMessage() {
        return ExceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        ExceptionMessage = exceptionMessage;
    }
}
