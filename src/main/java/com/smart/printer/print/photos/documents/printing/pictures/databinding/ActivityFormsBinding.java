/*
 * Holds typed references to every view of the form details screen layout, so screen code can use
 * them directly instead of looking them up by id. inflate builds the view tree from
 * R.layout.activity_forms and passes its root to bind. bind can also be called on a root inflated
 * elsewhere. bind resolves the required ids in alphabetical order, and the first absent id aborts
 * binding with an exception naming it. Otherwise the private constructor stores every view in a
 * final field. The tree mixes a ScrollView, three RecyclerViews, a MaterialDivider, a
 * clickable-looking LinearLayout and many TextViews arranged as heading, dot and text sets.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.smart.printer.print.photos.documents.printing.pictures.R;

/**
 * All thirty-four view fields are required and non-null. Binding a layout that omits any of these
 * ids fails in bind instead of leaving a field null.
 */
@SuppressWarnings("unused")
public final class ActivityFormsBinding implements ViewBinding {
    /**
     * The layout root, reachable only through getRoot. bind also stores the same reference in the
     * public field main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * btnPrint is typed as a LinearLayout rather than a Button. Click listeners and state changes
     * go on this container, and swapping it for another view class in the XML would make the
     * assignment in bind throw a ClassCastException.
     */
    @NonNull
    public final LinearLayout btnPrint;

    @NonNull
    public final MaterialDivider dividerFormBasicDetails;

    @NonNull
    public final ImageView ivFormThumbnail;

    @NonNull
    public final ConstraintLayout layoutFormBasicDetails;

    @NonNull
    public final ConstraintLayout layoutFormsDetails;

    @NonNull
    public final ConstraintLayout layoutPreview;

    @NonNull
    public final ConstraintLayout layoutToolbar;

    /**
     * This field is never looked up by id. bind assigns the root itself, so main is identical to
     * getRoot().
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView pageCounter;

    /**
     * rclCountryDetails, rclFormsPreview and vpFormsPages are all typed as RecyclerView. Each
     * needs its own adapter and layout manager, which are set outside this class.
     */
    @NonNull
    public final RecyclerView rclCountryDetails;

    @NonNull
    public final RecyclerView rclFormsPreview;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The Description, Eligibility, Note and Required groups each bind a Dot, a Heading and a Text
     * view, giving twelve fields that follow the same pattern. tvFormsPages and tvFormsPagesDot
     * form a similar pair.
     */
    @NonNull
    public final TextView tvDescriptionDot;

    @NonNull
    public final TextView tvDescriptionHeading;

    @NonNull
    public final TextView tvDescriptionText;

    @NonNull
    public final TextView tvEligibilityDot;

    @NonNull
    public final TextView tvEligibilityHeading;

    @NonNull
    public final TextView tvEligibilityText;

    @NonNull
    public final TextView tvFormCategory;

    @NonNull
    public final TextView tvFormCountry;

    @NonNull
    public final TextView tvFormLastUpdate;

    @NonNull
    public final TextView tvFormName;

    @NonNull
    public final TextView tvFormsPages;

    @NonNull
    public final TextView tvFormsPagesDot;

    @NonNull
    public final TextView tvNoteDot;

    @NonNull
    public final TextView tvNoteHeading;

    @NonNull
    public final TextView tvNoteText;

    @NonNull
    public final TextView tvRequiredDot;

    @NonNull
    public final TextView tvRequiredHeading;

    @NonNull
    public final TextView tvRequiredText;

    @NonNull
    public final TextView tvTitle;

    /**
     * Despite its prefix, this field is typed as a RecyclerView. Only RecyclerView APIs are
     * available on it.
     */
    @NonNull
    public final RecyclerView vpFormsPages;

