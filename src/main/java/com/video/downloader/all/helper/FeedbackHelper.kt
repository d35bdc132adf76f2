/*
 * Hands feedback off to an e-mail app from any Activity, with a fixed recipient and a subject the
 * caller chooses.
 */
package com.video.downloader.all.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object FeedbackHelper {
    /**
     * Opens the e-mail app addressed to the feedback address (the one WaitFragment reports to) with
     * the subject filled in. Without an e-mail app, nothing happens.
     */
    fun sendFeedback(activity: Activity, subject: String) {
        // ACTION_SENDTO with a mailto: Uri matches only apps that handle that scheme, so ordinary
        // share targets are not offered.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@app.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
