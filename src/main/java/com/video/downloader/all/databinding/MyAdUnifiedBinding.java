/*
 * Binds an ad view layout: a FrameLayout root containing an app icon, headline, body and
 * call-to-action texts, a media image, a star rating bar and a details container. inflate builds
 * the layout and delegates to bind, which resolves seven children in order and returns a binding
 * only when all are present, otherwise throwing with the first missing ID. The root is stored both
 * as rootView and as rootAlias.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.all.R;

public final class MyAdUnifiedBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final TextView adCallToAction;

    /**
     * The root itself under a second name; bind casts the root into this field rather than looking
     * up a child.
     */
    @NonNull
    public final FrameLayout rootAlias;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final ShapeableImageView adMedia;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final LinearLayout details;

    public MyAdUnifiedBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView adAppIcon,
            @NonNull TextView adBody,
            @NonNull TextView adCallToAction,
            @NonNull FrameLayout rootAlias,
            @NonNull TextView adHeadline,
            @NonNull ShapeableImageView adMedia,
            @NonNull RatingBar adStars,
            @NonNull LinearLayout details
    ) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.rootAlias = rootAlias;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adStars = adStars;
        this.details = details;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyAdUnifiedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching; a true attachToParent adds the root afterwards and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.my_ad_unified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAdUnifiedBinding bind(@NonNull View rootView) {
        // Carries the ID of the current lookup, so a break leaves it naming the absent view.
        int id;
        missingId:
        {
            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            // The cast sits between the call-to-action and headline lookups, so a root that is not
            // a FrameLayout throws ClassCastException here, but only after the first three
            // children were found.
            FrameLayout rootAlias = (FrameLayout) rootView;

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_media;
            // The generic lookup also casts, so a view with this ID that is not a
            // ShapeableImageView throws ClassCastException instead of reaching the missing-ID
            // message.
            ShapeableImageView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            id = R.id.details;
            LinearLayout details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            return new MyAdUnifiedBinding((FrameLayout) rootView, adAppIcon, adBody, adCallToAction, rootAlias,
                    adHeadline, adMedia, adStars, details);
        }
        // Example: if ad_stars is the only absent child, the sixth check breaks with id equal to
        // R.id.ad_stars, details is never searched, and the message ends with the ad_stars
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
