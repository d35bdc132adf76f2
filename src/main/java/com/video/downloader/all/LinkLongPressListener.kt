/*
 * Button handler for the dialog shown after a long press on a text link. It keeps the link's URL
 * and applies each of the three buttons to it, through the activity or the system clipboard.
 */
package com.video.downloader.all

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface

internal class LinkLongPressListener(private val activity: WebActivity,
                                                          val url: String?
) : DialogInterface.OnClickListener {
    /**
     * Neutral copies the link, negative loads it in the current tab, positive opens it in a new
     * tab.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEUTRAL -> {
                val clipboard = activity.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                // The clip replaces whatever is on the system clipboard. No toast confirms it
                // here, unlike the menu's copy-link action.
                val clip = ClipData.newPlainText("label", url)
                clipboard.setPrimaryClip(clip)
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                // currentWebView is non-null because the dialog only comes from a long press on an
                // existing tab.
                activity.currentWebView!!.loadUrlIfNotNull(url)
            }
            DialogInterface.BUTTON_POSITIVE -> {
                // A null link becomes an empty string before opening.
                activity.openNewTab(url ?: "", false)
            }
        }
    }
}
