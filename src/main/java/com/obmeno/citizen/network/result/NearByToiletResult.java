/*
 * Top-level answer of the toilet search: code as a string and data as a list of DataBean, one per
 * toilet. DataBean keeps every value, coordinates included, as the text the service sends, and is
 * Serializable, so the whole list can be carried as one object.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Public toilets near a point, from the toilet service; code "200" means the search worked.
 */
public class NearByToiletResult {

    /**
     * A string, so the "200" check is a text comparison, not a numeric one; null when the key is
     * absent.
     */
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable: the list travels to NearByToiletListingActivity as an Intent extra.
     */
    public static class DataBean implements Serializable {
        @Expose
        @SerializedName("toiletId")
        private String toiletId;
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("openCloseTime")
        private String openCloseTime;
        @Expose
        @SerializedName("openDays")
        private String openDays;
        @Expose
        @SerializedName("primaryPhnNo")
        private String primaryPhnNo;
        /**
         * Coordinates arrive as strings and need parsing before any map or distance use, e.g.
         * Double.parseDouble("18.52") gives 18.52. A null value makes that call throw
         * NullPointerException, and a blank one NumberFormatException.
         */
        @Expose
        @SerializedName("latitude")
        private String latitude;
        @Expose
        @SerializedName("longitude")
        private String longitude;

        public String getToiletId() {
            return toiletId;
        }

        public String getAddress() {
            return address;
        }

        public String getOpenCloseTime() {
            return openCloseTime;
        }

        public String getOpenDays() {
            return openDays;
        }

        public String getPrimaryPhnNo() {
            return primaryPhnNo;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
