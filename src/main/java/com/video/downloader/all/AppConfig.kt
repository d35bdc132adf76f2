/*
 * A single object holding fixed ad unit ids, the intent key that opens the history, and a factory
 * that builds a default AdRequest with no options. instance and getInstance both return the object
 * itself.
 */
package com.video.downloader.all

import com.google.android.gms.ads.AdRequest
import com.video.downloader.all.helper.MyIntents

/**
 * Ad unit ids (Google's published sample ids) and the intent-extra key that opens the history.
 */
object AppConfig {
    val bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111"
    val interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712"
    val nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110"
    val openHistoryKey = MyIntents.openHistory

    val instance: AppConfig
        get() = this

    /**
     * The JVM name is changed so this method does not clash with the getter generated for
     * instance, which would also be called getInstance.
     */
    @JvmName("getInstance2")
    fun getInstance(): AppConfig = this

    fun createAdRequest(): AdRequest = AdRequest.Builder().build()
}
