/*
 * Sends a logout request through WebService.logout with no arguments and returns whether the reply
 * reports success. Any exception is printed and reported as false. The reply is kept for
 * getResult, which returns null if the call threw.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SimpleResult;

public class LogoutTask extends NetworkTask {

    private SimpleResult result;

    public LogoutTask(Context context, NetworkTaskListener listener, String header, boolean loadingIndicator) {
        super(context, header, listener, loadingIndicator);
    }

    @Override
    protected Boolean doInBackground(String... values) {
        Boolean success = false;
        try {
            WebService service = new WebService();
            result = service.logout();

            success = result.isSuccess();
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public SimpleResult getResult() {
        return result;
    }
}
