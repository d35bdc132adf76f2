/*
 * Holds typed references to every view of the settings screen so callers do not look them up one
 * by one. inflate builds the tree from R.layout.activity_settings and passes its root to bind.
 * bind looks up fifteen children by ID in a fixed order and builds the binding only when all of
 * them are found. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource, so a partly filled binding never exists. bind casts
 * the root to LinearLayout, so the layout root must be of that class.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

/**
 * Binding for R.layout.activity_settings.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The top-level view that bind received. getRoot returns it so a caller can place the whole
   * layout in a window or parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView about;

  /**
   * Declared as SwitchCompat, so the view at R.id.ad_block_switch must be of that class. Any other
   * class makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final SwitchCompat adBlockSwitch;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final TextView clearCookies;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final TextView downloadPath;

  @NonNull
  public final TextView fbGroup;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView help;

  @NonNull
  public final LinearLayout layoutUa;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView rate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userAgent;

  public ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull SwitchCompat adBlockSwitch, @NonNull TextView cacheSize,
      @NonNull LinearLayout clearCache, @NonNull TextView clearCookies,
      @NonNull TextView clearHistory, @NonNull TextView downloadPath, @NonNull TextView fbGroup,
      @NonNull TextView feedback, @NonNull TextView help, @NonNull LinearLayout layoutUa,
      @NonNull TextView privacy, @NonNull TextView rate, @NonNull Toolbar toolbar,
      @NonNull TextView userAgent) {
    this.rootView = rootView;
    this.about = about;
    this.adBlockSwitch = adBlockSwitch;
    this.cacheSize = cacheSize;
    this.clearCache = clearCache;
    this.clearCookies = clearCookies;
    this.clearHistory = clearHistory;
    this.downloadPath = downloadPath;
    this.fbGroup = fbGroup;
    this.feedback = feedback;
    this.help = help;
    this.layoutUa = layoutUa;
    this.privacy = privacy;
    this.rate = rate;
    this.toolbar = toolbar;
    this.userAgent = userAgent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Layout params that a parent would supply are
   * therefore not applied, and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view just below. That way inflate returns
    // this layout's own root rather than the parent, and bind needs that root for its LinearLayout
    // cast.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Passing true with a null parent throws a NullPointerException on the next line, so true
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up. After a break it still names exactly the missing
    // view, which the error message needs.
    int id;
    // Labelled block. Each failed lookup breaks out to the throw below, while full success returns
    // from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.about;
      // findChildViewById searches only the children of rootView, not rootView itself. For
      // example, if the layout lacked R.id.about, id stays at R.id.about and the message names
      // that resource.
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.ad_block_switch;
      SwitchCompat adBlockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adBlockSwitch == null) {
        break missingId;
      }

      id = R.id.cache_size;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.clear_cookies;
      TextView clearCookies = ViewBindings.findChildViewById(rootView, id);
      if (clearCookies == null) {
        break missingId;
      }

      id = R.id.clear_history;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.download_path;
      TextView downloadPath = ViewBindings.findChildViewById(rootView, id);
      if (downloadPath == null) {
        break missingId;
      }

      id = R.id.fb_group;
      TextView fbGroup = ViewBindings.findChildViewById(rootView, id);
      if (fbGroup == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.layout_ua;
      LinearLayout layoutUa = ViewBindings.findChildViewById(rootView, id);
      if (layoutUa == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_agent;
      TextView userAgent = ViewBindings.findChildViewById(rootView, id);
      if (userAgent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root class throws
      // ClassCastException here, after all fifteen lookups have succeeded.
      return new ActivitySettingsBinding((LinearLayout) rootView, about, adBlockSwitch, cacheSize,
          clearCache, clearCookies, clearHistory, downloadPath, fbGroup, feedback, help, layoutUa,
          privacy, rate, toolbar, userAgent);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so if only the last lookup failed the message ends in id/user_agent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
