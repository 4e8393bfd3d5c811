/*
 * Holds typed references to every view of the camera screen layout, so screen code can reach them
 * without doing its own id lookups. An instance comes either from inflate, which builds the view
 * tree from R.layout.activity_camera and passes its root to bind, or from bind on a tree built
 * elsewhere. bind resolves the required ids in a fixed alphabetical order and stops at the first
 * one that is absent, throwing with that id's resource name. Otherwise it hands every view to the
 * private constructor. All fields are final and set once, so an instance cannot change after
 * binding. The bound views include a CameraX PreviewView, a CanHub CropImageView and a
 * RecyclerView, alongside plain images, texts and layouts.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.smart.printer.print.photos.documents.printing.pictures.R;

/**
 * Every field is marked non-null and bind checks each lookup against null, so any instance has all
 * of these views. A layout variant that lacks even one of these ids cannot be bound at all.
 */
@SuppressWarnings("unused")
public final class ActivityCameraBinding implements ViewBinding {
    /**
     * The inflated layout root, kept private and exposed only through getRoot. bind stores the
     * same object in the public field main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnBackCrop;

    @NonNull
    public final ImageView btnDoneCrop;

    @NonNull
    public final ImageView btnReTakePicture;

    @NonNull
    public final ImageView btnTakePicture;

    /**
     * findChildViewById is generic and infers its type from the assignment. If the layout puts a
     * different view class under this id, the failure shows up as a ClassCastException at that
     * assignment in bind, not as a missing-view error. The same holds for every other typed
     * lookup.
     */
    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final ImageView ivPhotos;

    @NonNull
    public final ImageView ivSaveImages;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final ConstraintLayout layoutBottomCrop;

    @NonNull
    public final ConstraintLayout layoutCamera;

    @NonNull
    public final ConstraintLayout layoutCropper;

    @NonNull
    public final ConstraintLayout layoutSaveBtn;

    @NonNull
    public final ConstraintLayout layoutToolbar;

    @NonNull
    public final ConstraintLayout layoutToolbarCrop;

