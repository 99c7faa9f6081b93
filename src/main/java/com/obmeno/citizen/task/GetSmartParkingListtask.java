/*
 * Fetches parking spaces near a point through WebService. The point comes from the public latitude
 * and longitude fields, which must be assigned before the task runs. The listener is attached
 * through setListener, and the returned list is kept for getResult.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SmartParkingList;

import java.util.ArrayList;

public class GetSmartParkingListtask extends NetworkTask {
    private ArrayList<SmartParkingList> result;
    /**
     * Kept as strings and passed to WebService in latitude, longitude order.
     */
    public String longitude;
    public String latitude;

    public GetSmartParkingListtask(Context context, String progressMessage, boolean showProgress) {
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
            result = webService.getSmartParkingList(latitude,longitude );

            // Success needs a non-null list whose first entry has a parking space id. An empty
            // list makes get(0) throw, which the catch turns into false.
            if (result != null)
                if(result.get(0).getParking_space_id()!= null)
                    return true;
                else
                    return false;
            else
                return false;

        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public ArrayList<SmartParkingList> getResult() {
        return result;
    }

    public void setResult(ArrayList<SmartParkingList> result) {
        this.result = result;
    }
}
