/*
 * Calls WebService for the feed using the page, object type and type set through the setters, and
 * keeps the parsed result for getResult. On a successful page request it records paging state in
 * the app-wide Prefs. GetNotificationsTask writes the same two preferences, so whichever task last
 * succeeds decides their values.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.NewsFeedResult;
import com.obmeno.citizen.utils.Prefs;

/**
 * Fetches one page of the user's notification feed, or with type "count" only the unread count.
 * A page (not a count) stores the page count and this page in preferences for paging.
 */
public class GetNewsFeedTask extends NetworkTask {

    private NewsFeedResult result;
    private String objectType, type;
    /**
     * Starts at the first page unless setPage is called before execute.
     */
    private int page = 1;

    public GetNewsFeedTask(Context context, String progressMessage, boolean showProgress) {
        super(context, progressMessage, null, showProgress);
    }

    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            result = new WebService().getNewsFeed(page, objectType, type);
            if (result != null && result.isSuccess()) {
                // Only a null type is treated as a page request. Any non-null type, not just
                // "count", skips the paging update.
                if (type == null) {
                    Prefs prefs = UMApp.getApp().getPrefs();
                    prefs.setPagesCount(result.getTotal_pages());
                    prefs.setLastReceivedPage(page);
                }
                return true;
            }
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public NewsFeedResult getResult() {
        return result;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
