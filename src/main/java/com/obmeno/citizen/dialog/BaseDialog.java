package com.obmeno.citizen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog that subclasses size to the screen after setting their content.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 90% of the screen width; the height wraps the content.
     */
    protected void sizeDialog() {
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            window.setLayout((int) (metrics.widthPixels * 0.9f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
