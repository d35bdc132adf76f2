/*
 * Reads and writes the app's browser settings through one SharedPreferences file. Each read-only
 * property returns its stored value, or the default listed beside its key when the key is absent.
 * Writes go through three private helpers. searchEngine and searchUrl cooperate: the engine number
 * picks a built-in URL, and only engine 0 falls back to the stored custom URL. getInstance must
 * not run before AVDApp.appContext is available.
 */
package com.video.downloader.all.helper

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment

import com.video.downloader.all.AVDApp
import com.video.downloader.all.helper.constants.Constants

/**
 * Singleton over the "settings" SharedPreferences file, opened with MODE_PRIVATE. Getters
 * read the file on every access, so values are never cached here.
 */
class PreferenceManager private constructor() {


    object Name {

    }

    init {
        // prefs lives in the companion, so each construction replaces the shared handle, and every
        // instance method reads whichever handle was set last.
        prefs = AVDApp.appContext.getSharedPreferences("settings", Context.MODE_PRIVATE)
    }

    companion object {

        private lateinit var prefs: SharedPreferences
        private var instance: PreferenceManager? = null

        /**
         * This creates the instance on its first call and returns that same instance on later
         * calls.
         */
        fun getInstance(): PreferenceManager {
            if (instance == null) {
                instance = PreferenceManager()
            }
            return instance!!
        }
    }

    private fun saveBoolean(key: String, value: Boolean) {
        // apply() updates the in-memory values at once, so the next getter sees them, and writes
        // to disk in the background without reporting failure.
        prefs.edit().putBoolean(key, value).apply()
    }

    private fun saveInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    private fun saveString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    val blockImages: Boolean
        get() = prefs.getBoolean("all_blockimages", false)

    val thirdParty: Boolean
        get() = prefs.getBoolean("all_thirdParty", false)

    val cache: Boolean
        get() = prefs.getBoolean("all_cache", false)

    val clearCookiesExit: Boolean
        get() = prefs.getBoolean("all_clearCookiesExit", false)

    val clearHistoryExit: Boolean
        get() = prefs.getBoolean("all_clearHistoryExit", false)

    val colorMode: Boolean
        get() = prefs.getBoolean("all_colorMode", true)

    val googleSearchSuggestions: Boolean
        get() = prefs.getBoolean("all_GoogleSearchSuggestions", true)

    val hideStatus: Boolean
        get() = prefs.getBoolean("all_hidestatus", false)

    val location: Boolean
        get() = prefs.getBoolean("all_location", false)

    val overviewMode: Boolean
        get() = prefs.getBoolean("all_overviewmode", true)

    val newWindows: Boolean
        get() = prefs.getBoolean("all_newwindows", true)

    val renderMode: Int
        get() = prefs.getInt("all_renderMode", 0)

    val restoreClosed: Boolean
        get() = prefs.getBoolean("all_restoreclosed", true)

    val passwords: Boolean
        get() = prefs.getBoolean("all_passwords", true)

    val textReflow: Boolean
        get() = prefs.getBoolean("all_textreflow", false)

    val textSize: Int
        get() = prefs.getInt("all_textsize", 3)

    val urlContent: Int
        get() = prefs.getInt("all_urlContent", 0)

    val wideViewport: Boolean
        get() = prefs.getBoolean("all_wideviewport", true)

    var adBlock: Boolean
        get() = prefs.getBoolean("all_AdBlock", true)
        set(block) = saveBoolean("all_AdBlock", block)

    /**
     * Engine 0 means a custom search URL, and values from 1 upward index into
     * Constants.SEARCH_URLS.
     */
    var searchEngine: Int
        get() = prefs.getInt("all_search", 1)
        set(engine) = saveInt("all_search", engine)

    var downloadDirectory: String
        get() = prefs.getString("all_download", Environment.DIRECTORY_DOWNLOADS) ?: ""
        set(directory) = saveString("all_download", directory)

    var memory: String
        get() = prefs.getString("all_memory", "") ?: ""
        set(value) = saveString("all_memory", value)

    var searchUrl: String?
        get() = (if (prefs.getInt("all_search", 1) != 0) {
        Constants.SEARCH_URLS[prefs.getInt("all_search", 1) - 1]
    } else {
        prefs.getString("all_searchurl",
                "http://www.dailymotion.com/relevance/search/")
    })

        set(url) = saveString("all_searchurl", url!!)

    var agentChoose: Int
        get() = prefs.getInt("all_agentchoose", 1)
        set(agent) = saveInt("all_agentchoose", agent)

    fun setSaveUrl(url: String) = saveString("all_saveUrl", url)

    /**
     * This returns initialValue when no agent string is stored, and an empty string when that
     * value is also null.
     */
    fun getUserAgentString(initialValue: String?): String = prefs.getString("all_userAgentString", initialValue) ?: ""

    fun setUserAgentString(agent: String) = saveString("all_userAgentString", agent)
}
