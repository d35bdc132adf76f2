/*
 * Declares the contract between the browser view and its host, covering navigation, page lifecycle
 * callbacks, downloads, SSL error decisions, URL blocking and WebView teardown, with the owning
 * Activity exposed to callers.
 */
package com.video.downloader.all.view.webview

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.WebView

import com.video.downloader.all.view.SSLCallback

interface WebController  {



    /**
     * The result is null when no favicon is available.
     */
    fun getFavicon(): Bitmap?

    fun loadUrl(url: String)

    fun reload()

    fun goBack()

    fun goForward()

    fun canGoBack(): Boolean

    fun download(url: String, fileName: String, isAd: Boolean)

    fun updateProgress(progress: Int)

    fun onTitleReceived(title: String)

    fun onPageStarted(url: String)

    fun onPageFinished()

    fun reloadPage()

    fun stopLoading()

    /**
     * The implementation settles the error by calling proceed or cancel on the callback.
     */
    fun handleSslError(error: SslError, callback: SSLCallback) // ssl错误处理

    fun pause()

    fun clear()

    fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean

    fun destroyWebView(webView: WebView)

    fun isBlockedUrl(url: String): Boolean

    fun getHostActivity(): Activity
    fun pressBack()

}
