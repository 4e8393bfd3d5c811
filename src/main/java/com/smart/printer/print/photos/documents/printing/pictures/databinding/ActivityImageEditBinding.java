/*
 * Turns the activity_image_edit layout resource into a view tree and gathers typed references to
 * its views into one holder whose fields never change. Callers get an instance through inflate,
 * which builds the tree and can add it to a parent, or through bind when the tree already exists;
 * both paths end in bind. bind looks up each required view by ID in a fixed order and stops at the
 * first one that is absent, throwing an exception that names that ID. If every view is found, bind
 * passes them all to the private constructor, which only stores them.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.google.android.material.divider.MaterialDivider;
import com.smart.printer.print.photos.documents.printing.pictures.R;

/**
 * Gives the caller one final field per looked-up view plus the root, all set once in the
 * constructor; this class attaches no listeners and keeps no other state, so all behaviour is
 * wired up by whoever holds the instance.
 */
public final class ActivityImageEditBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as the public field main,
   * as both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID btnBack; like the other lookup fields it is never null after
   * construction, because bind throws before reaching the constructor if any lookup returns null.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBackCrop;

  @NonNull
  public final ImageView btnCrossText;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final ImageView btnDoneCrop;

  @NonNull
  public final ImageView btnDoneText;

  @NonNull
  public final ImageView btnLargeSmall;

  @NonNull
  public final ImageView btnPrint;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView btnRemoveImage;

  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final ImageView btnRotateImage;

  @NonNull
  public final ImageView btnTextEdit;

  @NonNull
  public final ImageView btnTick;

  @NonNull
  public final ImageView btnTickImage;

  /**
   * Declared as the cropper library's CropImageView, so the view with this ID must be that class
   * or a subclass; otherwise the assignment in bind fails with ClassCastException instead of the
   * missing-ID error.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final MaterialDivider dividerFilters;

  @NonNull
  public final ImageView draggableImageView;

  @NonNull
  public final TextView draggableTextView;

  @NonNull
  public final ImageView imgColorPicker;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivPreviewText;

  @NonNull
  public final ImageView ivTextSizeMinus;

  @NonNull
  public final ImageView ivTextSizePlus;

  @NonNull
  public final ConstraintLayout layoutBottomTools;

  @NonNull
  public final ConstraintLayout layoutBottomToolsText;

  /**
   * A LinearLayout, while most layout fields here are ConstraintLayout; the layout file must use a
   * matching class for this ID, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutCrop;

  @NonNull
  public final ConstraintLayout layoutCropper;

  @NonNull
  public final ConstraintLayout layoutEditOptions;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final ConstraintLayout layoutFiltersEdit;

  /**
   * Typed as CardView, so callers can use CardView methods on it without casting; the view with
   * this ID must be a CardView or a subclass.
   */
  @NonNull
  public final CardView layoutFrame;

  @NonNull
  public final CardView layoutFrameImageSign;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutRotate;

  @NonNull
  public final ConstraintLayout layoutRotateImage;

  @NonNull
  public final LinearLayout layoutSign;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final ConstraintLayout layoutTextEdit;

  @NonNull
  public final ConstraintLayout layoutTextProperties;

  @NonNull
  public final ConstraintLayout layoutTextSize;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final ConstraintLayout layoutToolbarCrop;

  @NonNull
  public final ConstraintLayout layoutToolbarText;

  /**
   * Same instance as rootView: bind casts the root to ConstraintLayout instead of looking it up by
   * ID, so this field can never trigger the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialDivider materialDivider;

  /**
   * Only looked up here; this class sets no adapter or layout manager, so the list shows nothing
   * until the holder's owner attaches them.
   */
  @NonNull
  public final RecyclerView rclFilters;

  @NonNull
  public final RecyclerView rclFontSelection;

  @NonNull
  public final TextView textBold;

  @NonNull
  public final TextView textItalic;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textUnderLine;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final TextView tvToolBar;

  @NonNull
  public final TextView tvToolBarCrop;

  /**
   * Private, so an instance can only come from bind; it checks nothing and just stores each
   * argument, relying on bind to have rejected null lookups. Its parameter list and the argument
   * list in bind must stay in the same order.
   */
  private ActivityImageEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnBackCrop, @NonNull ImageView btnCrossText, @NonNull ImageView btnDone,
      @NonNull ImageView btnDoneCrop, @NonNull ImageView btnDoneText,
      @NonNull ImageView btnLargeSmall, @NonNull ImageView btnPrint, @NonNull ImageView btnRemove,
      @NonNull ImageView btnRemoveImage, @NonNull ImageView btnRotate,
      @NonNull ImageView btnRotateImage, @NonNull ImageView btnTextEdit, @NonNull ImageView btnTick,
      @NonNull ImageView btnTickImage, @NonNull CropImageView cropImageView,
      @NonNull MaterialDivider dividerFilters, @NonNull ImageView draggableImageView,
      @NonNull TextView draggableTextView, @NonNull ImageView imgColorPicker,
      @NonNull ImageView ivPreview, @NonNull ImageView ivPreviewText,
      @NonNull ImageView ivTextSizeMinus, @NonNull ImageView ivTextSizePlus,
      @NonNull ConstraintLayout layoutBottomTools,
      @NonNull ConstraintLayout layoutBottomToolsText, @NonNull LinearLayout layoutCrop,
      @NonNull ConstraintLayout layoutCropper, @NonNull ConstraintLayout layoutEditOptions,
      @NonNull LinearLayout layoutFilter, @NonNull ConstraintLayout layoutFiltersEdit,
      @NonNull CardView layoutFrame, @NonNull CardView layoutFrameImageSign,
      @NonNull ConstraintLayout layoutMain, @NonNull ConstraintLayout layoutRotate,
      @NonNull ConstraintLayout layoutRotateImage, @NonNull LinearLayout layoutSign,
      @NonNull LinearLayout layoutText, @NonNull ConstraintLayout layoutTextEdit,
      @NonNull ConstraintLayout layoutTextProperties, @NonNull ConstraintLayout layoutTextSize,
      @NonNull ConstraintLayout layoutToolbar, @NonNull ConstraintLayout layoutToolbarCrop,
      @NonNull ConstraintLayout layoutToolbarText, @NonNull ConstraintLayout main,
      @NonNull MaterialDivider materialDivider, @NonNull RecyclerView rclFilters,
      @NonNull RecyclerView rclFontSelection, @NonNull TextView textBold,
      @NonNull TextView textItalic, @NonNull TextView textSize, @NonNull TextView textUnderLine,
      @NonNull TextView tvTitleText, @NonNull TextView tvToolBar, @NonNull TextView tvToolBarCrop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackCrop = btnBackCrop;
    this.btnCrossText = btnCrossText;
    this.btnDone = btnDone;
    this.btnDoneCrop = btnDoneCrop;
    this.btnDoneText = btnDoneText;
    this.btnLargeSmall = btnLargeSmall;
    this.btnPrint = btnPrint;
    this.btnRemove = btnRemove;
    this.btnRemoveImage = btnRemoveImage;
    this.btnRotate = btnRotate;
    this.btnRotateImage = btnRotateImage;
    this.btnTextEdit = btnTextEdit;
    this.btnTick = btnTick;
    this.btnTickImage = btnTickImage;
    this.cropImageView = cropImageView;
    this.dividerFilters = dividerFilters;
    this.draggableImageView = draggableImageView;
    this.draggableTextView = draggableTextView;
    this.imgColorPicker = imgColorPicker;
    this.ivPreview = ivPreview;
    this.ivPreviewText = ivPreviewText;
    this.ivTextSizeMinus = ivTextSizeMinus;
    this.ivTextSizePlus = ivTextSizePlus;
    this.layoutBottomTools = layoutBottomTools;
    this.layoutBottomToolsText = layoutBottomToolsText;
    this.layoutCrop = layoutCrop;
    this.layoutCropper = layoutCropper;
    this.layoutEditOptions = layoutEditOptions;
    this.layoutFilter = layoutFilter;
    this.layoutFiltersEdit = layoutFiltersEdit;
    this.layoutFrame = layoutFrame;
    this.layoutFrameImageSign = layoutFrameImageSign;
    this.layoutMain = layoutMain;
    this.layoutRotate = layoutRotate;
    this.layoutRotateImage = layoutRotateImage;
    this.layoutSign = layoutSign;
    this.layoutText = layoutText;
    this.layoutTextEdit = layoutTextEdit;
    this.layoutTextProperties = layoutTextProperties;
    this.layoutTextSize = layoutTextSize;
    this.layoutToolbar = layoutToolbar;
    this.layoutToolbarCrop = layoutToolbarCrop;
    this.layoutToolbarText = layoutToolbarText;
    this.main = main;
    this.materialDivider = materialDivider;
    this.rclFilters = rclFilters;
    this.rclFontSelection = rclFontSelection;
    this.textBold = textBold;
    this.textItalic = textItalic;
    this.textSize = textSize;
    this.textUnderLine = textUnderLine;
    this.tvTitleText = tvTitleText;
    this.tvToolBar = tvToolBar;
    this.tvToolBarCrop = tvToolBarCrop;
  }

  /**
   * Meets the ViewBinding contract by returning the root stored at construction; the same object
   * is also reachable as main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the tree is not attached anywhere, and with no parent to
   * consult, the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if attachToParent is true and parent is
   * null, parent.addView throws NullPointerException after the tree has already been inflated.
   */
  @NonNull
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent, which is the view bind needs; parent is still passed so it can supply LayoutParams
    // for that root.
    View root = inflater.inflate(R.layout.activity_image_edit, parent, false);
    // Attaching by hand after inflation adds the tree to parent while root stays the value handed
    // to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing ID surfaces here as the exception from bind; when attachToParent was true, the
    // view has already been added to parent by that point.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and must hold every required ID below it. A missing ID
   * throws NullPointerException naming that ID, and a view of the wrong class throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityImageEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block used as a jump target: any break skips the rest of the block, including the
    // return, and lands at the exception code after it. id is declared outside the block so its
    // last value is still readable there.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the ID. The result's type comes from the assignment, so a view of another
      // class fails with ClassCastException rather than returning null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Each step first stores the ID, then looks it up. Example: if btnBack is found but
      // btnBackCrop is not, id still holds R.id.btnBackCrop when break runs, so the message names
      // btnBackCrop even if later IDs are missing too.
      id = R.id.btnBackCrop;
      ImageView btnBackCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnBackCrop == null) {
        break missingId;
      }

      id = R.id.btnCrossText;
      ImageView btnCrossText = ViewBindings.findChildViewById(rootView, id);
      if (btnCrossText == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnDoneCrop;
      ImageView btnDoneCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneCrop == null) {
        break missingId;
      }

      id = R.id.btnDoneText;
      ImageView btnDoneText = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneText == null) {
        break missingId;
      }

      id = R.id.btnLargeSmall;
      ImageView btnLargeSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnLargeSmall == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      ImageView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnRemoveImage;
      ImageView btnRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveImage == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      ImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btnRotateImage;
      ImageView btnRotateImage = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateImage == null) {
        break missingId;
      }

      id = R.id.btnTextEdit;
      ImageView btnTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnTextEdit == null) {
        break missingId;
      }

      id = R.id.btnTick;
      ImageView btnTick = ViewBindings.findChildViewById(rootView, id);
      if (btnTick == null) {
        break missingId;
      }

      id = R.id.btnTickImage;
      ImageView btnTickImage = ViewBindings.findChildViewById(rootView, id);
      if (btnTickImage == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.dividerFilters;
      MaterialDivider dividerFilters = ViewBindings.findChildViewById(rootView, id);
      if (dividerFilters == null) {
        break missingId;
      }

      id = R.id.draggableImageView;
      ImageView draggableImageView = ViewBindings.findChildViewById(rootView, id);
      if (draggableImageView == null) {
        break missingId;
      }

      id = R.id.draggableTextView;
      TextView draggableTextView = ViewBindings.findChildViewById(rootView, id);
      if (draggableTextView == null) {
        break missingId;
      }

      id = R.id.imgColorPicker;
      ImageView imgColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgColorPicker == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivPreviewText;
      ImageView ivPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewText == null) {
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

      id = R.id.layoutBottomTools;
      ConstraintLayout layoutBottomTools = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTools == null) {
        break missingId;
      }

      id = R.id.layoutBottomToolsText;
      ConstraintLayout layoutBottomToolsText = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomToolsText == null) {
        break missingId;
      }

      id = R.id.layoutCrop;
      LinearLayout layoutCrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCrop == null) {
        break missingId;
      }

      id = R.id.layoutCropper;
      ConstraintLayout layoutCropper = ViewBindings.findChildViewById(rootView, id);
      if (layoutCropper == null) {
        break missingId;
      }

      id = R.id.layoutEditOptions;
      ConstraintLayout layoutEditOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditOptions == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layoutFiltersEdit;
      ConstraintLayout layoutFiltersEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltersEdit == null) {
        break missingId;
      }

      // Lookups do not depend on one another: finding layoutFrame does not rely on any earlier
      // view, so reordering them only changes which ID is reported when several are missing.
      id = R.id.layoutFrame;
      CardView layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.layoutFrameImageSign;
      CardView layoutFrameImageSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrameImageSign == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutRotate;
      ConstraintLayout layoutRotate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRotate == null) {
        break missingId;
      }

      id = R.id.layoutRotateImage;
      ConstraintLayout layoutRotateImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutRotateImage == null) {
        break missingId;
      }

      id = R.id.layoutSign;
      LinearLayout layoutSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.layoutText;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.layoutTextEdit;
      ConstraintLayout layoutTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextEdit == null) {
        break missingId;
      }

      id = R.id.layoutTextProperties;
      ConstraintLayout layoutTextProperties = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextProperties == null) {
        break missingId;
      }

      id = R.id.layoutTextSize;
      ConstraintLayout layoutTextSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextSize == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layoutToolbarCrop;
      ConstraintLayout layoutToolbarCrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarCrop == null) {
        break missingId;
      }

      id = R.id.layoutToolbarText;
      ConstraintLayout layoutToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarText == null) {
        break missingId;
      }

      // main is taken from the root by cast, not by lookup, so no break follows it and id still
      // holds R.id.layoutToolbarText here. If the root is not a ConstraintLayout, this line throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups resume after the cast; if the cast above throws, none of the IDs from here on is
      // ever checked.
      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      id = R.id.rclFilters;
      RecyclerView rclFilters = ViewBindings.findChildViewById(rootView, id);
      if (rclFilters == null) {
        break missingId;
      }

      id = R.id.rclFontSelection;
      RecyclerView rclFontSelection = ViewBindings.findChildViewById(rootView, id);
      if (rclFontSelection == null) {
        break missingId;
      }

      id = R.id.textBold;
      TextView textBold = ViewBindings.findChildViewById(rootView, id);
      if (textBold == null) {
        break missingId;
      }

      id = R.id.textItalic;
      TextView textItalic = ViewBindings.findChildViewById(rootView, id);
      if (textItalic == null) {
        break missingId;
      }

      id = R.id.textSize;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.textUnderLine;
      TextView textUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (textUnderLine == null) {
        break missingId;
      }

      id = R.id.tvTitleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.tvToolBar;
      TextView tvToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBar == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.tvToolBarCrop;
      TextView tvToolBarCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBarCrop == null) {
        break missingId;
      }

      // Arguments are positional and most share a type, so swapping two ImageView or TextView
      // arguments would still compile but put views in the wrong fields; the order must match the
      // constructor's parameters. The root is cast again here, which cannot fail because the cast
      // for main already passed.
      return new ActivityImageEditBinding((ConstraintLayout) rootView, btnBack, btnBackCrop,
          btnCrossText, btnDone, btnDoneCrop, btnDoneText, btnLargeSmall, btnPrint, btnRemove,
          btnRemoveImage, btnRotate, btnRotateImage, btnTextEdit, btnTick, btnTickImage,
          cropImageView, dividerFilters, draggableImageView, draggableTextView, imgColorPicker,
          ivPreview, ivPreviewText, ivTextSizeMinus, ivTextSizePlus, layoutBottomTools,
          layoutBottomToolsText, layoutCrop, layoutCropper, layoutEditOptions, layoutFilter,
          layoutFiltersEdit, layoutFrame, layoutFrameImageSign, layoutMain, layoutRotate,
          layoutRotateImage, layoutSign, layoutText, layoutTextEdit, layoutTextProperties,
          layoutTextSize, layoutToolbar, layoutToolbarCrop, layoutToolbarText, main, materialDivider,
          rclFilters, rclFontSelection, textBold, textItalic, textSize, textUnderLine, tvTitleText,
          tvToolBar, tvToolBarCrop);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // ID stored last. The local variable shares its name with the label, which Java allows because
    // labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as an unchecked NullPointerException, so callers of bind and
    // inflate are not forced to declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
