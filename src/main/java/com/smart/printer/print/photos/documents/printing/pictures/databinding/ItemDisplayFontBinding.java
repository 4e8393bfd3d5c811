/*
 * Binds R.layout.item_display_font, whose root is a ConstraintLayout with one required TextView,
 * btnDone. Both inflate methods produce the root and call bind, which throws if btnDone cannot be
 * found.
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

import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ItemDisplayFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDone;

  private ItemDisplayFontBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDone) {
    this.rootView = rootView;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplayFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplayFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_display_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplayFontBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block: the one lookup is checked and the error is
    // thrown directly.
    int id = R.id.btnDone;
    TextView btnDone = ViewBindings.findChildViewById(rootView, id);
    if (btnDone == null) {
      // The message names the resource, ending in id/btnDone, rather than the raw integer ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when btnDone exists; the cast throws ClassCastException if the root is not a
    // ConstraintLayout.
    return new ItemDisplayFontBinding((ConstraintLayout) rootView, btnDone);
  }
}
