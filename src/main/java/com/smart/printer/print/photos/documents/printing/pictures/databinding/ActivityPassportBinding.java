/*
 * Binds the activity_passport layout to typed fields for a screen that holds a CropImageView, two
 * RecyclerViews, a copy counter's text views and seven colour views. inflate creates the tree from
 * R.layout.activity_passport and passes it to bind. bind looks up 34 children by id in a fixed
 * order, takes the root itself as main, and passes all of them to the private constructor. Once an
 * instance exists, every field refers to a view of that one tree. A missing id aborts bind with a
 * NullPointerException that names it. A view of the wrong class aborts with ClassCastException at
 * its assignment.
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

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ActivityPassportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as MaterialButton, so the layout must put btnCrop on a MaterialButton or a subclass of
   * it; any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton btnCrop;

  @NonNull
  public final ImageView btnImageBack;

  @NonNull
  public final ImageView btnImageNext;

  /**
   * Held as a LinearLayout rather than a button class, so callers get only LinearLayout and View
   * methods on it, and the layout must keep this id on a LinearLayout.
   */
  @NonNull
  public final LinearLayout btnPrint;

  /**
   * Comes from the com.canhub.cropper library and is looked up like any other child; this class
   * sets no option on it, so its behaviour is whatever the layout and the caller configure.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView ivPhotoSizeCountryFlag;

  @NonNull
  public final ConstraintLayout layoutBackgroundColor;

  @NonNull
  public final ConstraintLayout layoutCropper;

  @NonNull
  public final ConstraintLayout layoutPassportSettings;

  @NonNull
  public final ConstraintLayout layoutPhotoSize;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Neither RecyclerView gets an adapter or layout manager here; both arrive from bind exactly as
   * the layout declares them.
   */
  @NonNull
  public final RecyclerView rclImagesPreview;

  @NonNull
  public final RecyclerView rclPageSizes;

  @NonNull
  public final TextView tvBackgroundColor;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvCopiesCounter;

  @NonNull
  public final TextView tvCopiesMinus;

  @NonNull
  public final TextView tvCopiesPlus;

  @NonNull
  public final TextView tvPageSize;

  @NonNull
  public final TextView tvPhotoSize;

  @NonNull
  public final TextView tvPhotoSizeCountry;

  @NonNull
  public final TextView tvPhotoSizeCountryCode;

  @NonNull
  public final TextView tvPhotoSizeDimension;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCopies;

  /**
   * viewColor1 to viewColor6 are held as plain View, so any view class in the layout satisfies
   * their lookup, but callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View viewColor1;

  @NonNull
  public final View viewColor2;

  @NonNull
  public final View viewColor3;

  @NonNull
  public final View viewColor4;

  @NonNull
  public final View viewColor5;

  @NonNull
  public final View viewColor6;

  /**
   * Unlike viewColor1 to viewColor6, this one is typed ImageView, so changing it to another view
   * class in the layout makes bind fail at its lookup.
   */
  @NonNull
  public final ImageView viewColor7;

  /**
   * Private, so instances come only from bind, which passes the constructor only non-null views;
   * rootView and main receive the same object.
   */
  private ActivityPassportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnCrop, @NonNull ImageView btnImageBack,
      @NonNull ImageView btnImageNext, @NonNull LinearLayout btnPrint,
      @NonNull CropImageView cropImageView, @NonNull MaterialDivider divider,
      @NonNull ImageView ivPhotoSizeCountryFlag, @NonNull ConstraintLayout layoutBackgroundColor,
      @NonNull ConstraintLayout layoutCropper, @NonNull ConstraintLayout layoutPassportSettings,
      @NonNull ConstraintLayout layoutPhotoSize, @NonNull ConstraintLayout layoutToolbar,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rclImagesPreview,
      @NonNull RecyclerView rclPageSizes, @NonNull TextView tvBackgroundColor,
      @NonNull TextView tvColor, @NonNull TextView tvCopiesCounter,
      @NonNull TextView tvCopiesMinus, @NonNull TextView tvCopiesPlus, @NonNull TextView tvPageSize,
      @NonNull TextView tvPhotoSize, @NonNull TextView tvPhotoSizeCountry,
      @NonNull TextView tvPhotoSizeCountryCode, @NonNull TextView tvPhotoSizeDimension,
      @NonNull TextView tvTitle, @NonNull TextView txtCopies, @NonNull View viewColor1,
      @NonNull View viewColor2, @NonNull View viewColor3, @NonNull View viewColor4,
      @NonNull View viewColor5, @NonNull View viewColor6, @NonNull ImageView viewColor7) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCrop = btnCrop;
    this.btnImageBack = btnImageBack;
    this.btnImageNext = btnImageNext;
    this.btnPrint = btnPrint;
    this.cropImageView = cropImageView;
    this.divider = divider;
    this.ivPhotoSizeCountryFlag = ivPhotoSizeCountryFlag;
    this.layoutBackgroundColor = layoutBackgroundColor;
    this.layoutCropper = layoutCropper;
    this.layoutPassportSettings = layoutPassportSettings;
    this.layoutPhotoSize = layoutPhotoSize;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.rclImagesPreview = rclImagesPreview;
    this.rclPageSizes = rclPageSizes;
    this.tvBackgroundColor = tvBackgroundColor;
    this.tvColor = tvColor;
    this.tvCopiesCounter = tvCopiesCounter;
    this.tvCopiesMinus = tvCopiesMinus;
    this.tvCopiesPlus = tvCopiesPlus;
    this.tvPageSize = tvPageSize;
    this.tvPhotoSize = tvPhotoSize;
    this.tvPhotoSizeCountry = tvPhotoSizeCountry;
    this.tvPhotoSizeCountryCode = tvPhotoSizeCountryCode;
    this.tvPhotoSizeDimension = tvPhotoSizeDimension;
    this.tvTitle = tvTitle;
    this.txtCopies = txtCopies;
    this.viewColor1 = viewColor1;
    this.viewColor2 = viewColor2;
    this.viewColor3 = viewColor3;
    this.viewColor4 = viewColor4;
    this.viewColor5 = viewColor5;
    this.viewColor6 = viewColor6;
    this.viewColor7 = viewColor7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout params, and
    // addView below does any attaching, so parent must be non-null when attachToParent is true or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id keeps
    // the value set by the last step attempted, which is the one that failed.
    missingId: {
      // Lookups run in this order and stop at the first miss, so when several ids are absent only
      // the earliest is reported. For example, with both btnCrop and tvTitle missing, id is left
      // at R.id.btnCrop and the message names btnCrop.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCrop;
      MaterialButton btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btnImageBack;
      ImageView btnImageBack = ViewBindings.findChildViewById(rootView, id);
      if (btnImageBack == null) {
        break missingId;
      }

      id = R.id.btnImageNext;
      ImageView btnImageNext = ViewBindings.findChildViewById(rootView, id);
      if (btnImageNext == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      LinearLayout btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // findChildViewById returns its generic type, so the check that this child really is a
      // CropImageView happens at this assignment and fails with ClassCastException, not with the
      // missing-id message.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivPhotoSizeCountryFlag;
      ImageView ivPhotoSizeCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSizeCountryFlag == null) {
        break missingId;
      }

      id = R.id.layoutBackgroundColor;
      ConstraintLayout layoutBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundColor == null) {
        break missingId;
      }

      id = R.id.layoutCropper;
      ConstraintLayout layoutCropper = ViewBindings.findChildViewById(rootView, id);
      if (layoutCropper == null) {
        break missingId;
      }

      id = R.id.layoutPassportSettings;
      ConstraintLayout layoutPassportSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassportSettings == null) {
        break missingId;
      }

      id = R.id.layoutPhotoSize;
      ConstraintLayout layoutPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoSize == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout. This line leaves id unchanged, so a
      // non-ConstraintLayout root surfaces as ClassCastException here rather than as a missing-id
      // error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // From here the search again stores each id first, so a miss among the remaining children
      // still reports the correct name.
      id = R.id.rclImagesPreview;
      RecyclerView rclImagesPreview = ViewBindings.findChildViewById(rootView, id);
      if (rclImagesPreview == null) {
        break missingId;
      }

      id = R.id.rclPageSizes;
      RecyclerView rclPageSizes = ViewBindings.findChildViewById(rootView, id);
      if (rclPageSizes == null) {
        break missingId;
      }

      id = R.id.tvBackgroundColor;
      TextView tvBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundColor == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvCopiesCounter;
      TextView tvCopiesCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCopiesCounter == null) {
        break missingId;
      }

      id = R.id.tvCopiesMinus;
      TextView tvCopiesMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvCopiesMinus == null) {
        break missingId;
      }

      id = R.id.tvCopiesPlus;
      TextView tvCopiesPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvCopiesPlus == null) {
        break missingId;
      }

      id = R.id.tvPageSize;
      TextView tvPageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSize == null) {
        break missingId;
      }

      id = R.id.tvPhotoSize;
      TextView tvPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSize == null) {
        break missingId;
      }

      id = R.id.tvPhotoSizeCountry;
      TextView tvPhotoSizeCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSizeCountry == null) {
        break missingId;
      }

      id = R.id.tvPhotoSizeCountryCode;
      TextView tvPhotoSizeCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSizeCountryCode == null) {
        break missingId;
      }

      id = R.id.tvPhotoSizeDimension;
      TextView tvPhotoSizeDimension = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSizeDimension == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtCopies;
      TextView txtCopies = ViewBindings.findChildViewById(rootView, id);
      if (txtCopies == null) {
        break missingId;
      }

      // The seven colour views are searched in numeric order, so if more than one is absent the
      // lowest-numbered one is reported.
      id = R.id.viewColor1;
      View viewColor1 = ViewBindings.findChildViewById(rootView, id);
      if (viewColor1 == null) {
        break missingId;
      }

      id = R.id.viewColor2;
      View viewColor2 = ViewBindings.findChildViewById(rootView, id);
      if (viewColor2 == null) {
        break missingId;
      }

      id = R.id.viewColor3;
      View viewColor3 = ViewBindings.findChildViewById(rootView, id);
      if (viewColor3 == null) {
        break missingId;
      }

      id = R.id.viewColor4;
      View viewColor4 = ViewBindings.findChildViewById(rootView, id);
      if (viewColor4 == null) {
        break missingId;
      }

      id = R.id.viewColor5;
      View viewColor5 = ViewBindings.findChildViewById(rootView, id);
      if (viewColor5 == null) {
        break missingId;
      }

      id = R.id.viewColor6;
      View viewColor6 = ViewBindings.findChildViewById(rootView, id);
      if (viewColor6 == null) {
        break missingId;
      }

      id = R.id.viewColor7;
      // Same search as the six before it, but the result must be an ImageView, matching the field
      // type.
      ImageView viewColor7 = ViewBindings.findChildViewById(rootView, id);
      if (viewColor7 == null) {
        break missingId;
      }

      // Reached only when all 34 lookups found a view. The root is cast again for rootView, so
      // rootView and main end up as the same reference.
      return new ActivityPassportBinding((ConstraintLayout) rootView, btnBack, btnCrop, btnImageBack,
          btnImageNext, btnPrint, cropImageView, divider, ivPhotoSizeCountryFlag,
          layoutBackgroundColor, layoutCropper, layoutPassportSettings, layoutPhotoSize,
          layoutToolbar, main, rclImagesPreview, rclPageSizes, tvBackgroundColor, tvColor,
          tvCopiesCounter, tvCopiesMinus, tvCopiesPlus, tvPageSize, tvPhotoSize, tvPhotoSizeCountry,
          tvPhotoSizeCountryCode, tvPhotoSizeDimension, tvTitle, txtCopies, viewColor1, viewColor2,
          viewColor3, viewColor4, viewColor5, viewColor6, viewColor7);
    }
    // Only a failed lookup reaches here. The stored id becomes its package:type/entry resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
