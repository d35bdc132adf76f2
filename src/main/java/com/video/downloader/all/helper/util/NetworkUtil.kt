/*
 * Reports the device's current connection as a small integer code read from the active network's
 * type.
 */
package com.video.downloader.all.helper.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /**
     * 0 when not connected, 1 on Wi-Fi, 2 on mobile data, 3 on any other network.
     */
    fun getConnectivityStatus(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        // No active network and a network that exists but is not connected both give 0, so a
        // caller can treat 0 as offline.
        if (info == null || !info.isConnected) return 0
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> 1
            ConnectivityManager.TYPE_MOBILE -> 2
            else -> 3
        }
    }
}
