/*
 * Fetches the details of one news feed entry through WebService in the background step and keeps
 * the response for getResult. The feed id arrives as the first parameter, and the task's outcome
 * is the response's own success flag.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SimpleResult;

public class GetNewsFeedDetailsTask extends NetworkTask {

    private SimpleResult result;

    public GetNewsFeedDetailsTask(Context context, NetworkTaskListener listener, String progressMessage, boolean showProgress) {
        super(context, progressMessage, listener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Needs at least one parameter; this read sits outside the try, so an empty call throws
        // instead of returning false.
        String feedId = params[0];
        WebService webService;

        try {
            webService = new WebService();
            result = webService.getNewFeedDetails(feedId);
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
}
