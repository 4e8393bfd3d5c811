/*
 * Binds the item_print_page_size layout: a ConstraintLayout root holding a MaterialCardView and
 * two text views. inflate builds the tree and hands it to bind. bind resolves the card, then
 * textDimensions, then textName, and stops at the first one absent. The fields are final, so one
 * binding always refers to the same three children.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ItemPrintPageSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child card found by the id cardView; it is a separate view from the ConstraintLayout root.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView textDimensions;

  @NonNull
  public final TextView textName;

  private ItemPrintPageSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView textDimensions,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textDimensions = textDimensions;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintPageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until a caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintPageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_print_page_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintPageSizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups sets which name is reported: if the card and textName are both absent,
    // only cardView appears in the message.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.textDimensions;
      TextView textDimensions = ViewBindings.findChildViewById(rootView, id);
      if (textDimensions == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root is cast unchecked to ConstraintLayout; a different root type fails here instead
      // of returning a binding.
      return new ItemPrintPageSizeBinding((ConstraintLayout) rootView, cardView, textDimensions,
          textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
