/*
 * Gives typed access to the five menu entries of R.layout.pop_dialog_layout, all TextViews under a
 * LinearLayout root. inflate creates the tree, adds it to a parent if asked, and delegates to
 * bind. bind looks the entries up in a fixed order and throws a NullPointerException naming the
 * first absent ID instead of returning a partial binding.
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
 * Binding for R.layout.pop_dialog_layout.
 */
public final class PopDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView findInPage;

  @NonNull
  public final TextView menuAddBookmark;

  @NonNull
  public final TextView menuAddDial;

  @NonNull
  public final TextView menuCopyLink;

  @NonNull
  public final TextView menuNewTab;

  /**
   * Stores the views without checks. Only bind and inflate give the non-null guarantee.
   */
  public PopDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView findInPage,
      @NonNull TextView menuAddBookmark, @NonNull TextView menuAddDial,
      @NonNull TextView menuCopyLink, @NonNull TextView menuNewTab) {
    this.rootView = rootView;
    this.findInPage = findInPage;
    this.menuAddBookmark = menuAddBookmark;
    this.menuAddDial = menuAddDial;
    this.menuCopyLink = menuCopyLink;
    this.menuNewTab = menuNewTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflate returning the layout's own root, which bind casts.
    View root = inflater.inflate(R.layout.pop_dialog_layout, parent, false);
    // When true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw, with that view's ID left in id.
    missingId: {
      id = R.id.find_in_page;
      TextView findInPage = ViewBindings.findChildViewById(rootView, id);
      if (findInPage == null) {
        break missingId;
      }

      id = R.id.menu_add_bookmark;
      TextView menuAddBookmark = ViewBindings.findChildViewById(rootView, id);
      if (menuAddBookmark == null) {
        break missingId;
      }

      id = R.id.menu_add_dial;
      TextView menuAddDial = ViewBindings.findChildViewById(rootView, id);
      if (menuAddDial == null) {
        break missingId;
      }

      id = R.id.menu_copy_link;
      TextView menuCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (menuCopyLink == null) {
        break missingId;
      }

      id = R.id.menu_new_tab;
      TextView menuNewTab = ViewBindings.findChildViewById(rootView, id);
      if (menuNewTab == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout. Any other root class fails here with
      // ClassCastException.
      return new PopDialogLayoutBinding((LinearLayout) rootView, findInPage, menuAddBookmark,
          menuAddDial, menuCopyLink, menuNewTab);
    }
    // For example, if R.id.menu_copy_link is absent, the three earlier lookups pass, id is left at
    // menu_copy_link, and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
