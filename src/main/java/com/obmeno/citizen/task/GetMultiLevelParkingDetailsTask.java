/*
 * Fetches details for one multi-level parking site, chosen by the number set through setParkingNo,
 * and keeps the reply for getResult. The constructor passes null as the listener, so one is set
 * afterward with setListener.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.MultiLevelParkingResult;

public class GetMultiLevelParkingDetailsTask extends NetworkTask {

	private MultiLevelParkingResult result;
	/**
	 * An int that defaults to 0 when setParkingNo is never called.
	 */
	private int parkingNo;

	public GetMultiLevelParkingDetailsTask(Context context, String msgText, boolean isIndeterminate) {
		super(context, msgText, null, isIndeterminate);
	}

	public void setListener(NetworkTaskListener networkTaskListener) {
		this.networkTaskListener = networkTaskListener;
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		try {
			WebService webService = new WebService();
			result = webService.getMultiLevelParkingDetails(parkingNo);
			// Any call that returns without throwing counts as success, whatever the reply holds.
			return true;
		} catch (NetworkException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public void setParkingNo(int parkingNo) {
		this.parkingNo = parkingNo;
	}

	/**
	 * @return the result
	 */
	public MultiLevelParkingResult getResult() {
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(MultiLevelParkingResult result) {
		this.result = result;
	}

}
