/*
 * Binds the item_images_list layout, a MaterialCardView root with two image children, and exposes
 * the root again as mainCard. inflate prepares the tree, and bind finds the two children in order,
 * throwing with the name of the first one absent. The binding holds only final view references, so
 * it stays tied to the tree it was built from.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ItemImagesListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final ImageView itemImages;

  /**
   * Same object as rootView, taken from the root instead of by id lookup.
   */
  @NonNull
  public final MaterialCardView mainCard;

  private ItemImagesListBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageSelected, @NonNull ImageView itemImages,
      @NonNull MaterialCardView mainCard) {
    this.rootView = rootView;
    this.imageSelected = imageSelected;
    this.itemImages = itemImages;
    this.mainCard = mainCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the card itself is returned to bind; attaching happens by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_images_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagesListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageSelected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      id = R.id.itemImages;
      ImageView itemImages = ViewBindings.findChildViewById(rootView, id);
      if (itemImages == null) {
        break missingId;
      }

      // No lookup is done here, so id still holds the itemImages id, but nothing after this point
      // breaks out, so that value is never reported.
      MaterialCardView mainCard = (MaterialCardView) rootView;

      return new ItemImagesListBinding((MaterialCardView) rootView, imageSelected, itemImages,
          mainCard);
    }
    // The message carries the resource name, such as package:id/imageSelected, instead of the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
