/*
 * Gives typed access to the item_passport_image_preview layout: a ConstraintLayout root and one
 * zoomable image child. The inflate overloads create the tree, and bind confirms that the child is
 * present before building the binding. A binding made by bind is never missing its image view.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;
import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ItemPassportImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Zoomable child with the id imgPage, resolved once in bind and never null afterwards.
   */
  @NonNull
  public final ZoomageView imgPage;

  private ItemPassportImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomageView imgPage) {
    this.rootView = rootView;
    this.imgPage = imgPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassportImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassportImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is left false for the inflater so that the item root, not the parent, is
    // returned; when attachToParent is true the root is added here instead, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_passport_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassportImagePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgPage;
      ZoomageView imgPage = ViewBindings.findChildViewById(rootView, id);
      if (imgPage == null) {
        break missingId;
      }

      // Unchecked cast; the layout root must be a ConstraintLayout or this throws
      // ClassCastException.
      return new ItemPassportImagePreviewBinding((ConstraintLayout) rootView, imgPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
