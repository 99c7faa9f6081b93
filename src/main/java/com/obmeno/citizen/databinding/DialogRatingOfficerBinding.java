/*
 * Wraps the officer-rating dialog layout without any child lookups, so the holder exposes only its
 * LinearLayout root. Inflation goes through bind like the other bindings, but bind here only
 * null-checks and casts the root.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmeno.citizen.R;

public final class DialogRatingOfficerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogRatingOfficerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRatingOfficerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRatingOfficerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_rating_officer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRatingOfficerBinding bind(@NonNull View rootView) {
        // This explicit check is the only validation, because there are no ids to resolve. A root
        // that is not a LinearLayout fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogRatingOfficerBinding((LinearLayout) rootView);
    }
}
