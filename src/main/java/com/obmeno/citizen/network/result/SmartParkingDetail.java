/*
 * Maps one parking space's detail reply with Gson: its id, latitude and longitude as strings, and
 * a lots object reduced to a single nested Lot2Bean with vehicle type, total space and available
 * space.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartParkingDetail {

    @SerializedName("parking_space_id")
    @Expose
    private String parking_space_id;
    @SerializedName("lots")
    @Expose
    private LotsBean lots;
    /**
     * Coordinates stay strings, so a caller must parse them, for example
     * Double.parseDouble("23.02") gives 23.02; both are null when absent.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    public String getParking_space_id() {
        return parking_space_id;
    }

    public void setParking_space_id(String parking_space_id) {
        this.parking_space_id = parking_space_id;
    }

    public LotsBean getLots() {
        return lots;
    }

    public void setLots(LotsBean lots) {
        this.lots = lots;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Binds only the one JSON key named on lot2; Gson skips any other keys inside lots, so their
     * data is dropped.
     */
    public static class LotsBean {

        // lot keyed "2" in the server response
        @SerializedName("2")
        @Expose
        private Lot2Bean lot2;

        public Lot2Bean getLot2() {
            return lot2;
        }

        public void setLot2(Lot2Bean lot2) {
            this.lot2 = lot2;
        }

        public static class Lot2Bean {

            @SerializedName("vehicle_type")
            @Expose
            private String vehicle_type;
            /**
             * Counts are ints that default to 0 when absent, so a lot sent with total_space 0
             * reads the same as one with no key. Nothing here derives occupied space; total 50 and
             * available 12 leave that subtraction, 38, to the caller.
             */
            @SerializedName("total_space")
            @Expose
            private int total_space;
            @SerializedName("available_space")
            @Expose
            private int available_space;

            public String getVehicle_type() {
                return vehicle_type;
            }

            public void setVehicle_type(String vehicle_type) {
                this.vehicle_type = vehicle_type;
            }

            public int getTotal_space() {
                return total_space;
            }

            public void setTotal_space(int total_space) {
                this.total_space = total_space;
            }

            public int getAvailable_space() {
                return available_space;
            }

            public void setAvailable_space(int available_space) {
                this.available_space = available_space;
            }
        }
    }
}
