/*
 * Sends an up-vote for the issue whose id was set with setIssueId, in the background through
 * WebService.sendVoteUp, keeping the SimpleResult for getResult.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SimpleResult;

public class SendVoteTask extends NetworkTask {

    private SimpleResult result;
    /**
     * Sent as given, or as null if setIssueId is never called.
     */
    private String issueId;

    public SendVoteTask(Context context, NetworkTaskListener networkTaskListener ,String url, boolean showProgress) {
        super(context,url,networkTaskListener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            WebService webService = new WebService();
            result = webService.sendVoteUp(issueId);
            // A null response throws on isSuccess and, like any network failure, is caught below,
            // printed and reported as false.
            return result.isSuccess();
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public SimpleResult getResult() {
        return result;
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }
}
