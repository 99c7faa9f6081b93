/*
 * Asks WebService to send a verification code to the mobile number set with setMobileNo, using the
 * listener given to the constructor. The response is stored for getResult, and its success flag
 * becomes the task's outcome.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SimpleResult;

public class GetVerificationCodeTask extends NetworkTask {
    private SimpleResult result;
    private String mobileNo;

    public GetVerificationCodeTask(Context context, NetworkTaskListener listener, String progressMessage, boolean showProgress) {
        super(context, progressMessage, listener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        WebService webService;

        try {
            webService = new WebService();
            result = webService.getVerificationCode(mobileNo);
            // A null response would make isSuccess throw; the catch below turns that into false.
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

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

}
