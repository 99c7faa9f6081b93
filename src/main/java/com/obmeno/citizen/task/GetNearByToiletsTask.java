/*
 * Looks up toilets near the location set through setLocation and keeps the reply for getResult.
 * The outcome is true only when the reply's code equals the string "200"; exceptions are printed
 * and give false.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.NearByToiletResult;
import com.google.android.gms.maps.model.LatLng;

public class GetNearByToiletsTask extends NetworkTask {

	private NearByToiletResult result;
	private LatLng location;

	public GetNearByToiletsTask(Context context, String msgText, NetworkTaskListener listener, boolean isIndeterminate) {
		super(context, msgText, listener, isIndeterminate);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		try {
			WebService webService = new WebService();
			result = webService.getNearByToilets(location);
			// A null reply or a null code throws here, and the catch turns that into false as
			// well.
			return result.getCode().equals("200") ? true : false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @return the result
	 */
	public NearByToiletResult getResult() {
		return result;
	}

	/**
	 * @param object
	 *            the result to set
	 */
	public void setResult(NearByToiletResult object) {
		this.result = object;
	}

	/**
	 * @return the location
	 */
	public LatLng getLocation() {
		return location;
	}

	/**
	 * @param location
	 *            the location to set
	 */
	public void setLocation(LatLng location) {
		this.location = location;
	}

}
