/*
 * Gives typed references to the views of the ad_unified layout, a native-ad card whose root is a
 * MaterialCardView. inflate builds the view tree unattached, adds it to parent on request and
 * passes it to bind. bind looks up each required child by id in a fixed order and throws
 * NullPointerException naming the first one absent. Besides the ad text, icon, media and rating
 * views, bind finds a NativeAdView under id base and two LinearLayout containers; card and root
 * both end up holding the root view.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.video.downloader.all.R;

/**
 * All fields are final and set once by the constructor. The constructor itself checks nothing, so
 * only instances from bind are known to hold a view in every field.
 */
public final class AdUnifiedBinding implements ViewBinding {
    @NonNull
    public final TextView advertiser;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView callToAction;

    /**
     * Not searched for: bind casts the root view itself into this field.
     */
    @NonNull
    public final MaterialCardView card;

    /**
     * Found by id base rather than by an id named after this field, and as a descendant of the
     * card, since the lookup never matches the root itself.
     */
    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout details;

    @NonNull
    public final TextView headline;

    @NonNull
    public final MediaView media;

    @NonNull
    public final TextView price;

    @NonNull
    public final RatingBar stars;

    @NonNull
    public final TextView store;

    @NonNull
    public final MaterialCardView root;

    /**
     * Parameter order differs from the field declarations: adView, container and details come
     * last, after store, so a positional call must follow this list as bind does.
     */
    public AdUnifiedBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView advertiser, @NonNull ImageView appIcon,
            @NonNull TextView body, @NonNull TextView callToAction,
            @NonNull MaterialCardView card, @NonNull TextView headline,
            @NonNull MediaView media, @NonNull TextView price,
            @NonNull RatingBar stars, @NonNull TextView store,
            @NonNull NativeAdView adView,
            @NonNull LinearLayout container,
            @NonNull LinearLayout details) {
        this.root = rootView;
        this.advertiser = advertiser;
        this.appIcon = appIcon;
        this.body = body;
        this.callToAction = callToAction;
        this.card = card;
        this.headline = headline;
        this.media = media;
        this.price = price;
        this.stars = stars;
        this.store = store;
        this.adView = adView;
        this.container = container;
        this.details = details;
    }

    /**
     * Expects the root of an inflated ad_unified layout. Each lookup is nested in the previous
     * null check, so the method returns a complete binding or throws for exactly one id.
     */
    @NonNull
    public static AdUnifiedBinding bind(@NonNull View rootView) {
        // id tracks the view being searched, so the thrown message names the first missing view.
        // Set it before each new lookup.
        int id = R.id.ad_advertiser;
        // findChildViewById searches only the descendants of rootView and returns null for an
        // absent id. That null skips every nested block and reaches the throw with id still
        // R.id.ad_advertiser.
        TextView advertiser = ViewBindings.findChildViewById(rootView, R.id.ad_advertiser);
        if (advertiser != null) {
            id = R.id.ad_app_icon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, R.id.ad_app_icon);
            if (appIcon != null) {
                id = R.id.ad_body;
                TextView body = ViewBindings.findChildViewById(rootView, R.id.ad_body);
                if (body != null) {
                    id = R.id.ad_call_to_action;
                    TextView callToAction = ViewBindings.findChildViewById(rootView, R.id.ad_call_to_action);
                    if (callToAction != null) {
                        // A root that is not a MaterialCardView throws ClassCastException here,
                        // and only after the first four views were found.
                        MaterialCardView card = (MaterialCardView) rootView;
                        id = R.id.ad_headline;
                        TextView headline = ViewBindings.findChildViewById(rootView, R.id.ad_headline);
                        if (headline != null) {
                            id = R.id.ad_media;
                            MediaView media = ViewBindings.findChildViewById(rootView, R.id.ad_media);
                            if (media != null) {
                                id = R.id.ad_price;
                                TextView price = ViewBindings.findChildViewById(rootView, R.id.ad_price);
                                if (price != null) {
                                    id = R.id.ad_stars;
                                    RatingBar stars = ViewBindings.findChildViewById(rootView, R.id.ad_stars);
                                    if (stars != null) {
                                        id = R.id.ad_store;
                                        TextView store = ViewBindings.findChildViewById(rootView, R.id.ad_store);
                                        if (store != null) {
                                            id = R.id.base;
                                            // Each lookup assumes the layout declares this type. A
                                            // mismatch throws ClassCastException rather than the
                                            // missing-view error.
                                            NativeAdView adView = ViewBindings.findChildViewById(rootView, R.id.base);
                                            if (adView != null) {
                                                id = R.id.container;
                                                LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
                                                if (container != null) {
                                                    id = R.id.details;
                                                    LinearLayout details = ViewBindings.findChildViewById(rootView, R.id.details);
                                                    if (details != null) {
                                                        // card is passed twice, as root and as card.
                                                        return new AdUnifiedBinding(card, advertiser, appIcon, body, callToAction, card, headline, media, price, stars, store, adView, container, details);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ad_price is absent, id was last set to R.id.ad_price, so getResourceName
        // gives a name of the form package:id/ad_price for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * With a non-null parent, inflate still uses it to create LayoutParams for the card even
     * though attachToRoot is false.
     */
    @NonNull
    public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // There is no parent-less overload here. Passing attachToParent true requires a non-null
        // parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.ad_unified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the new tree at once, so a layout resource missing a required id fails
        // inside inflate.
        return bind(root);
    }

    /**
     * Returns the MaterialCardView root, the same object as card when built by bind.
     */
    @NonNull
    public MaterialCardView getRoot() {
        return this.root;
    }
}
