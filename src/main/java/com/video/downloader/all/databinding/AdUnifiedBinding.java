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
 * Binding for the ad_unified layout. The root MaterialCardView also fills card, so both fields
 * refer to one view.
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

    @NonNull
    public final MaterialCardView card;

    /**
     * Looked up under id base, so this field name differs from its id.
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

    public AdUnifiedBinding(@NonNull MaterialCardView materialCardView,
            @NonNull TextView textView, @NonNull ImageView imageView,
            @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull MaterialCardView materialCardView2, @NonNull TextView textView4,
            @NonNull MediaView mediaView, @NonNull TextView textView5,
            @NonNull RatingBar ratingBar, @NonNull TextView textView6,
            @NonNull NativeAdView nativeAdView,
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2) {
        this.root = materialCardView;
        this.advertiser = textView;
        this.appIcon = imageView;
        this.body = textView2;
        this.callToAction = textView3;
        this.card = materialCardView2;
        this.headline = textView4;
        this.media = mediaView;
        this.price = textView5;
        this.stars = ratingBar;
        this.store = textView6;
        this.adView = nativeAdView;
        this.container = linearLayout;
        this.details = linearLayout2;
    }

    @NonNull
    public static AdUnifiedBinding bind(@NonNull View rootView) {
        // i tracks the id being searched, so the thrown message names the first missing view. Set
        // it before each new lookup.
        int i = R.id.ad_advertiser;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_advertiser);
        if (textView != null) {
            i = R.id.ad_app_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ad_app_icon);
            if (imageView != null) {
                i = R.id.ad_body;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_body);
                if (textView2 != null) {
                    i = R.id.ad_call_to_action;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_call_to_action);
                    if (textView3 != null) {
                        // The root comes from a cast, not a lookup. A non-MaterialCardView root
                        // throws ClassCastException.
                        MaterialCardView materialCardView = (MaterialCardView) rootView;
                        i = R.id.ad_headline;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_headline);
                        if (textView4 != null) {
                            i = R.id.ad_media;
                            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, R.id.ad_media);
                            if (mediaView != null) {
                                i = R.id.ad_price;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_price);
                                if (textView5 != null) {
                                    i = R.id.ad_stars;
                                    RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.ad_stars);
                                    if (ratingBar != null) {
                                        i = R.id.ad_store;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_store);
                                        if (textView6 != null) {
                                            i = R.id.base;
                                            // Each cast assumes the layout declares this type. A
                                            // mismatch throws ClassCastException rather than the
                                            // missing-view error.
                                            NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, R.id.base);
                                            if (nativeAdView != null) {
                                                i = R.id.container;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container);
                                                if (linearLayout != null) {
                                                    i = R.id.details;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.details);
                                                    if (linearLayout2 != null) {
                                                        // materialCardView appears twice, as root and as
                                                        // card.
                                                        return new AdUnifiedBinding(materialCardView, textView, imageView, textView2, textView3, materialCardView, textView4, mediaView, textView5, ratingBar, textView6, nativeAdView, linearLayout, linearLayout2);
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
        // Reached only after some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static AdUnifiedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // There is no parent-less overload here. Passing z true requires a non-null viewGroup, or
        // addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.ad_unified, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public MaterialCardView getRoot() {
        return this.root;
    }
}
