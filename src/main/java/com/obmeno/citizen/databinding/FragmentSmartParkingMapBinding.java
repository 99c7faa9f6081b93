/*
 * Binds the fragment_smart_parking_map layout, a FrameLayout root containing a Google Maps
 * MapView, so callers get the map as a typed field. inflate builds the tree and passes it to bind,
 * which finds the MapView by id and throws if it is missing before the private constructor stores
 * it.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.google.android.gms.maps.MapView;

/**
 * Fragment ViewBinding for fragment_smart_parking_map.xml
 * Provides type-safe access to views without manual findViewById() calls
 */
public final class FragmentSmartParkingMapBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only the view is bound here. This class makes none of the MapView lifecycle calls, so they
     * fall to whoever holds the binding.
     */
    @NonNull
    public final MapView map;

    private FragmentSmartParkingMapBinding(@NonNull FrameLayout rootView,
            @NonNull MapView map) {
        this.rootView = rootView;
        this.map = map;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmartParkingMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartParkingMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(R.layout.fragment_smart_parking_map, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartParkingMapBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.map;
        MapView map = ViewBindings.findChildViewById(rootView, id);
        if (map == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Reaching this line means the MapView was found; the root must still be a FrameLayout for
        // the cast to succeed.
        return new FragmentSmartParkingMapBinding((FrameLayout) rootView, map);
    }
}
