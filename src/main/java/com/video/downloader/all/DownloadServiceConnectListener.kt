/*
 * FileDownloader service connection listener that only writes debug logs under WebActivity's tag.
 * It holds the activity through a WeakReference, so registering it does not keep a finished
 * activity alive.
 */
package com.video.downloader.all

import android.app.Activity

import com.liulishuo.filedownloader.FileDownloadConnectListener

import java.lang.ref.WeakReference

import timber.log.Timber

/**
 * Both callbacks log only while the referenced activity is still alive; a null reference logs
 * nothing.
 */
internal class DownloadServiceConnectListener(private val reference: WeakReference<Activity>?) :
    FileDownloadConnectListener() {

    override fun connected() {
        if (reference?.get() == null) {
            return
        }
        Timber.tag(WebActivity.getTag()).d("connected: ")
    }

    override fun disconnected() {
        if (reference?.get() == null) {
            return
        }
        Timber.tag(WebActivity.getTag()).d("disconnected: ")
    }
}