    /**
     * This field is not looked up by id. bind assigns the root view itself, so main and getRoot()
     * are the same object.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBar progressCircular;

    @NonNull
    public final RecyclerView rclCaptured;

    @NonNull
    public final TextView tvKeepScan;

    @NonNull
    public final TextView tvRetake;

    @NonNull
    public final TextView tvSaveCounter;

    @NonNull
    public final PreviewView viewFinder;

    /**
     * The constructor is private, so bind is the only way to create an instance. Every instance
     * has therefore passed all of bind's null checks.
     */
    private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView btnBackCrop, @NonNull ImageView btnDoneCrop,
            @NonNull ImageView btnReTakePicture, @NonNull ImageView btnTakePicture,
            @NonNull CropImageView cropImageView, @NonNull ImageView ivPhotos,
            @NonNull ImageView ivSaveImages, @NonNull ConstraintLayout layoutBottom,
            @NonNull ConstraintLayout layoutBottomCrop, @NonNull ConstraintLayout layoutCamera,
            @NonNull ConstraintLayout layoutCropper, @NonNull ConstraintLayout layoutSaveBtn,
            @NonNull ConstraintLayout layoutToolbar, @NonNull ConstraintLayout layoutToolbarCrop,
            @NonNull ConstraintLayout main, @NonNull ProgressBar progressCircular,
            @NonNull RecyclerView rclCaptured, @NonNull TextView tvKeepScan,
            @NonNull TextView tvRetake, @NonNull TextView tvSaveCounter,
            @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBackCrop = btnBackCrop;
        this.btnDoneCrop = btnDoneCrop;
        this.btnReTakePicture = btnReTakePicture;
        this.btnTakePicture = btnTakePicture;
        this.cropImageView = cropImageView;
        this.ivPhotos = ivPhotos;
        this.ivSaveImages = ivSaveImages;
        this.layoutBottom = layoutBottom;
        this.layoutBottomCrop = layoutBottomCrop;
        this.layoutCamera = layoutCamera;
        this.layoutCropper = layoutCropper;
        this.layoutSaveBtn = layoutSaveBtn;
        this.layoutToolbar = layoutToolbar;
        this.layoutToolbarCrop = layoutToolbarCrop;
        this.main = main;
        this.progressCircular = progressCircular;
        this.rclCaptured = rclCaptured;
        this.tvKeepScan = tvKeepScan;
        this.tvRetake = tvRetake;
        this.tvSaveCounter = tvSaveCounter;
        this.viewFinder = viewFinder;
    }

    /**
     * Returns the exact ConstraintLayout that bind cast from its argument. This is the view to add
     * to a window or hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not apply
     * the layout_* attributes of the XML root, so the root gets no layout params until it is added
     * somewhere.
     */
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that LayoutInflater can build layout params for the root, but
        // attachToRoot is always false. That way inflate returns the layout's own root rather than
        // the parent, and bind always receives the ConstraintLayout it casts.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null. The attachment happens only
            // after inflation, using the params built in the previous step.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Each failed null check breaks out of this labeled block, which skips the return and
        // falls through to the exception below. No lookup after the first missing one runs.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnBackCrop;
            ImageView btnBackCrop = ViewBindings.findChildViewById(rootView, id);
            if (btnBackCrop == null) {
                break missingId;
            }

            id = R.id.btnDoneCrop;
            ImageView btnDoneCrop = ViewBindings.findChildViewById(rootView, id);
            if (btnDoneCrop == null) {
                break missingId;
            }

            id = R.id.btnReTakePicture;
            ImageView btnReTakePicture = ViewBindings.findChildViewById(rootView, id);
            if (btnReTakePicture == null) {
                break missingId;
            }

            id = R.id.btnTakePicture;
            ImageView btnTakePicture = ViewBindings.findChildViewById(rootView, id);
            if (btnTakePicture == null) {
                break missingId;
            }

            id = R.id.cropImageView;
            CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.ivPhotos;
            ImageView ivPhotos = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotos == null) {
                break missingId;
            }

            id = R.id.ivSaveImages;
            ImageView ivSaveImages = ViewBindings.findChildViewById(rootView, id);
            if (ivSaveImages == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutBottomCrop;
            ConstraintLayout layoutBottomCrop = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomCrop == null) {
                break missingId;
            }

            id = R.id.layoutCamera;
            ConstraintLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
            if (layoutCamera == null) {
                break missingId;
            }

            id = R.id.layoutCropper;
            ConstraintLayout layoutCropper = ViewBindings.findChildViewById(rootView, id);
            if (layoutCropper == null) {
                break missingId;
            }

            id = R.id.layoutSaveBtn;
            ConstraintLayout layoutSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutSaveBtn == null) {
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

            // The cast happens partway through the lookups. If the root is not a ConstraintLayout
            // and the earlier ids are all found, bind throws a ClassCastException here. If an
            // earlier id is missing, the missing-view exception is thrown first.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.progressCircular;
            ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.rclCaptured;
            RecyclerView rclCaptured = ViewBindings.findChildViewById(rootView, id);
            if (rclCaptured == null) {
                break missingId;
            }

            id = R.id.tvKeepScan;
            TextView tvKeepScan = ViewBindings.findChildViewById(rootView, id);
            if (tvKeepScan == null) {
                break missingId;
            }

            id = R.id.tvRetake;
            TextView tvRetake = ViewBindings.findChildViewById(rootView, id);
            if (tvRetake == null) {
                break missingId;
            }

            id = R.id.tvSaveCounter;
            TextView tvSaveCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveCounter == null) {
                break missingId;
            }

            id = R.id.viewFinder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            // The root appears twice, once as rootView and once as main, and both fields end up
            // holding the same reference.
            return new ActivityCameraBinding((ConstraintLayout) rootView, btnBack, btnBackCrop,
                    btnDoneCrop, btnReTakePicture, btnTakePicture, cropImageView, ivPhotos,
                    ivSaveImages, layoutBottom, layoutBottomCrop, layoutCamera, layoutCropper,
                    layoutSaveBtn, layoutToolbar, layoutToolbarCrop, main, progressCircular,
                    rclCaptured, tvKeepScan, tvRetake, tvSaveCounter, viewFinder);
        }
        // id still holds the value from the lookup that failed, because no later assignment ran
        // after the break. getResourceName returns the full package:type/entry form. For example,
        // if only btnBackCrop is missing, the message ends in "<package>:id/btnBackCrop".
        String missingId = rootView.getResources().getResourceName(id);
        // Reaching this line means exactly one lookup returned null. Any error for a missing view
        // therefore surfaces to callers as a NullPointerException from bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
