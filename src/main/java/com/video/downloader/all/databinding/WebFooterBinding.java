/*
 * Binds R.layout.web_footer: a LinearLayout root holding two icon ImageViews, the tabs TextView
 * and two nested LinearLayouts. bind looks up five children by ID in order, takes footerContainer
 * straight from the root, and throws a NullPointerException naming the first missing ID. When
 * built by bind, rootView and footerContainer are always the same object.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

/**
 * Binding for R.layout.web_footer.
 */
public final class WebFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView downloadsIc;

  /**
   * An alias of rootView when built through bind.
   */
  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ImageView homeIc;

  @NonNull
  public final LinearLayout lower;

  /**
   * tabs is a TextView while tabsIcon is a LinearLayout. Each view in the layout must match its
   * declared class, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView tabs;

  @NonNull
  public final LinearLayout tabsIcon;

  public WebFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView downloadsIc,
      @NonNull LinearLayout footerContainer, @NonNull ImageView homeIc, @NonNull LinearLayout lower,
      @NonNull TextView tabs, @NonNull LinearLayout tabsIcon) {
    this.rootView = rootView;
    this.downloadsIc = downloadsIc;
    this.footerContainer = footerContainer;
    this.homeIc = homeIc;
    this.lower = lower;
    this.tabs = tabs;
    this.tabsIcon = tabsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout's own root is bound, then added to the parent below
    // if asked.
    View root = inflater.inflate(R.layout.web_footer, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebFooterBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null result breaks out to the throw, with that view's ID left in id.
    missingId: {
      id = R.id.downloads_ic;
      ImageView downloadsIc = ViewBindings.findChildViewById(rootView, id);
      if (downloadsIc == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only children. It runs
      // after downloads_ic is found, so a missing downloads_ic is reported before a wrong root
      // class.
      LinearLayout footerContainer = (LinearLayout) rootView;

      id = R.id.home_ic;
      ImageView homeIc = ViewBindings.findChildViewById(rootView, id);
      if (homeIc == null) {
        break missingId;
      }

      id = R.id.lower;
      LinearLayout lower = ViewBindings.findChildViewById(rootView, id);
      if (lower == null) {
        break missingId;
      }

      id = R.id.tabs;
      TextView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_icon;
      LinearLayout tabsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabsIcon == null) {
        break missingId;
      }

      // footerContainer and the cast root are passed as separate arguments but are the same view.
      return new WebFooterBinding((LinearLayout) rootView, downloadsIc, footerContainer, homeIc,
          lower, tabs, tabsIcon);
    }
    // For example, with downloads_ic and home_ic present but lower absent, id holds R.id.lower and
    // the message names id/lower.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
