/*
 * Builds and posts download notifications in one low-importance channel and one group; tapping any
 * of them opens DownloadsActivity with a "downloads" extra. buildNotification returns the group
 * summary and is the only path that creates the channel, so on API 26 and later it must run before
 * showNotification posts anything. showNotification reuses a lazily made PendingIntent and
 * NotificationManager but builds a fresh notification on each call, replacing the one with the
 * same id. cancelNotification removes that notification. Download ids are narrowed to notification
 * ids by toNotificationId.
 */
package com.video.downloader.all

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.video.downloader.all.download.DownloadsActivity
import timber.log.Timber

class Notifier {

    private var pendingIntent: PendingIntent? = null
    private var builder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Same group key as the summary from buildNotification, so posted downloads collapse under it.
     */
    private val DOWNLOAD_GROUP: String = AVDApp.appContext.packageName + ".DOWNLOAD"

    fun buildNotification(): Notification {

        // The channel id must match the "AVDDownloadNotification" string used for channelId here
        // and in showNotification. Channels exist from API 26 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createChannel()
        // Below API 26 the builder ignores the channel id, so an empty string is passed.
        val channelId: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) "AVDDownloadNotification" else ""

        val appContext = AVDApp.appContext
        val mainIntent = Intent(appContext, DownloadsActivity::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mainIntent.putExtra("downloads", true)
        val contentIntent = PendingIntent.getActivity(appContext, 0, mainIntent, 0)

        val builder = NotificationCompat.Builder(appContext, channelId)
            .setContentTitle(appContext.resources.getString(R.string.app_name_new))
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentIntent(contentIntent)
        builder.setGroup(DOWNLOAD_GROUP).setGroupSummary(true)

        return builder.build()
    }

    fun cancelNotification(downloadID: Long) {

        if (notificationManager == null) {
            notificationManager = AVDApp.appContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        notificationManager!!.cancel(toNotificationId(downloadID))
    }

    fun showNotification(
        ctx: Context,
        downloadID: Long,
        name: String,
        status: String?,
        progress: Int,
        showProgress: Boolean,
        canFinish: Boolean,
        error: Boolean
    ) {
        try {
            val channelId: String =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) "AVDDownloadNotification" else ""

            var name = name
            if (pendingIntent == null) {
                val mainIntent = Intent(ctx, DownloadsActivity::class.java)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mainIntent.putExtra("downloads", true)

                pendingIntent =
                    PendingIntent.getActivity(
                        ctx, 0, mainIntent, 0
                    )
            }

            if (notificationManager == null) {
                notificationManager = AVDApp.appContext
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }

            // Long names are shortened only while progress shows. A 30-character name becomes its
            // first 10 characters, "_" and its last 7, 18 characters in total.
            if (showProgress && name.length > 25) {
                name =
                    name.substring(0, 10) + "_" + name.substring(name.length - 7)
            }

            builder = NotificationCompat.Builder(ctx, channelId)
            builder!!.setSmallIcon(if (showProgress) android.R.drawable.stat_sys_download else R.drawable.ic_stat_download_icon)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        ctx.resources,
                        R.mipmap.ic_launcher
                    )
                )
                .setColor(ctx.resources.getColor(R.color.appColorPrimaryDark))
                .setContentTitle(name).setContentText(status).setOnlyAlertOnce(true).setAutoCancel(true)
                .setContentIntent(pendingIntent)
            builder!!.setGroup(
                DOWNLOAD_GROUP
            )

            // This chain overrides the small icon set above. An error takes precedence, then a
            // finished download, then one in progress.
            if (error) {
                builder!!.setSmallIcon(R.drawable.ic_stat_error_outline)
            } else if (!showProgress) {
                builder!!.setSmallIcon(R.drawable.ic_stat_done)
            } else {
                builder!!.setSmallIcon(R.drawable.ic_stat_download_icon)
            }

            if (showProgress) {
                // A progress of 0 is drawn as an indeterminate bar; any other value is shown out
                // of 100.
                builder!!.setProgress(100, progress, progress == 0)
            }

            notificationManager!!.notify(
                toNotificationId(downloadID),
                builder!!.build()
            )
        } catch (e: Exception) {

            // Any failure while building or posting is logged and swallowed, so the caller never
            // sees it.
            Timber.tag("Notifier").d("notificationHelper: $e")
        }
    }

    /**
     * Ids inside the Int range pass through unchanged. Others keep their last five digits with
     * their sign, so 3000000123 gives 123 and -3000000123 gives -123. Out-of-range ids that share
     * those digits therefore map to the same notification.
     */
    fun toNotificationId(downloadId: Long): Int {
        return if ((downloadId < Integer.MIN_VALUE || downloadId > Integer.MAX_VALUE)) {
            (downloadId % 100000).toInt()
        } else {
            downloadId.toInt()
        }
    }

    companion object {

        /**
         * Synchronized so concurrent callers register the channel one at a time. The channel is
         * low importance, with lights, vibration, badge and sound all turned off.
         */
        @Synchronized
        @TargetApi(Build.VERSION_CODES.O)
        private fun createChannel(): String {

            val context = AVDApp.appContext

            val importance = NotificationManager.IMPORTANCE_LOW

            val notificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val channel =
                NotificationChannel("AVDDownloadNotification", "AVDDownloadNotification", importance)
            channel.enableLights(false)
            channel.setShowBadge(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.lightColor = context.resources.getColor(R.color.colorAccent)

            notificationManager.createNotificationChannel(channel);

            return "AVDDownloadNotification";
        }
    }
}
