/*
 * Sends a request id and a payment id to WebService.submitPaymentId in the background and reports
 * success only when a non-null result says so, keeping the SasulkSevaResult for getResult.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SasulkSevaResult;

public class SubmitPaymentIdTask extends NetworkTask {

    /**
     * Both ids are sent exactly as set; an unset one goes as null.
     */
    private String requestId;
    private String paymentID;
    private SasulkSevaResult result;

    public SubmitPaymentIdTask(Context context, String url, NetworkTaskListener networkTaskListener, boolean showProgress) {
        super(context,url,networkTaskListener, showProgress);
    }

    /**
     * Like the other tasks, a null result or a thrown exception ends
     * the background work by returning false.
     */
    @Override
    protected Boolean doInBackground(String... strings) {
        try {
            WebService webService = new WebService();
            result = webService.submitPaymentId(requestId, paymentID);
            return result != null && result.isSuccess();
        } catch (Exception e) {
            return false;
        }
    }

    public SasulkSevaResult getResult() {
        return result;
    }

    public void setResult(SasulkSevaResult result) {
        this.result = result;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }
}
