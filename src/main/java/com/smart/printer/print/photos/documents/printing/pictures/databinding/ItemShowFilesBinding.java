/*
 * Binds the item_show_files layout for one saved-file row: a ConstraintLayout root with date, name
 * and size texts, two image views, a divider, two inner layouts and a FrameLayout. inflate builds
 * the tree and bind resolves the nine children one by one, each time storing the id first. The
 * first lookup that returns null ends the search, and the exception names that id. Only after all
 * nine succeed is the binding built, so every field is non-null.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ItemShowFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field name follows the layout id SaveFileDate exactly, starting with a capital letter, and
   * does not use the camelCase of the other fields.
   */
  @NonNull
  public final TextView SaveFileDate;

  /**
   * Field name is the camelCase of the layout id banner_layout, so searching the layout for
   * bannerLayout finds nothing.
   */
  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Separate child from itemLayout; both are ConstraintLayouts found by their own ids under the
   * root.
   */
  @NonNull
  public final ConstraintLayout layoutItems;

  @NonNull
  public final ImageView savedFileMoreOptions;

  @NonNull
  public final TextView savedFileName;

  @NonNull
  public final TextView savedFileSize;

  @NonNull
  public final ImageView savedImageView;

  private ItemShowFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView SaveFileDate, @NonNull FrameLayout bannerLayout,
      @NonNull MaterialDivider divider, @NonNull ConstraintLayout itemLayout,
      @NonNull ConstraintLayout layoutItems, @NonNull ImageView savedFileMoreOptions,
      @NonNull TextView savedFileName, @NonNull TextView savedFileSize,
      @NonNull ImageView savedImageView) {
    this.rootView = rootView;
    this.SaveFileDate = SaveFileDate;
    this.bannerLayout = bannerLayout;
    this.divider = divider;
    this.itemLayout = itemLayout;
    this.layoutItems = layoutItems;
    this.savedFileMoreOptions = savedFileMoreOptions;
    this.savedFileName = savedFileName;
    this.savedFileSize = savedFileSize;
    this.savedImageView = savedImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and attach false, so the row root comes
    // back for bind; adding it to the parent happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_show_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowFilesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The nine lookups run in field order and each one overwrites id first, so the failure message
    // always names the earliest missing child in this order, even when later ones are missing too.
    missingId: {
      id = R.id.SaveFileDate;
      TextView SaveFileDate = ViewBindings.findChildViewById(rootView, id);
      if (SaveFileDate == null) {
        break missingId;
      }

      // The lookup id is banner_layout while the field is bannerLayout; renaming one side alone
      // breaks the lookup.
      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.layoutItems;
      ConstraintLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.savedFileMoreOptions;
      ImageView savedFileMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (savedFileMoreOptions == null) {
        break missingId;
      }

      id = R.id.savedFileName;
      TextView savedFileName = ViewBindings.findChildViewById(rootView, id);
      if (savedFileName == null) {
        break missingId;
      }

      id = R.id.savedFileSize;
      TextView savedFileSize = ViewBindings.findChildViewById(rootView, id);
      if (savedFileSize == null) {
        break missingId;
      }

      id = R.id.savedImageView;
      ImageView savedImageView = ViewBindings.findChildViewById(rootView, id);
      if (savedImageView == null) {
        break missingId;
      }

      // The root is cast unchecked to ConstraintLayout, and the nine children must be passed in
      // the constructor's parameter order, since several share the types TextView, ImageView and
      // ConstraintLayout.
      return new ItemShowFilesBinding((ConstraintLayout) rootView, SaveFileDate, bannerLayout,
          divider, itemLayout, layoutItems, savedFileMoreOptions, savedFileName, savedFileSize,
          savedImageView);
    }
    // Resolves the failing int id to a name of the form package:id/entry, so the message shows
    // which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
