package com.obmeno.citizen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.obmeno.citizen.R;

/**
 * Checks of the device state that screens make before they act: network, location settings, mock
 * locations.
 */
public final class CheckupUtils {

    /**
     * Request code of the developer settings screen opened from the mock location dialog.
     */
    public static final int RC_MOCKLOCATION = 1001;

    private CheckupUtils() {
    }

    /**
     * True when there is no connected network; the user is told so.
     */
    public static boolean noInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return false;
        }
        Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * The location mode setting (Settings.Secure.LOCATION_MODE_*, 3 = high accuracy); 0 (off) when
     * it can't be read.
     */
    public static int getLocation(Context context) {
        try {
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            return Settings.Secure.LOCATION_MODE_OFF;
        }
    }

    public static boolean isGSPServiceEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * True when the fix comes from a mock location app; the user is then asked to turn mock
     * locations off in the developer settings (opened for RC_MOCKLOCATION).
     */
    public static boolean isMockLocationON(final Activity activity, Location location) {
        if (!location.isFromMockProvider()) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage("Your location comes from a mock location app. Please turn mock locations off.")
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS), RC_MOCKLOCATION);
                    }
                })
                .show();
        return true;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
