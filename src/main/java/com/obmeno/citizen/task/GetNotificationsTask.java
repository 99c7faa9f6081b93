/*
 * Fetches one notifications page for the issue id given through setIssueId and keeps the parsed
 * result for getResult. On success it records paging state in the shared Prefs. getPage returns
 * the page this task requested, which is the same value stored as the last received page on
 * success.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.CommentListResult;
import com.obmeno.citizen.utils.Prefs;

/**
 * Fetches one page of an issue's notifications (status changes and replies). On success the page
 * count and this page go to preferences for paging.
 */
public class GetNotificationsTask extends NetworkTask {

    private CommentListResult result;
    private String issueId;
    /**
     * Defaults to the first page. doInBackground reads it once, so it must be set before execute.
     */
    private int page = 1;

    public GetNotificationsTask(Context context, NetworkTaskListener listener, String progressMessage, boolean showProgress) {
        super(context, progressMessage, listener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            result = new WebService().getNotifications(issueId, page);
            if (result != null && result.isSuccess()) {
                // Written on every success, unlike the news feed task, which skips requests with a
                // type. Both tasks write these same two preferences.
                Prefs prefs = UMApp.getApp().getPrefs();
                prefs.setPagesCount(result.getTotal_pages());
                prefs.setLastReceivedPage(page);
                return true;
            }
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public CommentListResult getResult() {
        return result;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }
}
