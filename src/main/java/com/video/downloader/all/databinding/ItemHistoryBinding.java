/*
 * Binds the item_history layout, whose RelativeLayout root contains two ImageViews, two TextViews
 * and a RelativeLayout with id layout. inflate builds the tree and passes it to bind. bind looks
 * up five ids under the root and returns a binding only when all are found, otherwise it throws
 * with the missing id's name. The root is exposed twice, as rootView and as root.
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

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView delIcon;

  @NonNull
  public final ImageView navIcon;

  /**
   * root is the same object as rootView. bind fills it by casting the root view, not by a lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUrl;

  /**
   * This is a separate RelativeLayout found by id under the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout layout;

  public ItemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delIcon,
      @NonNull ImageView navIcon, @NonNull RelativeLayout root, @NonNull TextView textTitle,
      @NonNull TextView textUrl, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.delIcon = delIcon;
    this.navIcon = navIcon;
    this.root = root;
    this.textTitle = textTitle;
    this.textUrl = textUrl;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order del_icon, nav_icon, text_title, text_url, layout. The first one
    // missing is the one reported.
    missingId: {
      id = R.id.del_icon;
      ImageView delIcon = ViewBindings.findChildViewById(rootView, id);
      if (delIcon == null) {
        break missingId;
      }

      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      // This cast comes after the two icon lookups. A root of the wrong type is therefore
      // reported, as a ClassCastException, only once del_icon and nav_icon have been found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_url;
      TextView textUrl = ViewBindings.findChildViewById(rootView, id);
      if (textUrl == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      return new ItemHistoryBinding((RelativeLayout) rootView, delIcon, navIcon, root, textTitle,
          textUrl, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
