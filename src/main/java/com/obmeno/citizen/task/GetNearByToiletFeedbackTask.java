/*
 * Runs one feedback lookup through WebService in the background and keeps the parsed answer for
 * the listener to read through getResult once the task completes. doInBackground ignores its
 * arguments, so the toilet id must be set through setToiletId before execute.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.NearByToiletFeedbackResult;

/**
 * Fetches the rating and the comments given on one public toilet.
 */
public class GetNearByToiletFeedbackTask extends NetworkTask {

    private NearByToiletFeedbackResult result;
    private String toiletId;

    public GetNearByToiletFeedbackTask(Context context, String progressMessage, NetworkTaskListener listener, boolean showProgress) {
        super(context, progressMessage, listener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            result = new WebService().getNearByToiletFeedback(toiletId);
            // Success needs the whole chain to be present: a result, its data and a non-null
            // comment list. An empty comment list still counts as success.
            return result != null && result.getData() != null && result.getData().getComments() != null;
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public NearByToiletFeedbackResult getResult() {
        return result;
    }

    public void setToiletId(String toiletId) {
        this.toiletId = toiletId;
    }
}
