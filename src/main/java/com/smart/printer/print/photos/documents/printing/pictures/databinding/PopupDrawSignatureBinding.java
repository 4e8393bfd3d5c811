/*
 * Binds the signature-drawing popup. inflate creates the popup view tree and bind collects its
 * buttons, colour picker, text size controls and labels, the seek bar and text size containers,
 * the signature frame and the SignatureView drawing pad. Twelve children are found by id under the
 * root, while popupRoot is the root view itself, so popupRoot and getRoot return the same
 * FrameLayout. Lookups run in a fixed order and stop at the first missing view, which is named in
 * the NullPointerException that bind throws. Callers keep the returned object to reach these views
 * without searching for them again.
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

import com.kyanogen.signatureview.SignatureView;
import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class PopupDrawSignatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView ivColorPicker;

  @NonNull
  public final ImageView ivTextSizeMinus;

  @NonNull
  public final ImageView ivTextSizePlus;

  @NonNull
  public final ConstraintLayout layoutSeekBar;

  @NonNull
  public final FrameLayout layoutSignatureFrame;

  @NonNull
  public final ConstraintLayout layoutTextSize;

  /**
   * Holds the same object as rootView, because bind fills it from the root instead of from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout popupRoot;

  /**
   * The drawing surface from the signatureview library; bind requires it just like the other
   * children.
   */
  @NonNull
  public final SignatureView signaturePad;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView tvTitle;

  private PopupDrawSignatureBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnClear, @NonNull TextView btnDone, @NonNull ImageView ivColorPicker,
      @NonNull ImageView ivTextSizeMinus, @NonNull ImageView ivTextSizePlus,
      @NonNull ConstraintLayout layoutSeekBar, @NonNull FrameLayout layoutSignatureFrame,
      @NonNull ConstraintLayout layoutTextSize, @NonNull FrameLayout popupRoot,
      @NonNull SignatureView signaturePad, @NonNull TextView textSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.ivColorPicker = ivColorPicker;
    this.ivTextSizeMinus = ivTextSizeMinus;
    this.ivTextSizePlus = ivTextSizePlus;
    this.layoutSeekBar = layoutSeekBar;
    this.layoutSignatureFrame = layoutSignatureFrame;
    this.layoutTextSize = layoutTextSize;
    this.popupRoot = popupRoot;
    this.signaturePad = signaturePad;
    this.textSize = textSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDrawSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDrawSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_draw_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDrawSignatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw at the end, carrying the id of the first view
    // that was not found.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivColorPicker;
      ImageView ivColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivColorPicker == null) {
        break missingId;
      }

      id = R.id.ivTextSizeMinus;
      ImageView ivTextSizeMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivTextSizeMinus == null) {
        break missingId;
      }

      id = R.id.ivTextSizePlus;
      ImageView ivTextSizePlus = ViewBindings.findChildViewById(rootView, id);
      if (ivTextSizePlus == null) {
        break missingId;
      }

      id = R.id.layoutSeekBar;
      ConstraintLayout layoutSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekBar == null) {
        break missingId;
      }

      id = R.id.layoutSignatureFrame;
      FrameLayout layoutSignatureFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignatureFrame == null) {
        break missingId;
      }

      id = R.id.layoutTextSize;
      ConstraintLayout layoutTextSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextSize == null) {
        break missingId;
      }

      // No id is recorded for this step because the root is not looked up; a root that is not a
      // FrameLayout fails here with a ClassCastException.
      FrameLayout popupRoot = (FrameLayout) rootView;

      id = R.id.signaturePad;
      // The generic lookup takes its type from the variable, so a view with this id but another
      // class fails with a ClassCastException, not with the missing-view message.
      SignatureView signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.textSize;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same cast root fills both rootView and popupRoot.
      return new PopupDrawSignatureBinding((FrameLayout) rootView, btnCancel, btnClear, btnDone,
          ivColorPicker, ivTextSizeMinus, ivTextSizePlus, layoutSeekBar, layoutSignatureFrame,
          layoutTextSize, popupRoot, signaturePad, textSize, tvTitle);
    }
    // For example, if layoutSeekBar is absent, id still holds R.id.layoutSeekBar and the message
    // ends with the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
