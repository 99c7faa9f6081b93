package com.obmeno.citizen.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;

/**
 * TextView in the app's font: the regular face, or the bold one when the layout asks for a bold
 * text style. setAssetFromString switches to another font asset.
 */
public class TypefaceTextView extends AppCompatTextView {

    public TypefaceTextView(Context context) {
        super(context);
        init();
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            setTypeface(UMApp.getApp().getTypeface(getTypeface() != null && getTypeface().isBold() ? 2 : 3));
        }
    }

    /**
     * Uses the font at this asset path, e.g. getString(R.string.font_light); the app's own fonts
     * come from its typeface cache.
     */
    public void setAssetFromString(String assetPath) {
        Context context = getContext();
        int index = assetPath.equals(context.getString(R.string.font_light)) ? 1
                : assetPath.equals(context.getString(R.string.font_regular)) ? 3 : 0;
        setTypeface(index > 0 ? UMApp.getApp().getTypeface(index)
                : Typeface.createFromAsset(context.getAssets(), assetPath));
    }
}
