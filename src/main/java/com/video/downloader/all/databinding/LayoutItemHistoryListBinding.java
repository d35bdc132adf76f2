/*
 * Binds a history list row, giving typed access to its icon, its title and URL texts and a delete
 * image. inflate builds the layout and delegates to bind, which looks up each child by ID and
 * either returns a binding with all fields set or throws naming the first absent view. The root
 * RelativeLayout is also stored as relative.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

/**
 * Binding for R.layout.layout_item_history_list.
 */
public final class LayoutItemHistoryListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  public LayoutItemHistoryListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView icon, @NonNull RelativeLayout relative, @NonNull TextView title,
      @NonNull TextView url) {
    this.rootView = rootView;
    this.delete = delete;
    this.icon = icon;
    this.relative = relative;
    this.title = title;
    this.url = url;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attachment under the caller's flag, while parent still supplies
    // layout parameters; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHistoryListBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being searched so a break can report which view was missing.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // relative is the root itself, cast here between the icon and title lookups; the cast needs
      // no ID, so a failure here throws ClassCastException rather than the missing-view exception.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // rootView and relative end up referring to the same object.
      return new LayoutItemHistoryListBinding((RelativeLayout) rootView, delete, icon, relative,
          title, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
