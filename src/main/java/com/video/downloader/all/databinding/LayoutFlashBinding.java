/*
 * Wraps the layout_flash layout as a root-only binding. No child lookups are done, and the root is
 * stored as a plain View, so no cast can fail. The private constructor leaves inflate and bind as
 * the only entry points.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.downloader.all.R;

public final class LayoutFlashBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutFlashBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlashBinding bind(@NonNull View rootView) {
    // Only a null root is rejected, with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFlashBinding(rootView);
  }
}
