/*
 * OK handler of the search engine dialog. While the current tab shows no page, it passes the saved
 * search URL to setSearchEngine, which puts it in the URL bar hint in place of the engine name set
 * by the choice handler.
 */
package com.video.downloader.all

import android.content.DialogInterface

internal class SearchEngineOkListener(private val activity: WebActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Applies only while no page is loaded. The saved search URL must be non-null here.
        if (activity.currentUrl == "" ) {
            val url = activity.preferenceManager!!.searchUrl!!
            activity.setSearchEngine(url)
        }
    }
}
