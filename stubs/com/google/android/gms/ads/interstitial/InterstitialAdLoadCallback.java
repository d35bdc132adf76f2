// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (Google Mobile
// Ads SDK, play-services-ads; its public API is not served here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Receives the result of {@link InterstitialAd#load}. */
public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
