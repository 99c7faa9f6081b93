/*
 * Asks WebService whether an upgrade applies, sending the values set through setCitizenAclUpgrade
 * and setAppVersion, and keeps the reply. The constructor passes no listener, so setListener
 * supplies one before the task runs. Success needs a non-null reply whose isSuccess is true;
 * exceptions are printed and give false.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.CheckUpgradeResult;

public class CheckUpgradetask extends NetworkTask {

	private CheckUpgradeResult result;
	private String citizenAclUpgrade, appVersion;

	public CheckUpgradetask(Context context, String msgText, boolean isIndeterminate) {
		super(context, msgText, null, isIndeterminate);
	}

	public void setListener(NetworkTaskListener networkTaskListener) {
		// Writes the base class's listener field directly, replacing the null passed in the
		// constructor.
		this.networkTaskListener = networkTaskListener;
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		try {
			WebService webService = new WebService();
			result = webService.checkUpgrade(citizenAclUpgrade, appVersion);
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
	public CheckUpgradeResult getResult() {
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(CheckUpgradeResult result) {
		this.result = result;
	}

	public void setCitizenAclUpgrade(String citizenAclUpgrade) {
		this.citizenAclUpgrade = citizenAclUpgrade;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;

	}
}
