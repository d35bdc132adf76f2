// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, play-services-ads; its
// public API is not served here). A banner view that never receives an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A banner slot. {@link #loadAd} always fails: the listener set at delivery time gets
 * onAdFailedToLoad on the main looper, and the view stays empty.
 */
public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    /**
     * Only this code constructor exists here, while the SDK's AdView also has the AttributeSet
     * constructors that layout XML inflation needs.
     */
    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Requests a banner. The size and the ad unit id must be set first, as with the SDK. */
    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException(
                    "The ad size and ad unit ID must be set before loadAd is called.");
        }
        // The request is ignored and the view never gets a child here; the SDK would fetch and
        // show a banner for the ad unit.
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(noFill());
            }
        });
    }

    /** The error the real SDK reports when it has no ad to serve (code 3, "no fill"). */
    private static LoadAdError noFill() {
        return new LoadAdError(3, "No ad to show: this build has no ad service.",
                "com.google.android.gms.ads");
    }
}
