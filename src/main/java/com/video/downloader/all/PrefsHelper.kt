/*
 * Key-value storage in which each key lives in its own SharedPreferences file, named "mb" plus the
 * key. Reads go straight to that file on the calling thread. The put*Async methods queue writes on
 * a single background thread, and each write clears its file before storing, so a file only ever
 * holds its one key. instance and getInstance both return the object itself.
 */
package com.video.downloader.all

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import java.util.concurrent.Executors

object PrefsHelper {
    val instance: PrefsHelper
        get() = this

    @JvmName("getInstance2")
    fun getInstance(): PrefsHelper = this

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getPrefs(key).getBoolean(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return getPrefs(key).getLong(key, defaultValue)
    }

    @SuppressLint("InlinedApi")
    private fun getPrefs(key: String?): SharedPreferences {
        val context = AVDApp.appContext
        return if ((Build.VERSION.SDK_INT >= 24)) {
            context.getSharedPreferences("mb" + key, Context.MODE_PRIVATE)
        } else {
            context.getSharedPreferences("mb" + key, Context.MODE_PRIVATE)
        }
    }

    fun getString(key: String, defaultValue: String): String {
        // A null from the platform becomes an empty string rather than the given default.
        return getPrefs(key).getString(key, defaultValue) ?: ""
    }

    fun getStringSet(key: String): Set<String> {
        // Returns an empty set when the key is absent. A set returned by SharedPreferences must
        // not be modified by the caller.
        return getPrefs(key).getStringSet(key, HashSet<String>()) ?: HashSet<String>()
    }

    private fun writeBoolean(key: String, value: Boolean) {
        val sharedpreferences = getPrefs(key)

        val editor = sharedpreferences.edit()
        // Clearing first drops anything else in this key's file before the value is stored.
        editor.clear()
        editor.putBoolean(key, value)
        editor.commit()
        editor.apply()
    }

    private fun writeLong(key: String, value: Long) {
        val sharedpreferences = getPrefs(key)
        val editor = sharedpreferences.edit()
        editor.clear()
        editor.putLong(key, value)
        editor.commit()
        editor.apply()
    }

    private fun writeString(key: String, value: String) {
        val sharedpreferences = getPrefs(key)
        val editor = sharedpreferences.edit()
        editor.clear()
        editor.putString(key, value)
        editor.commit()
        editor.apply()
    }

    private fun writeStringSet(
        key: String,
        value: Set<String>
    ) {
        val sharedpreferences = getPrefs(key)
        val editor = sharedpreferences.edit()
        editor.clear()
        editor.putStringSet(key, value)
        editor.apply()
        editor.commit()
    }

    /** One thread for every async write, so writes run one at a time in the order they were made. */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Runs on the caller's thread, not through the executor, so it is not ordered against writes
     * still queued there.
     */
    fun clearPrefs(key: String) {
        getPrefs(key).edit().clear().apply()
    }

    fun putBooleanAsync(key: String, value: Boolean) {
        executor.execute { writeBoolean(key, value) }
    }

    fun putLongAsync(key: String, value: Long) {
        executor.execute { writeLong(key, value) }
    }

    fun putStringAsync(key: String, value: String) {
        executor.execute { writeString(key, value) }
    }

    fun putStringSetAsync(
        key: String,
        value: Set<String>
    ) {
        executor.execute { writeStringSet(key, value) }
    }
}