    /**
     * The constructor is private, so bind is the only way to create an instance. The parameter
     * order must match the argument order in bind exactly. Many parameters share the type
     * TextView, so a swap there would compile and silently bind the wrong views.
     */
    private ActivityFormsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull LinearLayout btnPrint, @NonNull MaterialDivider dividerFormBasicDetails,
            @NonNull ImageView ivFormThumbnail, @NonNull ConstraintLayout layoutFormBasicDetails,
            @NonNull ConstraintLayout layoutFormsDetails, @NonNull ConstraintLayout layoutPreview,
            @NonNull ConstraintLayout layoutToolbar, @NonNull ConstraintLayout main,
            @NonNull TextView pageCounter, @NonNull RecyclerView rclCountryDetails,
            @NonNull RecyclerView rclFormsPreview, @NonNull ScrollView scrollView,
            @NonNull TextView tvDescriptionDot, @NonNull TextView tvDescriptionHeading,
            @NonNull TextView tvDescriptionText, @NonNull TextView tvEligibilityDot,
            @NonNull TextView tvEligibilityHeading, @NonNull TextView tvEligibilityText,
            @NonNull TextView tvFormCategory, @NonNull TextView tvFormCountry,
            @NonNull TextView tvFormLastUpdate, @NonNull TextView tvFormName,
            @NonNull TextView tvFormsPages, @NonNull TextView tvFormsPagesDot,
            @NonNull TextView tvNoteDot, @NonNull TextView tvNoteHeading,
            @NonNull TextView tvNoteText, @NonNull TextView tvRequiredDot,
            @NonNull TextView tvRequiredHeading, @NonNull TextView tvRequiredText,
            @NonNull TextView tvTitle, @NonNull RecyclerView vpFormsPages) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnPrint = btnPrint;
        this.dividerFormBasicDetails = dividerFormBasicDetails;
        this.ivFormThumbnail = ivFormThumbnail;
        this.layoutFormBasicDetails = layoutFormBasicDetails;
        this.layoutFormsDetails = layoutFormsDetails;
        this.layoutPreview = layoutPreview;
        this.layoutToolbar = layoutToolbar;
        this.main = main;
        this.pageCounter = pageCounter;
        this.rclCountryDetails = rclCountryDetails;
        this.rclFormsPreview = rclFormsPreview;
        this.scrollView = scrollView;
        this.tvDescriptionDot = tvDescriptionDot;
        this.tvDescriptionHeading = tvDescriptionHeading;
        this.tvDescriptionText = tvDescriptionText;
        this.tvEligibilityDot = tvEligibilityDot;
        this.tvEligibilityHeading = tvEligibilityHeading;
        this.tvEligibilityText = tvEligibilityText;
        this.tvFormCategory = tvFormCategory;
        this.tvFormCountry = tvFormCountry;
        this.tvFormLastUpdate = tvFormLastUpdate;
        this.tvFormName = tvFormName;
        this.tvFormsPages = tvFormsPages;
        this.tvFormsPagesDot = tvFormsPagesDot;
        this.tvNoteDot = tvNoteDot;
        this.tvNoteHeading = tvNoteHeading;
        this.tvNoteText = tvNoteText;
        this.tvRequiredDot = tvRequiredDot;
        this.tvRequiredHeading = tvRequiredHeading;
        this.tvRequiredText = tvRequiredText;
        this.tvTitle = tvTitle;
        this.vpFormsPages = vpFormsPages;
    }

    /**
     * Returns the same ConstraintLayout that bind cast from its argument. This is the view to
     * place in a window or parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment. Without a parent, LayoutInflater ignores the
     * layout_* attributes on the XML root, so the root has no layout params until something adds
     * it.
     */
    @NonNull
    public static ActivityFormsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFormsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets LayoutInflater build matching layout params for the root, while
        // the false flag keeps inflate returning the layout root itself. With attachToRoot set to
        // true it would return the parent, and bind would then look for the ids under the wrong
        // view and cast the wrong object.
        View root = inflater.inflate(R.layout.activity_forms, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null. The root joins the parent only
            // after inflation, carrying the params built in the previous step.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works with any root whose subtree holds the required ids, whether it came from inflate or
     * not. The root must be a ConstraintLayout, because it is cast twice below.
     */
    @NonNull
    public static ActivityFormsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this labeled block, skipping the return and reaching the
        // exception code. Lookups after the first missing id never run, so only one missing id is
        // ever reported even if several are absent.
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

            id = R.id.dividerFormBasicDetails;
            MaterialDivider dividerFormBasicDetails = ViewBindings.findChildViewById(rootView, id);
            if (dividerFormBasicDetails == null) {
                break missingId;
            }

            id = R.id.ivFormThumbnail;
            ImageView ivFormThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivFormThumbnail == null) {
                break missingId;
            }

            id = R.id.layoutFormBasicDetails;
            ConstraintLayout layoutFormBasicDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutFormBasicDetails == null) {
                break missingId;
            }

            id = R.id.layoutFormsDetails;
            ConstraintLayout layoutFormsDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutFormsDetails == null) {
                break missingId;
            }

            id = R.id.layoutPreview;
            ConstraintLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreview == null) {
                break missingId;
            }

            id = R.id.layoutToolbar;
            ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }

            // The root is cast here, between layoutToolbar and pageCounter. If the root is some
            // other class and the eight earlier ids are found, the result is a ClassCastException
            // rather than the missing-view error. A missing earlier id is reported first.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.pageCounter;
            TextView pageCounter = ViewBindings.findChildViewById(rootView, id);
            if (pageCounter == null) {
                break missingId;
            }

            id = R.id.rclCountryDetails;
            RecyclerView rclCountryDetails = ViewBindings.findChildViewById(rootView, id);
            if (rclCountryDetails == null) {
                break missingId;
            }

            id = R.id.rclFormsPreview;
            RecyclerView rclFormsPreview = ViewBindings.findChildViewById(rootView, id);
            if (rclFormsPreview == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvDescriptionDot;
            TextView tvDescriptionDot = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionDot == null) {
                break missingId;
            }

            id = R.id.tvDescriptionHeading;
            TextView tvDescriptionHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionHeading == null) {
                break missingId;
            }

            id = R.id.tvDescriptionText;
            TextView tvDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionText == null) {
                break missingId;
            }

            id = R.id.tvEligibilityDot;
            TextView tvEligibilityDot = ViewBindings.findChildViewById(rootView, id);
            if (tvEligibilityDot == null) {
                break missingId;
            }

            id = R.id.tvEligibilityHeading;
            TextView tvEligibilityHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvEligibilityHeading == null) {
                break missingId;
            }

            id = R.id.tvEligibilityText;
            TextView tvEligibilityText = ViewBindings.findChildViewById(rootView, id);
            if (tvEligibilityText == null) {
                break missingId;
            }

            id = R.id.tvFormCategory;
            TextView tvFormCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvFormCategory == null) {
                break missingId;
            }

            id = R.id.tvFormCountry;
            TextView tvFormCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvFormCountry == null) {
                break missingId;
            }

            id = R.id.tvFormLastUpdate;
            TextView tvFormLastUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvFormLastUpdate == null) {
                break missingId;
            }

            id = R.id.tvFormName;
            TextView tvFormName = ViewBindings.findChildViewById(rootView, id);
            if (tvFormName == null) {
                break missingId;
            }

            id = R.id.tvFormsPages;
            TextView tvFormsPages = ViewBindings.findChildViewById(rootView, id);
            if (tvFormsPages == null) {
                break missingId;
            }

            id = R.id.tvFormsPagesDot;
            TextView tvFormsPagesDot = ViewBindings.findChildViewById(rootView, id);
            if (tvFormsPagesDot == null) {
                break missingId;
            }

            id = R.id.tvNoteDot;
            TextView tvNoteDot = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteDot == null) {
                break missingId;
            }

            id = R.id.tvNoteHeading;
            TextView tvNoteHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteHeading == null) {
                break missingId;
            }

            id = R.id.tvNoteText;
            TextView tvNoteText = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteText == null) {
                break missingId;
            }

            id = R.id.tvRequiredDot;
            TextView tvRequiredDot = ViewBindings.findChildViewById(rootView, id);
            if (tvRequiredDot == null) {
                break missingId;
            }

            id = R.id.tvRequiredHeading;
            TextView tvRequiredHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvRequiredHeading == null) {
                break missingId;
            }

            id = R.id.tvRequiredText;
            TextView tvRequiredText = ViewBindings.findChildViewById(rootView, id);
            if (tvRequiredText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vpFormsPages;
            RecyclerView vpFormsPages = ViewBindings.findChildViewById(rootView, id);
            if (vpFormsPages == null) {
                break missingId;
            }

            // rootView and main receive the same root reference. Every other argument is a lookup
            // result already checked against null.
            return new ActivityFormsBinding((ConstraintLayout) rootView, btnBack, btnPrint,
                    dividerFormBasicDetails, ivFormThumbnail, layoutFormBasicDetails,
                    layoutFormsDetails, layoutPreview, layoutToolbar, main, pageCounter,
                    rclCountryDetails, rclFormsPreview, scrollView, tvDescriptionDot,
                    tvDescriptionHeading, tvDescriptionText, tvEligibilityDot, tvEligibilityHeading,
                    tvEligibilityText, tvFormCategory, tvFormCountry, tvFormLastUpdate, tvFormName,
                    tvFormsPages, tvFormsPagesDot, tvNoteDot, tvNoteHeading, tvNoteText,
                    tvRequiredDot, tvRequiredHeading, tvRequiredText, tvTitle, vpFormsPages);
        }
        // After a break, id holds the value of the failed lookup, because the assignments run in
        // order and stop there. Since lookups go alphabetically, if both pageCounter and tvTitle
        // were missing, only pageCounter would be named, as "<package>:id/pageCounter".
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views always surface as a NullPointerException from bind, and so also from both
        // inflate overloads. Its message carries the resource name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
