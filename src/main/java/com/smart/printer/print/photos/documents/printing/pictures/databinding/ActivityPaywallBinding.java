/*
 * Binds the activity_paywall layout to typed fields: a LinearLayout used as backButton, two
 * ImageViews, an inner ConstraintLayout and a TextView. inflate creates the tree from
 * R.layout.activity_paywall and passes it to bind, which finds each child by id and passes them
 * with the root to the private constructor. Every field is therefore non-null in any instance. A
 * child missing from the layout makes bind throw a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ActivityPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivProIc;

  @NonNull
  public final ConstraintLayout layoutWelcome;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtAppName;

  private ActivityPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backButton, @NonNull ImageView ivAppLogo, @NonNull ImageView ivProIc,
      @NonNull ConstraintLayout layoutWelcome, @NonNull ConstraintLayout main,
      @NonNull TextView txtAppName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ivAppLogo = ivAppLogo;
    this.ivProIc = ivProIc;
    this.layoutWelcome = layoutWelcome;
    this.main = main;
    this.txtAppName = txtAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; suitable when the caller installs the root itself,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips construction. id still holds the id that failed, which the
    // code after the block reports.
    missingId: {
      id = R.id.backButton;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivProIc;
      ImageView ivProIc = ViewBindings.findChildViewById(rootView, id);
      if (ivProIc == null) {
        break missingId;
      }

      id = R.id.layoutWelcome;
      ConstraintLayout layoutWelcome = ViewBindings.findChildViewById(rootView, id);
      if (layoutWelcome == null) {
        break missingId;
      }

      // Cast rather than looked up, since main is the root; it never updates id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtAppName;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new ActivityPaywallBinding((ConstraintLayout) rootView, backButton, ivAppLogo, ivProIc,
          layoutWelcome, main, txtAppName);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
