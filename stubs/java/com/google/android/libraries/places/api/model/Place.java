/*
 * Stand-in for the Google Places SDK's Place (the SDK isn't served here). Serializable so the
 * autocomplete stand-in can return it in its result Intent.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * A place; a field that was not requested is null.
 */
public final class Place implements Serializable {
    private final String id;
    private final String name;
    private final String address;
    private final Double latitude;
    private final Double longitude;

    public Place(String id, String name, String address, Double latitude, Double longitude) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latitude == null || longitude == null ? null : new LatLng(latitude, longitude);
    }

    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG
    }
}
