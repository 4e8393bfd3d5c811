/*
 * Wraps the view tree of R.layout.fragment_home and gives typed references to eleven of its child
 * views: nine LinearLayouts and two TextViews. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every child by ID once and stores it in a final field. A binding is built only when all
 * eleven children exist and the root is a ConstraintLayout, so every public field is non-null
 * afterwards and never changes.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from the lookup in bind, so it
   * refers to the same child of rootView for the binding's whole life.
   */
  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final LinearLayout layoutFiles;

  @NonNull
  public final LinearLayout layoutForms;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutImportText;

  @NonNull
  public final LinearLayout layoutPrintable;

  @NonNull
  public final LinearLayout layoutWebpages;

  @NonNull
  public final LinearLayout linearNotes;

  @NonNull
  public final LinearLayout linearPassport;

  @NonNull
  public final TextView txtCreatives;

  @NonNull
  public final TextView txtImports;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutCamera, @NonNull LinearLayout layoutFiles,
      @NonNull LinearLayout layoutForms, @NonNull LinearLayout layoutImage,
      @NonNull LinearLayout layoutImportText, @NonNull LinearLayout layoutPrintable,
      @NonNull LinearLayout layoutWebpages, @NonNull LinearLayout linearNotes,
      @NonNull LinearLayout linearPassport, @NonNull TextView txtCreatives,
      @NonNull TextView txtImports) {
    this.rootView = rootView;
    this.layoutCamera = layoutCamera;
    this.layoutFiles = layoutFiles;
    this.layoutForms = layoutForms;
    this.layoutImage = layoutImage;
    this.layoutImportText = layoutImportText;
    this.layoutPrintable = layoutPrintable;
    this.layoutWebpages = layoutWebpages;
    this.linearNotes = linearNotes;
    this.linearPassport = linearPassport;
    this.txtCreatives = txtCreatives;
    this.txtImports = txtImports;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call: the view that inflate produced or that was
    // handed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root have no container to be
    // resolved against; use the three-argument form when the view will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with the inflater's attach flag false. The inflater can still build
    // layout params for the root from the parent's type, while the flag below decides whether to
    // attach.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; a null parent then throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // The lookups run in field order and stop at the first child not found, so if several IDs are
    // missing only the first is reported; layoutCamera would be named before txtImports. Because
    // id is reassigned before each lookup, it still holds the failing ID when control leaves the
    // block.
    missingId: {
      id = R.id.layoutCamera;
      LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layoutFiles;
      LinearLayout layoutFiles = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiles == null) {
        break missingId;
      }

      id = R.id.layoutForms;
      LinearLayout layoutForms = ViewBindings.findChildViewById(rootView, id);
      if (layoutForms == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutImportText;
      LinearLayout layoutImportText = ViewBindings.findChildViewById(rootView, id);
      if (layoutImportText == null) {
        break missingId;
      }

      id = R.id.layoutPrintable;
      LinearLayout layoutPrintable = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrintable == null) {
        break missingId;
      }

      id = R.id.layoutWebpages;
      LinearLayout layoutWebpages = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebpages == null) {
        break missingId;
      }

      id = R.id.linearNotes;
      LinearLayout linearNotes = ViewBindings.findChildViewById(rootView, id);
      if (linearNotes == null) {
        break missingId;
      }

      id = R.id.linearPassport;
      LinearLayout linearPassport = ViewBindings.findChildViewById(rootView, id);
      if (linearPassport == null) {
        break missingId;
      }

      id = R.id.txtCreatives;
      TextView txtCreatives = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatives == null) {
        break missingId;
      }

      id = R.id.txtImports;
      TextView txtImports = ViewBindings.findChildViewById(rootView, id);
      if (txtImports == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast still throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, layoutCamera, layoutFiles,
          layoutForms, layoutImage, layoutImportText, layoutPrintable, layoutWebpages, linearNotes,
          linearPassport, txtCreatives, txtImports);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like :id/layoutFiles rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
