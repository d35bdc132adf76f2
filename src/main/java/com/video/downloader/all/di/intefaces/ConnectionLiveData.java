package com.video.downloader.all.di.intefaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

/**
 * Posts a ConnectionModel on each system connectivity broadcast, but only while the receiver is
 * registered.
 */
public class ConnectionLiveData extends LiveData<ConnectionModel> {
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo networkInfo;
            // Broadcasts with no extras or no networkInfo extra are ignored, so the last posted
            // value stays.
            if (intent.getExtras() != null && (networkInfo = (NetworkInfo) intent.getExtras().get("networkInfo")) != null) {
                if (networkInfo.isConnectedOrConnecting()) {
                    // 702: mobile network, 701: Wi-Fi
                    int type = networkInfo.getType();
                    // Types 0 and 1 are ConnectivityManager TYPE_MOBILE and TYPE_WIFI. Any other
                    // connected type posts nothing.
                    if (type == 0) {
                        ConnectionLiveData.postMobileState(ConnectionLiveData.this, new ConnectionModel(702, true));
                    } else if (type == 1) {
                        ConnectionLiveData.postWifiState(ConnectionLiveData.this, new ConnectionModel(701, true));
                    }
                } else {
                    ConnectionLiveData.postDisconnectedState(ConnectionLiveData.this, new ConnectionModel(0, false));
                }
            }
        }
    };
    public Context context;

    public ConnectionLiveData(Context context) {
        this.context = context;
    }

    @Override
    public void onActive() {
        super.onActive();
        // k() registers the receiver and l() unregisters it, so the two must pair. Unregistering a
        // receiver that is not registered throws IllegalArgumentException.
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
     * All three helpers do the same thing. Each casts its argument to ConnectionModel, so any
     * other type throws ClassCastException.
     */
    public static void postWifiState(ConnectionLiveData data, Object connectionModel) {
        data.postValue((ConnectionModel) connectionModel);
    }

    public static void postMobileState(ConnectionLiveData data, Object connectionModel) {
        data.postValue((ConnectionModel) connectionModel);
    }

    public static void postDisconnectedState(ConnectionLiveData data, Object connectionModel) {
        data.postValue((ConnectionModel) connectionModel);
    }
}
