package com.obmeno.citizen.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

/**
 * Image loading for the document screens, and the address of a point for the location screens.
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

    /**
     * The geocoder's first address line for the point, or its coordinates when it has none.
     */
    public static String getAddress(Context context, LatLng latLng) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null)
                return addresses.get(0).getAddressLine(0);
        } catch (Exception e) {
            LogTag.e(e.getMessage());
        }
        return String.format(Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude);
    }

    /**
     * Shows getAddress for the point in the view, looked up off the main thread as the geocoder
     * may wait on the network.
     */
    public static void showAddress(final TextView view, final LatLng latLng) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return getAddress(view.getContext(), latLng);
            }

            @Override
            protected void onPostExecute(String address) {
                view.setText(address);
            }
        }.execute();
    }

    /** Whether the list holds the name, ignoring case. */
    public static boolean containsIgnoreCase(List<String> names, String name) {
        for (String n : names) {
            if (n.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }
}
