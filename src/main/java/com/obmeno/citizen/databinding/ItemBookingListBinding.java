/*
 * Binds one row of the item_booking_list layout, a LinearLayout root whose twelve named children
 * are two LinearLayout groups, nine TypefaceTextView fields and a plain View. Either inflate
 * overload produces the tree and calls bind. bind resolves the twelve ids in alphabetical field
 * order and throws a NullPointerException naming the first one it cannot find. Only after all
 * twelve succeed does the private constructor receive them, so a row binds completely or not at
 * all.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

/**
 * ViewBinding for item_booking_list.xml
 * Provides type-safe access to views without manual findViewById() calls
 */
public final class ItemBookingListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * llFromToTime and llTankerLyt are held as LinearLayout, so the views with those ids must be
     * LinearLayout or a subclass for the lookups in bind to succeed.
     */
    @NonNull
    public final LinearLayout llFromToTime;

    @NonNull
    public final LinearLayout llTankerLyt;

    @NonNull
    public final TypefaceTextView tvAddress;

    @NonNull
    public final TypefaceTextView tvCommunityhallname;

    @NonNull
    public final TypefaceTextView tvDate;

    @NonNull
    public final TypefaceTextView tvFromTime;

    @NonNull
    public final TypefaceTextView tvPrice;

    @NonNull
    public final TypefaceTextView tvPurpose;

    @NonNull
    public final TypefaceTextView tvTankerCount;

    @NonNull
    public final TypefaceTextView tvToTime;

    @NonNull
    public final TypefaceTextView tvUserName;

    /**
     * Typed as plain View, so bind accepts any view class under this id; only its presence is
     * checked.
     */
    @NonNull
    public final View viewStrip;

    /**
     * Parameters follow the same order as the lookups in bind. Nine of them share the
     * TypefaceTextView type, so a swapped argument would still compile and bind the wrong text
     * view.
     */
    private ItemBookingListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llFromToTime,
            @NonNull LinearLayout llTankerLyt,
            @NonNull TypefaceTextView tvAddress,
            @NonNull TypefaceTextView tvCommunityhallname,
            @NonNull TypefaceTextView tvDate,
            @NonNull TypefaceTextView tvFromTime,
            @NonNull TypefaceTextView tvPrice,
            @NonNull TypefaceTextView tvPurpose,
            @NonNull TypefaceTextView tvTankerCount,
            @NonNull TypefaceTextView tvToTime,
            @NonNull TypefaceTextView tvUserName,
            @NonNull View viewStrip) {
        this.rootView = rootView;
        this.llFromToTime = llFromToTime;
        this.llTankerLyt = llTankerLyt;
        this.tvAddress = tvAddress;
        this.tvCommunityhallname = tvCommunityhallname;
        this.tvDate = tvDate;
        this.tvFromTime = tvFromTime;
        this.tvPrice = tvPrice;
        this.tvPurpose = tvPurpose;
        this.tvTankerCount = tvTankerCount;
        this.tvToTime = tvToTime;
        this.tvUserName = tvUserName;
        this.viewStrip = viewStrip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookingListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflation never attaches; parent only supplies layout params. The branch below attaches
        // by hand, which requires a non-null parent whenever attachToRoot is true.
        View root = inflater.inflate(R.layout.item_booking_list, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookingListBinding bind(@NonNull View rootView) {
        // id is reused across all twelve lookups, so each exception reports the resource name of
        // the id being looked up at that moment. For a row lacking only tvPrice, the first six
        // lookups pass and the message names id/tvPrice.
        int id;
        id = R.id.llFromToTime;
        LinearLayout llFromToTime = ViewBindings.findChildViewById(rootView, id);
        if (llFromToTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.llTankerLyt;
        LinearLayout llTankerLyt = ViewBindings.findChildViewById(rootView, id);
        if (llTankerLyt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvAddress;
        TypefaceTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvAddress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The field name tvCommunityhallname mirrors the R.id name exactly, so renaming the layout
        // id changes both this lookup and the public field.
        id = R.id.tvCommunityhallname;
        TypefaceTextView tvCommunityhallname = ViewBindings.findChildViewById(rootView, id);
        if (tvCommunityhallname == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvDate;
        TypefaceTextView tvDate = ViewBindings.findChildViewById(rootView, id);
        if (tvDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvFromTime;
        TypefaceTextView tvFromTime = ViewBindings.findChildViewById(rootView, id);
        if (tvFromTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvPrice;
        TypefaceTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvPurpose;
        TypefaceTextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
        if (tvPurpose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvTankerCount;
        TypefaceTextView tvTankerCount = ViewBindings.findChildViewById(rootView, id);
        if (tvTankerCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvToTime;
        TypefaceTextView tvToTime = ViewBindings.findChildViewById(rootView, id);
        if (tvToTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvUserName;
        TypefaceTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
        if (tvUserName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.viewStrip;
        View viewStrip = ViewBindings.findChildViewById(rootView, id);
        if (viewStrip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast last, so a root that is not a LinearLayout fails with
        // ClassCastException only after every child was found.
        return new ItemBookingListBinding((LinearLayout) rootView, llFromToTime, llTankerLyt, tvAddress, tvCommunityhallname, tvDate, tvFromTime, tvPrice, tvPurpose, tvTankerCount, tvToTime, tvUserName, viewStrip);
    }
}
