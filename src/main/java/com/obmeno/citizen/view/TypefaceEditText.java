package com.obmeno.citizen.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.obmeno.citizen.UMApp;

/**
 * EditText in the app's font: the regular face, or the bold one for a bold text style.
 */
public class TypefaceEditText extends AppCompatEditText {

    public TypefaceEditText(Context context) {
        super(context);
        init();
    }

    public TypefaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TypefaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            setTypeface(UMApp.getApp().getTypeface(getTypeface() != null && getTypeface().isBold() ? 2 : 3));
        }
    }
}
