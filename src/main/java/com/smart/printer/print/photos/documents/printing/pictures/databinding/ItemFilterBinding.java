/*
 * Binds R.layout.item_filter, whose root is a CardView holding one required ImageView,
 * filterThumbnail. inflate creates the view tree and delegates to bind, which looks up that single
 * child and throws when it is absent.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ItemFilterBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView filterThumbnail;

  private ItemFilterBinding(@NonNull CardView rootView, @NonNull ImageView filterThumbnail) {
    this.rootView = rootView;
    this.filterThumbnail = filterThumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params. addView below attaches the root only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // findChildViewById returns null instead of throwing when no view matches, so the result has
    // to be checked here.
    int id = R.id.filterThumbnail;
    ImageView filterThumbnail = ViewBindings.findChildViewById(rootView, id);
    if (filterThumbnail == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a CardView and throws ClassCastException otherwise.
    return new ItemFilterBinding((CardView) rootView, filterThumbnail);
  }
}
