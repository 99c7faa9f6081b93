/*
 * Deletes one notification through WebService, using the first task argument as its identifier,
 * and keeps the SimpleResult reply for getResult. The constructor gives the base class no
 * listener, so setListener supplies one before the task runs. A null reply or an isSuccess of
 * false gives false. So does any exception, which is printed, including the one raised when the
 * task runs with no arguments.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SimpleResult;

public class DeleteNotificationTask extends NetworkTask {

    private SimpleResult result;

    public DeleteNotificationTask(Context context, String msgText, boolean isIndeterminate) {
        super(context, msgText, null, isIndeterminate);
    }

    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            WebService webService = new WebService();
            result = webService.deleteNotification(params[0]);
            return result != null && result.isSuccess();
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @return the result
     */
    public SimpleResult getResult() {
        return result;
    }

    /**
     * @param result
     *            the result to set
     */
    public void setResult(SimpleResult result) {
        this.result = result;
    }
    
}
