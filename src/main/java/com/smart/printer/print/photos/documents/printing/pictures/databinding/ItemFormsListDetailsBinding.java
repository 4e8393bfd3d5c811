/*
 * Binds the item_forms_list_details layout for one list entry: a divider, an image, an inner
 * layout and two text views, plus the root exposed a second time as main. inflate builds the tree
 * and passes it to bind, which resolves each child in order and throws on the first missing id.
 * rootView and main end up as the same ConstraintLayout object, so a change made through either
 * one affects the same view.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ItemFormsListDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider dividerFormsDetails;

  @NonNull
  public final ImageView ivFormImage;

  @NonNull
  public final ConstraintLayout layoutFormsDetails;

  /**
   * Same object as rootView, public so callers can reach the root by field name as well as through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtFormCategory;

  @NonNull
  public final TextView txtFormName;

  private ItemFormsListDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider dividerFormsDetails, @NonNull ImageView ivFormImage,
      @NonNull ConstraintLayout layoutFormsDetails, @NonNull ConstraintLayout main,
      @NonNull TextView txtFormCategory, @NonNull TextView txtFormName) {
    this.rootView = rootView;
    this.dividerFormsDetails = dividerFormsDetails;
    this.ivFormImage = ivFormImage;
    this.layoutFormsDetails = layoutFormsDetails;
    this.main = main;
    this.txtFormCategory = txtFormCategory;
    this.txtFormName = txtFormName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormsListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormsListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the item is added to it below, and only when
    // asked, so the method always returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_forms_list_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormsListDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dividerFormsDetails;
      MaterialDivider dividerFormsDetails = ViewBindings.findChildViewById(rootView, id);
      if (dividerFormsDetails == null) {
        break missingId;
      }

      id = R.id.ivFormImage;
      ImageView ivFormImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFormImage == null) {
        break missingId;
      }

      id = R.id.layoutFormsDetails;
      ConstraintLayout layoutFormsDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormsDetails == null) {
        break missingId;
      }

      // main is the root itself. ViewBindings.findChildViewById searches only below the given
      // view, so the root is cast instead of searched for, and this step can never break out.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtFormCategory;
      TextView txtFormCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtFormCategory == null) {
        break missingId;
      }

      id = R.id.txtFormName;
      TextView txtFormName = ViewBindings.findChildViewById(rootView, id);
      if (txtFormName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as main; the arguments
      // must follow the constructor's parameter order, since several share a type.
      return new ItemFormsListDetailsBinding((ConstraintLayout) rootView, dividerFormsDetails,
          ivFormImage, layoutFormsDetails, main, txtFormCategory, txtFormName);
    }
    // Only the first failure is reported: if both ivFormImage and txtFormName are absent, the
    // message names ivFormImage alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
