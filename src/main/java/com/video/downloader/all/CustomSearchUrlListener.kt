/*
 * Positive-button handler of the custom search URL dialog. When clicked it copies the EditText
 * contents into the saved search URL, whichever button index arrives.
 */
package com.video.downloader.all

import android.content.DialogInterface
import android.widget.EditText

internal class CustomSearchUrlListener(
    val text: EditText,
    val activity: WebActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val url = text.text.toString()
        // Saved exactly as typed; empty input is stored unchanged.
        activity.preferenceManager!!.searchUrl = url
    }
}
