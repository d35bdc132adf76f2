// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads SDK, play-services-ads; its
// public API is not served here). Native ads never load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads native ads. {@link #loadAd} always fails: the AdListener gets onAdFailedToLoad on the
 * main looper, and the native-ad listener is never called.
 */
public class AdLoader {

    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    /**
     * The request is never read here, so every call ends in the same no-fill error, whatever
     * targeting it carries.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(noFill());
            }
        });
    }

    /** The error the real SDK reports when it has no ad to serve (code 3, "no fill"). */
    private static LoadAdError noFill() {
        return new LoadAdError(3, "No ad to show: this build has no ad service.",
                "com.google.android.gms.ads");
    }

    /** Builds an {@link AdLoader} for one ad unit. */
    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            if (context == null) {
                throw new IllegalArgumentException("context cannot be null");
            }
            this.context = context;
            // The context and ad unit id are kept but never read here; the SDK sends the request
            // for this ad unit.
            this.adUnitId = adUnitId;
        }

        /** The listener that would receive each loaded native ad. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
