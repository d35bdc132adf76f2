package com.video.downloader.all

import android.app.Activity

import com.liulishuo.filedownloader.FileDownloadConnectListener

import java.lang.ref.WeakReference

import timber.log.Timber

/**
 * Both callbacks log only while the referenced activity is still alive; a null reference logs
 * nothing.
 */
internal class WebActivityRegisterServiceConnectionListener1(private val reference: WeakReference<Activity>?) :
    FileDownloadConnectListener() {

    override fun e() {
        if (reference?.get() == null) {
            return
        }
        Timber.tag(WebActivity.getTag()).a("connected: ")
    }

    override fun f() {
        if (reference?.get() == null) {
            return
        }
        Timber.tag(WebActivity.getTag()).a("disconnected: ")
    }
}
