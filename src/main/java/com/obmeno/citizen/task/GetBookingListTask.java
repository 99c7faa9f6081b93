/*
 * Loads the booking list from WebService for the booking type set through setBooking_type, and
 * keeps the reply for getResult. Success needs a non-null reply whose isSuccess is true; any
 * exception is printed and gives false.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.BookingListResult;

public class GetBookingListTask extends NetworkTask {

	private BookingListResult result;
	/**
	 * Starts as an empty string rather than null, so a task run without setBooking_type sends ""
	 * as the type.
	 */
	private String booking_type = "";

	public GetBookingListTask(Context context, NetworkTaskListener listener, String msgText, boolean isIndeterminate) {
		super(context, msgText, listener, isIndeterminate);
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		try {
			WebService webService = new WebService();
			result = webService.getBookingList(booking_type);
			return result != null && result.isSuccess();
		} catch (NetworkException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @return the result
	 */
	public BookingListResult getResult() {
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(BookingListResult result) {
		this.result = result;
	}

	public String getBooking_type() {
		return booking_type;
	}

	public void setBooking_type(String booking_type) {
		this.booking_type = booking_type;
	}
}
