/*
 * Gives typed access to the community hall booking form, all under a LinearLayout root: a submit
 * button, three custom edit texts, and ten custom text views, including one for the date and ones
 * for the chosen from and to times. inflate builds the tree detached, attaches it to a parent only
 * when asked, and passes it to bind, which resolves fourteen child ids one after another. If any
 * of them is missing, bind throws a NullPointerException carrying that id's resource name. A
 * binding that is built therefore has every public field non-null for as long as the instance
 * lives.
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
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ActivityCommunityhallBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TypefaceEditText edAddress;

  /**
   * Unlike the other ed fields, this is a TypefaceTextView, so only text view methods are
   * available on it, and bind looks it up with the same type.
   */
  @NonNull
  public final TypefaceTextView edDate;

  @NonNull
  public final TypefaceEditText edName;

  @NonNull
  public final TypefaceEditText edPurpose;

  @NonNull
  public final TypefaceTextView tvAddress;

  @NonNull
  public final TypefaceTextView tvCommunityhallname;

  @NonNull
  public final TypefaceTextView tvDate;

  @NonNull
  public final TypefaceTextView tvFromTime;

  @NonNull
  public final TypefaceTextView tvName;

  @NonNull
  public final TypefaceTextView tvPurpose;

  @NonNull
  public final TypefaceTextView tvToTime;

  @NonNull
  public final TypefaceTextView tvfromtimeValue;

  @NonNull
  public final TypefaceTextView tvtotimeValue;

  /**
   * Private; the only caller is bind, which passes views already checked non-null, in the same
   * order as the fields.
   */
  private ActivityCommunityhallBookingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull TypefaceEditText edAddress,
      @NonNull TypefaceTextView edDate, @NonNull TypefaceEditText edName,
      @NonNull TypefaceEditText edPurpose, @NonNull TypefaceTextView tvAddress,
      @NonNull TypefaceTextView tvCommunityhallname, @NonNull TypefaceTextView tvDate,
      @NonNull TypefaceTextView tvFromTime, @NonNull TypefaceTextView tvName,
      @NonNull TypefaceTextView tvPurpose, @NonNull TypefaceTextView tvToTime,
      @NonNull TypefaceTextView tvfromtimeValue, @NonNull TypefaceTextView tvtotimeValue) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edAddress = edAddress;
    this.edDate = edDate;
    this.edName = edName;
    this.edPurpose = edPurpose;
    this.tvAddress = tvAddress;
    this.tvCommunityhallname = tvCommunityhallname;
    this.tvDate = tvDate;
    this.tvFromTime = tvFromTime;
    this.tvName = tvName;
    this.tvPurpose = tvPurpose;
    this.tvToTime = tvToTime;
    this.tvfromtimeValue = tvfromtimeValue;
    this.tvtotimeValue = tvtotimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityhallBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the returned root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityhallBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated LinearLayout root instead of the
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_communityhall_booking, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityhallBookingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks follow field order. If tvDate and tvtotimeValue were both missing, the break at
    // tvDate's check sends R.id.tvDate to the error path, and tvtotimeValue is never looked up.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edAddress;
      TypefaceEditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      // The lookup result is assigned to a TypefaceTextView, so a view with this id of an
      // unrelated class throws ClassCastException here rather than reaching the missing-view path.
      id = R.id.edDate;
      TypefaceTextView edDate = ViewBindings.findChildViewById(rootView, id);
      if (edDate == null) {
        break missingId;
      }

      id = R.id.edName;
      TypefaceEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edPurpose;
      TypefaceEditText edPurpose = ViewBindings.findChildViewById(rootView, id);
      if (edPurpose == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TypefaceTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCommunityhallname;
      TypefaceTextView tvCommunityhallname = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityhallname == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TypefaceTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFromTime;
      TypefaceTextView tvFromTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TypefaceTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPurpose;
      TypefaceTextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tvToTime;
      TypefaceTextView tvToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToTime == null) {
        break missingId;
      }

      id = R.id.tvfromtimeValue;
      TypefaceTextView tvfromtimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvfromtimeValue == null) {
        break missingId;
      }

      id = R.id.tvtotimeValue;
      TypefaceTextView tvtotimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvtotimeValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind does not have a LinearLayout
      // root.
      return new ActivityCommunityhallBookingBinding((LinearLayout) rootView, btnSubmit, edAddress,
          edDate, edName, edPurpose, tvAddress, tvCommunityhallname, tvDate, tvFromTime, tvName,
          tvPurpose, tvToTime, tvfromtimeValue, tvtotimeValue);
    }
    // Reached only by a break, with id still set to the first missing view, so the message names
    // exactly one view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
