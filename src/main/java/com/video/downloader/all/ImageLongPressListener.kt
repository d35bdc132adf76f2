/*
 * Button handler for the dialog shown after a long press on an image. It keeps the pressed image's
 * URL and sends each of the three dialog buttons to a download, a load in the current tab, or a
 * new tab.
 */
package com.video.downloader.all

import android.content.DialogInterface
import com.video.downloader.all.helper.util.Util

import org.apache.commons.io.FilenameUtils

import timber.log.Timber

/**
 * 设置长按图片保存、下载等操作
 * */
internal class ImageLongPressListener(
    val activity: WebActivity,
    val url: String?
) : DialogInterface.OnClickListener {

    /**
     * Neutral queues a download for the link, negative loads it in the current tab, positive opens
     * it in a new tab.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {

        when (which) {
            DialogInterface.BUTTON_NEUTRAL -> {
                // getBaseName drops both the path and the extension, so a link ending in
                // /img/photo.jpg gives photo, followed by whatever findKnownExtension finds in the
                // URL.
                val fileName = FilenameUtils.getBaseName(url) + Util.findKnownExtension(url ?: "")
                Timber.tag(WebActivity.getTag()).d("onClick: url " + url + " name " + fileName)
                // The current page's URL is passed along with the link; a null link is sent as an
                // empty string.
                activity.addTask(
                    url ?: "",
                    fileName,
                    "",
                    activity.currentWebView!!.currentUrl,
                    add = false,
                    auto = true
                )

            }
            DialogInterface.BUTTON_NEGATIVE -> {
                // loadUrlIfNotNull takes the nullable URL as it is. currentWebView is set here
                // because the dialog comes from a long press on a tab.
                activity.currentWebView!!.loadUrlIfNotNull(url)
            }
            DialogInterface.BUTTON_POSITIVE -> {
                // true opens the tab in the foreground, while the link dialog passes false and
                // opens it in the background.
                activity.openNewTab(url ?: "", true)
            }
        }
    }
}
