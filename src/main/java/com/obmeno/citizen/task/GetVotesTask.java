/*
 * Fetches the vote list for the issue id set with setIssueId through WebService, using the
 * listener supplied to the constructor. The response is kept for getResult, and its success flag
 * is the task's outcome. Any exception, including one from a null response, ends in false.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.VotesListResult;

public class GetVotesTask extends NetworkTask {
    private VotesListResult result;
    private String issueId;

    public GetVotesTask(Context context, NetworkTaskListener listener, String progressMessage, boolean showProgress) {
        super(context, progressMessage, listener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        WebService webService;

        try {
            webService = new WebService();
            result = webService.getVoteList(issueId);
            // The result field is assigned before the flag is read, so getResult returns the
            // response even when it reports failure.
            return result.isSuccess();
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public VotesListResult getResult() {
        return result;
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }
}
