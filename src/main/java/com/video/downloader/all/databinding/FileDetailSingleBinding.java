/*
 * Binds the file_detail_single layout: a LinearLayout root with the TextViews contains,
 * lastModification, location, name, size and title, three LinearLayout rows and an ok Button.
 * inflate creates the tree unattached, adds it to parent when asked and passes it to bind. bind
 * checks the ten required ids in alphabetical order and throws NullPointerException naming the
 * first one missing.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

/**
 * Binding for R.layout.file_detail_single.
 */
public final class FileDetailSingleBinding implements ViewBinding {
  /**
   * The layout root itself; bind casts it rather than looking it up.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contains;

  @NonNull
  public final TextView lastModification;

  @NonNull
  public final LinearLayout layoutLastModification;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  /**
   * Stores each argument unchanged; bind passes them in the same order as the field declarations.
   */
  public FileDetailSingleBinding(@NonNull LinearLayout rootView, @NonNull TextView contains,
      @NonNull TextView lastModification, @NonNull LinearLayout layoutLastModification,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutName,
      @NonNull TextView location, @NonNull TextView name, @NonNull Button ok,
      @NonNull TextView size, @NonNull TextView title) {
    this.rootView = rootView;
    this.contains = contains;
    this.lastModification = lastModification;
    this.layoutLastModification = layoutLastModification;
    this.layoutLocation = layoutLocation;
    this.layoutName = layoutName;
    this.location = location;
    this.name = name;
    this.ok = ok;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileDetailSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build LayoutParams. With attachToParent true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.file_detail_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDetailSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw, leaving id at the
    // view that was missing. With contains and last_modification present but
    // layout_last_modification absent, the message names layout_last_modification.
    missingId: {
      id = R.id.contains;
      TextView contains = ViewBindings.findChildViewById(rootView, id);
      if (contains == null) {
        break missingId;
      }

      id = R.id.last_modification;
      TextView lastModification = ViewBindings.findChildViewById(rootView, id);
      if (lastModification == null) {
        break missingId;
      }

      id = R.id.layout_last_modification;
      LinearLayout layoutLastModification = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastModification == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ok;
      // ok must be a Button or subclass; any other widget under that id throws ClassCastException
      // instead of the missing-view error.
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FileDetailSingleBinding((LinearLayout) rootView, contains, lastModification,
          layoutLastModification, layoutLocation, layoutName, location, name, ok, size, title);
    }
    // getResourceName turns the integer id into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
