/*
 * Fetches application verification details as a string from WebService, using the application
 * number, service type, certificate id and language stored through the setters. doInBackground
 * reads only those fields and ignores its arguments, so the values must be set before the task
 * runs. After a call that does not throw, the raw reply is kept for getResult and the task reports
 * true.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.utils.LogTag;

public class ApplicationVerificationTask extends NetworkTask {

	private String result;
	private String ApplicationNo;
	private String ServiceType;
	private String certificate_id;
	private String language;

	public ApplicationVerificationTask(Context context, NetworkTaskListener listener, String msgText, boolean isIndeterminate) {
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
			// The four values are forwarded in this order, and any field never set is sent as
			// null.
			result = webService.ApplicationVerificationDetails(ApplicationNo, ServiceType, certificate_id, language);
			// Any reply that comes back without an exception counts as success, whatever the
			// string holds, including null; the content is left to whoever reads getResult.
			return true;
		} catch (NetworkException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @return the result
	 */
	public String getResult() {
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

	/**
	 * @return the certificate_id
	 */
	public String getCertificate_id() {
		return certificate_id;
	}

	/**
	 * @param certificate_id
	 *            the certificate_id to set
	 */
	public void setCertificate_id(String certificate_id) {
		this.certificate_id = certificate_id;
	}

	/**
	 * @return the language
	 */
	public String getLanguage() {
		return language;
	}

	/**
	 * @param language
	 *            the language to set
	 */
	public void setLanguage(String language) {
		this.language = language;
	}

}
