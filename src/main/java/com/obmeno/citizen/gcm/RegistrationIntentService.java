/*
 * Runs on the IntentService worker thread to fetch the current FCM token, store it in the app
 * preferences and subscribe to a topic. The outcome is recorded as a boolean under
 * SENT_TOKEN_TO_SERVER: true on success and false on any exception. A REGISTRATION_COMPLETE local
 * broadcast is sent in both cases so listeners can read that flag.
 */
package com.obmeno.citizen.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obmeno.citizen.UMApp;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

/**
 * This class will take care of handling the registration of the token provided
 * by Firebase Cloud Messaging and storing it locally.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    private static final String[] TOPICS = {"global"};

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);

        try {
            // The constant TAG string serves as one lock shared by every instance of this class.
            synchronized (TAG) {
                Task<String> task= FirebaseMessaging.getInstance().getToken();
                String token = "";
                // Tasks.await blocks this worker thread until the token task finishes, and throws
                // if it fails. That sends control to the catch block, so the flag is written as
                // false.
                token = Tasks.await(task);

                // Store the token.
                sendRegistrationToServer(token);
                // Subscribe to desired topics.
                subscribeTopics(token);

                sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true).apply();
            }

        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false).apply();
        }

        Intent registrationComplete = new Intent(QuickstartPreferences.REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void sendRegistrationToServer(String token) {

        UMApp.getApp().getPrefs().setGCMRegistrationID(token);
    }

    private void subscribeTopics(String token) throws IOException {
        FirebaseMessaging.getInstance().subscribeToTopic("topic");
    }
}
