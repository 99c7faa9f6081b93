/*
 * Sends one comment on an issue through WebService.sendComment in the background and keeps the
 * CommentResult for getResult; the task's outcome is that result's success flag. The setters fill
 * the issue id, text, flags and rating before execution, and any exception, including one from a
 * null response reaching isSuccess, ends the work with false.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.CommentResult;

/**
 * Posts a comment on an issue, with a flag and a status code passed along with it (and a rating
 * and checklist when feedback is given).
 */
public class SendCommentTask extends NetworkTask {

    private CommentResult result;
    private String issueId;
    private String comment;
    private String satisfactionLevel;
    private boolean isReport = false;
    /**
     * Sent as 0 unless setStatusCode or setStatus_code is called; both setters write this same
     * field.
     */
    private int status_code = 0;
    /**
     * While false, the request carries null in place of the checklist, whatever text it holds.
     */
    private boolean hascheckList = false;
    /**
     * The rating (satisfactionLevel) goes with the comment, and the checklist too when the checklist
     * flag is set.
     */
    private String checklist = "";

    /**
     * The listener goes straight to the superclass; this task has no setListener of its own.
     */
    public SendCommentTask(Context context,NetworkTaskListener networkTaskListener ,String url, boolean showProgress) {
        super(context,url,networkTaskListener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            WebService webService = new WebService();
            result = webService.sendComment(issueId, comment, isReport, status_code, satisfactionLevel,
                    hascheckList ? checklist : null);
            return result.isSuccess();
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public CommentResult getResult() {
        return result;
    }

    public boolean isReport() {
        return isReport;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    public int getStatusCode() {
        return status_code;
    }

    public void setStatusCode(int status_code) {
        this.status_code = status_code;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setResult(CommentResult result) {
        this.result = result;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public boolean isHascheckList() {
        return hascheckList;
    }

    public void setHascheckList(boolean hascheckList) {
        this.hascheckList = hascheckList;
    }

    public String getChecklist() {
        return checklist;
    }

    public void setChecklist(String checklist) {
        this.checklist = checklist;
    }

    public String getIssueId() {
        return issueId;
    }

    public String getComment() {
        return comment;
    }

    public String getSatisfactionLevel() {
        return satisfactionLevel;
    }

    public void setSatisfactionLevel(String satisfactionLevel) {
        this.satisfactionLevel = satisfactionLevel;
    }
}
