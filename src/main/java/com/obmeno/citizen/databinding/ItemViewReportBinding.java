/*
 * Binds the item_view_report layout and exposes seventeen child views as final fields: a checkbox,
 * a frame, five images, two linear layouts and eight text views. Both inflate methods create the
 * layout and then call bind. bind can also wrap a root inflated elsewhere. bind searches the ids
 * in a fixed order, builds the instance only when all are present, and otherwise throws with the
 * name of the first missing id.
 */
package com.obmeno.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeno.citizen.R;
import com.obmeno.citizen.view.TypefaceTextView;

public final class ItemViewReportBinding implements ViewBinding {
  /**
   * This is the layout's top view. bind takes it as the argument itself rather than finding it by
   * id, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSendMail;

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final ImageView imgCommentIcon;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgVideoIcon;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llIssueZoneName;

  @NonNull
  public final LinearLayout loadingItems;

  @NonNull
  public final TypefaceTextView tfDescription;

  @NonNull
  public final TypefaceTextView tfIssueTitle;

  @NonNull
  public final TypefaceTextView tvAuthor;

  @NonNull
  public final TypefaceTextView tvDesignation;

  @NonNull
  public final TypefaceTextView tvIssueIndex;

  @NonNull
  public final TypefaceTextView tvIssueSubCat;

  @NonNull
  public final TypefaceTextView tvIssueSubCatLabel;

  @NonNull
  public final TypefaceTextView tvPosted;

  /**
   * Reachable only from bind, so every argument has passed a non-null lookup. The constructor only
   * stores the references.
   */
  private ItemViewReportBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSendMail,
      @NonNull FrameLayout flPhoto, @NonNull ImageView imgCommentIcon, @NonNull ImageView imgMore,
      @NonNull ImageView imgVideoIcon, @NonNull ImageView ivCategory, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llIssueZoneName, @NonNull LinearLayout loadingItems,
      @NonNull TypefaceTextView tfDescription, @NonNull TypefaceTextView tfIssueTitle,
      @NonNull TypefaceTextView tvAuthor, @NonNull TypefaceTextView tvDesignation,
      @NonNull TypefaceTextView tvIssueIndex, @NonNull TypefaceTextView tvIssueSubCat,
      @NonNull TypefaceTextView tvIssueSubCatLabel, @NonNull TypefaceTextView tvPosted) {
    this.rootView = rootView;
    this.cbSendMail = cbSendMail;
    this.flPhoto = flPhoto;
    this.imgCommentIcon = imgCommentIcon;
    this.imgMore = imgMore;
    this.imgVideoIcon = imgVideoIcon;
    this.ivCategory = ivCategory;
    this.ivPhoto = ivPhoto;
    this.llIssueZoneName = llIssueZoneName;
    this.loadingItems = loadingItems;
    this.tfDescription = tfDescription;
    this.tfIssueTitle = tfIssueTitle;
    this.tvAuthor = tvAuthor;
    this.tvDesignation = tvDesignation;
    this.tvIssueIndex = tvIssueIndex;
    this.tvIssueSubCat = tvIssueSubCat;
    this.tvIssueSubCatLabel = tvIssueSubCatLabel;
    this.tvPosted = tvPosted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned typed as LinearLayout, which narrows the View declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ItemViewReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The caller must place the returned root into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater pick matching layout params even though attachToRoot is
    // false. The attach happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_view_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewReportBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The break carries control out with id naming the first view not found. If cbSendMail and
    // flPhoto exist but imgCommentIcon does not, the message names imgCommentIcon, and the
    // remaining fourteen ids are never checked.
    missingId: {
      id = R.id.cbSendMail;
      // The variable's type decides the expected class. A view under this id that is not a
      // CheckBox throws ClassCastException at the assignment rather than taking the break.
      CheckBox cbSendMail = ViewBindings.findChildViewById(rootView, id);
      if (cbSendMail == null) {
        break missingId;
      }

      id = R.id.flPhoto;
      FrameLayout flPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flPhoto == null) {
        break missingId;
      }

      id = R.id.imgCommentIcon;
      ImageView imgCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentIcon == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgVideoIcon;
      ImageView imgVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoIcon == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llIssueZoneName;
      LinearLayout llIssueZoneName = ViewBindings.findChildViewById(rootView, id);
      if (llIssueZoneName == null) {
        break missingId;
      }

      // Found by id as a child of the root. It is a separate LinearLayout from rootView, which is
      // never looked up.
      id = R.id.loadingItems;
      LinearLayout loadingItems = ViewBindings.findChildViewById(rootView, id);
      if (loadingItems == null) {
        break missingId;
      }

      id = R.id.tfDescription;
      TypefaceTextView tfDescription = ViewBindings.findChildViewById(rootView, id);
      if (tfDescription == null) {
        break missingId;
      }

      id = R.id.tfIssueTitle;
      TypefaceTextView tfIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tfIssueTitle == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TypefaceTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      TypefaceTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvIssueIndex;
      TypefaceTextView tvIssueIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueIndex == null) {
        break missingId;
      }

      id = R.id.tvIssueSubCat;
      TypefaceTextView tvIssueSubCat = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueSubCat == null) {
        break missingId;
      }

      id = R.id.tvIssueSubCatLabel;
      TypefaceTextView tvIssueSubCatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueSubCatLabel == null) {
        break missingId;
      }

      id = R.id.tvPosted;
      TypefaceTextView tvPosted = ViewBindings.findChildViewById(rootView, id);
      if (tvPosted == null) {
        break missingId;
      }

      // Casting the root needs the layout's top element to be a LinearLayout. The arguments must
      // match the constructor order exactly, because many share the type TypefaceTextView and a
      // swap would still compile.
      return new ItemViewReportBinding((LinearLayout) rootView, cbSendMail, flPhoto, imgCommentIcon,
          imgMore, imgVideoIcon, ivCategory, ivPhoto, llIssueZoneName, loadingItems, tfDescription,
          tfIssueTitle, tvAuthor, tvDesignation, tvIssueIndex, tvIssueSubCat, tvIssueSubCatLabel,
          tvPosted);
    }
    // Turns the numeric id into its package:type/entry name for the message. For example, a
    // missing tvPosted is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
