/*
 * Collects the name, gender, credentials, device details and upgrade counters through setters. All
 * of them must be set before execute, because doInBackground ignores its arguments. A single
 * WebService.register call does the work. The parsed LoginResult stays available through getResult
 * for either outcome, so the screen can read the server's answer after a failure.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.LoginResult;

/**
 * Creates an account with the device details and the stored upgrade counters, and on success saves
 * the new session like a login.
 * <p>
 * RegistrationActivity reads the first listener flag as "an error happened" (it goes on to code
 * verification when it is false), so this task reports true on failure and false on success.
 */
public class RegisterTask extends NetworkTask {

    /**
     * Null until doInBackground assigns it, and still null if an exception is thrown before the
     * call returns.
     */
    private LoginResult result;
    private String firstName, lastName, gender, email, password, deviceToken, appVersion, platform, OSVersion, devicemModel;
    /**
     * The counters are passed on as strings exactly as the caller supplies them.
     */
    private String categoryUpgradeCount, zoneUpgradeCount, citizenAclUpgrade, issueStatusUpgrade;

    public RegisterTask(Context context, NetworkTaskListener listener, String progressMessage, boolean showProgress) {
        super(context, progressMessage, listener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... values) {
        try {
            result = new WebService().register(firstName, lastName, gender, email, password, deviceToken, appVersion,
                    platform, OSVersion, devicemModel, categoryUpgradeCount, zoneUpgradeCount, citizenAclUpgrade,
                    issueStatusUpgrade);
            // The session is saved here on the background thread, before onPostExecute notifies
            // the listener, so the next screen can already read it.
            if (result != null && result.isSuccess()) {
                UMApp.getApp().setPreferenceValue(result);
                // False is the success value for this task only; the other tasks here return true
                // on success.
                return false;
            }
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after an exception, a null result or an unsuccessful result. All three report an
        // error to the listener.
        return true;
    }

    public LoginResult getResult() {
        return result;
    }

    public void setfirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOSVersion(String version) {
        this.OSVersion = version;
    }

    public void setDevicemModel(String model) {
        this.devicemModel = model;
    }

    public void setCategoryUpgradeCount(String upgradeCount) {
        this.categoryUpgradeCount = upgradeCount;
    }

    public void setZoneUpgradeCount(String upgradeCount) {
        this.zoneUpgradeCount = upgradeCount;
    }

    public void setCitizenAclUpgrade(String citizenAclUpgrade) {
        this.citizenAclUpgrade = citizenAclUpgrade;
    }

    public void setIssueStatusUpgrade(String issueStatusUpgrade) {
        this.issueStatusUpgrade = issueStatusUpgrade;
    }
}
