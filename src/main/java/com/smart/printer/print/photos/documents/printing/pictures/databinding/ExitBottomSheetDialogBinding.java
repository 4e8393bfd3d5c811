/*
 * Inflates or wraps the exit sheet's layout and holds typed references to its three child views.
 * Both inflate overloads end in bind, which looks up textExit, tvTitle and viewHandel under the
 * root in that order. If any is absent, bind throws a NullPointerException naming the first
 * missing id rather than returning a partial binding.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.printer.print.photos.documents.printing.pictures.R;

/**
 * Binds R.layout.exit_bottom_sheet_dialog, the sheet MainActivity shows on back; the root must be
 * a ConstraintLayout, and textExit is the button that closes the app.
 */
public final class ExitBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textExit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHandel;

  private ExitBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textExit, @NonNull TextView tvTitle, @NonNull View viewHandel) {
    this.rootView = rootView;
    this.textExit = textExit;
    this.tvTitle = tvTitle;
    this.viewHandel = viewHandel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so bind gets the
    // layout's own root rather than the parent. Passing attachToParent as true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.exit_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so after a break id names the first view not found.
    int id;
    missingId: {
      id = R.id.textExit;
      TextView textExit = ViewBindings.findChildViewById(rootView, id);
      if (textExit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewHandel;
      View viewHandel = ViewBindings.findChildViewById(rootView, id);
      if (viewHandel == null) {
        break missingId;
      }

      // A root of another type fails here with a ClassCastException, not with the missing-view
      // error below.
      return new ExitBottomSheetDialogBinding((ConstraintLayout) rootView, textExit, tvTitle,
          viewHandel);
    }
    // getResourceName gives the full resource name, such as the package, then ":id/", then the
    // entry, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
