/*
 * Loads the community hall list from WebService with no parameters, and the task arguments are
 * ignored. The reply is stored for getResult, and setResult lets a caller replace it. The outcome
 * is true only for a non-null reply with isSuccess true, while exceptions are printed and give
 * false.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.CommunityHallResult;

public class GetCommunityHallTask extends NetworkTask {

	private CommunityHallResult result;

	public GetCommunityHallTask(Context context, NetworkTaskListener listener, String msgText, boolean isIndeterminate) {
		super(context, msgText, listener, isIndeterminate);
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		try {
			WebService webService = new WebService();
			result = webService.getCommunityList();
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
	public CommunityHallResult getResult() {
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(CommunityHallResult result) {
		this.result = result;
	}

}
