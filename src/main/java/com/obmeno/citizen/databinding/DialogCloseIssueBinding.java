/*
 * Inflates or wraps the close-issue dialog layout and holds a typed reference to its one message
 * edit field. Both inflate overloads end in bind, which looks the field up under the root by id.
 * If the field is found, bind returns a holder; if not, it throws an exception naming the missing
 * id. The root has to be a LinearLayout, because bind casts it to that type.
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

public final class DialogCloseIssueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TypefaceEditText edMessage;

    private DialogCloseIssueBinding(@NonNull LinearLayout rootView,
            @NonNull TypefaceEditText edMessage) {
        this.rootView = rootView;
        this.edMessage = edMessage;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCloseIssueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCloseIssueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout params
        // from the parent without adding the view to it. Attaching is then done by hand, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_close_issue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCloseIssueBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.edMessage;
            TypefaceEditText edMessage = ViewBindings.findChildViewById(rootView, id);
            if (edMessage == null) {
                break missingId;
            }

            return new DialogCloseIssueBinding((LinearLayout) rootView, edMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
