/*
 * Holds the decoded reply to an application-number lookup. Gson's @SerializedName fixes the JSON
 * key for each field, whatever the field is called. A caller checks isSuccess first, then reads
 * Details on success or the InnerError otherwise. Any key absent from the reply leaves its field
 * at the default: null, or false for success.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status of a certificate application looked up by its number.
 */
public class AppplicationStatusResult {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("details")
    private Details details;

    @Expose
    @SerializedName("error")
    private InnerError error;

    public boolean isSuccess() {
        return success;
    }

    public Details getDetails() {
        return details;
    }

    public InnerError getError() {
        return error;
    }

    /**
     * Every field is a plain String, including movedon, so it stays the server's text and is never
     * parsed here.
     */
    public static class Details {
        @Expose
        @SerializedName("application_no")
        private String application_no;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("location")
        private String location;
        @Expose
        @SerializedName("movedon")
        private String movedon;
        @Expose
        @SerializedName("service_name")
        private String service_name;

        public String getApplication_no() {
            return application_no;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getLocation() {
            return location;
        }

        public String getMovedon() {
            return movedon;
        }

        public String getService_name() {
            return service_name;
        }
    }
}
