/*
 * The tab list adapter creates one of these for every row on each getView call, so the captured
 * position matches the tab list as it was when the row was drawn.
 */
package com.video.downloader.all

import android.view.View

/**
 * Click handler for one tab row; selects the tab at its captured position.
 */
internal class TabRowClickListener(private val activity: WebActivity,
                                                 private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.selectTab(position)
    }
}
