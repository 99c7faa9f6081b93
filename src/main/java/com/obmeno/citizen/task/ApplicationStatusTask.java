/*
 * Looks up an application's status through WebService, using the application number and service
 * type set beforehand, and keeps the reply for getResult. doInBackground ignores its arguments and
 * reads only those two fields, so the setters must be called before the task runs. The outcome
 * mirrors the reply's isSuccess flag; any exception is printed and reported as false.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.AppplicationStatusResult;
import com.obmeno.citizen.utils.LogTag;

public class ApplicationStatusTask extends NetworkTask {

	private AppplicationStatusResult result;
	private String ApplicationNo;
	private String ServiceType;

	public ApplicationStatusTask(Context context, NetworkTaskListener listener, String msgText, boolean isIndeterminate) {
		super(context, msgText, listener, isIndeterminate);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		LogTag.v("In do ");
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		try {
			WebService webService = new WebService();
			// Either field is still null if its setter was skipped, and it is passed on as null.
			result = webService.ApplicationStatusRequest(ApplicationNo, ServiceType);
			// If the service returns null, this dereference throws, the generic catch prints it,
			// and the method ends by returning false.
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
	public AppplicationStatusResult getResult() {
		return result;
	}

	/**
	 * @return the applicationNo
	 */
	public String getApplicationNo() {
		return ApplicationNo;
	}

	/**
	 * @param applicationNo
	 *            the applicationNo to set
	 */
	public void setApplicationNo(String applicationNo) {
		ApplicationNo = applicationNo;
	}

	/**
	 * @return the serviceType
	 */
	public String getServiceType() {
		return ServiceType;
	}

	/**
	 * @param serviceType
	 *            the serviceType to set
	 */
	public void setServiceType(String serviceType) {
		ServiceType = serviceType;
	}

}
