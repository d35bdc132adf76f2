/*
 * Binds the clear icon and the autocomplete URL input of R.layout.search_parent under a
 * LinearLayout root. bind checks the clear icon first and then the input, and throws a
 * NullPointerException naming whichever is missing. ToolbarBinding.bind calls this bind on a
 * nested view, so the same checks apply there too.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

/**
 * Binding for R.layout.search_parent.
 */
public final class SearchParentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView searchClear;

  /**
   * An AutoCompleteTextView, so the view at R.id.url_input must be of that class or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView urlInput;

  public SearchParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchClear,
      @NonNull AutoCompleteTextView urlInput) {
    this.rootView = rootView;
    this.searchClear = searchClear;
    this.urlInput = urlInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.search_parent, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchParentBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out to the throw on the first null lookup, leaving that view's ID in id.
    missingId: {
      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.url_input;
      AutoCompleteTextView urlInput = ViewBindings.findChildViewById(rootView, id);
      if (urlInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SearchParentBinding((LinearLayout) rootView, searchClear, urlInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
