/*
 * Watches a frame's visibility on each layout pass and, on a change, sends the activity home when
 * the frame is gone or else resumes its current web view, using the frame's tag as the remembered
 * state.
 */
package com.video.downloader.all

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

internal class WebFrameVisibilityListener(private val layout: FrameLayout,
                                         private val activity: WebActivity
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs on every layout pass but acts only when visibility changed: gone shows home, otherwise
     * the current web view resumes.
     */
    override fun onGlobalLayout() {
        // The layout's tag must already hold an Int before the first pass, or the cast below
        // throws.
        val visibility = layout.visibility
        // the tag holds the last seen visibility
        if ((layout.tag as Int) != visibility) {
            // Updating the tag before acting means a layout pass caused by showHome or resuming
            // sees no change and does nothing.
            layout.setTag(layout.visibility)
            if (visibility == View.GONE) {
                activity.showHome()
            } else if (activity.currentWebView != null) {
                activity.currentWebView!!.resumePage()
                activity.currentWebView!!.resumeAllTimers()
            }
        }
    }
}
