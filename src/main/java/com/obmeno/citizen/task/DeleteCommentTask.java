/*
 * Calls WebService.deleteComment with the issue and comment ids set beforehand. It returns true
 * only for a successful answer, which it keeps for getResult.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.CommentResult;

/**
 * Deletes one comment (or notification) of an issue.
 */
public class DeleteCommentTask extends NetworkTask {

    private CommentResult result;
    private String issueId, commentId;

    public DeleteCommentTask(Context context, String progressMessage, boolean showProgress) {
        // No listener is passed to the parent. setListener, which writes the inherited
        // networkTaskListener field, is the only way this class attaches one.
        super(context, progressMessage, null, showProgress);
    }

    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            result = new WebService().deleteComment(issueId, commentId);
            // A non-success answer is still stored in result; an exception leaves result as it was
            // and yields false.
            return result != null && result.isSuccess();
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

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
