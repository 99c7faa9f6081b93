/*
 * Checks an office id and code with WebService.verifyRWAMemberShip in the background, keeps the
 * LoginResult for getResult, and succeeds only when that result is non-null and successful.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.LoginResult;

public class ValidateRWAMembershipTask extends NetworkTask {

    private String officeId;
    private String code;
    private LoginResult result;

    /**
     * The superclass receives no listener; setListener attaches one.
     */
    public ValidateRWAMembershipTask(Context context, String url, boolean showProgress) {
        super(context, url, null, showProgress);
    }

    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        WebService webService = new WebService();
        boolean success;
        try {
            result = webService.verifyRWAMemberShip(officeId, code);
            success = result != null && result.isSuccess();
            return success;
        } catch (NetworkException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public LoginResult getResult() {
        return result;
    }

    public void setResult(LoginResult result) {
        this.result = result;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
