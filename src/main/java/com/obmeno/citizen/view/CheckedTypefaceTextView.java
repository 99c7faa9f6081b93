/*
 * Sets the app's font on a checked text view as it is built. Every constructor calls init after
 * super, so any text style from the layout has already been applied when init runs.
 */
package com.obmeno.citizen.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.obmeno.citizen.UMApp;

/**
 * CheckedTextView in the app's font: the regular face, or the bold one for a bold text style.
 */
public class CheckedTypefaceTextView extends AppCompatCheckedTextView {

    public CheckedTypefaceTextView(Context context) {
        super(context);
        init();
    }

    public CheckedTypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckedTypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The typeface the view has now decides the index: 2 for a bold one, otherwise 3, null
     * included. In the layout editor the inflated typeface stays as it is.
     */
    private void init() {
        if (!isInEditMode()) {
            setTypeface(UMApp.getApp().getTypeface(getTypeface() != null && getTypeface().isBold() ? 2 : 3));
        }
    }
}
