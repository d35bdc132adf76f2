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

    /**
     * Each key lives in its own file named "mb" plus the key, so one key never shares a file with
     * another.
     */
    fun getBoolean2(prefs: String, checked: Boolean): Boolean {
        return getPrefs(prefs)!!.getBoolean(prefs, checked)
    }

    fun getLong2(prefs: String, i: Long): Long {
        return getPrefs(prefs)!!.getLong(prefs, i)
    }

    @SuppressLint("InlinedApi")
    private fun getPrefs(prefs: String?): SharedPreferences? {
        val context = AVDApp.appContext
        val sp: SharedPreferences = if ((Build.VERSION.SDK_INT >= 24)) {
            context.getSharedPreferences("mb" + prefs, Context.MODE_PRIVATE)
        } else {
            context.getSharedPreferences("mb" + prefs, Context.MODE_PRIVATE)
        }
        return sp
    }

    fun getString2(prefs: String, def: String): String {
        return getPrefs(prefs)!!.getString(prefs, def) ?: ""
    }

    fun getStringSet2(prefs: String): Set<String> {
        return getPrefs(prefs)!!.getStringSet(prefs, HashSet<String>()) ?: HashSet<String>()
    }

    /**
     * clear only wipes this key's own file, leaving other keys untouched.
     */
    private fun writeBoolean(prefs: String, value: Boolean) {
        val sharedpreferences = getPrefs(prefs)

        val editor = sharedpreferences!!.edit()
        editor.clear()
        editor.putBoolean(prefs, value)
        editor.commit()
        editor.apply()
    }

    private fun writeLong(prefs: String, value: Long) {
        val sharedpreferences = getPrefs(prefs)
        val editor = sharedpreferences!!.edit()
        editor.clear()
        editor.putLong(prefs, value)
        editor.commit()
        editor.apply()
    }

    private fun writeString(prefs: String, value: String) {
        val sharedpreferences = getPrefs(prefs)
        val editor = sharedpreferences!!.edit()
        editor.clear()
        editor.putString(prefs, value)
        editor.commit()
        editor.apply()
    }

    private fun writeStringSet(
        prefs: String,
        defaultSet: Set<String>
    ) {
        val sharedpreferences = getPrefs(prefs)
        val editor = sharedpreferences!!.edit()
        editor.clear()
        editor.putStringSet(prefs, defaultSet)
        editor.apply()
        editor.commit()
    }

    /** One thread for every async write, so writes run one at a time in the order they were made. */
    private val executor = Executors.newSingleThreadExecutor()

    fun clearPrefs(prefs: String) {
        getPrefs(prefs)!!.edit().clear().apply()
    }

    fun putBooleanAsync(prefs: String, value: Boolean) {
        executor.execute { writeBoolean(prefs, value) }
    }

    fun putLongAsync(prefs: String, value: Long) {
        executor.execute { writeLong(prefs, value) }
    }

    fun putStringAsync(prefs: String, value: String) {
        executor.execute { writeString(prefs, value) }
    }

    fun putStringSetAsync(
        prefs: String,
        defaultSet: Set<String>
    ) {
        executor.execute { writeStringSet(prefs, defaultSet) }
    }
}
