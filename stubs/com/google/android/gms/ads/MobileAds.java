// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, play-services-ads;
// its public API is not served here). Keeps the request configuration; there is no ad service.
package com.google.android.gms.ads;

import android.content.Context;

/** Entry point of the ad SDK. */
public class MobileAds {

    private static volatile RequestConfiguration requestConfiguration =
            new RequestConfiguration.Builder().build();
    private static volatile boolean initialized;

    private MobileAds() {
    }

    /** Starts the SDK. The stand-in only records that it was called. */
    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        initialized = true;
    }

    /** Sets the configuration that applies to every later ad request. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("configuration must not be null");
        }
        // Nothing here reads the stored configuration back; the SDK's MobileAds also returns it
        // from getRequestConfiguration.
        requestConfiguration = configuration;
    }
}
