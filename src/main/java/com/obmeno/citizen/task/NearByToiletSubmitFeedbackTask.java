/*
 * Posts the user id, toilet id, rating and comment, all set as strings before execute. The server
 * answer is kept for getResult whether or not it was accepted. The listener's success flag depends
 * only on the response code.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.NearByToiletResult;

/**
 * Sends a user's rating and comment on a public toilet; code "200" means it was taken.
 */
public class NearByToiletSubmitFeedbackTask extends NetworkTask {

    private NearByToiletResult result;
    private String userId, toiletId, rating, comment;

    public NearByToiletSubmitFeedbackTask(Context context, String progressMessage, NetworkTaskListener listener, boolean showProgress) {
        super(context, progressMessage, listener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            result = new WebService().submitNearByToiletFeedback(userId, toiletId, rating, comment);
            // The code is compared as a string, so any other code, or a null one, reports failure.
            // The result is still kept for the caller to inspect.
            return result != null && "200".equals(result.getCode());
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public NearByToiletResult getResult() {
        return result;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToiletId(String toiletId) {
        this.toiletId = toiletId;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
