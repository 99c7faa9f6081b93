/*
 * Binds the avatar-source dialog layout: two radio buttons, the radio group holding them, an OK
 * text view and a title text view. The inflate methods feed the inflated tree to bind. bind
 * resolves each child by id in field order and throws a NullPointerException naming the first one
 * it cannot find. So a returned holder has all five references set.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class DialogSelectAvatarSourceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton rbCamera;

    @NonNull
    public final RadioButton rbGallery;

    @NonNull
    public final RadioGroup rgSource;

    @NonNull
    public final TypefaceTextView tvOk;

    @NonNull
    public final TypefaceTextView tvTitle;

    private DialogSelectAvatarSourceBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton rbCamera, @NonNull RadioButton rbGallery,
            @NonNull RadioGroup rgSource, @NonNull TypefaceTextView tvOk,
            @NonNull TypefaceTextView tvTitle) {
        this.rootView = rootView;
        this.rbCamera = rbCamera;
        this.rbGallery = rbGallery;
        this.rgSource = rgSource;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectAvatarSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectAvatarSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation while attach stays false. If
        // attachToParent is true, the parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.dialog_select_avatar_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectAvatarSourceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // The radio buttons are checked before their group because the lookups follow field order,
        // not nesting. If rgSource alone were absent, both radio button lookups would pass first,
        // and the message would name rgSource.
        missingId: {
            id = R.id.rbCamera;
            RadioButton rbCamera = ViewBindings.findChildViewById(rootView, id);
            if (rbCamera == null) {
                break missingId;
            }

            id = R.id.rbGallery;
            RadioButton rbGallery = ViewBindings.findChildViewById(rootView, id);
            if (rbGallery == null) {
                break missingId;
            }

            id = R.id.rgSource;
            RadioGroup rgSource = ViewBindings.findChildViewById(rootView, id);
            if (rgSource == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TypefaceTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TypefaceTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every lookup has passed by this point. The root is cast to LinearLayout, so the
            // layout must use that root type.
            return new DialogSelectAvatarSourceBinding((LinearLayout) rootView, rbCamera, rbGallery,
                    rgSource, tvOk, tvTitle);
        }
        // The resource name, in package:type/name form, is taken from the id that was being looked
        // up when the break happened.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
