/*
 * Holds typed references to the views of the fragment_wait layout so callers can reach them
 * without repeated lookups. inflate builds the tree from R.layout.fragment_wait and hands it to
 * bind, and bind can also be called on a tree that already exists. bind looks up twenty-one ids
 * below the root and wraps the base_not_found and empty_view views in their own binding classes.
 * It calls the constructor only after every lookup has passed, so an instance built by bind has no
 * null field. The first id that cannot be found ends binding with an exception naming that id.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.all.R;

/**
 * The root must be a RelativeLayout. bind casts it only in the final return, so a root of another
 * type fails with ClassCastException after all twenty-one lookups have passed.
 */
public final class FragmentWaitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final ImageView back;

  /**
   * This field is a binding, not a View. It is made by LayoutNotFoundBinding.bind from the view
   * with id base_not_found, and that view's children are reached through it.
   */
  @NonNull
  public final LayoutNotFoundBinding baseNotFound;

  @NonNull
  public final TextView bottomDesc;

  @NonNull
  public final TextView bottomNetwork;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final TextView bottomUrl;

  @NonNull
  public final ImageView clearDownloadable;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final RecyclerView recyclerSheet;

  @NonNull
  public final ShapeableImageView thumb;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView downloadCount;

  @NonNull
  public final RecyclerView downloadList;

  /**
   * This is also a nested binding, made by LayoutWaitEmptyBinding.bind from the view with id
   * empty_view.
   */
  @NonNull
  public final LayoutWaitEmptyBinding emptyView;

  @NonNull
  public final TextView networkType;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView urlText;

  public FragmentWaitBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout appBar,
      @NonNull ImageView back, @NonNull LayoutNotFoundBinding baseNotFound,
      @NonNull TextView bottomDesc, @NonNull TextView bottomNetwork,
      @NonNull TextView bottomTitle, @NonNull TextView bottomUrl,
      @NonNull ImageView clearDownloadable, @NonNull LinearLayout data, @NonNull View divider,
      @NonNull RelativeLayout info, @NonNull RecyclerView recyclerSheet,
      @NonNull ShapeableImageView thumb, @NonNull ImageView closeButton,
      @NonNull TextView downloadCount, @NonNull RecyclerView downloadList,
      @NonNull LayoutWaitEmptyBinding emptyView, @NonNull TextView networkType,
      @NonNull ImageView thumbnail, @NonNull TextView titleText, @NonNull TextView urlText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.baseNotFound = baseNotFound;
    this.bottomDesc = bottomDesc;
    this.bottomNetwork = bottomNetwork;
    this.bottomTitle = bottomTitle;
    this.bottomUrl = bottomUrl;
    this.clearDownloadable = clearDownloadable;
    this.data = data;
    this.divider = divider;
    this.info = info;
    this.recyclerSheet = recyclerSheet;
    this.thumb = thumb;
    this.closeButton = closeButton;
    this.downloadCount = downloadCount;
    this.downloadList = downloadList;
    this.emptyView = emptyView;
    this.networkType = networkType;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters here. The
    // addView call below does any attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWaitBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When the block is left it holds the id that was not
    // found, and the code after the block uses it to name that view.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception code below. The success
    // path returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.app_bar;
      // The generic result takes the type of the local it is assigned to. A view with this id but
      // another class fails here with ClassCastException instead of yielding null.
      RelativeLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_not_found;
      View baseNotFound = ViewBindings.findChildViewById(rootView, id);
      if (baseNotFound == null) {
        break missingId;
      }
      // The nested bind runs at this point, so if it throws, the ids after base_not_found are
      // never checked.
      LayoutNotFoundBinding baseNotFoundBinding = LayoutNotFoundBinding.bind(baseNotFound);

      id = R.id.bottom_desc;
      TextView bottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomDesc == null) {
        break missingId;
      }

      id = R.id.bottom_network;
      TextView bottomNetwork = ViewBindings.findChildViewById(rootView, id);
      if (bottomNetwork == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.bottom_url;
      TextView bottomUrl = ViewBindings.findChildViewById(rootView, id);
      if (bottomUrl == null) {
        break missingId;
      }

      id = R.id.clear_downloadable;
      ImageView clearDownloadable = ViewBindings.findChildViewById(rootView, id);
      if (clearDownloadable == null) {
        break missingId;
      }

      id = R.id.data;
      LinearLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info;
      RelativeLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.recyclerSheet;
      RecyclerView recyclerSheet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSheet == null) {
        break missingId;
      }

      id = R.id.thumb;
      ShapeableImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.download_count;
      TextView downloadCount = ViewBindings.findChildViewById(rootView, id);
      if (downloadCount == null) {
        break missingId;
      }

      id = R.id.download_list;
      RecyclerView downloadList = ViewBindings.findChildViewById(rootView, id);
      if (downloadList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // As with base_not_found, the inner binding is built before network_type and the later ids
      // are looked up.
      LayoutWaitEmptyBinding emptyViewBinding = LayoutWaitEmptyBinding.bind(emptyView);

      id = R.id.network_type;
      TextView networkType = ViewBindings.findChildViewById(rootView, id);
      if (networkType == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.url_text;
      TextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view.
      return new FragmentWaitBinding((RelativeLayout) rootView, appBar, back, baseNotFoundBinding,
          bottomDesc, bottomNetwork, bottomTitle, bottomUrl, clearDownloadable, data, divider,
          info, recyclerSheet, thumb, closeButton, downloadCount, downloadList, emptyViewBinding,
          networkType, thumbnail, titleText, urlText);
    }
    // For example, if bottom_title is absent, id still holds R.id.bottom_title. getResourceName
    // turns it into a name of the form package:id/bottom_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
