/*
 * Wraps the forgot-password dialog layout and exposes its email edit field as a typed, non-null
 * reference. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing root to bind. Either way, bind does the single id lookup and fails with a
 * NullPointerException that names the id when the field is absent.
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
import com.obmeno.citizen.view.TypefaceEditText;

public final class DialogForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TypefaceEditText edEmail;

    private DialogForgotPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull TypefaceEditText edEmail) {
        this.rootView = rootView;
        this.edEmail = edEmail;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when a parent is given, which keeps parent-based layout
        // params. The manual addView below then performs the attach, and it dereferences parent
        // directly.
        View root = inflater.inflate(R.layout.dialog_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForgotPasswordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // When the lookup fails, break jumps past the block so the code after it can turn id into
        // a readable resource name for the exception message.
        missingId: {
            id = R.id.edEmail;
            TypefaceEditText edEmail = ViewBindings.findChildViewById(rootView, id);
            if (edEmail == null) {
                break missingId;
            }

            return new DialogForgotPasswordBinding((LinearLayout) rootView, edEmail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
