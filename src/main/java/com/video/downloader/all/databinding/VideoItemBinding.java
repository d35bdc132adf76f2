/*
 * Binds R.layout.video_item, whose root is a SquareView holding two ImageViews, check and image.
 * inflate creates the tree, attaches it if asked, and calls bind. bind finds check before image
 * and throws a NullPointerException naming the first one absent.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;
import com.video.downloader.all.view.SquareView;

/**
 * Binding for R.layout.video_item.
 */
public final class VideoItemBinding implements ViewBinding {
  /**
   * Kept as a SquareView, so getRoot returns that narrower type instead of a plain View.
   */
  @NonNull
  public final SquareView rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView image;

  public VideoItemBinding(@NonNull SquareView rootView, @NonNull ImageView check,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.check = check;
    this.image = image;
  }

  @Override
  @NonNull
  public SquareView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the SquareView root that bind's cast needs.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a SquareView.
      return new VideoItemBinding((SquareView) rootView, check, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
