package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.model.PropertyRequestModel;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SimpleResult;

/**
 * Submits a property registration request built from requestModel.
 */
public class PropertyRegistrationRequestTask extends NetworkTask {
    private SimpleResult result;
    PropertyRequestModel requestModel;

    public PropertyRequestModel getRequestModel() {
        return requestModel;
    }

    public void setRequestModel(PropertyRequestModel requestModel) {
        this.requestModel = requestModel;
    }

    public PropertyRegistrationRequestTask(Context context, String header, NetworkTaskListener listener, boolean loadingIndicator) {
        super(context, header, listener, loadingIndicator);
    }

    @Override
    protected Boolean doInBackground(String... values) {
        // There is no try/catch here, unlike the other tasks. An exception or a null result
        // propagates out of doInBackground.
        WebService service = new WebService();
        result = service.propertyRegistrationRequest(requestModel);
        return result.isSuccess();
    }

    public SimpleResult getResult() {
        return result;
    }
}
