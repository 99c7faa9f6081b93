/*
 * Holds a decoded reply, not an outgoing request, though the name suggests one. It carries a
 * success flag, a message, an InnerError and the nested PropertyInformationRequest. The keys here
 * are camelCase, unlike the snake_case keys of the other results, so each @SerializedName value
 * must match the server's exact spelling. The nested class mixes one InnerImage with plain URL
 * strings for the other documents. Callers therefore load the property photo differently from the
 * rest.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A property registration request looked up by its number, with the URLs of its documents.
 */
public class GetPropertyRegistrationRequest {

    @Expose
    @SerializedName("success")
    private boolean success;

    /**
     * A separate field from error. Callers that show only one of them may miss text the server
     * sent in the other.
     */
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("propertyInformationRequest")
    private PropertyInformationRequest propertyInformationRequest;

    @Expose
    @SerializedName("error")
    private InnerError error;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null if the key is missing, for example on a failed lookup, so check it before reading any
     * document.
     */
    public PropertyInformationRequest getPropertyInformationRequest() {
        return propertyInformationRequest;
    }

    public InnerError getError() {
        return error;
    }

    /**
     * Every getter returns its raw field. A key absent from the reply leaves that field null.
     */
    public static class PropertyInformationRequest {
        @Expose
        @SerializedName("propertyType")
        private String propertyType;
        @Expose
        @SerializedName("ownerName")
        private String ownerName;
        @Expose
        @SerializedName("buildingDetails")
        private String buildingDetails;
        /**
         * Kept as a String, so leading zeros or a country prefix survive exactly as sent.
         */
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;
        @Expose
        @SerializedName("remark")
        private String remark;
        /**
         * Photo of the property.
         */
        @Expose
        @SerializedName("propertyDocument")
        private InnerImage propertyDocument;
        /**
         * Aadhar card, old house receipt and water id, as image URLs.
         */
        @Expose
        @SerializedName("photo1")
        private String photo1;
        @Expose
        @SerializedName("photo2")
        private String photo2;
        @Expose
        @SerializedName("photo3")
        private String photo3;
        /**
         * Registration copy.
         */
        @Expose
        @SerializedName("allotmentLetter")
        private String allotmentLetter;
        /**
         * Like the photo fields and allotmentLetter, this is a URL string that callers load
         * themselves.
         */
        @Expose
        @SerializedName("otherDocument")
        private String otherDocument;

        public String getPropertyType() {
            return propertyType;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getBuildingDetails() {
            return buildingDetails;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Returns an InnerImage object, not a URL string like the document getters below, so
         * callers must handle it separately.
         */
        public InnerImage getPropertyDocument() {
            return propertyDocument;
        }

        public String getPhoto1() {
            return photo1;
        }

        public String getPhoto2() {
            return photo2;
        }

        public String getPhoto3() {
            return photo3;
        }

        public String getAllotmentLetter() {
            return allotmentLetter;
        }

        /**
         * Null when no other document came in the reply.
         */
        public String getOtherDocument() {
            return otherDocument;
        }
    }
}
