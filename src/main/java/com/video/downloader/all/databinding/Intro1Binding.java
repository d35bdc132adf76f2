/*
 * Wraps the intro1 layout as a root-only binding. It looks up no child views and keeps only the
 * root, typed as ViewGroup. The constructor is private, so inflate and bind are the only ways to
 * build one.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.downloader.all.R;

public final class Intro1Binding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  private Intro1Binding(@NonNull ViewGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static Intro1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.intro1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Intro1Binding bind(@NonNull View rootView) {
    // A null root fails here. A root that is not a ViewGroup fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Intro1Binding((ViewGroup) rootView);
  }
}
