/*
 * Fetches the details of one issue by its issue id and notification id through
 * WebService.newIssuesDetail. Both ids are set through setters before the task runs. The listener
 * is attached through setListener because the constructor passes none, and the reply is kept for
 * getResult.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.NewIssueDetailResult;

public class NewIssuesDetailTask extends NetworkTask {
    private String notificationId;
    private String issue_id;
    private NewIssueDetailResult result;

    public NewIssuesDetailTask(Context context, String header, boolean loadingIndicator) {
        super(context, header, null, loadingIndicator);
        this.context = context;
    }

    public void setListener(NetworkTaskListener listener) {
        this.networkTaskListener = listener;
    }

    @Override
    protected Boolean doInBackground(String... number) {
        Boolean success = false;
        try {
            WebService service = new WebService();
            // Both ids are passed even when unset, so a missing one goes to the service as null.
            result = service.newIssuesDetail(issue_id,notificationId);

            // A null reply counts as a failure; any exception thrown above also leaves success
            // false.
            if (result != null && result.isSuccess()) {
                success = true;
            } else {
                success = false;
            }
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getIssue_id() {
        return issue_id;
    }

    public void setIssue_id(String issue_id) {
        this.issue_id = issue_id;
    }

    public NewIssueDetailResult getResult() {
        return result;
    }

    public void setResult(NewIssueDetailResult result) {
        this.result = result;
    }

}
