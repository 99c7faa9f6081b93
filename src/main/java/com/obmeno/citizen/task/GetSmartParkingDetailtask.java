/*
 * Fetches the detail records for one parking space through WebService. The space is identified by
 * the id set with setParkingID before the task runs. The listener is attached through setListener,
 * as the constructor passes none. The returned list is stored as is and read through getResult.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SmartParkingDetail;

import java.util.ArrayList;

public class GetSmartParkingDetailtask extends NetworkTask {
    private ArrayList<SmartParkingDetail> result;
    private String parkingID;

    public GetSmartParkingDetailtask(Context context, String progressMessage, boolean showProgress) {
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
            result = webService.getParkingDetail(parkingID);

            // An empty list still counts as success; only a null list or an exception gives false.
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

    public String getParkingID() {
        return parkingID;
    }

    public void setParkingID(String parkingID) {
        this.parkingID = parkingID;
    }

    public ArrayList<SmartParkingDetail> getResult() {
        return result;
    }

    public void setResult(ArrayList<SmartParkingDetail> result) {
        this.result = result;
    }
}
