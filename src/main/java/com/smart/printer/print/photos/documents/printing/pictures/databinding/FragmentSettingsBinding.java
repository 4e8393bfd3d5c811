/*
 * Wraps the view tree of R.layout.fragment_settings and gives typed access to seventeen of its
 * child views: three MaterialDividers, five ImageViews, six nested ConstraintLayouts and three
 * TextViews. The inflate methods build the view hierarchy and hand its root to bind, which can
 * also be called on a root that already exists. bind looks up the seventeen IDs one after another.
 * It constructs the binding only if every view is found and the root is a ConstraintLayout, and
 * throws otherwise. The resulting object never changes: each field is final and refers to a view
 * inside rootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Not public; callers get it through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final ImageView ivCrownLogo;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivTerms;

  /**
   * These six ConstraintLayouts are found by ID among the root's children, so none of them is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout layoutFeedback;

  @NonNull
  public final ConstraintLayout layoutLinks;

  @NonNull
  public final ConstraintLayout layoutPremium;

  @NonNull
  public final ConstraintLayout layoutPrivacy;

  @NonNull
  public final ConstraintLayout layoutRateUs;

  @NonNull
  public final ConstraintLayout layoutShareUs;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgradePremium;

  /**
   * Takes the views in the same order bind finds them. Every argument is non-null because bind
   * leaves the block on the first miss and never reaches this call.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull MaterialDivider divider3, @NonNull ImageView ivAboutUs,
      @NonNull ImageView ivCrownLogo, @NonNull ImageView ivHelp, @NonNull ImageView ivPrivacy,
      @NonNull ImageView ivTerms, @NonNull ConstraintLayout layoutFeedback,
      @NonNull ConstraintLayout layoutLinks, @NonNull ConstraintLayout layoutPremium,
      @NonNull ConstraintLayout layoutPrivacy, @NonNull ConstraintLayout layoutRateUs,
      @NonNull ConstraintLayout layoutShareUs, @NonNull TextView textView, @NonNull TextView tvTitle,
      @NonNull TextView tvUpgradePremium) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ivAboutUs = ivAboutUs;
    this.ivCrownLogo = ivCrownLogo;
    this.ivHelp = ivHelp;
    this.ivPrivacy = ivPrivacy;
    this.ivTerms = ivTerms;
    this.layoutFeedback = layoutFeedback;
    this.layoutLinks = layoutLinks;
    this.layoutPremium = layoutPremium;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutRateUs = layoutRateUs;
    this.layoutShareUs = layoutShareUs;
    this.textView = textView;
    this.tvTitle = tvTitle;
    this.tvUpgradePremium = tvUpgradePremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so layout_ attributes on the root element have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the inflater's own attach flag false lets layout params come
    // from the parent without adding the view twice, since addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // parent is annotated nullable, but it is dereferenced when attachToParent is true, so a null
    // parent then throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind runs whether or not the root was attached. A missing child fails the same way
    // on both paths, and when attached the root has already been added to parent before that
    // failure.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // The seventeen lookups run in declaration order, from divider1 to tvUpgradePremium, and the
    // first null stops the sequence. A missing divider2 is reported even if tvTitle is also
    // missing, and no views after it are searched.
    missingId: {
      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      MaterialDivider divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ivAboutUs;
      ImageView ivAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUs == null) {
        break missingId;
      }

      id = R.id.ivCrownLogo;
      ImageView ivCrownLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCrownLogo == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ivTerms;
      ImageView ivTerms = ViewBindings.findChildViewById(rootView, id);
      if (ivTerms == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      ConstraintLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layoutLinks;
      ConstraintLayout layoutLinks = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinks == null) {
        break missingId;
      }

      id = R.id.layoutPremium;
      ConstraintLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layoutPrivacy;
      ConstraintLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layoutRateUs;
      ConstraintLayout layoutRateUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutRateUs == null) {
        break missingId;
      }

      id = R.id.layoutShareUs;
      ConstraintLayout layoutShareUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareUs == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgradePremium;
      TextView tvUpgradePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradePremium == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast to ConstraintLayout then
      // throws ClassCastException if the root is some other view type.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, divider1, divider2, divider3,
          ivAboutUs, ivCrownLogo, ivHelp, ivPrivacy, ivTerms, layoutFeedback, layoutLinks,
          layoutPremium, layoutPrivacy, layoutRateUs, layoutShareUs, textView, tvTitle,
          tvUpgradePremium);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no name in these resources;
    // otherwise the message carries the package:id/entry name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
