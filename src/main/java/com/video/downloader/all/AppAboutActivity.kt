/*
 * Builds the whole screen in code from a single centered TextView. The view shows the app name,
 * and below it the versionName of this app's own installed package. The activity title comes from
 * a string resource.
 */
package com.video.downloader.all

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the app's name and version.
 */
class AppAboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        val text = TextView(this)
        text.gravity = Gravity.CENTER
        text.text = getString(R.string.app_name_new) + "\n" + version
        setContentView(text)
        title = getString(R.string.about)
    }
}
