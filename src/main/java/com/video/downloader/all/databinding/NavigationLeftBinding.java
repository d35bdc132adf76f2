/*
 * Binds a layout exposed only through its FrameLayout root; inflate creates it and bind wraps it
 * without searching for children.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.downloader.all.R;

/**
 * Binding for R.layout.navigation_left.
 */
public final class NavigationLeftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NavigationLeftBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationLeftBinding bind(@NonNull View rootView) {
    // A null view is rejected here with the message rootView; a non-null view of another type
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NavigationLeftBinding((FrameLayout) rootView);
  }
}
