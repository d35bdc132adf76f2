/*
 * Makes ViewPager pages crossfade in place: each page is shifted back by its own offset so it does
 * not slide, and its opacity falls with distance from centre.
 */
package com.video.downloader.all.view

import android.view.View
import androidx.viewpager.widget.ViewPager

class FadePageTransformer : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        view.translationX = view.width * -position
        when {
            position <= -1.0f || position >= 1.0f -> {
                view.alpha = 0.0f
                view.isClickable = false
            }
            position == 0.0f -> {
                view.alpha = 1.0f
                view.isClickable = true
            }
            else -> {
                // For example, position 0.25 gives alpha 0.75; clickability is left unchanged
                // here.
                view.alpha = 1.0f - Math.abs(position)
            }
        }
    }
}
