/*
 * Loads the list of vehicle types for smart parking through WebService. The call takes no input,
 * so the string parameters are ignored. The listener is attached through setListener because the
 * constructor passes none, and the list is stored for getResult.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SmartParkingVehicleType;

import java.util.ArrayList;

public class GetSmartParkingVehicletask extends NetworkTask {

    private ArrayList<SmartParkingVehicleType> result;

    public GetSmartParkingVehicletask(Context context, String progressMessage, boolean showProgress) {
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
            result = webService.getSmartParkingVehicleType();

            // Any non-null list counts as success, including an empty one.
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

    public ArrayList<SmartParkingVehicleType> getResult() {
        return result;
    }

    public void setResult(ArrayList<SmartParkingVehicleType> result) {
        this.result = result;
    }
}
