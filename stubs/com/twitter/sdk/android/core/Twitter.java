// Stand-in for com.twitter.sdk.android.core.Twitter (Twitter Kit for Android, twitter-core; not
// served here).
package com.twitter.sdk.android.core;

/** Holds the kit's configuration. {@link #initialize} must run before a TwitterApiClient is made. */
public class Twitter {

    private static volatile TwitterConfig config;

    private Twitter() {
    }

    /** Sets (or replaces) the configuration. */
    public static void initialize(TwitterConfig twitterConfig) {
        if (twitterConfig == null) {
            throw new IllegalArgumentException("TwitterConfig must not be null.");
        }
        config = twitterConfig;
    }

    static TwitterConfig config() {
        TwitterConfig current = config;
        if (current == null) {
            throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        }
        return current;
    }
}
