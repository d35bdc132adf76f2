// Stand-in for com.twitter.sdk.android.core.TwitterAuthConfig (Twitter Kit for Android,
// twitter-core; not served here).
package com.twitter.sdk.android.core;

/** The app's consumer key and secret. The stand-in keeps them but signs no request. */
public class TwitterAuthConfig {

    final String consumerKey;
    final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        if (consumerKey == null || consumerSecret == null) {
            throw new IllegalArgumentException("TwitterAuthConfig must not be created with null "
                    + "consumer key or secret.");
        }
        this.consumerKey = consumerKey.trim();
        this.consumerSecret = consumerSecret.trim();
    }
}
