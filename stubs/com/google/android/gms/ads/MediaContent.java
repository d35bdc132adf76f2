// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads SDK, play-services-ads;
// its public API is not served here).
package com.google.android.gms.ads;

/** The main image or video of a native ad. */
public interface MediaContent {

    VideoController getVideoController();
}
