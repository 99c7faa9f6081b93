/*
 * Fetches property tax details as a raw string from WebService for the tenement number and service
 * name set through the setters, and keeps that string for getResponse. The constructor passes null
 * as the listener, so one comes from setListener. Success only means a non-null reply came back;
 * exceptions are printed and give false.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;

import org.json.XML;

public class GenericServiceTask extends NetworkTask {

	private String response, tenementNumber, serviceName;

	public GenericServiceTask(Context context, String msgText, boolean isIndeterminate) {
		super(context, msgText, null, isIndeterminate);
	}

	public void setListener(NetworkTaskListener networkTaskListener) {
		this.networkTaskListener = networkTaskListener;
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		try {
			WebService webService = new WebService();
			response = webService.getPropertyTaxDetail(tenementNumber, serviceName);
			if (response != null) {
				// the parsed result is not kept; a parse error is only logged
				try {
					XML.toJSONObject(response);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A reply that fails XML parsing still counts as success, since only nullness decides
			// the outcome.
			return response != null;
		} catch (NetworkException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public void setTenementNumber(String tenementNumber) {
		this.tenementNumber = tenementNumber;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getResponse() {
		return response;
	}

}
