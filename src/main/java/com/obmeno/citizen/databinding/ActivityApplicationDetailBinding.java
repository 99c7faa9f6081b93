/*
 * Binds the seven text views of the activity_application_detail layout to typed fields on a
 * LinearLayout root. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, and then delegate to bind. bind resolves the views one at a time in a fixed order. The
 * first null lookup leaves the block, and its resource name goes into a NullPointerException, so
 * no binding ever holds a null view.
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
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityApplicationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView tvApplicationNo;

  @NonNull
  public final TypefaceTextView tvLocation;

  @NonNull
  public final TypefaceTextView tvMovedon;

  @NonNull
  public final TypefaceTextView tvName;

  @NonNull
  public final TypefaceTextView tvServiceName;

  @NonNull
  public final TypefaceTextView tvStatus;

  @NonNull
  public final TypefaceTextView tvUserName;

  private ActivityApplicationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView tvApplicationNo, @NonNull TypefaceTextView tvLocation,
      @NonNull TypefaceTextView tvMovedon, @NonNull TypefaceTextView tvName,
      @NonNull TypefaceTextView tvServiceName, @NonNull TypefaceTextView tvStatus,
      @NonNull TypefaceTextView tvUserName) {
    this.rootView = rootView;
    this.tvApplicationNo = tvApplicationNo;
    this.tvLocation = tvLocation;
    this.tvMovedon = tvMovedon;
    this.tvName = tvName;
    this.tvServiceName = tvServiceName;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which is the common case for an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the inflater does not attach the root itself. Attaching
    // happens only through the explicit addView, and only when requested; a true flag with a null
    // parent is not allowed.
    View root = inflater.inflate(R.layout.activity_application_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationDetailBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set. For
    // example, if tvName is absent, tvApplicationNo, tvLocation and tvMovedon are found, and the
    // exception reports tvName.
    missingId: {
      id = R.id.tvApplicationNo;
      TypefaceTextView tvApplicationNo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationNo == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TypefaceTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMovedon;
      TypefaceTextView tvMovedon = ViewBindings.findChildViewById(rootView, id);
      if (tvMovedon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TypefaceTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TypefaceTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TypefaceTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TypefaceTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires a LinearLayout root.
      return new ActivityApplicationDetailBinding((LinearLayout) rootView, tvApplicationNo,
          tvLocation, tvMovedon, tvName, tvServiceName, tvStatus, tvUserName);
    }
    // Turns the numeric ID into its resource name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
