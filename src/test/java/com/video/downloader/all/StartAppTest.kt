/*
 * Starts the app from a launcher intent, as a device would, checks that the home frame shows, and
 * saves a picture of the first screen.
 */
package com.video.downloader.all

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start: the app as its host starts it (also the README's start command). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @Test
    fun launcherStartsTheBrowserOnItsHomePage() {
        Host.bindFileDownloader()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.video.downloader.all", StartActivity::class.java.name)
        val activity = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()
        // Two seconds of looper time let start-up work settle before the home frame is checked.
        Host.idleUntil(2000) { false }

        assertEquals(View.VISIBLE, activity.binding.homeFrame.visibility)
        val png = File("target/start-screen.png")
        // Native graphics mode makes this draw real pixels, and the test checks only that the PNG
        // is not empty.
        Host.draw(activity.window.decorView, png)
        assertTrue(png.length() > 0)
    }
}
