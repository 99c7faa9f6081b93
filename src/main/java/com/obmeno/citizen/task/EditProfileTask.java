/*
 * Collects the profile fields through setters, then doInBackground turns the stored path into a
 * File and calls WebService.editProfile with all seven values. It returns true only for a non-null
 * answer with success set, and keeps the LoginResult either way for getResult.
 */
package com.obmeno.citizen.task;

import android.content.Context;
import android.text.TextUtils;

import com.obmeno.citizen.network.NetworkException;
import com.obmeno.citizen.network.WebService;
import com.obmeno.citizen.network.result.LoginResult;

import java.io.File;

/**
 * Saves the user's profile, with the picture at the path set through setPath as the new avatar.
 * The screen stores the returned user in preferences itself.
 */
public class EditProfileTask extends NetworkTask {

    private LoginResult result;
    private String name, surname, password, mobileNumber, email, gender, path;

    public EditProfileTask(Context context, NetworkTaskListener listener, String progressMessage, boolean showProgress) {
        super(context, progressMessage, listener, showProgress);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            // A null or empty path sends no picture (avatar is null). Any other string becomes a
            // File without checking that it exists.
            File avatar = TextUtils.isEmpty(path) ? null : new File(path);
            result = new WebService().editProfile(name, surname, password, mobileNumber, email, gender, avatar);
            // An exception raised during the call ends in false, with result left unchanged.
            return result != null && result.isSuccess();
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public LoginResult getResult() {
        return result;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
