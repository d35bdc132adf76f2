/*
 * Click listener tied to the dialog it was built with. Cancelling that dialog also fires any
 * cancel listener set on it.
 */
package com.video.downloader.all

import android.view.View

import androidx.appcompat.app.AppCompatDialog

/**
 * Cancel handler that closes the add-bookmark dialog without saving anything.
 */
internal class BookmarkDialogCancelListener(private val dialog: AppCompatDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.cancel()
    }
}
