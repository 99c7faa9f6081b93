/*
 * Builds the content of Google Maps info windows for parking markers. getInfoWindow returns null,
 * so the map keeps its default frame and asks getInfoContents. That method inflates a new
 * item_parkingmapview view each time and fills it from the InnerParking mapped to the marker. The
 * last view built is kept in mWindow, so getInfoWindowHeight can report its measured height.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.InnerParking;
import com.obmeno.citizen.view.TypefaceTextView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;

public class ParkingMapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {


    private LayoutInflater inflater;
    private HashMap<Marker, InnerParking> markerMap;
    private View mWindow;

    /**
     * The caller's map reference is kept, so entries added to that map later are seen at lookup.
     */
    public ParkingMapInfoWindowAdapter(HashMap<Marker, InnerParking> mMarkerMap) {
        this.markerMap = mMarkerMap;
        inflater = (LayoutInflater) UMApp.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        mWindow = inflater.inflate(R.layout.item_parkingmapview, null);
        // Every marker that opens a window needs an entry in the map. A missing entry leaves m
        // null, and the first getter call then fails.
        InnerParking m = markerMap.get(marker);
        TypefaceTextView tvAddress = (TypefaceTextView) mWindow.findViewById(R.id.tvAddress);
        TextView tv2WHTotal = (TypefaceTextView) mWindow.findViewById(R.id.tv2WHTotal);
        TextView tv2WHVacant = (TypefaceTextView) mWindow.findViewById(R.id.tv2WHVacant);
        TextView tv2WHFare = (TypefaceTextView) mWindow.findViewById(R.id.tv2WHFare);
        TextView tv4WHTotal = (TypefaceTextView) mWindow.findViewById(R.id.tv4WHTotal);
        TextView tv4WHVacant = (TypefaceTextView) mWindow.findViewById(R.id.tv4WHVacant);
        TextView tv4WHFare = (TypefaceTextView) mWindow.findViewById(R.id.tv4WHFare);
        ImageView ivShowRoute = (ImageView) mWindow.findViewById(R.id.ivShowRoute);

        tvAddress.setText(m.getAddress());
        // Blank capacities and fares show "0", while vacancy strings are shown as they come, "--"
        // included.
        tv2WHTotal.setText(m.getCapacity_2WH().equals("") ? "0" : m.getCapacity_2WH());
        tv4WHTotal.setText(m.getCapacity_4WH().equals("") ? "0" : m.getCapacity_4WH());
        tv2WHVacant.setText(m.getVacant_2WH());
        tv4WHVacant.setText(m.getVacant_4WH());
        tv2WHFare.setText(m.getFare_2WH().equals("") ? "0" : m.getFare_2WH());
        tv4WHFare.setText(m.getFare_4WH().equals("") ? "0" : m.getFare_4WH());
        return mWindow;
    }

    public int getInfoWindowHeight() {
        // Returns 0 until a window has been inflated.
        if (mWindow != null)
            return mWindow.getMeasuredHeight();
        return 0;
    }

    private String getValue(String data) {
        if (data != null && !TextUtils.isEmpty(data))
            return data;
        return "Unknown";
    }
}
