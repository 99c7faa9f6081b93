/*
 * Every setter must be called before the task runs, since doInBackground reads the five fields
 * once and passes them to WebService.deepUtsav. It returns true only for a non-null answer with
 * success set.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.DeepUtsavResult;

/**
 * Sends a Deep Utsav request (name, address, item, mobile, quantity) set through the setters.
 */
public class DeepUtsavTask extends NetworkTask {

    private DeepUtsavResult result;
    private String name, address, item, mobile, quantity;

    public DeepUtsavTask(Context context, String progressMessage, NetworkTaskListener listener, boolean showProgress) {
        super(context, progressMessage, listener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            result = new WebService().deepUtsav(name, address, item, mobile, quantity);
            // result is kept even when success is false, so getResult can expose the server's
            // error after a false return.
            return result != null && result.isSuccess();
        } catch (NetworkException e) {
            // Both catch blocks only print the trace and fall through to false. result then keeps
            // its previous value, which is null on a first run.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public DeepUtsavResult getResult() {
        return result;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
