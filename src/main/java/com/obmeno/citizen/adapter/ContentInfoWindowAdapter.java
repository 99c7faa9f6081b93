/*
 * Builds the contents of a Google Maps info window by looking up the marker's InnerContent in a
 * map shared with the caller and filling a freshly inflated layout. getInfoWindow returns null, so
 * the map keeps its default frame and only the inner contents come from here. The last inflated
 * view is kept so getInfoWindowHeight can report its measured height, or 0 before any window has
 * been built.
 */
package com.obmeno.citizen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.InnerContent;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;

public class ContentInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private LayoutInflater inflater;
    /**
     * Last view returned by getInfoContents; it is replaced on every call.
     */
    private View mWindow;
    /**
     * Every marker that can open a window needs an entry here, because its content is read without
     * a null check.
     */
    private HashMap<Marker, InnerContent> markerMap;

    public ContentInfoWindowAdapter(HashMap<Marker, InnerContent> markerMap) {
        this.markerMap = markerMap;
        // Taken from the application context, so no activity is needed to build windows.
        inflater = (LayoutInflater) UMApp.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getInfoContents(Marker marker) {
        // A new view is inflated on each call; the map draws the returned view as a static image.
        mWindow = inflater.inflate(R.layout.item_content_map, null);
        InnerContent content = markerMap.get(marker);

        TextView tvTitle = mWindow.findViewById(R.id.tvTitle);
        TextView tvDescription = mWindow.findViewById(R.id.tvDescription);
        TextView tvAddress = mWindow.findViewById(R.id.tvAddress);
        TextView tvZone = mWindow.findViewById(R.id.tvZone);
        TextView tvLandmark = mWindow.findViewById(R.id.tvLandmark);
        TextView tvEmail = mWindow.findViewById(R.id.tvEmail);
        TextView tvPhoneNumber = mWindow.findViewById(R.id.tvPhoneNumber);
        TextView tvDistance = mWindow.findViewById(R.id.tvDistance);


        tvTitle.setText(content.getTitle());

        // Same visibility rule as the list rows: a field shows only when it is not null, not the
        // text "null" and not empty. Values here are not trimmed.
        if (content.getDescription() != null && !content.getDescription().equals("null") && !content.getDescription().equals("")){
            tvDescription.setText(content.getDescription());
            tvDescription.setVisibility(View.VISIBLE);
        } else {
            tvDescription.setVisibility(View.GONE);
        }

        if (content.getAddress() != null && !content.getAddress().equals("null") && !content.getAddress().equals("")){
            tvAddress.setText(content.getAddress());
            tvAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddress.setVisibility(View.GONE);
        }

        if (content.getZoneName() != null && !content.getZoneName().equals("null") && !content.getZoneName().equals("")){
            // Zone and ward are joined with a space, with the ward used as it is.
            tvZone.setText(content.getZoneName() + " " + content.getWardName());
            tvZone.setVisibility(View.VISIBLE);
        } else {
            tvZone.setVisibility(View.GONE);
        }

        if (content.getLandmark() != null && !content.getLandmark().equals("null") && !content.getLandmark().equals("")){
            tvLandmark.setText(content.getLandmark());
            tvLandmark.setVisibility(View.VISIBLE);
        } else {
            tvLandmark.setVisibility(View.GONE);
        }

        if (content.getEmail() != null && !content.getEmail().equals("null") && !content.getEmail().equals("")){
            tvEmail.setText(content.getEmail());
            tvEmail.setVisibility(View.VISIBLE);
        } else {
            tvEmail.setVisibility(View.GONE);
        }

        if (content.getPhone() != null && !content.getPhone().equals("null") && !content.getPhone().equals("")){
            tvPhoneNumber.setText(content.getPhone());
            tvPhoneNumber.setVisibility(View.VISIBLE);
        } else {
            tvPhoneNumber.setVisibility(View.GONE);
        }

        // Distance is always shown, with the unit in capitals, e.g. "2.4 KM".
        tvDistance.setText(content.getDistance() + " KM");

        return mWindow;
    }

    /**
     * Null tells the map to draw its default frame around the view from getInfoContents.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * Reports the measured height of the last window built, or 0 if none has been built yet.
     */
    public int getInfoWindowHeight() {
        if (mWindow != null) {
            return mWindow.getMeasuredHeight();
        } else {
            return 0;
        }
    }

    private String getValue(String value) {
        return (value != null && !TextUtils.isEmpty(value)) ? value : "Unknown";
    }
}
