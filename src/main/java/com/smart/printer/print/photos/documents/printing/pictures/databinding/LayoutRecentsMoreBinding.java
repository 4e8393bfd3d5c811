/*
 * Binds the recents "more" card layout. inflate builds the view tree from its layout resource and
 * passes the root to bind. bind finds the attachments container and the delete, rename, reprint
 * and share option texts under that root and stores them in final fields. A caller can also pass
 * an already inflated root straight to bind. Either way a binding is returned only when every
 * listed child is found; otherwise bind throws before any object is created.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class LayoutRecentsMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutAttachments;

  @NonNull
  public final TextView txtDeleteOption;

  @NonNull
  public final TextView txtRenameOption;

  @NonNull
  public final TextView txtReprintOption;

  @NonNull
  public final TextView txtShareOption;

  private LayoutRecentsMoreBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutAttachments, @NonNull TextView txtDeleteOption,
      @NonNull TextView txtRenameOption, @NonNull TextView txtReprintOption,
      @NonNull TextView txtShareOption) {
    this.rootView = rootView;
    this.layoutAttachments = layoutAttachments;
    this.txtDeleteOption = txtDeleteOption;
    this.txtRenameOption = txtRenameOption;
    this.txtReprintOption = txtReprintOption;
    this.txtShareOption = txtShareOption;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecentsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecentsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root that parent's layout parameters, while
    // false keeps it detached so attaching happens explicitly below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recents_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecentsMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below with id still holding the
    // missing view's id, so only the first absent child in this order is reported.
    missingId: {
      id = R.id.layoutAttachments;
      LinearLayout layoutAttachments = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachments == null) {
        break missingId;
      }

      id = R.id.txtDeleteOption;
      TextView txtDeleteOption = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteOption == null) {
        break missingId;
      }

      id = R.id.txtRenameOption;
      TextView txtRenameOption = ViewBindings.findChildViewById(rootView, id);
      if (txtRenameOption == null) {
        break missingId;
      }

      id = R.id.txtReprintOption;
      TextView txtReprintOption = ViewBindings.findChildViewById(rootView, id);
      if (txtReprintOption == null) {
        break missingId;
      }

      id = R.id.txtShareOption;
      TextView txtShareOption = ViewBindings.findChildViewById(rootView, id);
      if (txtShareOption == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a CardView fails with a ClassCastException
      // rather than a missing-view error.
      return new LayoutRecentsMoreBinding((CardView) rootView, layoutAttachments, txtDeleteOption,
          txtRenameOption, txtReprintOption, txtShareOption);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
