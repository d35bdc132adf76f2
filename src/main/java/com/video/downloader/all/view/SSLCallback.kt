package com.video.downloader.all.view

/**
 * Callbacks for sslresponses
 */
interface SSLCallback {
    /**
     * Continue past the SSL response.
     */
    fun proceed()
    /**
     * Abort instead of proceeding.
     */
    fun cancel()
}
