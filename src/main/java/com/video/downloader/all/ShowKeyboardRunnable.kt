/*
 * Runnable that the URL field posts when it gains focus. Because it runs later from the view's
 * message queue instead of inside the focus callback, it can request focus and force the soft
 * keyboard open for the field.
 */
package com.video.downloader.all

import android.view.inputmethod.InputMethodManager

/**
 * Posted runnable that focuses the URL field first, then forces the soft keyboard open for it.
 */
internal class ShowKeyboardRunnable(private val activity: WebActivity,
                                                            private val manager: InputMethodManager
) : Runnable {
    override fun run() {
        activity.urlInput!!.requestFocus()
        manager.showSoftInput(activity.urlInput, InputMethodManager.SHOW_FORCED)
    }
}
