/*
 * Binds the fragment_other layout, a CoordinatorLayout root with one ListView, so callers get that
 * list as a typed field. Both inflate overloads end in bind, which finds the list by id and throws
 * if it is absent before the private constructor runs.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;

/**
 * Fragment ViewBinding for fragment_other.xml
 * Provides type-safe access to views without manual findViewById() calls
 */
public final class FragmentOtherBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ListView lvMenu;

    private FragmentOtherBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ListView lvMenu) {
        this.rootView = rootView;
        this.lvMenu = lvMenu;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(R.layout.fragment_other, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtherBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.lvMenu;
        // The message comes from getResourceName, which gives the resource name in
        // package:type/entry form, ending in id/lvMenu, rather than the raw integer id.
        ListView lvMenu = ViewBindings.findChildViewById(rootView, id);
        if (lvMenu == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Casting to CoordinatorLayout means bind accepts only a root of that type, even when it
        // is called directly on a view that inflate did not create.
        return new FragmentOtherBinding((CoordinatorLayout) rootView, lvMenu);
    }
}
