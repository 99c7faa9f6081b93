/*
 * Requests parking data for the coordinates set as strings through setLatitude and setLongitude.
 * Once doInBackground has run, getResult is never null. The listener is attached after
 * construction through setListener.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.ParkingResult;

/**
 * Fetches the parking sites around a point. When the service cannot be reached the result still
 * carries a message for the screen to show.
 */
public class GetParkingInfoTask extends NetworkTask {

    private ParkingResult result;
    private String latitude, longitude;

    public GetParkingInfoTask(Context context, String progressMessage, boolean showProgress) {
        super(context, progressMessage, null, showProgress);
    }

    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            result = new WebService().getParkingInfo(latitude, longitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            result = new ParkingResult();
            result.setMessage("Sorry, could not connect to server");
        }
        // The parking list must also be present, so a success status with no list still reports
        // failure.
        return "success".equalsIgnoreCase(result.getStatus()) && result.getParkings() != null;
    }

    public ParkingResult getResult() {
        return result;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
