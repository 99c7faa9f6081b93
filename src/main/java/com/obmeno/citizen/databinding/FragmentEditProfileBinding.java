/*
 * Wraps the edit-profile screen layout, whose root is a CoordinatorLayout. It holds five edit
 * fields, the avatar image view and a LinearLayout container. inflate builds the tree and passes
 * it to bind. bind resolves the seven children in field order and returns a holder only when all
 * of them exist. Otherwise it throws a NullPointerException with the first missing id's resource
 * name.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceEditText;

public final class FragmentEditProfileBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TypefaceEditText edEmail;

    @NonNull
    public final TypefaceEditText edFirstName;

    @NonNull
    public final TypefaceEditText edGender;

    @NonNull
    public final TypefaceEditText edLastName;

    @NonNull
    public final TypefaceEditText edMobileNumber;

    @NonNull
    public final ImageView ivUserAvtar;

    @NonNull
    public final LinearLayout llNonFBUser;

    private FragmentEditProfileBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TypefaceEditText edEmail, @NonNull TypefaceEditText edFirstName,
            @NonNull TypefaceEditText edGender, @NonNull TypefaceEditText edLastName,
            @NonNull TypefaceEditText edMobileNumber, @NonNull ImageView ivUserAvtar,
            @NonNull LinearLayout llNonFBUser) {
        this.rootView = rootView;
        this.edEmail = edEmail;
        this.edFirstName = edFirstName;
        this.edGender = edGender;
        this.edLastName = edLastName;
        this.edMobileNumber = edMobileNumber;
        this.ivUserAvtar = ivUserAvtar;
        this.llNonFBUser = llNonFBUser;
    }

    /**
     * getRoot is narrowed to CoordinatorLayout, so callers get the concrete root type without
     * casting.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater so layout params match the container. The actual
        // attach is a separate step that needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditProfileBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Lookups follow field order, from edEmail through llNonFBUser. For example, a layout
        // lacking both edGender and ivUserAvtar stops at the third lookup and reports only
        // edGender.
        missingId: {
            id = R.id.edEmail;
            TypefaceEditText edEmail = ViewBindings.findChildViewById(rootView, id);
            if (edEmail == null) {
                break missingId;
            }

            id = R.id.edFirstName;
            TypefaceEditText edFirstName = ViewBindings.findChildViewById(rootView, id);
            if (edFirstName == null) {
                break missingId;
            }

            id = R.id.edGender;
            TypefaceEditText edGender = ViewBindings.findChildViewById(rootView, id);
            if (edGender == null) {
                break missingId;
            }

            id = R.id.edLastName;
            TypefaceEditText edLastName = ViewBindings.findChildViewById(rootView, id);
            if (edLastName == null) {
                break missingId;
            }

            id = R.id.edMobileNumber;
            TypefaceEditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (edMobileNumber == null) {
                break missingId;
            }

            id = R.id.ivUserAvtar;
            ImageView ivUserAvtar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvtar == null) {
                break missingId;
            }

            id = R.id.llNonFBUser;
            LinearLayout llNonFBUser = ViewBindings.findChildViewById(rootView, id);
            if (llNonFBUser == null) {
                break missingId;
            }

            // Reached only when all seven views were found. The cast to CoordinatorLayout fails
            // with ClassCastException if the layout's root element is another type.
            return new FragmentEditProfileBinding((CoordinatorLayout) rootView, edEmail, edFirstName,
                    edGender, edLastName, edMobileNumber, ivUserAvtar, llNonFBUser);
        }
        // The int id is converted to its full resource name so the exception identifies which of
        // the seven views broke the binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
