/*
 * Binds R.layout.item_catured_image, whose root is a ConstraintLayout holding two required
 * ImageViews, itemImages and itemRemoveCross. Either inflate method ends in bind, which fetches
 * both views by ID and builds the binding only when both are found.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ItemCaturedImageBinding implements ViewBinding {
  /**
   * The inflated root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImages;

  @NonNull
  public final ImageView itemRemoveCross;

  private ItemCaturedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImages, @NonNull ImageView itemRemoveCross) {
    this.rootView = rootView;
    this.itemImages = itemImages;
    this.itemRemoveCross = itemRemoveCross;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaturedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaturedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater can size the root for that container. Attaching is left to
    // addView, so a null parent is only dereferenced when attachToParent is true.
    View root = inflater.inflate(R.layout.item_catured_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaturedImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // itemImages is checked before itemRemoveCross, so if both are absent the error names
    // itemImages.
    missingId: {
      id = R.id.itemImages;
      ImageView itemImages = ViewBindings.findChildViewById(rootView, id);
      if (itemImages == null) {
        break missingId;
      }

      id = R.id.itemRemoveCross;
      ImageView itemRemoveCross = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoveCross == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even after both
      // children were found.
      return new ItemCaturedImageBinding((ConstraintLayout) rootView, itemImages, itemRemoveCross);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
