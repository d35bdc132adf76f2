/*
 * Adapts a WebView SslErrorHandler to SSLCallback, forwarding proceed and cancel directly to the
 * handler.
 */
package com.video.downloader.all.view.webview

import android.webkit.SslErrorHandler

import com.video.downloader.all.view.SSLCallback

class SslErrorCallback(private val handler: SslErrorHandler) : SSLCallback {

    override fun proceed() {
        handler.proceed()
    }

    override fun cancel() {
        handler.cancel()
    }
}
