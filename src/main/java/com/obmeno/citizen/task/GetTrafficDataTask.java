/*
 * Fetches traffic data for the IMEI set with setImei through WebService and keeps the response.
 * The listener is attached through setListener. A single catch covers every exception, so any
 * failure during the call or the status check yields false.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.TrafficResult;

public class GetTrafficDataTask extends NetworkTask {
    private String imei;
    private TrafficResult result;


    public GetTrafficDataTask(Context context, String progressMessage, boolean showProgress) {
        super(context, progressMessage, null, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            WebService webService = new WebService();
            result = webService.getTrafficData(imei);

            // The status is lowercased before comparing, so "Success" or "SUCCESS" also pass. A
            // null status throws and is caught.
            if (result != null && result.getStatus().toLowerCase().equals("success"))
                return true;
            else
                return false;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

    public TrafficResult getResult() {
        return result;
    }

    public void setResult(TrafficResult result) {
        this.result = result;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
