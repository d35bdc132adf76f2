/*
 * Binds the layout_history layout: a RelativeLayout root with eleven referenced descendants,
 * including a RecyclerView, a FrameLayout with id fab and a nested search tree. inflate builds the
 * tree and passes it to bind. bind checks the ids in a fixed order, wraps the view with id
 * search_parent in an ItemSearchLayoutBinding, and casts the root only after all lookups pass. The
 * first id missing, in this tree or the nested one, is named in a NullPointerException.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

public final class LayoutHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final LinearLayout buttonHelp;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView downloadUpper;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FrameLayout fab;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView search;

  /**
   * This is a nested binding, not a View. It is built by ItemSearchLayoutBinding.bind from the
   * view with id search_parent, and its fields give access to the views inside that tree.
   */
  @NonNull
  public final ItemSearchLayoutBinding searchParent;

  @NonNull
  public final TextView title;

  /**
   * Stores each argument unchecked. Only bind guarantees that every value was actually found.
   */
  public LayoutHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull LinearLayout appBar,
      @NonNull LinearLayout buttonHelp, @NonNull ImageView close,
      @NonNull ImageView downloadUpper, @NonNull LinearLayout emptyView,
      @NonNull FrameLayout fab, @NonNull RecyclerView recycler,
      @NonNull ImageView search, @NonNull ItemSearchLayoutBinding searchParent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.buttonHelp = buttonHelp;
    this.close = close;
    this.downloadUpper = downloadUpper;
    this.emptyView = emptyView;
    this.fab = fab;
    this.recycler = recycler;
    this.search = search;
    this.searchParent = searchParent;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so parent only shapes the layout parameters. The addView call
    // below attaches when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id. A break therefore leaves the id of the missing view
    // for the exception code after the block.
    missingId: {
      id = R.id.adContainer;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.app_bar;
      LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_help;
      LinearLayout buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.download_upper;
      ImageView downloadUpper = ViewBindings.findChildViewById(rootView, id);
      if (downloadUpper == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fab;
      FrameLayout fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_parent;
      View searchParent = ViewBindings.findChildViewById(rootView, id);
      if (searchParent == null) {
        break missingId;
      }
      // This nested bind runs before title is checked. For example, if search_parent lacks
      // search_back, the exception names search_back, and title is never looked up.
      ItemSearchLayoutBinding searchParentBinding = ItemSearchLayoutBinding.bind(searchParent);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutHistoryBinding((RelativeLayout) rootView, adContainer, appBar, buttonHelp,
          close, downloadUpper, emptyView, fab, recycler, search, searchParentBinding, title);
    }
    // The numeric id becomes a name of the form package:id/entry so the message shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
