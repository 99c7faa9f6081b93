/*
 * Binds the mobile-number dialog layout to a holder with a plain EditText field, so callers get
 * the field without their own findViewById call. Inflation runs through bind, which either returns
 * the holder or throws naming the missing id. The root is cast to LinearLayout, so a layout with a
 * different root type fails in bind.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;

public final class DialogMobileNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edMobileNumber;

    private DialogMobileNumberBinding(@NonNull LinearLayout rootView,
            @NonNull EditText edMobileNumber) {
        this.rootView = rootView;
        this.edMobileNumber = edMobileNumber;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only so it can resolve layout params. Adding the view is a
        // separate step, taken only when asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_mobile_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMobileNumberBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.edMobileNumber;
            EditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (edMobileNumber == null) {
                break missingId;
            }

            return new DialogMobileNumberBinding((LinearLayout) rootView, edMobileNumber);
        }
        // getResourceName maps the int id to its package:type/name form, which makes the exception
        // message point at the exact view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
