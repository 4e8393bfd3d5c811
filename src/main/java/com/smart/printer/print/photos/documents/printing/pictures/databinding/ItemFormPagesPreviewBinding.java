/*
 * Inflates or wraps the item_form_pages_preview layout and keeps a typed, final reference to its
 * single zoomable page view, so callers never repeat findViewById. Both inflate overloads end in
 * bind, which checks that the child exists before building the object, so a binding always points
 * at one complete view tree.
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

public final class ItemFormPagesPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Zoomable child found by the id imgPage; never null once bind has returned.
   */
  @NonNull
  public final ZoomageView imgPage;

  private ItemFormPagesPreviewBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemFormPagesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormPagesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent while still
    // returning the item root, which bind needs; the add is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_form_pages_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormPagesPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgPage;
      ZoomageView imgPage = ViewBindings.findChildViewById(rootView, id);
      if (imgPage == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose top view is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemFormPagesPreviewBinding((ConstraintLayout) rootView, imgPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
