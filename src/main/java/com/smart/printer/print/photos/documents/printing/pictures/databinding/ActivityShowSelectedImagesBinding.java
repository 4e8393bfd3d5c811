/*
 * Binds the views of the activity_show_selected_images layout to typed fields, so callers reach
 * them without their own findViewById calls. Callers either inflate the layout through one of the
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up each required child id in a fixed order and stops at the first one that is absent,
 * throwing an exception that names it. Only when every view is found does it build an instance
 * through the private constructor. The root must be a ConstraintLayout, and it is returned both by
 * getRoot() and by the main field.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ActivityShowSelectedImagesBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCloseSelection;

  @NonNull
  public final ImageView btnColum;

  @NonNull
  public final ImageView btnGrid;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlusPages;

  @NonNull
  public final LinearLayout layoutBlank;

  @NonNull
  public final ConstraintLayout layoutBottomTools;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutPrint;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  /**
   * Not looked up by id: bind fills it with the root view itself, so main and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Each field's declared type must match the class used in the layout; findChildViewById casts
   * its result to the variable's type, so a mismatch fails with a ClassCastException inside bind.
   */
  @NonNull
  public final RecyclerView rclLisItems;

  @NonNull
  public final TextView tvPagesCount;

  @NonNull
  public final TextView tvSaveCounter;

  @NonNull
  public final View viewSelectAll;

  private ActivityShowSelectedImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnCloseSelection,
      @NonNull ImageView btnColum, @NonNull ImageView btnGrid, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPlusPages, @NonNull LinearLayout layoutBlank,
      @NonNull ConstraintLayout layoutBottomTools, @NonNull LinearLayout layoutImage,
      @NonNull LinearLayout layoutPrint, @NonNull LinearLayout layoutScan,
      @NonNull LinearLayout layoutSelectAll, @NonNull ConstraintLayout layoutToolbar,
      @NonNull ConstraintLayout main, @NonNull MaterialDivider materialDivider,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rclLisItems,
      @NonNull TextView tvPagesCount, @NonNull TextView tvSaveCounter,
      @NonNull View viewSelectAll) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCloseSelection = btnCloseSelection;
    this.btnColum = btnColum;
    this.btnGrid = btnGrid;
    this.ivDelete = ivDelete;
    this.ivPlusPages = ivPlusPages;
    this.layoutBlank = layoutBlank;
    this.layoutBottomTools = layoutBottomTools;
    this.layoutImage = layoutImage;
    this.layoutPrint = layoutPrint;
    this.layoutScan = layoutScan;
    this.layoutSelectAll = layoutSelectAll;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.materialDivider = materialDivider;
    this.progressCircular = progressCircular;
    this.rclLisItems = rclLisItems;
    this.tvPagesCount = tvPagesCount;
    this.tvSaveCounter = tvSaveCounter;
    this.viewSelectAll = viewSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityShowSelectedImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced for addView;
   * with false, parent may be null.
   */
  @NonNull
  public static ActivityShowSelectedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; parent, when given, still lets the inflater build matching layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_show_selected_images, parent, false);
    if (attachToParent) {
      // Attaching after inflation means bind below always receives the layout root, whichever way
      // attachToParent is set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowSelectedImagesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below; falling through to the
    // return inside the block is the only success path.
    missingId: {
      // Lookups run in the order written, and the first missing one ends the search. For example,
      // if btnBack is found but btnCloseSelection is not, id holds R.id.btnCloseSelection at the
      // break, and only that name appears in the exception.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCloseSelection;
      ImageView btnCloseSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSelection == null) {
        break missingId;
      }

      id = R.id.btnColum;
      ImageView btnColum = ViewBindings.findChildViewById(rootView, id);
      if (btnColum == null) {
        break missingId;
      }

      id = R.id.btnGrid;
      ImageView btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPlusPages;
      ImageView ivPlusPages = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusPages == null) {
        break missingId;
      }

      id = R.id.layoutBlank;
      LinearLayout layoutBlank = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlank == null) {
        break missingId;
      }

      id = R.id.layoutBottomTools;
      ConstraintLayout layoutBottomTools = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTools == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutPrint;
      LinearLayout layoutPrint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrint == null) {
        break missingId;
      }

      id = R.id.layoutScan;
      LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.layoutSelectAll;
      LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookups only examine views beneath
      // the root; a root that is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rclLisItems;
      RecyclerView rclLisItems = ViewBindings.findChildViewById(rootView, id);
      if (rclLisItems == null) {
        break missingId;
      }

      id = R.id.tvPagesCount;
      TextView tvPagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPagesCount == null) {
        break missingId;
      }

      id = R.id.tvSaveCounter;
      TextView tvSaveCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCounter == null) {
        break missingId;
      }

      id = R.id.viewSelectAll;
      View viewSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectAll == null) {
        break missingId;
      }

      // Reached only when all the lookups succeed. The same root object is passed twice, once as
      // rootView and once as main.
      return new ActivityShowSelectedImagesBinding((ConstraintLayout) rootView, btnBack,
          btnCloseSelection, btnColum, btnGrid, ivDelete, ivPlusPages, layoutBlank,
          layoutBottomTools, layoutImage, layoutPrint, layoutScan, layoutSelectAll, layoutToolbar,
          main, materialDivider, progressCircular, rclLisItems, tvPagesCount, tvSaveCounter,
          viewSelectAll);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, so the
    // message names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a layout variant that lacks any one of these ids fails here, at
    // bind time, instead of later when the missing field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
