/*
 * Deletes one issue through WebService, using the first task argument as the issue id, and keeps
 * the service's reply for getResult. The constructor passes null as the listener, so one is
 * supplied afterward through setListener. Success requires a non-null reply with isSuccess true.
 * Any exception is printed and gives false, including the one thrown when the task runs with no
 * arguments.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.IssueDetailsResult;

public class DeleteIssuetask extends NetworkTask {

    private IssueDetailsResult result;

    public DeleteIssuetask(Context context, String msgText, boolean isIndeterminate) {
        super(context, msgText, null, isIndeterminate);
    }

    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            WebService webService = new WebService();
            result = webService.deleteissue(params[0]);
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
    public IssueDetailsResult getResult() {
        return result;
    }

    /**
     * @param result
     *            the result to set
     */
    public void setResult(IssueDetailsResult result) {
        this.result = result;
    }
    
}
