/*
 * Binds the header_history layout: a RelativeLayout root holding an ImageView with id
 * delete_history and a TextView with id go_history. inflate builds the tree and passes it to bind.
 * bind looks up both ids in that order, throws naming the first one missing, and otherwise casts
 * the root and builds the binding.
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

public final class HeaderHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteHistory;

  @NonNull
  public final TextView goHistory;

  public HeaderHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteHistory,
      @NonNull TextView goHistory) {
    this.rootView = rootView;
    this.deleteHistory = deleteHistory;
    this.goHistory = goHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.header_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // If delete_history is missing, go_history is never looked up, so the message names only
    // delete_history even when both are absent.
    missingId: {
      id = R.id.delete_history;
      ImageView deleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistory == null) {
        break missingId;
      }

      id = R.id.go_history;
      TextView goHistory = ViewBindings.findChildViewById(rootView, id);
      if (goHistory == null) {
        break missingId;
      }

      return new HeaderHistoryBinding((RelativeLayout) rootView, deleteHistory, goHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
