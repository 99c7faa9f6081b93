/*
 * Binds the fragment_smart_parking_list layout: a FrameLayout root holding a RecyclerView and a
 * LinearLayout stored as ivNoParking. The inflate overloads build the tree and pass it to bind,
 * which checks ivNoParking and then rvParkingList and throws on the first missing id. Only when
 * both exist does the private constructor store them with the root.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;

/**
 * Fragment ViewBinding for fragment_smart_parking_list.xml
 * Provides type-safe access to views without manual findViewById() calls
 */
public final class FragmentSmartParkingListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as LinearLayout, so the view with id ivNoParking must be a LinearLayout or a subclass,
     * because bind assigns the generic lookup result to this type.
     */
    @NonNull
    public final LinearLayout ivNoParking;

    @NonNull
    public final RecyclerView rvParkingList;

    private FragmentSmartParkingListBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout ivNoParking,
            @NonNull RecyclerView rvParkingList) {
        this.rootView = rootView;
        this.ivNoParking = ivNoParking;
        this.rvParkingList = rvParkingList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmartParkingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attachment, so the
        // returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartParkingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(R.layout.fragment_smart_parking_list, parent, false);
        // Attachment is manual because the inflation above always passes false; a true flag needs
        // a non-null parent.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartParkingListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ivNoParking;
        LinearLayout ivNoParking = ViewBindings.findChildViewById(rootView, id);
        if (ivNoParking == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rvParkingList;
        RecyclerView rvParkingList = ViewBindings.findChildViewById(rootView, id);
        if (rvParkingList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new FragmentSmartParkingListBinding((FrameLayout) rootView, ivNoParking, rvParkingList);
    }
}
