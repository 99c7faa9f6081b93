/*
 * Looks up a property registration request by registration number through WebService. The number
 * must be set with setRegistrationNumber before the background step, which ignores its string
 * parameters. The outcome is the response's success flag, or false when no response came back.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.GetPropertyRegistrationRequest;

public class GetPropertyRegistrationRequestTask extends NetworkTask {
    private GetPropertyRegistrationRequest result;
    private String registrationNumber;

    public GetPropertyRegistrationRequest getResult() {
        return result;
    }

    public void setResult(GetPropertyRegistrationRequest result) {
        this.result = result;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public GetPropertyRegistrationRequestTask(Context context, String progressMessage, NetworkTaskListener listener, boolean showProgress) {
        super(context, progressMessage, listener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // There is no try block here, so an exception from WebService leaves this method rather
        // than becoming false.
        WebService webService = new WebService();
        result = webService.getPropertyRegistrationRequest(registrationNumber);

        if (result != null)
            return result.isSuccess();

        return false;
    }
}
