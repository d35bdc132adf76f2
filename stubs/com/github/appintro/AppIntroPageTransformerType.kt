// Stand-in for com.github.appintro.AppIntroPageTransformerType (the AppIntro library, not served
// here). Only the transition the app uses.
package com.github.appintro

import android.view.View
import androidx.viewpager.widget.ViewPager

/** The page transition of an [AppIntro]. */
sealed class AppIntroPageTransformerType {

    internal abstract fun transformer(): ViewPager.PageTransformer

    /** Pages turn around their vertical axis as they slide, like cards in a flow. */
    object Flow : AppIntroPageTransformerType() {
        override fun transformer() = ViewPager.PageTransformer { page: View, position: Float ->
            page.rotationY = if (position < -1f || position > 1f) 0f else position * -30f
        }
    }
}
