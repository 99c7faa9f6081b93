/*
 * Binds the fragment_notification layout, whose root is a CoordinatorLayout, and exposes four
 * views: a list container, a ListView, a swipe-refresh wrapper and a TypefaceTextView. The inflate
 * overloads create the tree and hand it to bind. bind resolves the four children by id in a fixed
 * order and throws before construction if any is absent, so the public fields are never null once
 * an instance exists.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

/**
 * Fragment ViewBinding for fragment_notification.xml
 * Provides type-safe access to views without manual findViewById() calls
 */
public final class FragmentNotificationBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout flListContainer;

    @NonNull
    public final ListView lvNotification;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TypefaceTextView tvNoNotifications;

    /**
     * Private, so bind is the only path that builds an instance, and the views it receives have
     * already been checked.
     */
    private FragmentNotificationBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout flListContainer,
            @NonNull ListView lvNotification,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TypefaceTextView tvNoNotifications) {
        this.rootView = rootView;
        this.flListContainer = flListContainer;
        this.lvNotification = lvNotification;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoNotifications = tvNoNotifications;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Parent supplies layout params only. The branch below does the attaching and calls
        // addView on parent, so parent must be non-null whenever attachToRoot is true.
        View root = inflater.inflate(R.layout.fragment_notification, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationBinding bind(@NonNull View rootView) {
        // The single id variable is reassigned before each lookup so the exception message names
        // the exact id that failed. Lookups run flListContainer, lvNotification,
        // swipeRefreshLayout, tvNoNotifications, and only the first missing one is reported.
        int id;
        id = R.id.flListContainer;
        FrameLayout flListContainer = ViewBindings.findChildViewById(rootView, id);
        if (flListContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lvNotification;
        ListView lvNotification = ViewBindings.findChildViewById(rootView, id);
        if (lvNotification == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.swipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvNoNotifications;
        TypefaceTextView tvNoNotifications = ViewBindings.findChildViewById(rootView, id);
        if (tvNoNotifications == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast requires rootView to be a CoordinatorLayout; any other root type throws
        // ClassCastException after every child was found.
        return new FragmentNotificationBinding((CoordinatorLayout) rootView, flListContainer, lvNotification, swipeRefreshLayout, tvNoNotifications);
    }
}
