/*
 * Single-method callback that hands its caller a boolean handled result.
 */
package com.video.downloader.all.ads

interface AdCallback {
     fun onResult(handled: Boolean)
}
