package com.video.downloader.all

import android.content.DialogInterface
import android.widget.EditText

internal class WebActivitySearchUrlPicker1(
    val text: EditText,
    val activity: WebActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val q = text.text.toString()
        // Saved exactly as typed; empty input is stored unchanged.
        activity.preferenceManager!!.searchUrl = q
    }
}
