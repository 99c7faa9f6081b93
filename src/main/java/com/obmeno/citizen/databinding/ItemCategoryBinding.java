/*
 * Binds one row of the item_category layout: a LinearLayout root with a CheckBox, an icon
 * ImageView, two LinearLayout dividers and a TypefaceTextView for the category name. inflate
 * produces the tree and calls bind, which checks the five ids in field order and throws on the
 * first absent one. Once all are found, the private constructor stores all five with the root.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

/**
 * ViewBinding for item_category.xml
 * Provides type-safe access to views without manual findViewById() calls
 */
public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as CheckBox, so the view under id cbChecked must be a CheckBox or subclass; bind does
     * not read or change its checked state.
     */
    @NonNull
    public final CheckBox cbChecked;

    @NonNull
    public final ImageView ivIcon;

    /**
     * llChildDivider and llParentDivider are two separate lookups, and both must exist in the
     * layout even if a caller only ever shows one of them.
     */
    @NonNull
    public final LinearLayout llChildDivider;

    @NonNull
    public final LinearLayout llParentDivider;

    @NonNull
    public final TypefaceTextView tvCategoryName;

    private ItemCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbChecked,
            @NonNull ImageView ivIcon,
            @NonNull LinearLayout llChildDivider,
            @NonNull LinearLayout llParentDivider,
            @NonNull TypefaceTextView tvCategoryName) {
        this.rootView = rootView;
        this.cbChecked = cbChecked;
        this.ivIcon = ivIcon;
        this.llChildDivider = llChildDivider;
        this.llParentDivider = llParentDivider;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the row comes back detached and
        // without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Attachment is done by hand after inflation; with attachToRoot true, parent must be
        // non-null for addView to run.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        // Lookups run cbChecked, ivIcon, llChildDivider, llParentDivider, tvCategoryName. If both
        // dividers were missing, only llChildDivider would be reported, because its check throws
        // first.
        int id;
        id = R.id.cbChecked;
        CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
        if (cbChecked == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivIcon;
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.llChildDivider;
        LinearLayout llChildDivider = ViewBindings.findChildViewById(rootView, id);
        if (llChildDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.llParentDivider;
        LinearLayout llParentDivider = ViewBindings.findChildViewById(rootView, id);
        if (llParentDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvCategoryName;
        TypefaceTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
        if (tvCategoryName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new ItemCategoryBinding((LinearLayout) rootView, cbChecked, ivIcon, llChildDivider, llParentDivider, tvCategoryName);
    }
}
