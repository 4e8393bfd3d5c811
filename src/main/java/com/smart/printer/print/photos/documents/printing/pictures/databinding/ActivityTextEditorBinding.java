/*
 * Binds the activity_text_editor layout, which holds formatting controls, an EditText inside a
 * ScrollView, two spinners, and a CropImageView from the CanHub cropper library, to typed fields.
 * Both inflate methods funnel into bind. bind resolves the nineteen child ids one after another,
 * and the main field is filled from the root itself. A single missing id aborts the whole binding
 * with a NullPointerException naming that id, so every public field of a constructed instance is
 * non-null.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;
import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ActivityTextEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAlignCenter;

  @NonNull
  public final ImageView btnAlignLeft;

  @NonNull
  public final ImageView btnAlignRight;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnBold, btnItalic and btnUnderline are TextViews, not ImageViews, and btnPrint is a
   * LinearLayout; code using these fields gets only the methods of those declared types.
   */
  @NonNull
  public final TextView btnBold;

  @NonNull
  public final ImageView btnColorPicker;

  @NonNull
  public final MaterialButton btnCrop;

  @NonNull
  public final TextView btnItalic;

  @NonNull
  public final LinearLayout btnPrint;

  @NonNull
  public final TextView btnUnderline;

  /**
   * Typed as the CanHub CropImageView, so the layout must use that class for this id, or the
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout layoutOptions;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  /**
   * Same object as rootView and getRoot(); it is assigned in bind by casting the root, not by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scrollViewEditor;

  @NonNull
  public final Spinner spinnerFont;

  @NonNull
  public final Spinner spinnerSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after all nineteen lookups have returned non-null views.
   */
  private ActivityTextEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAlignCenter, @NonNull ImageView btnAlignLeft,
      @NonNull ImageView btnAlignRight, @NonNull ImageView btnBack, @NonNull TextView btnBold,
      @NonNull ImageView btnColorPicker, @NonNull MaterialButton btnCrop, @NonNull TextView btnItalic,
      @NonNull LinearLayout btnPrint, @NonNull TextView btnUnderline,
      @NonNull CropImageView cropImageView, @NonNull EditText editText,
      @NonNull ConstraintLayout layoutOptions, @NonNull ConstraintLayout layoutToolbar,
      @NonNull ConstraintLayout main, @NonNull ScrollView scrollViewEditor,
      @NonNull Spinner spinnerFont, @NonNull Spinner spinnerSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAlignCenter = btnAlignCenter;
    this.btnAlignLeft = btnAlignLeft;
    this.btnAlignRight = btnAlignRight;
    this.btnBack = btnBack;
    this.btnBold = btnBold;
    this.btnColorPicker = btnColorPicker;
    this.btnCrop = btnCrop;
    this.btnItalic = btnItalic;
    this.btnPrint = btnPrint;
    this.btnUnderline = btnUnderline;
    this.cropImageView = cropImageView;
    this.editText = editText;
    this.layoutOptions = layoutOptions;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.scrollViewEditor = scrollViewEditor;
    this.spinnerFont = spinnerFont;
    this.spinnerSize = spinnerSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is responsible for
    // placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs in order to cast
    // it to ConstraintLayout; parent, if non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_text_editor, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException; callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextEditorBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that the throw below can still read which lookup failed.
    int id;
    // Every null check breaks out of this block, skipping the constructor call and landing on the
    // exception code after it.
    missingId: {
      id = R.id.btnAlignCenter;
      ImageView btnAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignCenter == null) {
        break missingId;
      }

      id = R.id.btnAlignLeft;
      ImageView btnAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignLeft == null) {
        break missingId;
      }

      id = R.id.btnAlignRight;
      ImageView btnAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignRight == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBold;
      TextView btnBold = ViewBindings.findChildViewById(rootView, id);
      if (btnBold == null) {
        break missingId;
      }

      id = R.id.btnColorPicker;
      ImageView btnColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnColorPicker == null) {
        break missingId;
      }

      // MaterialButton is a Material Components class; the view with this id must be one, or a
      // subclass, for the cast inside findChildViewById to succeed.
      id = R.id.btnCrop;
      MaterialButton btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btnItalic;
      TextView btnItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnItalic == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      LinearLayout btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnUnderline;
      TextView btnUnderline = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderline == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      ConstraintLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // Placed between the toolbar and scroll view lookups, but it cannot fail on null: it only
      // casts rootView.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollViewEditor;
      ScrollView scrollViewEditor = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEditor == null) {
        break missingId;
      }

      id = R.id.spinnerFont;
      Spinner spinnerFont = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFont == null) {
        break missingId;
      }

      id = R.id.spinnerSize;
      Spinner spinnerSize = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once through main, so both
      // fields reference one view.
      return new ActivityTextEditorBinding((ConstraintLayout) rootView, btnAlignCenter, btnAlignLeft,
          btnAlignRight, btnBack, btnBold, btnColorPicker, btnCrop, btnItalic, btnPrint,
          btnUnderline, cropImageView, editText, layoutOptions, layoutToolbar, main,
          scrollViewEditor, spinnerFont, spinnerSize, tvTitle);
    }
    // For example, if editText were absent, the search stops at the editText check before
    // layoutOptions is examined, and the message ends with the resource name of editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
