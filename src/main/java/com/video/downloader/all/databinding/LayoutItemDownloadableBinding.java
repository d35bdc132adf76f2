/*
 * Wraps an inflated row of the downloadable-items list, exposing its icon, its title and size
 * texts, and two download image views as typed fields. inflate builds the layout and passes it to
 * bind; bind resolves each child by ID in order and throws on the first one that is absent. The
 * root RelativeLayout is exposed both as rootView and as base.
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
 * Binding for R.layout.layout_item_downloadable.
 */
public final class LayoutItemDownloadableBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout base;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView downloadFlash;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  public LayoutItemDownloadableBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout base, @NonNull ImageView download, @NonNull ImageView downloadFlash,
      @NonNull ImageView icon, @NonNull TextView size, @NonNull TextView title) {
    this.rootView = rootView;
    this.base = base;
    this.download = download;
    this.downloadFlash = downloadFlash;
    this.icon = icon;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDownloadableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that attaching is controlled only by attachToParent; a
    // true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_item_downloadable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDownloadableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // base is filled by casting the root rather than by a lookup, before any child is searched,
      // so a root of another type throws ClassCastException first.
      RelativeLayout base = (RelativeLayout) rootView;

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // If download was found but this view is not, id still equals R.id.download_flash when the
      // break fires, the exception below names it, and icon, size and title are never searched.
      id = R.id.download_flash;
      ImageView downloadFlash = ViewBindings.findChildViewById(rootView, id);
      if (downloadFlash == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutItemDownloadableBinding((RelativeLayout) rootView, base, download,
          downloadFlash, icon, size, title);
    }
    // Turns the numeric ID into its full resource name so the exception identifies the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
