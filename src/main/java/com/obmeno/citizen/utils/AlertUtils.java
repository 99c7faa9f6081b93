package com.obmeno.citizen.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.obmeno.citizen.R;

/**
 * A message in a dialog with one OK button.
 */
public final class AlertUtils {

    private AlertUtils() {
    }

    public static void showAlert(String message, Context context) {
        showAlert(message, null, context);
    }

    /**
     * onOk runs when OK is pressed; the dialog can only be closed with that button.
     */
    public static void showAlert(String message, DialogInterface.OnClickListener onOk, Context context) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok), onOk)
                .show();
    }
}
