/*
 * Binds R.layout.item_country_passport, whose root is a LinearLayout, and exposes one ImageView
 * and two TextViews from it. inflate creates the view tree and passes its root to bind, which can
 * also be used on an existing root. bind looks up imgFlag, tvCountry and tvSize in that order and
 * throws on the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ItemCountryPassportBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot narrows to LinearLayout rather than
   * ConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvSize;

  private ItemCountryPassportBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFlag,
      @NonNull TextView tvCountry, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.tvCountry = tvCountry;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryPassportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only informs the layout params. The view is added to it separately, and
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_country_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryPassportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // If several children are missing, the error names the earliest in the order imgFlag,
      // tvCountry, tvSize.
      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemCountryPassportBinding((LinearLayout) rootView, imgFlag, tvCountry, tvSize);
    }
    // Converts the numeric ID to its resource name, ending in something like id/tvSize, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
