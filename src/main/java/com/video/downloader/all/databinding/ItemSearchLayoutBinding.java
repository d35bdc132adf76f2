/*
 * Binds a view tree whose RelativeLayout root holds two AppCompatEditText fields, three ImageViews
 * and a LinearLayout. There is no inflate method, so an instance is made only by calling bind on a
 * view that already exists. LayoutBookmarkBinding and LayoutHistoryBinding do this for their view
 * with id search_parent. bind checks six ids in turn, throws on the first one missing, and returns
 * the binding otherwise.
 */
package com.video.downloader.all.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

public final class ItemSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * When built by bind, container is the root view itself cast to RelativeLayout, so it is the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatEditText searchAutocomplete;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * container comes after searchClear here, unlike the field order. Positional callers must follow this
   * signature.
   */
  public ItemSearchLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatEditText searchAutocomplete, @NonNull ImageView searchClear,
      @NonNull RelativeLayout container, @NonNull ImageView searchBack,
      @NonNull LinearLayout searchBar, @NonNull AppCompatEditText searchInput) {
    this.rootView = rootView;
    this.back = back;
    this.searchAutocomplete = searchAutocomplete;
    this.searchClear = searchClear;
    this.container = container;
    this.searchBack = searchBack;
    this.searchBar = searchBar;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing back, search_autocomplete, search_clear, search_back, search_bar or search_input
    // view ends the block, and id names it in the exception.
    missingId: {
      id = R.id.back;
      // Lookups start at this root. When this tree is nested inside another layout, only views
      // inside it are considered.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.search_autocomplete;
      AppCompatEditText searchAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (searchAutocomplete == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here. By this point back,
      // search_autocomplete and search_clear have been found, but search_back has not yet been
      // checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.search_back;
      ImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_input;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new ItemSearchLayoutBinding((RelativeLayout) rootView, back, searchAutocomplete,
          searchClear, container, searchBack, searchBar, searchInput);
    }
    // Because the bookmark and history bindings call this bind on their nested view, an id
    // reported from here belongs to the nested tree, not to the outer layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
