/*
 * Carries an auth-token login response that is set from outside. The background step makes no
 * request and only reports whether setResult supplied a non-null value before the task ran.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.result.AuthTokenFromLoginResponse;

public class AuthTokenFromLoginTask extends NetworkTask {
	private AuthTokenFromLoginResponse result;

	public AuthTokenFromLoginTask(Context context, String username, NetworkTaskListener listener, boolean isIndeterminate) {
		// The username goes to the base class in the position the other tasks use for the progress
		// message text.
		super(context, username, listener, isIndeterminate);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return result != null;
	}

	/**
	 * @return the result
	 */
	public AuthTokenFromLoginResponse getResult() {
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(AuthTokenFromLoginResponse result) {
		this.result = result;
	}

}
