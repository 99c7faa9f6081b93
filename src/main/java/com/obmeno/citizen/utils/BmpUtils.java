package com.obmeno.citizen.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads photos no larger than needed: decoded at a power-of-two sample size, then scaled so the
 * longer side is at most maxPx.
 */
public final class BmpUtils {

    private BmpUtils() {
    }

    public static Bitmap getResampledBitmap(String path, int maxPx) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, maxPx);
        options.inJustDecodeBounds = false;
        return getResizedBitmap(BitmapFactory.decodeFile(path, options), maxPx);
    }

    /**
     * Returns null when the content can't be read.
     */
    public static Bitmap getResampledBitmap(ContentResolver resolver, Uri uri, int maxPx) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = sampleSize(options, maxPx);
            options.inJustDecodeBounds = false;
            try (InputStream in = resolver.openInputStream(uri)) {
                return getResizedBitmap(BitmapFactory.decodeStream(in, null, options), maxPx);
            }
        } catch (IOException | SecurityException e) {
            LogTag.e("resample " + uri, e);
            return null;
        }
    }

    /**
     * Scales down, keeping the aspect ratio, so the longer side is maxPx; smaller bitmaps (and
     * null) are returned as they are.
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int maxPx) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxPx && height <= maxPx) {
            return bitmap;
        }
        float scale = (float) maxPx / Math.max(width, height);
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
    }

    private static int sampleSize(BitmapFactory.Options options, int maxPx) {
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxPx) {
            sample *= 2;
        }
        return sample;
    }
}
