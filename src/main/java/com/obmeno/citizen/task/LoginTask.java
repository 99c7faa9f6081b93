/*
 * Signs a user in through WebService.login, sending credentials, device details and the client's
 * upgrade counters. All of these are set beforehand through the setters. On success the whole
 * reply is handed to UMApp.setPreferenceValue to be persisted. The reply stays available through
 * getResult, and the outcome goes as a Boolean to the listener given in the constructor.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.LoginResult;

public class LoginTask extends NetworkTask {

    private LoginResult result;
    /**
     * Every field is sent unchanged, so any setter that was not called leaves its value null in
     * the request.
     */
    private String email, password, deviceToken, appVersion, platform, OSVersion, devicemModel;
    private String categoryUpgradeCount, zoneUpgradeCount, citizenAclUpgrade,issueStatusUpgrade;

    public LoginTask(Context context, NetworkTaskListener listener, String header, boolean loadingIndicator) {
        super(context, header, listener, loadingIndicator);
    }

    @Override
    protected Boolean doInBackground(String... values) {
        // Stays false when the call or the preference writes throw; result may then still be null.
        Boolean success = false;
        try {
            WebService service = new WebService();
            result = service.login(email, password, deviceToken, appVersion, platform, OSVersion, devicemModel, categoryUpgradeCount, zoneUpgradeCount,citizenAclUpgrade,issueStatusUpgrade);

            if (result.isSuccess()) {
                // Only a successful reply is written to preferences.
                UMApp.getApp().setPreferenceValue(result);
            }

            // Runs after every reply that arrives, successful or not, and clears the stored user
            // provider. It is skipped only when an exception is thrown first.
            UMApp.getApp().getPrefs().setUserProvider("");
            success = result.isSuccess();
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public LoginResult getResult() {
        return result;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceToken(String token) {
        this.deviceToken = token;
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

    public String getCitizenAclUpgrade() {
        return citizenAclUpgrade;
    }

    public void setCitizenAclUpgrade(String citizenAclUpgrade) {
        this.citizenAclUpgrade = citizenAclUpgrade;
    }

    public void setIssueStatusUpgrade(String issueStatusUpgrade) {
        this.issueStatusUpgrade = issueStatusUpgrade;
    }
}
