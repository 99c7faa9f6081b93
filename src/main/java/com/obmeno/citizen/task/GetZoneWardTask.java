/*
 * Looks up the zone and ward for a device location through WebService and keeps the response. The
 * location starts as null, so it must be set with setLocation, and the listener with setListener,
 * before the task runs. The outcome is the response's success flag.
 */
package com.obmeno.citizen.task;

import android.content.Context;
import android.location.Location;

import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.GetZoneWardDetailsResult;

public class GetZoneWardTask extends NetworkTask {
    private Location location;
    private GetZoneWardDetailsResult result;


    public GetZoneWardTask(Context context, String progressMessage, boolean showProgress) {
        super(context, progressMessage, null, showProgress);
        // Until setLocation is called, null is what reaches WebService.
        location = null;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            WebService webService = new WebService();
            result = webService.getZoneWard(location);

            // A null response throws here and is caught, giving false.
            return result.isSuccess();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public GetZoneWardDetailsResult getResult() {
        return result;
    }

    public void setResult(GetZoneWardDetailsResult result) {
        this.result = result;
    }

}
