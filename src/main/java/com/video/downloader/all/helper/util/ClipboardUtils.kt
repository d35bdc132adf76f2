/*
 * Puts plain text on the system clipboard.
 */
package com.video.downloader.all.helper.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text serves as both the clip's label and its content, and the new clip replaces
        // whatever was there.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
