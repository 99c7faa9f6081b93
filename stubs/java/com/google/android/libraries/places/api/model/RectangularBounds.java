/*
 * Stand-in for the Google Places SDK's RectangularBounds (the SDK isn't served here).
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * A latitude/longitude rectangle from its south-west to its north-east corner.
 */
public final class RectangularBounds {
    private final LatLng southwest;
    private final LatLng northeast;

    private RectangularBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        return new RectangularBounds(southwest, northeast);
    }

    public LatLng getSouthwest() {
        return southwest;
    }

    public LatLng getNortheast() {
        return northeast;
    }

    public boolean contains(double latitude, double longitude) {
        return latitude >= southwest.latitude && latitude <= northeast.latitude
                && longitude >= southwest.longitude && longitude <= northeast.longitude;
    }
}
