/*
 * Requests an authentication token for the smart parking service through WebService and keeps the
 * response. The constructor passes no listener, so setListener attaches one before the task runs.
 * Success is judged from the status text rather than a flag.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SmartParkingAuthTokenResult;

public class GetSmartParkingAuthTokentask extends NetworkTask  {
    private SmartParkingAuthTokenResult result;

    public SmartParkingAuthTokenResult getResult() {
        return result;
    }

    public void setResult(SmartParkingAuthTokenResult result) {
        this.result = result;
    }

    public GetSmartParkingAuthTokentask(Context context, String progressMessage, boolean showProgress) {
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
            result = webService.getSmartParkingToken();

            // The status must equal "Authentication Successfull" exactly, spelling and case
            // included. A null status throws inside the try, and the task returns false.
            if (result != null && result.getStatus().equals("Authentication Successfull"))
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

}
