/*
 * Shared base for the app's activities. On creation it sets the Mobile Ads request configuration,
 * initializes ads and GDPR, and turns on Firebase Analytics collection only for the consent
 * outcomes checked in onCreate. On destruction it wipes both cache directories. Subclasses also
 * get helpers for rating the app, sharing text, sending feedback through FeedbackHelper and
 * tinting the status bar. The analytics field is filled only in onCreate, so getAnalytics returns
 * null before that point.
 */
package com.video.downloader.all

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import com.michaelflisar.gdprdialog.GDPR
import com.michaelflisar.gdprdialog.GDPRConsent
import com.michaelflisar.gdprdialog.GDPRLocation
import com.video.downloader.all.helper.FeedbackHelper
import java.io.File
import timber.log.Timber

open class BaseActivity : AppCompatActivity(){

    private var analytics: FirebaseAnalytics? = null

    companion object {
        val TAG = BaseActivity::class.java.simpleName
    }

    /**
     * Each directory is tried in its own try block, so a failure on the external cache still lets
     * the internal cache be cleared. deleteRecursively removes each cache directory itself along
     * with its contents.
     */
    fun clearCaches() {
        try {
            deleteRecursively(externalCacheDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            deleteRecursively(cacheDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes depth-first, children before the parent, because File.delete fails on a non-empty
     * directory. It returns false for a null or missing path. It stops at the first child that
     * can't be deleted, leaving the remaining siblings and the parent in place. An empty directory
     * is deleted straight away.
     */
    fun deleteRecursively(file: File?): Boolean {
        if (file != null && file.isDirectory) {
            val files = file.list()
            if (files != null && files.isNotEmpty()) {
                for (child in files) {
                    val success = deleteRecursively(File(file, child))
                    if (!success) {
                        return false
                    }
                }
            }
            return file.delete()
        } else {
            if (file != null && file.isFile) {
                return file.delete()
            }
        }
        return false
    }

    /**
     * Tries the Play Store app URI first and falls back to the web page only when no activity
     * handles it. An ActivityNotFoundException thrown by the fallback is not caught.
     */
    fun rateApp() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * A null text is put into the extra as is. Wrapping the intent in a chooser makes the user
     * pick the target app each time.
     */
    fun shareText(text: String?) {

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            resources.getString(R.string.share)
        )
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            text
        )
        startActivity(
            Intent.createChooser(
                shareIntent,
                resources.getString(R.string.share)
            )
        )
    }

    public fun sendFeedback(subject: String) {
        FeedbackHelper.sendFeedback(this, subject)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var requestConfiguration = RequestConfiguration.Builder()
            .setTestDeviceIds(listOf("YOUR_TEST_DEVICE_ID_1","YOUR_TEST_DEVICE_ID_2"))
            .build()
        MobileAds.setRequestConfiguration(requestConfiguration)
        MobileAds.initialize(applicationContext)

        GDPR.getInstance().init(this)

        analytics = FirebaseAnalytics.getInstance(this)
        // Collection is enabled when GDPR allows personal data. Otherwise, when a consent answer
        // exists, it is enabled if the user is outside the EEA or gave personal consent. In every
        // other case no setAnalyticsCollectionEnabled call is made here.
        if (GDPR.getInstance().canCollectPersonalInformation()) {
            analytics!!.setAnalyticsCollectionEnabled(true)
        } else if (GDPR.getInstance().getConsentState() != null && GDPR.getInstance().getConsentState().getConsent() != null) {
            if (GDPR.getInstance().getConsentState().getLocation() === GDPRLocation.NOT_IN_EAA) {
                analytics!!.setAnalyticsCollectionEnabled(true)
            } else {
                if (GDPR.getInstance().getConsentState().getConsent() === GDPRConsent.PERSONAL_CONSENT) {
                    analytics!!.setAnalyticsCollectionEnabled(true)
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Caches are wiped every time a subclass is destroyed, including when a configuration
        // change recreates the activity.
        clearCaches()
    }

    /**
     * The translucent-status flag must be cleared and the system-bar-background flag set, or the
     * window ignores statusBarColor.
     */
    fun setStatusBarColor(color: Int) {
        Timber.tag(TAG).d("setDefaulStatusBar: ")

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = color
    }


    fun getAnalytics(): FirebaseAnalytics? {
        return analytics

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
