/*
 * Binds the item_printable_lists layout, a LinearLayout root holding a heading, a nested
 * RecyclerView and a second text view. inflate builds the tree and bind looks up the three
 * children in order, throwing at the first id it cannot find. Callers fill the heading and the
 * nested list through the fields; this class only holds the references.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ItemPrintableListsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headingTextView;

  /**
   * Inner list within each item; nothing here gives it an adapter or a layout manager, so the
   * caller must set both.
   */
  @NonNull
  public final RecyclerView nestedRecyclerView;

  @NonNull
  public final TextView seeAllTextView;

  private ItemPrintableListsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headingTextView, @NonNull RecyclerView nestedRecyclerView,
      @NonNull TextView seeAllTextView) {
    this.rootView = rootView;
    this.headingTextView = headingTextView;
    this.nestedRecyclerView = nestedRecyclerView;
    this.seeAllTextView = seeAllTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintableListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintableListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout itself, which bind needs; the optional
    // add to parent below happens only after inflation.
    View root = inflater.inflate(R.layout.item_printable_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintableListsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup so that, after an early break, it names the view that
    // failed; for example, a layout missing only seeAllTextView gets past the first two checks and
    // reports seeAllTextView.
    missingId: {
      id = R.id.headingTextView;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.nestedRecyclerView;
      RecyclerView nestedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nestedRecyclerView == null) {
        break missingId;
      }

      id = R.id.seeAllTextView;
      TextView seeAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since it is cast unchecked; the children follow the
      // constructor's parameter order.
      return new ItemPrintableListsBinding((LinearLayout) rootView, headingTextView,
          nestedRecyclerView, seeAllTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
