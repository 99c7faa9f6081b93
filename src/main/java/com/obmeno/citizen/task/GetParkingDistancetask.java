/*
 * Asks WebService for the distance between two map points and keeps the distance-matrix result.
 * Both points are set through setOriginLatLng and setDestLatLng before the task runs, because the
 * background step reads those fields and ignores its string parameters. The constructor passes no
 * listener, so setListener is the only way to attach one.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.DistanceMatrixResult;
import com.google.android.gms.maps.model.LatLng;

public class GetParkingDistancetask extends NetworkTask {

    private DistanceMatrixResult result;
    private LatLng originLatLng;
    private LatLng destLatLng;

    public GetParkingDistancetask(Context context, String progressMessage, boolean showProgress) {
        super(context, progressMessage, null, showProgress);
    }
    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        WebService webService;

        try {
            webService = new WebService();
            result = webService.getParkingSpaceDistance(originLatLng,destLatLng );

            // Any non-null result counts as success; its content is not inspected here. Null or an
            // exception gives false.
            if (result != null)
                return true;
            else
                return false;

        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    public DistanceMatrixResult getResult() {
        return result;
    }

    public void setResult(DistanceMatrixResult result) {
        this.result = result;
    }

    public void setOriginLatLng(LatLng originLatLng) {
        this.originLatLng = originLatLng;
    }

    public void setDestLatLng(LatLng destLatLng) {
        this.destLatLng = destLatLng;
    }
}
