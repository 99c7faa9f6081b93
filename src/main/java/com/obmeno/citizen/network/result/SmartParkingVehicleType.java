package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A vehicle type of the smart parking service (item of its top-level array).
 */
public class SmartParkingVehicleType {

    @Expose
    @SerializedName("vehicle_type")
    private String vehicle_type;

    public String getVehicle_type() {
        return vehicle_type;
    }
}
