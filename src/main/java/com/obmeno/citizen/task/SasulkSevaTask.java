/*
 * Sends the name, address, mobile number, requested service and charge, all set through setters
 * before execute, in one WebService call, and keeps the parsed answer for getResult. The listener
 * sees success only when the server reports success. On failure the result may be null or an
 * unsuccessful answer.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SasulkSevaResult;

/**
 * Registers a paid service (Sasulk Seva) request; the answer carries the request to pay for.
 */
public class SasulkSevaTask extends NetworkTask {

    private SasulkSevaResult result;
    /**
     * The charge is passed on as a string; nothing here checks or formats the amount.
     */
    private String name, address, mobile, requestFor, charge;

    public SasulkSevaTask(Context context, String progressMessage, NetworkTaskListener listener, boolean showProgress) {
        super(context, progressMessage, listener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            result = new WebService().sasulkSeva(name, address, mobile, requestFor, charge);
            return result != null && result.isSuccess();
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public SasulkSevaResult getResult() {
        return result;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRequestFor(String requestFor) {
        this.requestFor = requestFor;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
