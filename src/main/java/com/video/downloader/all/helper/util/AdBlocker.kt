/*
 * Checks URLs against a host list read from the bundled "hosts" asset into a static set that all
 * instances share. Construction starts the load on the given executor when the ad-block preference
 * is on. The synchronized loader returns early once this instance has loaded or the set is already
 * filled. isAdUrl takes the URL's host and passes it to isAdHost.
 */
package com.video.downloader.all.helper.util

import android.content.Context
import android.net.Uri
import com.video.downloader.all.helper.PreferenceManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.Executor
import timber.log.Timber

class AdBlocker(val context: Context, val executor: Executor) {
    val hostsFileName = "hosts"
    var hostsLoaded = false

    companion object {
        @JvmField
        val blockedHosts: MutableSet<String> = ConcurrentSkipListSet<String>()

        // One load at a time: the browser's resume may ask while the load started at creation runs.
        @Synchronized
        private fun loadHostsFromAssets(adBlocker: AdBlocker) {
            if (adBlocker.hostsLoaded) return
            if (blockedHosts.size != 0) return

            try {
                adBlocker.context.assets.open(adBlocker.hostsFileName).use { input ->
                    BufferedReader(InputStreamReader(input)).use { reader ->
                        blockedHosts.addAll(reader.readLines())
                    }
                }
                adBlocker.hostsLoaded = true
            } catch (e: IOException) {
                Timber.tag(AdBlocker::class.java.simpleName).d("loadFromAssets: $e")
                // The flag is set even on failure, so this instance does not retry a missing or
                // unreadable asset.
                adBlocker.hostsLoaded = true
            }
        }
    }

    init {
        if (PreferenceManager.getInstance().adBlock) {
            loadHostsAsync()
        }
    }

    fun isAdUrl(url: String?): Boolean {
        if (url == null || url.isEmpty()) {
            return false
        }
        return isAdHost(Uri.parse(url).host)
    }

    // Matches the host itself or any of its parent domains against the block list
    fun isAdHost(host: String?): Boolean {
        if (host == null || host.isEmpty()) {
            return false
        }
        val index = host.indexOf(".")
        if (index < 0) return false
        // For "a.ads.example.com" it checks that name, then "ads.example.com", then "example.com",
        // and stops because "com" has no dot; a dotless host never matches, even if listed.
        if (!blockedHosts.contains(host) && (index + 1 >= host.length || !isAdHost(host.substring(index + 1)))) return false
        return true
    }

    fun loadHostsAsync() {
        executor.execute { loadHostsFromAssets(this) }
    }
}
