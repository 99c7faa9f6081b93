/*
 * Loads property tax details for one tenement number through WebService in the background step and
 * keeps the response. The caller sets the tenement number and the listener before running, because
 * the constructor hands the superclass a null listener. True is returned only for a non-null
 * response that reports success; a null response, a failure flag or any exception gives false.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.GetPropertyTaxDetailsResult;

public class GetPropertyTaxTask extends NetworkTask {

    private String tenementNumber;
    private GetPropertyTaxDetailsResult result;

    public GetPropertyTaxTask(Context context, String progressMessage, boolean showProgress) {
        super(context, progressMessage, null, showProgress);
    }
    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        WebService webService;

        try {

            webService = new WebService();
            result = webService.getPropertyTaxDetails(tenementNumber);

            // The null check comes first, so isSuccess is never called on a missing response.
            if (result != null && result.isSuccess()) {
                return true;
            }
            else
                return false;

        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
    public GetPropertyTaxDetailsResult getResult() {
        return result;
    }

    public void setResult(GetPropertyTaxDetailsResult result) {
        this.result = result;
    }

    public String getTenementNumber() {
        return tenementNumber;
    }

    public void setTenementNumber(String tenementNumber) {
        this.tenementNumber = tenementNumber;
    }
}
