/*
 * Decides how a WebView link meant for another app is opened, using the host activity taken from
 * the WebController at construction. handleExternalUrl parses the URL as an intent. When nothing
 * resolves it and a package is named, it opens the store search for that package. Otherwise it
 * makes the intent browsable and clears explicit components before launch. URLs matching
 * urlPattern also need an activity that canHandleIntent accepts.
 */
package com.video.downloader.all.helper.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebView
import com.video.downloader.all.view.webview.WebController
import java.net.URISyntaxException
import java.util.regex.Pattern

class IntentUtils(
    controller: WebController
) {
    val activity: Activity = controller.getHostActivity()

    /**
     * Returns true only if some resolved activity's filter declares both a data authority and a
     * data path; an empty result, or filters lacking either one, gives false.
     */
    fun canHandleIntent(intent: Intent): Boolean {
        val manager: PackageManager = activity.getPackageManager()
        val apps: List<ResolveInfo> = manager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)

        if (apps.isNotEmpty()) {
            for (app in apps) {
                val filter: IntentFilter? = app.filter

                if (filter != null) {
                    if (filter.countDataAuthorities() != 0 && filter.countDataPaths() != 0) {
                        return true
                    }
                }
            }
        }


        return false
    }

    fun handleExternalUrl(view: WebView?, url: String?): Boolean {
        val intent: Intent
        try {
            intent = Intent.parseUri(
                url, Intent.URI_INTENT_SCHEME
            )
        } catch (ignore: URISyntaxException) {
            return false
        }
        if (activity.packageManager.resolveActivity(intent, 0) == null) {
            val targetPackage = intent.getPackage()
            if (targetPackage != null) {
                val marketIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "market://search?q=pname:$targetPackage"
                    )
                )
                marketIntent.addCategory(Intent.CATEGORY_BROWSABLE)

                // With no store app either, the link is not handled.
                return try {
                    activity.startActivity(marketIntent)
                    true
                } catch (ignore: ActivityNotFoundException) {
                    false
                }
            }
            return false
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Clearing the component, on the selector too, leaves the target to intent resolution
        // rather than a class named inside the URL.
        intent.setComponent(null)
        val selector: Intent? = intent.selector
        if (selector != null) {
            selector.addCategory(Intent.CATEGORY_BROWSABLE)
            selector.setComponent(null)
        }
        if (view != null) {
            intent.putExtra(activity.getPackageName() + ".Origin", 1)
        }
        // The pattern matches http, https and file URLs, inline/data/about/javascript schemes, and
        // anything with "user:pass@" credentials.
        if (urlPattern.matcher(url).matches()) {
            if (!canHandleIntent(intent)) {
                return false
            }
        }

        return try {
            // Request code -1 asks for no result. A false return means nothing was launched, and
            // the link is then reported as unhandled.
            if (activity.startActivityIfNeeded(intent, -1)) {
                return true
            }
            false
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    companion object {
        val urlPattern = Pattern
            .compile("(?i)((?:http|https|file):\\/\\/|(?:inline|data|about|javascript):|(?:.*:.*@))(.*)")
    }
}
