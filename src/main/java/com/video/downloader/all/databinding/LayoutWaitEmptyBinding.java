/*
 * Binds the views of R.layout.layout_wait_empty. inflate builds the tree without attaching it and
 * passes the root to bind. bind finds seven children by ID and aborts with a NullPointerException
 * naming the first one missing. The root is exposed twice, as rootView and as emptyContainer, so
 * when built by bind both fields hold the same LinearLayout.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

/**
 * Binding for R.layout.layout_wait_empty.
 */
public final class LayoutWaitEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView dismissButton;

  /**
   * The same object as rootView. bind takes it from the root rather than by lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView pageUrl;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final LinearLayout reportPrompt;

  @NonNull
  public final TextView reportSent;

  @NonNull
  public final TextView stopButton;

  /**
   * Does not check that emptyContainer and rootView are the same view. Only bind guarantees that.
   */
  public LayoutWaitEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull TextView dismissButton, @NonNull LinearLayout emptyContainer,
      @NonNull TextView pageUrl, @NonNull TextView reportButton, @NonNull LinearLayout reportPrompt,
      @NonNull TextView reportSent, @NonNull TextView stopButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dismissButton = dismissButton;
    this.emptyContainer = emptyContainer;
    this.pageUrl = pageUrl;
    this.reportButton = reportButton;
    this.reportPrompt = reportPrompt;
    this.reportSent = reportSent;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaitEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the root view is returned and bound rather than the parent.
    // Attaching happens just below, when asked.
    View root = inflater.inflate(R.layout.layout_wait_empty, parent, false);
    // A true flag with a null parent throws on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaitEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks to the throw after the block, with id still holding that view's ID.
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by a lookup. A root that is not a LinearLayout
      // throws ClassCastException here, before the remaining lookups run.
      LinearLayout emptyContainer = (LinearLayout) rootView;

      id = R.id.page_url;
      TextView pageUrl = ViewBindings.findChildViewById(rootView, id);
      if (pageUrl == null) {
        break missingId;
      }

      id = R.id.report_button;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.report_prompt;
      LinearLayout reportPrompt = ViewBindings.findChildViewById(rootView, id);
      if (reportPrompt == null) {
        break missingId;
      }

      id = R.id.report_sent;
      TextView reportSent = ViewBindings.findChildViewById(rootView, id);
      if (reportSent == null) {
        break missingId;
      }

      id = R.id.stop_button;
      TextView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      // The root is cast again here and is the same object already passed as emptyContainer.
      return new LayoutWaitEmptyBinding((LinearLayout) rootView, closeButton, dismissButton,
          emptyContainer, pageUrl, reportButton, reportPrompt, reportSent, stopButton);
    }
    // Reached only through a break. The resource name of the failed id goes into the message, for
    // example id/stop_button when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
