package com.obmeno.citizen.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Image loading for the document screens.
 */
public final class UtilClass {

    private UtilClass() {
    }

    /**
     * Loads the image at url into the view, cropped to fill it; the placeholder shows while it
     * loads, when it fails and when there is no url.
     */
    public static void loadGlideImageCenterCrop(Context context, ImageView imageView, String url, int placeholderResId) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholderResId);
            return;
        }
        Picasso.get().load(url).placeholder(placeholderResId).error(placeholderResId)
                .fit().centerCrop().into(imageView);
    }
}
