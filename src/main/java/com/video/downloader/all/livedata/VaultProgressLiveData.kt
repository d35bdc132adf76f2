/*
 * Turns the string extra "DATA" of local broadcasts with action "vault_progress" into LiveData
 * values. A receiver is registered with LocalBroadcastManager on activation and unregistered when
 * observers leave. Both steps use the context field.
 */
package com.video.downloader.all.livedata

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class VaultProgressLiveData : LiveData<String>() {

    /**
     * Must be assigned before the first observer becomes active. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private var receiver: BroadcastReceiver? = null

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
                when (action) {
                    "vault_progress" -> {
                        // postValue moves the value to the main thread. A broadcast without the
                        // extra posts null.
                        postValue(intent.getStringExtra("DATA"))
                    }
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("vault_progress")
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver!!, intentFilter)
    }
}
