/*
 * Wraps one inflated download-list row so callers reach its title, status text, size/speed text,
 * progress bar, icon images and containers through typed fields instead of repeated lookups. A row
 * comes either from inflate, which builds the layout and hands it to bind, or from bind on a view
 * that already exists. bind checks each required child in a fixed order and either returns a fully
 * populated binding or throws, so no field of a returned instance is null. The root card is stored
 * twice, as rootView and as card.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.video.downloader.all.R;

public final class LayoutItemDownloadBinding implements ViewBinding {
    /**
     * The card at the top of the layout; getRoot returns this, and bind fills it from the view
     * passed in, not from a child lookup.
     */
    @NonNull
    public final MaterialCardView rootView;

    /**
     * Same object as rootView: bind casts the root itself into this field, so changing the
     * properties of one changes the other.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView detailsSizeSpeed;

    @NonNull
    public final TextView downloadStatus;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final ImageView navIcon;

    @NonNull
    public final ImageView optionsRemove;

    @NonNull
    public final ImageView optionsState;

    @NonNull
    public final ImageView optionsView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout relative;

    /**
     * Only assigns the references and performs no checks, so a caller building an instance
     * directly must supply the non-null, matching views that bind would otherwise guarantee.
     */
    public LayoutItemDownloadBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialCardView card,
            @NonNull TextView detailsSizeSpeed,
            @NonNull TextView downloadStatus,
            @NonNull LinearLayout info,
            @NonNull TextView itemTitle,
            @NonNull ImageView navIcon,
            @NonNull ImageView optionsRemove,
            @NonNull ImageView optionsState,
            @NonNull ImageView optionsView,
            @NonNull ProgressBar progress,
            @NonNull RelativeLayout relative
    ) {
        this.rootView = rootView;
        this.card = card;
        this.detailsSizeSpeed = detailsSizeSpeed;
        this.downloadStatus = downloadStatus;
        this.info = info;
        this.itemTitle = itemTitle;
        this.navIcon = navIcon;
        this.optionsRemove = optionsRemove;
        this.optionsState = optionsState;
        this.optionsView = optionsView;
        this.progress = progress;
        this.relative = relative;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemDownloadBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the parent supply layout parameters while
        // leaving attachment to the flag below; when attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_item_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemDownloadBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; when a lookup fails, the break leaves the
        // labelled block with this value still set, so the message after the block names the first
        // missing view.
        int id;
        missingId:
        {
            // The root is cast before any child lookup, so a root that is not a MaterialCardView
            // fails with ClassCastException before any missing-child check runs.
            MaterialCardView card = (MaterialCardView) rootView;

            id = R.id.details_size_speed;
            // findChildViewById is generic, so the assignment also casts; a view found under this
            // ID but of another type throws ClassCastException rather than taking the missing-view
            // path.
            TextView detailsSizeSpeed = ViewBindings.findChildViewById(rootView, id);
            if (detailsSizeSpeed == null) {
                break missingId;
            }

            id = R.id.download_status;
            TextView downloadStatus = ViewBindings.findChildViewById(rootView, id);
            if (downloadStatus == null) {
                break missingId;
            }

            id = R.id.info;
            LinearLayout info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.nav_icon;
            ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
            if (navIcon == null) {
                break missingId;
            }

            id = R.id.options_remove;
            ImageView optionsRemove = ViewBindings.findChildViewById(rootView, id);
            if (optionsRemove == null) {
                break missingId;
            }

            id = R.id.options_state;
            ImageView optionsState = ViewBindings.findChildViewById(rootView, id);
            if (optionsState == null) {
                break missingId;
            }

            id = R.id.options_view;
            ImageView optionsView = ViewBindings.findChildViewById(rootView, id);
            if (optionsView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.relative;
            RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
            if (relative == null) {
                break missingId;
            }

            return new LayoutItemDownloadBinding((MaterialCardView) rootView, card, detailsSizeSpeed,
                    downloadStatus, info, itemTitle, navIcon, optionsRemove, optionsState, optionsView, progress,
                    relative);
        }
        // Reached only through a break. For example, if details_size_speed and download_status are
        // found but info is not, id is R.id.info, and the message ends with that resource's full
        // name in package:id/entry form, ending in id/info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
