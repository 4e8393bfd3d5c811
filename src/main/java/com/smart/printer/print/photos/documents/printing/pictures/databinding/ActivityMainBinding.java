/*
 * Connects the activity_main layout to typed view references so callers never call findViewById
 * themselves. inflate builds the tree from R.layout.activity_main and passes it to bind. bind
 * looks up each required child by id and passes the results to the private constructor, so every
 * public field is non-null once an instance exists. Callers use getRoot as the content view and
 * reach the bottom navigation bar, the two toolbar images and the ViewPager2 through the fields. A
 * missing id stops bind with a NullPointerException that names that id.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView ivPaywall;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ViewPager2 navigationViewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ImageView ivPaywall,
      @NonNull ImageView ivPrinter, @NonNull ConstraintLayout layoutToolbar,
      @NonNull ConstraintLayout main, @NonNull ViewPager2 navigationViewPager) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.ivPaywall = ivPaywall;
    this.ivPrinter = ivPrinter;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.navigationViewPager = navigationViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, which suits a root
    // that setContentView will attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching
    // always happens through addView below. parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so on a break id holds the first id, in this
    // order, that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.ivPaywall;
      ImageView ivPaywall = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywall == null) {
        break missingId;
      }

      id = R.id.ivPrinter;
      ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself. This cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout, and it does not set id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.navigationViewPager;
      ViewPager2 navigationViewPager = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView, ivPaywall,
          ivPrinter, layoutToolbar, main, navigationViewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at the layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
