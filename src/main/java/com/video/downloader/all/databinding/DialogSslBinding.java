/*
 * Binds the dialog_ssl layout, a RelativeLayout root holding the TextViews cancel, message and
 * next. inflate creates the layout unattached, optionally adds it to parent, and passes it to
 * bind. bind looks up the three views in turn and throws NullPointerException naming the first
 * missing id.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

/**
 * Binding for R.layout.dialog_ssl.
 */
public final class DialogSslBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView next;

  public DialogSslBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView message, @NonNull TextView next) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.message = message;
    this.next = next;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ssl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSslBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the shared throw, with id left at the
    // view that failed. For example, with cancel and message present but next absent, the message
    // names next.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // Reached only when all three were found; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new DialogSslBinding((RelativeLayout) rootView, cancel, message, next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
