/*
 * Four-slide onboarding screen built on AppIntro that preloads an interstitial ad on creation and
 * shows it on the way out. Done, skip and back all funnel into finishAfterAd. That method shows
 * the ad if one has loaded and finishes the activity once the ad is dismissed or fails to show;
 * with no ad loaded it finishes at once. Every page change repaints the status bar, navigation bar
 * and window background.
 */
package com.video.downloader.all

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroPageTransformerType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.video.downloader.all.ads.AdCallback
import com.video.downloader.all.fragments.SampleSlide

class Intro : AppIntro() {

    /**
     * Holds a loaded ad until it is shown. It is null while loading, after a load failure and
     * after the ad has been displayed.
     */
    var interstitialAd : InterstitialAd? = null

    /**
     * Loading is asynchronous, so the field is set only when the callback fires. A user who leaves
     * before then gets no ad.
     */
    fun loadInterstitialAd() {
        val requestConfiguration = RequestConfiguration.Builder()
            .setTestDeviceIds(listOf("YOUR_TEST_DEVICE_ID_1","YOUR_TEST_DEVICE_ID_2"))
            .build()
        MobileAds.setRequestConfiguration(requestConfiguration)
        MobileAds.initialize(applicationContext)
        InterstitialAd.load(
            this,
            AppConfig.interstitialAdUnitId,
            AppConfig.createAdRequest(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    this@Intro.interstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    this@Intro.interstitialAd = null
                }
            })
    }

    /**
     * Reports through the callback: true when the ad is dismissed, false when it fails to show or
     * none is loaded. A null callback is allowed and simply skipped.
     */
    fun showRewardOrInterstitial(callback: AdCallback?) {
        if (interstitialAd != null) {
            interstitialAd!!.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        if (callback != null) {
                            callback.onResult(true)
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        if (callback != null) {
                            callback.onResult(false)
                        }
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        // Cleared as soon as the ad appears, so the same ad object is never shown
                        // twice.
                        interstitialAd = null
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }
                }

            interstitialAd!!.show(this)
            // Returning here keeps the false result below from firing while the ad is on screen.
            return
        }
        if (callback != null) {
            callback.onResult(false)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addSlide(SampleSlide.newInstance(R.layout.intro_1,resources.getColor(R.color.appColorPrimary)))

        addSlide(SampleSlide.newInstance(R.layout.intro_2,resources.getColor(R.color.appColorPrimary)))

        addSlide(SampleSlide.newInstance(R.layout.intro_3,resources.getColor(R.color.appColorPrimary)))
        addSlide(SampleSlide.newInstance(R.layout.intro_4,resources.getColor(R.color.appColorPrimary)))


        setTransformer(AppIntroPageTransformerType.Flow)
        //Bar color
        setBarColor(resources.getColor(R.color.appColorPrimary))
        loadInterstitialAd()
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)

        // Routed through onBackPressed so that finishing waits on the ad.
        onBackPressed()
    }

    override fun onPageSelected(position: Int) {
        // Runs on every page change, so the window colors are reapplied each time a slide is
        // selected.
        super.onPageSelected(position)
        // Status bar color

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.statusBarColor = (resources.getColor(R.color.appColorPrimary))


        // Navigation bar color
        window.setNavigationBarColor(resources.getColor(R.color.appColorPrimaryDark))

        // Background
        window.setBackgroundDrawableResource(R.color.appColorPrimary)
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        onBackPressed()
    }

    /**
     * The handled flag is ignored, so the activity finishes whether or not an ad was shown.
     */
    fun finishAfterAd() {
        showRewardOrInterstitial(object : AdCallback {
            override fun onResult(handled: Boolean) {
                finish()
            }
        })
    }

    override fun onBackPressed() {
        // Replaces the default back handling entirely, so back never pops the activity directly.
        finishAfterAd()
    }


}
