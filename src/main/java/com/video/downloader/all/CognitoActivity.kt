/*
 * Variant of WebActivity that applies the IncogAppTheme theme and repaints the header, main
 * container, footer, status bar and navigation bar in cognito_primary. Its back check always
 * answers true, and its downloads go straight to the parent implementation.
 */
package com.video.downloader.all

import android.os.Bundle
import android.view.View
import android.view.WindowManager

class CognitoActivity : WebActivity() {
    @Synchronized
    override fun resetState() {
        super.resetState()
        openNewTab("", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate, since the views inflated there read it.
        setTheme(R.style.IncogAppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // Runs after onCreate, so the binding and views already exist. The search_clear view may
        // be absent from the current layout, hence the null check.
        super.onPostCreate(savedInstanceState)

        binding.headerLayout.headerContainer.setBackgroundColor(
            resources.getColor(R.color.cognito_primary)
        )
        binding.mainContainer.setBackgroundColor(resources.getColor(R.color.cognito_primary))
        binding.footerLayout.footerContainer.setBackgroundColor(resources.getColor(R.color.cognito_primary))
        if(findViewById<View>(R.id.search_clear) != null) {
            findViewById<View>(R.id.search_clear)
            .setBackgroundResource(R.drawable.incog_primary_circle);
        }

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.statusBarColor = (resources.getColor(R.color.cognito_primary))
        window.setNavigationBarColor(resources.getColor(R.color.cognito_primary))
    }

    override fun download(title: String, url: String, forceDownload: Boolean) {
        super.download(title, url, forceDownload)
    }

    override fun canGoBack(): Boolean {
        return true
    }
}
