/*
 * Wraps the inflated fragment_menu_list layout in one object whose fields hold its views: a
 * LinearLayout root, an expandable list and a loading container. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up each child by id and throws on any missing
 * one before it calls the private constructor, so every instance carries all three views.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;

/**
 * Fragment ViewBinding for fragment_menu_list.xml
 * Provides type-safe access to views without manual findViewById() calls
 */
public final class FragmentMenuListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExpandableListView elvMenu;

    @NonNull
    public final LinearLayout loadingItems;

    private FragmentMenuListBinding(@NonNull LinearLayout rootView,
            @NonNull ExpandableListView elvMenu,
            @NonNull LinearLayout loadingItems) {
        this.rootView = rootView;
        this.elvMenu = elvMenu;
        this.loadingItems = loadingItems;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflation never attaches here; parent is passed only so the root's layout params come
        // from it, and the branch below attaches by hand. If attachToRoot is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_menu_list, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.elvMenu;
        ExpandableListView elvMenu = ViewBindings.findChildViewById(rootView, id);
        if (elvMenu == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.loadingItems;
        LinearLayout loadingItems = ViewBindings.findChildViewById(rootView, id);
        if (loadingItems == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new FragmentMenuListBinding((LinearLayout) rootView, elvMenu, loadingItems);
    }
}
