/*
 * Delivers a Download each time a local broadcast with action DOWNLOAD_COMPLETE arrives, but only
 * while the LiveData has active observers. The receiver is registered on activation and
 * unregistered on deactivation, so broadcasts sent while no one observes are missed. The Download
 * comes from the intent's DOWNLOAD extra.
 */
package com.video.downloader.all.livedata

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.video.downloader.all.db.entity.Download

class DownloadCompleteLiveData(private var context: Context) : LiveData<Download>() {
    private val logTag = DownloadCompleteLiveData::class.java.simpleName
    private var receiver: BroadcastReceiver? = null

    /**
     * Each activation creates and registers a new receiver, which replaces the one held in the
     * field.
     */
    override fun onActive() {
        super.onActive()
        registerReceiver()
    }

    override fun onInactive() {
        super.onInactive()
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver!!)
        }
    }

    private fun registerReceiver() {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (action == "DOWNLOAD_COMPLETE") {
                    // The value is posted as is, so it is null when the broadcast carries no
                    // DOWNLOAD extra.
                    postDownloadComplete(this@DownloadCompleteLiveData,intent.getParcelableExtra("DOWNLOAD"))
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction("DOWNLOAD_COMPLETE")
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver!!, filter)
    }

    private fun postDownloadComplete(
        data: DownloadCompleteLiveData,
        download: Download?
    ) {
        data.postValue(download)
    }
}
