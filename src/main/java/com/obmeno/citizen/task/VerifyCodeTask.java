/*
 * Sends the verification code and the optional security code, both set before execute, in one
 * WebService.verifyCode call, and keeps the LoginResult for getResult. Nothing is written to
 * preferences here, unlike the login and register tasks.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.LoginResult;

/**
 * Sends the SMS verification code (and the new security PIN when one is asked) for the signed-in
 * user's mobile number.
 */
public class VerifyCodeTask extends NetworkTask {

    private LoginResult result;
    /**
     * securityCode stays null if its setter is never called, and is forwarded as it is.
     */
    private String verificationCode, securityCode;

    public VerifyCodeTask(Context context, NetworkTaskListener listener, String progressMessage, boolean showProgress) {
        super(context, progressMessage, listener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            result = new WebService().verifyCode(verificationCode, securityCode);
            // Success needs a non-null, successful result; exceptions end at the final return
            // false.
            return result != null && result.isSuccess();
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public LoginResult getResult() {
        return result;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
