/*
 * Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry
 * here serves in a form this build can link. Only the members the app calls, answered from a
 * small local gazetteer (LocalPlacesClient) instead of Google's service.
 */
package com.google.android.libraries.places.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Entry point: initialize once with an API key, then create clients.
 */
public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("API key must not be empty");
        }
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first");
        }
        return new LocalPlacesClient();
    }
}
