/*
 * Gson model of the paid-service answer: success, a message and an error, plus request. request is
 * a RequestBean with the request id, its charge, the payment order id and what the request was
 * for. The Java field names differ from the JSON keys (_id to id, razorpay_order_id to
 * razorpayOrderId), and @SerializedName does the mapping.
 */
package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a Sasulk Seva (paid service) request and to its payment: the request with the charge
 * and the payment order to check out.
 */
public class SasulkSevaResult {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("request")
    private RequestBean request;

    @Expose
    @SerializedName("error")
    private InnerError error;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public RequestBean getRequest() {
        return request;
    }

    public InnerError getError() {
        return error;
    }

    public static class RequestBean {
        @Expose
        @SerializedName("_id")
        private String id;
        /**
         * A double parsed from the JSON number, e.g. 150 or 150.5. Converting it to a smaller unit
         * needs rounding, since decimal fractions are not exact in binary.
         */
        @Expose
        @SerializedName("charge")
        private double charge;
        @Expose
        @SerializedName("razorpay_order_id")
        private String razorpayOrderId;
        @Expose
        @SerializedName("request_for")
        private String requestFor;

        public String getId() {
            return id;
        }

        public double getCharge() {
            return charge;
        }

        public String getRazorpayOrderId() {
            return razorpayOrderId;
        }

        public String getRequestFor() {
            return requestFor;
        }
    }
}
