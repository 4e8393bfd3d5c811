/*
 * Wraps the view tree of R.layout.fragment_recent and gives typed access to six of its children: a
 * RecyclerView, an ImageView, a nested ConstraintLayout, an EditText and two TextViews. Both
 * inflate methods delegate to bind, which looks up each child by ID. A binding is built only when
 * all six are present and the root is a ConstraintLayout. Its fields are final and non-null once
 * it is constructed, so callers can use them without checks.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class FragmentRecentBinding implements ViewBinding {
  /**
   * The inflated root itself, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fileRecyclerView;

  @NonNull
  public final ImageView ivNoFound;

  /**
   * A ConstraintLayout found by ID among the root's children, so it is a separate view from
   * rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout layoutNoFile;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView tvNoFound;

  @NonNull
  public final TextView tvNoFoundDis;

  private FragmentRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fileRecyclerView, @NonNull ImageView ivNoFound,
      @NonNull ConstraintLayout layoutNoFile, @NonNull EditText searchView,
      @NonNull TextView tvNoFound, @NonNull TextView tvNoFoundDis) {
    this.rootView = rootView;
    this.fileRecyclerView = fileRecyclerView;
    this.ivNoFound = ivNoFound;
    this.layoutNoFile = layoutNoFile;
    this.searchView = searchView;
    this.tvNoFound = tvNoFound;
    this.tvNoFoundDis = tvNoFoundDis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent and is not attached anywhere, so it gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation rather than by the inflater. This requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookup order decides which ID appears in the error: if both searchView and tvNoFound are
    // missing, the message names searchView because it is tried first.
    missingId: {
      id = R.id.fileRecyclerView;
      RecyclerView fileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivNoFound;
      ImageView ivNoFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoFound == null) {
        break missingId;
      }

      id = R.id.layoutNoFile;
      ConstraintLayout layoutNoFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFile == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvNoFound;
      TextView tvNoFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFound == null) {
        break missingId;
      }

      id = R.id.tvNoFoundDis;
      TextView tvNoFoundDis = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFoundDis == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast to ConstraintLayout is the last check
      // and throws ClassCastException for any other root type.
      return new FragmentRecentBinding((ConstraintLayout) rootView, fileRecyclerView, ivNoFound,
          layoutNoFile, searchView, tvNoFound, tvNoFoundDis);
    }
    // Turns the numeric ID into its resource name so the NullPointerException message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
