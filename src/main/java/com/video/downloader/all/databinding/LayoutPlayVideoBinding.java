/*
 * Binds a layout whose only content known to the binding is its FrameLayout root, so inflate and
 * bind simply wrap that root without any child lookups.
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
 * Binding for R.layout.layout_play_video.
 */
public final class LayoutPlayVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutPlayVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayVideoBinding bind(@NonNull View rootView) {
    // With no children to search, the only checks are this null test, which throws with the
    // message rootView, and the cast below, which throws ClassCastException for a root that is not
    // a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPlayVideoBinding((FrameLayout) rootView);
  }
}
