/*
 * Wraps the layout_help_dialog layout as a root-only binding. It looks up no children and keeps
 * the root as a plain View, so any view type is accepted. Instances are made only through inflate
 * or bind, since the constructor is private.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.downloader.all.R;

public final class LayoutHelpDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutHelpDialogBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpDialogBinding bind(@NonNull View rootView) {
    // A null root fails here, and nothing else is checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHelpDialogBinding(rootView);
  }
}
