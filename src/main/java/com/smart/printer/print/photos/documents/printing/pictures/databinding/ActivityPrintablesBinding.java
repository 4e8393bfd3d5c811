/*
 * Binds the activity_printables layout to typed fields: a back ImageView, a LinearLayout used for
 * printing, an image and its container, a toolbar, two RecyclerViews and a title TextView. inflate
 * creates the tree from R.layout.activity_printables and hands it to bind. bind searches the root
 * for each child by id in a fixed order and passes them with the root to the private constructor.
 * Once built, the instance only holds references: adapters, listeners and text are left to
 * callers. A missing child makes bind throw a NullPointerException naming the first absent id.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ActivityPrintablesBinding implements ViewBinding {
  /**
   * The root handed to bind and the reference getRoot returns; main points to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A LinearLayout rather than a button class, so the layout must keep this id on a LinearLayout.
   */
  @NonNull
  public final LinearLayout btnPrint;

  @NonNull
  public final ImageView ivPrintable;

  @NonNull
  public final ConstraintLayout layoutPrintableItem;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Both lists arrive without adapters or layout managers; callers supply those after binding.
   */
  @NonNull
  public final RecyclerView rclMainList;

  @NonNull
  public final RecyclerView rclSeeAllList;

  @NonNull
  public final TextView tvTitle;

  private ActivityPrintablesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnPrint, @NonNull ImageView ivPrintable,
      @NonNull ConstraintLayout layoutPrintableItem, @NonNull ConstraintLayout layoutToolbar,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rclMainList,
      @NonNull RecyclerView rclSeeAllList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPrint = btnPrint;
    this.ivPrintable = ivPrintable;
    this.layoutPrintableItem = layoutPrintableItem;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.rclMainList = rclMainList;
    this.rclSeeAllList = rclSeeAllList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintablesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, so a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_printables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintablesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first absent child in
    // this order. For example, with ivPrintable and tvTitle both missing, the message names
    // ivPrintable.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      LinearLayout btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.ivPrintable;
      ImageView ivPrintable = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintable == null) {
        break missingId;
      }

      id = R.id.layoutPrintableItem;
      ConstraintLayout layoutPrintableItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrintableItem == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // main is the root itself; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout, and it does not touch id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rclMainList;
      RecyclerView rclMainList = ViewBindings.findChildViewById(rootView, id);
      if (rclMainList == null) {
        break missingId;
      }

      id = R.id.rclSeeAllList;
      RecyclerView rclSeeAllList = ViewBindings.findChildViewById(rootView, id);
      if (rclSeeAllList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast again for rootView, so
      // rootView and main are the same reference.
      return new ActivityPrintablesBinding((ConstraintLayout) rootView, btnBack, btnPrint,
          ivPrintable, layoutPrintableItem, layoutToolbar, main, rclMainList, rclSeeAllList,
          tvTitle);
    }
    // Only a failed lookup reaches here. The numeric id becomes its package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
