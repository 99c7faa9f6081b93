/*
 * Binds a bottom tab bar laid out in a LinearLayout: four tabs named home, notifications, other
 * and profile, each with an ImageView, a TypefaceTextView label and a plain View strip. It also
 * holds a FloatingActionButton and a notification-count text view. inflate builds the tree and
 * passes it to bind. bind resolves all fourteen child views by ID in field order and builds the
 * instance through the private constructor, or throws with the resource name of the first one
 * absent. Fields are final and public, so callers change these views directly, and the binding
 * keeps no state beyond the references.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CustomBottomTabBinding implements ViewBinding {
  /**
   * Held as LinearLayout, the type the cast in bind requires of the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view with this ID is of another class, bind fails with ClassCastException at the
   * assignment rather than with the missing-view exception.
   */
  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivNotifications;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TypefaceTextView tvHome;

  /**
   * Kept separate from the tvNotifications label, though both sit under the notifications tab.
   */
  @NonNull
  public final TypefaceTextView tvNotificationCount;

  @NonNull
  public final TypefaceTextView tvNotifications;

  @NonNull
  public final TypefaceTextView tvOther;

  @NonNull
  public final TypefaceTextView tvProfile;

  /**
   * The strips are typed as plain View, so any view class satisfies the lookup, and only View
   * members are available without a cast.
   */
  @NonNull
  public final View viewHomeStrip;

  @NonNull
  public final View viewNotificationsStrip;

  @NonNull
  public final View viewOtherStrip;

  @NonNull
  public final View viewProfileStrip;

  /**
   * Private; the fifteen arguments follow field order and have all been checked non-null by bind.
   */
  private CustomBottomTabBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fab1, @NonNull ImageView ivHome,
      @NonNull ImageView ivNotifications, @NonNull ImageView ivOther, @NonNull ImageView ivProfile,
      @NonNull TypefaceTextView tvHome, @NonNull TypefaceTextView tvNotificationCount,
      @NonNull TypefaceTextView tvNotifications, @NonNull TypefaceTextView tvOther,
      @NonNull TypefaceTextView tvProfile, @NonNull View viewHomeStrip,
      @NonNull View viewNotificationsStrip, @NonNull View viewOtherStrip,
      @NonNull View viewProfileStrip) {
    this.rootView = rootView;
    this.fab1 = fab1;
    this.ivHome = ivHome;
    this.ivNotifications = ivNotifications;
    this.ivOther = ivOther;
    this.ivProfile = ivProfile;
    this.tvHome = tvHome;
    this.tvNotificationCount = tvNotificationCount;
    this.tvNotifications = tvNotifications;
    this.tvOther = tvOther;
    this.tvProfile = tvProfile;
    this.viewHomeStrip = viewHomeStrip;
    this.viewNotificationsStrip = viewNotificationsStrip;
    this.viewOtherStrip = viewOtherStrip;
    this.viewProfileStrip = viewProfileStrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached bar; the caller must place getRoot into its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout parameters from the parent's
    // type.
    View root = inflater.inflate(R.layout.custom_bottom_tab, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // The lookups run from fab1 through viewProfileStrip, so the earliest absent ID in this
      // order is the one reported.
      id = R.id.fab1;
      FloatingActionButton fab1 = ViewBindings.findChildViewById(rootView, id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivNotifications;
      ImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TypefaceTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvNotificationCount;
      TypefaceTextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = R.id.tvNotifications;
      TypefaceTextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TypefaceTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TypefaceTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.viewHomeStrip;
      View viewHomeStrip = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeStrip == null) {
        break missingId;
      }

      id = R.id.viewNotificationsStrip;
      View viewNotificationsStrip = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationsStrip == null) {
        break missingId;
      }

      id = R.id.viewOtherStrip;
      View viewOtherStrip = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherStrip == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor means all fourteen children were found under
      // rootView.
      id = R.id.viewProfileStrip;
      View viewProfileStrip = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileStrip == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even though every child was
      // found.
      return new CustomBottomTabBinding((LinearLayout) rootView, fab1, ivHome, ivNotifications,
          ivOther, ivProfile, tvHome, tvNotificationCount, tvNotifications, tvOther, tvProfile,
          viewHomeStrip, viewNotificationsStrip, viewOtherStrip, viewProfileStrip);
    }
    // The resource name comes from rootView's resources, so the message shows the ID's full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout missing any tab view fails at bind time rather
    // than on later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
