/*
 * Submits a property registration request built from a PropertyRequestModel through
 * WebService.propertyRegistrationRequest. It returns whether the reply reports success, and the
 * reply is kept for getResult.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.model.PropertyRequestModel;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SimpleResult;

public class PropertyRegistrationRequestTask extends NetworkTask {
    private SimpleResult result;
    /**
     * Must be set before the task runs; it is sent unchanged and is null otherwise.
     */
    PropertyRequestModel requestModel;

    public PropertyRequestModel getRequestModel() {
        return requestModel;
    }

    public void setRequestModel(PropertyRequestModel requestModel) {
        this.requestModel = requestModel;
    }

    /**
     * Unlike LoginTask and LogoutTask, this constructor takes the header before the listener.
     */
    public PropertyRegistrationRequestTask(Context context, String header, NetworkTaskListener listener, boolean loadingIndicator) {
        super(context, header, listener, loadingIndicator);
    }

    @Override
    protected Boolean doInBackground(String... values) {
        // An exception or a null result is reported as an unsuccessful request.
        try {
            WebService service = new WebService();
            // If the call throws, result keeps its earlier value, which is null on a first run.
            result = service.propertyRegistrationRequest(requestModel);
            return result != null && result.isSuccess();
        } catch (Exception e) {
            return false;
        }
    }

    public SimpleResult getResult() {
        return result;
    }
}
