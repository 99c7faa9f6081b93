/*
 * Holds one parking site record parsed by Gson from capitalized keys, with every value kept as a
 * string, coordinates and counts included. getVacant_2WH and getVacant_4WH turn the Capacity and
 * Status strings for each kind into a display value. They show "--" when either count is zero or
 * absent.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InnerParking {

    @Expose
    @SerializedName("Address")
    private String Address;
    /**
     * Coordinates are strings, so callers must parse them before using them as numbers.
     */
    @Expose
    @SerializedName("Latitude")
    private String Latitude;
    @Expose
    @SerializedName("Longitude")
    private String Longitude;
    @Expose
    @SerializedName("Capacity_2WH")
    private String Capacity_2WH;
    @Expose
    @SerializedName("Capacity_4WH")
    private String Capacity_4WH;
    @Expose
    @SerializedName("Status_2WH")
    private String Status_2WH;
    @Expose
    @SerializedName("Status_4WH")
    private String Status_4WH;
    @Expose
    @SerializedName("Fare_2WH")
    private String Fare_2WH;
    @Expose
    @SerializedName("Fare_4WH")
    private String Fare_4WH;
    @Expose
    @SerializedName("LastUpdate")
    private String LastUpdate;
    @Expose
    @SerializedName("Reg_Status")
    private String Reg_Status;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public String getCapacity_2WH() {
        return Capacity_2WH;
    }

    public void setCapacity_2WH(String capacity_2WH) {
        this.Capacity_2WH = capacity_2WH;
    }

    public String getCapacity_4WH() {
        return Capacity_4WH;
    }

    public void setCapacity_4WH(String capacity_4WH) {
        this.Capacity_4WH = capacity_4WH;
    }

    public String getStatus_2WH() {
        return Status_2WH;
    }

    public void setStatus_2WH(String status_2WH) {
        this.Status_2WH = status_2WH;
    }

    public String getStatus_4WH() {
        return Status_4WH;
    }

    public void setStatus_4WH(String status_4WH) {
        this.Status_4WH = status_4WH;
    }

    public String getFare_2WH() {
        return Fare_2WH;
    }

    public void setFare_2WH(String fare_2WH) {
        this.Fare_2WH = fare_2WH;
    }

    public String getFare_4WH() {
        return Fare_4WH;
    }

    public void setFare_4WH(String fare_4WH) {
        this.Fare_4WH = fare_4WH;
    }

    public String getLastUpdate() {
        return LastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.LastUpdate = lastUpdate;
    }

    public String getReg_Status() {
        return Reg_Status;
    }

    public void setReg_Status(String reg_Status) {
        this.Reg_Status = reg_Status;
    }

    /**
     * Null, empty and the literal text "null" count as 0. Any other text goes to Integer.parseInt,
     * which throws NumberFormatException for values such as "12.5" or " 3".
     */
    public String getVacant_2WH() {
        int capacity_count = 0;
        int status_count = 0;

        if (Capacity_2WH != null && !Capacity_2WH.equals("") && !Capacity_2WH.equals("null")) {
            capacity_count = Integer.parseInt(Capacity_2WH);
        }

        if (Status_2WH != null && !Status_2WH.equals("") && !Status_2WH.equals("null")) {
            status_count = Integer.parseInt(Status_2WH);
        }

        // The value shown is the Status_2WH count itself, not capacity minus status. For Capacity
        // "50" and Status "12" the result is "12"; for Status "null" or "0" it is "--"; for
        // Capacity "0" it is "--" whatever the status.
        String vacant = status_count + "";

        // Only zero is replaced, so a negative status such as "-3" is returned as "-3".
        if (status_count == 0) {
            vacant = "--";
        }

        if (capacity_count == 0) {
            vacant = "--";
        }
        return vacant;
    }

    /**
     * Applies the same rules as getVacant_2WH to the 4WH fields; the code is duplicated, so a
     * change to one method does not reach the other.
     */
    public String getVacant_4WH() {
        int capacity_count = 0;
        int status_count = 0;

        if (Capacity_4WH != null && !Capacity_4WH.equals("") && !Capacity_4WH.equals("null")) {
            capacity_count = Integer.parseInt(Capacity_4WH);
        }

        if (Status_4WH != null && !Status_4WH.equals("") && !Status_4WH.equals("null")) {
            status_count = Integer.parseInt(Status_4WH);
        }

        String vacant = status_count + "";

        if (status_count == 0) {
            vacant = "--";
        }

        if (capacity_count == 0) {
            vacant = "--";
        }
        return vacant;
    }
}
