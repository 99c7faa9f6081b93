/*
 * Sends a password reminder request for the email address or mobile number set through
 * setEmailOrMobileNo, and keeps the service's reply. The task arguments are ignored, so the value
 * must be set before the task runs.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.SimpleResult;

public class ForgotPasswordTask extends NetworkTask {

	private SimpleResult result;
	private String emailOrMobileNo;

	public ForgotPasswordTask(Context context, NetworkTaskListener listener, String msgText, boolean isIndeterminate) {
		super(context, msgText, listener, isIndeterminate);
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		try {
			WebService webService = new WebService();
			result = webService.remind(emailOrMobileNo);
			// A null reply makes this call throw; the generic catch prints it and the method
			// returns false, the same outcome as a failed reminder.
			return result.isSuccess();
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
	public SimpleResult getResult() {
		return result;
	}

	/**
	 * @return the emailOrMobileNo
	 */
	public String getEmailOrMobileNo() {
		return emailOrMobileNo;
	}

	/**
	 * @param emailOrMobileNo
	 *            the emailOrMobileNo to set
	 */
	public void setEmailOrMobileNo(String emailOrMobileNo) {
		this.emailOrMobileNo = emailOrMobileNo;
	}

}
