/*
 * Binds the item_forms_country_lists layout and exposes its flag image, inner layout, nested
 * RecyclerView and country name text as final fields. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up the four children in a fixed order and stops at the first
 * one absent. Callers use getRoot as the item view and reach the children through the fields
 * without further lookups.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ItemFormsCountryListsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ConstraintLayout layoutCanadianForms;

  /**
   * Nested list inside each item; no adapter or layout manager is set here, so the caller has to
   * supply both before it shows anything.
   */
  @NonNull
  public final RecyclerView rclCountryDetails;

  @NonNull
  public final TextView tvCountryName;

  private ItemFormsCountryListsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCountryFlag, @NonNull ConstraintLayout layoutCanadianForms,
      @NonNull RecyclerView rclCountryDetails, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.layoutCanadianForms = layoutCanadianForms;
    this.rclCountryDetails = rclCountryDetails;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormsCountryListsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormsCountryListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forms_country_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormsCountryListsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so when the block is left early id names exactly the
    // missing view. For example, a layout lacking only rclCountryDetails passes the first two
    // checks and reports that id.
    missingId: {
      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.layoutCanadianForms;
      ConstraintLayout layoutCanadianForms = ViewBindings.findChildViewById(rootView, id);
      if (layoutCanadianForms == null) {
        break missingId;
      }

      id = R.id.rclCountryDetails;
      RecyclerView rclCountryDetails = ViewBindings.findChildViewById(rootView, id);
      if (rclCountryDetails == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new ItemFormsCountryListsBinding((ConstraintLayout) rootView, ivCountryFlag,
          layoutCanadianForms, rclCountryDetails, tvCountryName);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
