// Stand-in for com.twitter.sdk.android.core.Logger (Twitter Kit for Android, twitter-core; not
// served here).
package com.twitter.sdk.android.core;

/** Where the kit writes its log lines. */
public interface Logger {
    void d(String tag, String text);

    void e(String tag, String text, Throwable throwable);
}
