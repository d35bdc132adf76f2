package com.video.downloader.all.di.intefaces;

/**
 * Holds a connection code and a connected flag. Callers read the flag through getConnected and
 * read code directly.
 */
public class ConnectionModel {
    public boolean connected;
    public int code;

    public ConnectionModel(int code, boolean connected) {
        this.code = code;
        this.connected = connected;
    }

    public boolean getConnected() {
        return this.connected;
    }
}
