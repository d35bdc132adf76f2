/*
 * Binds R.layout.toolbar: the child with ID base is itself bound as a SearchParentBinding, and the
 * downloadUpper icon is bound as an ImageView. bind looks up base, binds it recursively, and then
 * looks up download_upper. A view missing at either level throws a NullPointerException naming the
 * missing ID.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

/**
 * Binding for R.layout.toolbar.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not a view. Its getRoot is the view found at R.id.base.
   */
  @NonNull
  public final SearchParentBinding base;

  @NonNull
  public final ImageView downloadUpper;

  public ToolbarBinding(@NonNull LinearLayout rootView, @NonNull SearchParentBinding base,
      @NonNull ImageView downloadUpper) {
    this.rootView = rootView;
    this.base = base;
    this.downloadUpper = downloadUpper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base;
      // Typed as View because only its presence is checked here; SearchParentBinding.bind does the
      // cast.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Runs before download_upper is checked. A view missing inside base therefore throws from
      // the nested bind, naming for example id/url_input, even if download_upper is also missing.
      SearchParentBinding baseBinding = SearchParentBinding.bind(base);

      id = R.id.download_upper;
      ImageView downloadUpper = ViewBindings.findChildViewById(rootView, id);
      if (downloadUpper == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ToolbarBinding((LinearLayout) rootView, baseBinding, downloadUpper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
