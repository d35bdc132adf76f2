// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, play-services-ads;
// its public API is not served here).
package com.google.android.gms.ads;

/** The error handed to load callbacks when an ad could not be loaded. */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
