/*
 * Sends the provider account details, device details and upgrade counters, all set through setters
 * before execute, in one WebService.socialLogin call. On success it saves the session through
 * UMApp.setPreferenceValue, then marks Prefs with the social flag and the provider name. All of
 * this happens on the background thread before the listener is told. Unlike RegisterTask, it
 * returns true for success.
 */
package com.obmeno.citizen.task;

import android.content.Context;

import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.LoginResult;
import com.obmeno.citizen.utils.Prefs;

/**
 * Signs in with a Facebook or Google account. On success the session is saved like a login, and
 * the provider is remembered so the profile screens treat the user as a social one.
 */
public class SocialLoginTask extends NetworkTask {

    private LoginResult result;
    /**
     * Only provider is used again after the call, as the value saved to Prefs; the other fields
     * are only forwarded.
     */
    private String provider, email, name, surname, uid, token, avatar_url, gender;
    /**
     * The same set of device details that RegisterTask sends.
     */
    private String deviceToken, appVersion, platform, OSVersion, devicemModel;
    private String categoryUpgradeCount, zoneUpgradeCount, citizenAclUpgrade, issueStatusUpgrade;

    public SocialLoginTask(Context context, NetworkTaskListener listener, String progressMessage, boolean showProgress) {
        super(context, progressMessage, listener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... values) {
        try {
            result = new WebService().socialLogin(provider, email, name, surname, uid, token, avatar_url, gender,
                    deviceToken, appVersion, platform, OSVersion, devicemModel, categoryUpgradeCount, zoneUpgradeCount,
                    citizenAclUpgrade, issueStatusUpgrade);
            // A null or unsuccessful result leaves Prefs untouched, so any previously saved
            // session and social flag remain.
            if (result != null && result.isSuccess()) {
                UMApp.getApp().setPreferenceValue(result);
                // These writes come after setPreferenceValue, so its values cannot override the
                // social flag and the provider.
                Prefs prefs = UMApp.getApp().getPrefs();
                prefs.setSocialLogged(true);
                prefs.setUserProvider(provider);
                return true;
            }
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after an exception, so the listener cannot tell a network error from a
        // refused login except through getResult.
        return false;
    }

    public LoginResult getResult() {
        return result;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setGender(String gender) {
        this.gender = gender;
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
