/*
 * Binds one row of the item_action_list layout: a LinearLayout root with an icon ImageView, a
 * LinearLayout divider and a TypefaceTextView title. A row is either created through inflate or
 * wrapped with bind after inflation elsewhere. Both paths end in bind's id checks, which throw on
 * the first absent view, so each instance holds all three.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

/**
 * ViewBinding for item_action_list.xml
 * Provides type-safe access to views without manual findViewById() calls
 */
public final class ItemActionListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llParentDivider;

    @NonNull
    public final TypefaceTextView tfTitle;

    private ItemActionListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon,
            @NonNull LinearLayout llParentDivider,
            @NonNull TypefaceTextView tfTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llParentDivider = llParentDivider;
        this.tfTitle = tfTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent while keeping attachToRoot false gives the row the parent's layout params
     * without adding it, the usual shape for adapter rows where the container adds the view
     * itself.
     */
    @NonNull
    public static ItemActionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(R.layout.item_action_list, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActionListBinding bind(@NonNull View rootView) {
        int id;
        // ivIcon and llParentDivider are the same R.id fields that other row bindings look up,
        // because R ids are shared across layouts. bind only searches under this rootView, so they
        // resolve to this row's views.
        id = R.id.ivIcon;
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.llParentDivider;
        LinearLayout llParentDivider = ViewBindings.findChildViewById(rootView, id);
        if (llParentDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tfTitle;
        TypefaceTextView tfTitle = ViewBindings.findChildViewById(rootView, id);
        if (tfTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The LinearLayout cast checks the root last, after all three lookups have passed.
        return new ItemActionListBinding((LinearLayout) rootView, ivIcon, llParentDivider, tfTitle);
    }
}
