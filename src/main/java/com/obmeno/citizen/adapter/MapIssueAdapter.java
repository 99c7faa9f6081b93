/*
 * Supplies the contents of a map marker's info window from the issue linked to that marker: a
 * thumbnail photo and the address. The map reads the window once as a snapshot, so a Picasso
 * callback re-shows the window when the photo arrives later.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.network.result.InnerIssue;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class MapIssueAdapter implements GoogleMap.InfoWindowAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Shared with the caller, who must add each marker and its issue here before that marker's
     * window can open.
     */
    private HashMap<Marker, InnerIssue> markerMap;

    public MapIssueAdapter(final Context context, final HashMap<Marker, InnerIssue> markerMap) {
        this.markerMap = markerMap;
        this.mContext = context;
        inflater = (LayoutInflater) UMApp.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getInfoContents(final Marker marker) {

        View view = inflater.inflate(R.layout.map_popup, null);
        // A marker missing from the map throws at the image URL line below, because issue is then
        // null.
        final InnerIssue issue = markerMap.get(marker);
        final ImageView ivImage = (ImageView) view.findViewById(R.id.ivIssuePhoto);
        final TextView tvAddress = (TextView) view.findViewById(R.id.tvAddress);
        // The window is drawn as a snapshot, so a photo that finishes loading later is shown
        // by redrawing the window once the load completes.
        final boolean[] loadedLater = {false};
        Picasso.get().load(issue.getImageUrl().getThumb())
                .error(R.drawable.img_place_holder)
                .placeholder(R.drawable.img_place_holder)
                .into(ivImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        // When Picasso already holds the photo in memory, onSuccess runs inside
                        // into() while the flag is still false, so nothing is re-shown. Re-showing
                        // the window builds it again, and that second load finds the photo in
                        // memory, which keeps this from looping.
                        if (loadedLater[0] && marker.isInfoWindowShown()) {
                            marker.hideInfoWindow();
                            marker.showInfoWindow();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
        loadedLater[0] = true;
        tvAddress.setText(issue.getAddress());
        return view;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Null keeps the map's default window frame and places the view from getInfoContents
        // inside it.
        return null;
    }
}
