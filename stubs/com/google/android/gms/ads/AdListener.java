// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, play-services-ads;
// its public API is not served here).
package com.google.android.gms.ads;

/** Receives the load result of a banner ({@link AdView}) or of an {@link AdLoader}. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
