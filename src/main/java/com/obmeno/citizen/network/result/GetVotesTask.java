/*
 * Background network task that fetches the vote list for one issue through WebService and reports
 * the response's own success flag as its result. doInBackground ignores its arguments and reads
 * the issueId field, so setIssueId must be called before the task runs. When the task finishes,
 * getResult exposes the parsed response.
 */
package com.obmeno.citizen.network.result;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.task.NetworkTask;

public class GetVotesTask extends NetworkTask {

    private VotesListResult result;
    private String issueId;

    public GetVotesTask(Context context, NetworkTaskListener listener, String message, boolean cancelable) {
        super(context, message, listener, cancelable);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            WebService ws = new WebService();
            result = ws.getVoteList(issueId);
            return result.isSuccess();
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any caught exception ends here as false, and in that case getResult may return null.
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
