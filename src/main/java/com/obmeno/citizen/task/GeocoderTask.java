/*
 * Holds a location, an address and a progress flag given to the constructor. The same flag also
 * goes to the base class as its indeterminate setting.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

public class GeocoderTask extends NetworkTask {

	private LatLng location = null;
	private String address = null;
	private boolean showProgress = true;

	public GeocoderTask(Context context, NetworkTaskListener listener, LatLng location, String address,
			boolean showProgress, String msgText) {
		super(context, msgText, listener, showProgress);
		this.location = location;
		this.address = address;
		this.showProgress = showProgress;

	}

	@Override
	protected Boolean doInBackground(String... params) {
		try {
			return false;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	@Override
	protected void onPreExecute() {
		// When progress is off, the base class's pre-execute step is skipped entirely.
		if (showProgress) {
			super.onPreExecute();
		}
	}
}
