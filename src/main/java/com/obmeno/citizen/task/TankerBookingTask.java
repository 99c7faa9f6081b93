/*
 * Submits one Booking through WebService.requestBooking in the background and keeps the
 * SimpleResult; the task succeeds when that result reports success.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.model.Booking;
import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SimpleResult;

public class TankerBookingTask extends NetworkTask {

    /**
     * Both fields are public, so callers may read or assign them directly as well as through the
     * accessors.
     */
    public SimpleResult result;

    public Booking mBooking;

    public TankerBookingTask(Context context, NetworkTaskListener networkTaskListener, String url, boolean showProgress) {
        super(context,url,networkTaskListener, showProgress);
    }

    /**
     * Replaces the listener given to the constructor.
     */
    public void setListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
    }

    /**
     * Everything from here will run in background thread, and when done, network
     * task listener will be called to handle result.
     */
    @Override
    protected Boolean doInBackground(String... params) {
        try {
            WebService webService = new WebService();

            // The booking is passed as it stands, null if it was never set; a null response then
            // throws on isSuccess, which the catch below turns into false.
            result = webService.requestBooking(mBooking);
            return result.isSuccess();
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setResult(SimpleResult result){
        this.result = result;
    }

    public SimpleResult getResult() {
        return result;
    }

    public Booking getmBooking() {
        return mBooking;
    }

    public void setmBooking(Booking mBooking) {
        this.mBooking = mBooking;
    }
}
