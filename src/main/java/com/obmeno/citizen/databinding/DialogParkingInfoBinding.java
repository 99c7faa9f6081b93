/*
 * Wraps the single-parking info dialog layout: two buttons, an address text view, and three text
 * views each for the 2WH and 4WH groups. inflate creates the tree and defers to bind. bind checks
 * the nine children in field order and creates the holder only when all are found. Once a holder
 * exists, each public field refers to a live child of getRoot. A missing child instead produces a
 * NullPointerException carrying the resource name of the first id that failed.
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

public final class DialogParkingInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnShowRoute;

    @NonNull
    public final TypefaceTextView tv2WHFare;

    @NonNull
    public final TypefaceTextView tv2WHTotal;

    @NonNull
    public final TypefaceTextView tv2WHVacant;

    @NonNull
    public final TypefaceTextView tv4WHFare;

    @NonNull
    public final TypefaceTextView tv4WHTotal;

    @NonNull
    public final TypefaceTextView tv4WHVacant;

    @NonNull
    public final TypefaceTextView tvAddress;

    /**
     * Only bind calls this constructor, and only after every lookup returned non-null. That is
     * what makes the NonNull markers on the fields hold.
     */
    private DialogParkingInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnShowRoute, @NonNull TypefaceTextView tv2WHFare,
            @NonNull TypefaceTextView tv2WHTotal, @NonNull TypefaceTextView tv2WHVacant,
            @NonNull TypefaceTextView tv4WHFare, @NonNull TypefaceTextView tv4WHTotal,
            @NonNull TypefaceTextView tv4WHVacant, @NonNull TypefaceTextView tvAddress) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnShowRoute = btnShowRoute;
        this.tv2WHFare = tv2WHFare;
        this.tv2WHTotal = tv2WHTotal;
        this.tv2WHVacant = tv2WHVacant;
        this.tv4WHFare = tv4WHFare;
        this.tv4WHTotal = tv4WHTotal;
        this.tv4WHVacant = tv4WHVacant;
        this.tvAddress = tvAddress;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind was given, which is the view to add wherever
        // this layout is shown.
        return rootView;
    }

    @NonNull
    public static DialogParkingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogParkingInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent and attach set to false, the inflater borrows the parent's layout
        // params without adding the view. The optional attach is done below and dereferences
        // parent.
        View root = inflater.inflate(R.layout.dialog_parking_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogParkingInfoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Nine lookups run in the order the fields are declared, and each one overwrites id first.
        // If tv4WHFare is the first absent view, id equals R.id.tv4WHFare at the break, and the
        // later ones are never checked.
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

            id = R.id.tv2WHFare;
            TypefaceTextView tv2WHFare = ViewBindings.findChildViewById(rootView, id);
            if (tv2WHFare == null) {
                break missingId;
            }

            id = R.id.tv2WHTotal;
            TypefaceTextView tv2WHTotal = ViewBindings.findChildViewById(rootView, id);
            if (tv2WHTotal == null) {
                break missingId;
            }

            id = R.id.tv2WHVacant;
            TypefaceTextView tv2WHVacant = ViewBindings.findChildViewById(rootView, id);
            if (tv2WHVacant == null) {
                break missingId;
            }

            id = R.id.tv4WHFare;
            TypefaceTextView tv4WHFare = ViewBindings.findChildViewById(rootView, id);
            if (tv4WHFare == null) {
                break missingId;
            }

            id = R.id.tv4WHTotal;
            TypefaceTextView tv4WHTotal = ViewBindings.findChildViewById(rootView, id);
            if (tv4WHTotal == null) {
                break missingId;
            }

            id = R.id.tv4WHVacant;
            TypefaceTextView tv4WHVacant = ViewBindings.findChildViewById(rootView, id);
            if (tv4WHVacant == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TypefaceTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            // This is the success path, reached only when all nine children resolved. A root that
            // is not a LinearLayout fails here with ClassCastException.
            return new DialogParkingInfoBinding((LinearLayout) rootView, btnCancel, btnShowRoute,
                    tv2WHFare, tv2WHTotal, tv2WHVacant, tv4WHFare, tv4WHTotal, tv4WHVacant,
                    tvAddress);
        }
        // Only the id left in place at the break is reported, so fixing one missing view can
        // reveal the next one on the following run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
