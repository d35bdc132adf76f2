/*
 * Save handler for the add-speed-dial dialog. It reads the URL and name fields only when clicked.
 * An empty address or one that fails Util.isUrl is refused with a toast. Otherwise it builds a
 * History row tagged as a speed dial and passes it to the activity's view model. The name is saved
 * as typed, even when empty.
 */
package com.video.downloader.all

import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatDialog

import com.video.downloader.all.db.entity.History
import com.video.downloader.all.helper.util.Util

internal class SpeedDialDialogSaveListener(
    private val urlInput: EditText,
    private val nameInput: EditText,
    private val activity: WebActivity,
    private val dialog: AppCompatDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val urlStr = urlInput.editableText.toString()
        val nameStr = nameInput.editableText.toString()
        // An empty or malformed URL shows a toast and returns, keeping the dialog open.
        if (urlStr == "") {
            activity.showToast(AVDApp.instance.resources.getString(R.string.invalied_url))
            return
        }
        if (!Util.isUrl(urlStr)) {
            activity.showToast(AVDApp.instance.resources.getString(R.string.invalied_url))
            return
        }
        val history = History()
        history.name = nameStr
        history.path = urlStr
        // Marks a speed-dial entry. The bookmark dialog saves the same fields with 4.
        history.contentType = 5
        // Creation time in epoch milliseconds.
        history.createdAt = System.currentTimeMillis()
        // viewModel must be non-null; WebActivity assigns it in onCreate before its menu can open
        // this dialog.
        activity.viewModel!!.saveHistory(history)
        activity.showToast(AVDApp.instance.resources.getString(R.string.speed_dial_added))
        // Closed only after the save is requested.
        dialog.cancel()
    }
}
