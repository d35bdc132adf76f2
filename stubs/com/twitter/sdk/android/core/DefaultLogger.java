// Stand-in for com.twitter.sdk.android.core.DefaultLogger (Twitter Kit for Android, twitter-core;
// not served here). Writes to android.util.Log at or above a minimum level.
package com.twitter.sdk.android.core;

import android.util.Log;

/** A {@link Logger} that writes to logcat the lines whose level is at least the given one. */
public class DefaultLogger implements Logger {

    private final int logLevel;

    /** @param logLevel the lowest android.util.Log level written, for example Log.DEBUG */
    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public void d(String tag, String text) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, text);
        }
    }

    @Override
    public void e(String tag, String text, Throwable throwable) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, text, throwable);
        }
    }
}
