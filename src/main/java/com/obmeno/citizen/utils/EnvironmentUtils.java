/*
 * Answers device questions: screen size through the window service of the context given to the
 * constructor, network connectivity through the application's connectivity service, and a storage
 * directory. The instance methods depend on that context. The static connectivity check reaches
 * the application through UMApp.getApp(), so it needs no instance.
 */
package com.obmeno.citizen.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;

import com.obmeno.citizen.UMApp;

import java.io.File;

public class EnvironmentUtils {

    private Context context;

    public EnvironmentUtils(Context context) {
        this.context = context;
    }

    public int getDisplayWidth() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getWidth();
    }

    public int getDisplayHeight() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getHeight();
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) UMApp.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network yields null, which short-circuits to false instead of calling
        // isConnected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        return isConnected;
    }

    public File getCacheDir() {
        // Hands back the private files directory from getFilesDir, not a cache directory.
        return context.getFilesDir();
    }
}
