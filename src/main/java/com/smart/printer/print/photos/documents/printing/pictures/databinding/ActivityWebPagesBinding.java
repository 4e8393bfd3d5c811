/*
 * Binds the activity_web_pages layout, with a toolbar, a search bar, a progress bar, a title and a
 * WebView, to typed fields on a ConstraintLayout root. The inflate methods inflate without
 * attaching, optionally add the root to a parent, then hand it to bind. bind checks ten child ids
 * in order and throws at the first absent one. The root doubles as the main field.
 */
package com.smart.printer.print.photos.documents.printing.pictures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.printer.print.photos.documents.printing.pictures.R;

public final class ActivityWebPagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnPrint;

  /**
   * Typed as EditText; any text read from or written to the search box goes through this field,
   * and the layout must declare an EditText or subclass for this id.
   */
  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final ImageView imgFavicon;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layoutSearchBar;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  /**
   * Not a separate view: bind sets it to the cast root, identical to what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * A WebView from the platform's android.webkit package; bind requires it to be present, so a
   * layout without a WebView cannot be bound.
   */
  @NonNull
  public final WebView webView;

  /**
   * Reached only from bind, after each argument has been checked to be non-null.
   */
  private ActivityWebPagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnPrint, @NonNull EditText etSearchBox,
      @NonNull ImageView imgFavicon, @NonNull ImageView imgSearch,
      @NonNull LinearLayout layoutSearchBar, @NonNull ConstraintLayout layoutToolbar,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPrint = btnPrint;
    this.etSearchBox = etSearchBox;
    this.imgFavicon = imgFavicon;
    this.imgSearch = imgSearch;
    this.layoutSearchBar = layoutSearchBar;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself; a non-null parent here
    // only shapes that root's layout params.
    View root = inflater.inflate(R.layout.activity_web_pages, parent, false);
    // This branch dereferences parent, so attaching requires a non-null parent even though the
    // parameter is marked @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids from btnBack to webView in the order written, and any one of them missing
   * prevents construction.
   */
  @NonNull
  public static ActivityWebPagesBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.etSearchBox;
      EditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.imgFavicon;
      ImageView imgFavicon = ViewBindings.findChildViewById(rootView, id);
      if (imgFavicon == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearchBar;
      LinearLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a ConstraintLayout fails here with a
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebPagesBinding((ConstraintLayout) rootView, btnBack, btnPrint, etSearchBox,
          imgFavicon, imgSearch, layoutSearchBar, layoutToolbar, main, progressBar, tvTitle,
          webView);
    }
    // Converts the id left by the failing lookup into its resource name; for example, a layout
    // without progressBar ends here after the toolbar checks pass, and the message names
    // progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
