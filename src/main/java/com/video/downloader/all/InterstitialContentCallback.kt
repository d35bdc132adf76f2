/*
 * Full-screen callback attached to the interstitial just before it is shown. It reports to the
 * caller's AdCallback how the ad ended. It also clears the activity's stored ad once the ad is on
 * screen, so showRewardOrInterstitial finds no ad and will not show that object again.
 */
package com.video.downloader.all

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.video.downloader.all.ads.AdCallback

/**
 * Reports true through the callback on dismissal and false on a failed show. A null callback is
 * skipped.
 */
internal class InterstitialContentCallback(private val callback: AdCallback?,
                                                    private val activity: WebActivity
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        callback?.onResult(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        callback?.onResult(false)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        // Clears the stored ad as soon as it appears on screen.
        activity.interstitialAd = null
    }

    /**
     * Clicks and impressions only run the base implementation.
     */
    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }
}
