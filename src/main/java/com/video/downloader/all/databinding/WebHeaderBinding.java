/*
 * Binds R.layout.web_header. Its root is exposed as both rootView and headerContainer, and its
 * child with ID toolbar_base is bound as a ToolbarBinding. Binding is recursive: this bind calls
 * ToolbarBinding.bind, which calls SearchParentBinding.bind in turn. A view missing at any depth
 * throws a NullPointerException naming its ID.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

/**
 * Binding for R.layout.web_header.
 */
public final class WebHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * A nested binding whose getRoot is the view found at R.id.toolbar_base.
   */
  @NonNull
  public final ToolbarBinding toolbarBase;

  public WebHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerContainer,
      @NonNull ToolbarBinding toolbarBase) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.toolbarBase = toolbarBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before id is assigned. A root of another class throws ClassCastException here, and
      // the throw after the block is reachable only once id has been set.
      LinearLayout headerContainer = (LinearLayout) rootView;

      id = R.id.toolbar_base;
      View toolbarBase = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBase == null) {
        break missingId;
      }
      // Failures inside the nested bind throw from there with that layout's missing ID, not
      // toolbar_base.
      ToolbarBinding toolbarBaseBinding = ToolbarBinding.bind(toolbarBase);

      return new WebHeaderBinding((LinearLayout) rootView, headerContainer, toolbarBaseBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
