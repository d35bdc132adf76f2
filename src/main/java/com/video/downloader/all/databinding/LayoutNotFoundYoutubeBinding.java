/*
 * Binds a card-based message panel with a RelativeLayout root, a card and a message text; inflate
 * builds it and passes it to bind, which returns the binding only when both children are found.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

/**
 * Binding for R.layout.layout_not_found_youtube.
 */
public final class LayoutNotFoundYoutubeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView message;

  public LayoutNotFoundYoutubeBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.card = card;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotFoundYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; addView runs only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_not_found_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotFoundYoutubeBinding bind(@NonNull View rootView) {
    int id;
    // id marks the lookup in progress, so the exception after the block reports card or message,
    // whichever failed first.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a missing child is reported ahead of a root type
      // mismatch.
      return new LayoutNotFoundYoutubeBinding((RelativeLayout) rootView, card, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
