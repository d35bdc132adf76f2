/*
 * Wraps the root FrameLayout of the ad_unified_horizontal layout without exposing any child views.
 * inflate creates it unattached, adds it to parent when asked and passes it to bind, which only
 * checks for null and casts.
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
 * Binding for R.layout.ad_unified_horizontal.
 */
public final class AdUnifiedHorizontalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public AdUnifiedHorizontalBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_unified_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedHorizontalBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message rootView rather than building a binding around
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new AdUnifiedHorizontalBinding((FrameLayout) rootView);
  }
}
