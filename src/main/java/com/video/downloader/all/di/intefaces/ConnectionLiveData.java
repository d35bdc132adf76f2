package com.video.downloader.all.di.intefaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

/**
 * Turns connectivity broadcasts into ConnectionModel values held by a LiveData. A receiver is
 * registered only while the LiveData has active observers. For each broadcast that carries a
 * network info extra, it posts a connected model for a mobile or Wi-Fi network. It posts a
 * disconnected model with code 0 when the network is neither connected nor connecting. All values
 * go through the static helpers, which use postValue, so observers receive them on the main
 * thread.
 */
public class ConnectionLiveData extends LiveData<ConnectionModel> {
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo networkInfo;
            // A broadcast with no extras, or with no networkInfo extra, is ignored, and the last
            // posted value stays in place.
            if (intent.getExtras() != null && (networkInfo = (NetworkInfo) intent.getExtras().get("networkInfo")) != null) {
                if (networkInfo.isConnectedOrConnecting()) {
                    // 702: mobile network, 701: Wi-Fi
                    int type = networkInfo.getType();
                    // Any other connected type posts nothing.
                    if (type == ConnectivityManager.TYPE_MOBILE) {
                        ConnectionLiveData.postMobileState(ConnectionLiveData.this, new ConnectionModel(702, true));
                    } else if (type == ConnectivityManager.TYPE_WIFI) {
                        ConnectionLiveData.postWifiState(ConnectionLiveData.this, new ConnectionModel(701, true));
                    }
                } else {
                    ConnectionLiveData.postDisconnectedState(ConnectionLiveData.this, new ConnectionModel(0, false));
                }
            }
        }
    };
    /**
     * The same context has to register and unregister the receiver, because unregistering through
     * another context does not find the registration.
     */
    public Context context;

    public ConnectionLiveData(Context context) {
        this.context = context;
    }

    @Override
    public void onActive() {
        super.onActive();
        // onActive registers the receiver and onInactive unregisters it, so the two must pair.
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.context.registerReceiver(this.receiver, intentFilter);
    }

    @Override
    public void onInactive() {
        super.onInactive();
        this.context.unregisterReceiver(this.receiver);
    }

    /**
     * All three helpers do the same thing: they post the given model.
     */
    public static void postWifiState(ConnectionLiveData data, ConnectionModel connectionModel) {
        // postValue may be called from any thread. If several posts arrive before the main thread
        // runs, observers see only the last one.
        data.postValue(connectionModel);
    }

    public static void postMobileState(ConnectionLiveData data, ConnectionModel connectionModel) {
        data.postValue(connectionModel);
    }

    public static void postDisconnectedState(ConnectionLiveData data, ConnectionModel connectionModel) {
        data.postValue(connectionModel);
    }
}
