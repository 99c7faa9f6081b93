/*
 * Wraps the multi-parking info dialog layout: two buttons and three text views, one for the
 * address and two for vacancy counts. The inflate methods create the view tree and hand it to
 * bind. bind resolves all five children by id in a fixed order and builds the holder only when
 * every one is present. Otherwise it throws with the first missing id's name, so a successful
 * holder never has a null field.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class DialogMultiParkingInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnShowRoute;

    @NonNull
    public final TypefaceTextView tvAddress;

    @NonNull
    public final TypefaceTextView tvSUVVacant;

    @NonNull
    public final TypefaceTextView tvSedanVacant;

    private DialogMultiParkingInfoBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnShowRoute,
            @NonNull TypefaceTextView tvAddress, @NonNull TypefaceTextView tvSUVVacant,
            @NonNull TypefaceTextView tvSedanVacant) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnShowRoute = btnShowRoute;
        this.tvAddress = tvAddress;
        this.tvSUVVacant = tvSUVVacant;
        this.tvSedanVacant = tvSedanVacant;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMultiParkingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMultiParkingInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root get the parent's layout params. Adding it
        // to the parent is left to the check below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_multi_parking_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMultiParkingInfoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Lookups run in field order, and the first failure stops the search. For example, if
        // btnShowRoute and tvAddress were both absent, id would hold R.id.btnShowRoute at the
        // break, and only that name would reach the message.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnShowRoute;
            Button btnShowRoute = ViewBindings.findChildViewById(rootView, id);
            if (btnShowRoute == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TypefaceTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvSUVVacant;
            TypefaceTextView tvSUVVacant = ViewBindings.findChildViewById(rootView, id);
            if (tvSUVVacant == null) {
                break missingId;
            }

            id = R.id.tvSedanVacant;
            TypefaceTextView tvSedanVacant = ViewBindings.findChildViewById(rootView, id);
            if (tvSedanVacant == null) {
                break missingId;
            }

            // This line is reached only after all five lookups succeed. The cast assumes the
            // layout's root element is a LinearLayout and throws ClassCastException otherwise.
            return new DialogMultiParkingInfoBinding((LinearLayout) rootView, btnCancel,
                    btnShowRoute, tvAddress, tvSUVVacant, tvSedanVacant);
        }
        // The int id is turned into its package:type/name resource string so the failure names the
        // view directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
