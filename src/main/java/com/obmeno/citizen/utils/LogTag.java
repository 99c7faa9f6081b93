/*
 * Forwards messages to android.util.Log under the fixed tag "log_tag" only while UMApp.isDebug is
 * true. Otherwise each call does nothing.
 */
package com.obmeno.citizen.utils;

import android.util.Log;

import com.obmeno.citizen.UMApp;

public class LogTag {

    public static void d(String message) {
        if (UMApp.isDebug) Log.d("log_tag", message);
    }

    public static void v(String message) {
        if (UMApp.isDebug) Log.v("log_tag", message);
    }

    public static void e(String message, Exception e) {
        if (UMApp.isDebug) Log.e("log_tag", message, e);
    }

    public static void e(String message) {
        if (UMApp.isDebug) Log.e("log_tag", message);
    }
}
