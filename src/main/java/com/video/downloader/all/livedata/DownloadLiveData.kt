/*
 * Republishes local broadcasts with action "DOWNLOAD" as LiveData updates carrying the Download
 * parcelable extra. A receiver is registered with LocalBroadcastManager on activation and
 * unregistered once no observer is active.
 */
package com.video.downloader.all.livedata

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.video.downloader.all.db.entity.Download

class DownloadLiveData(context: Context) : MutableLiveData<Download>() {

    private val logTag = this.javaClass.simpleName
    private var receiver: BroadcastReceiver? = null
    private var appContext: Context = context

    override fun onActive() {
        super.onActive()
        // Each activation puts a new receiver into the field, and onInactive unregisters the one
        // the field holds at that time.
        registerReceiver()
    }

    override fun onInactive() {
        super.onInactive()
        if (receiver != null) {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(receiver!!)
        }
    }

    private fun registerReceiver() {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                when (action) {
                    "DOWNLOAD" -> {
                        // postValue hands the value to the main thread. An intent without the
                        // extra posts null.
                        postValue(intent.getParcelableExtra("DOWNLOAD"))
                    }
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("DOWNLOAD")
        LocalBroadcastManager.getInstance(appContext).registerReceiver(receiver!!, intentFilter)
    }
}
