// Stand-in for com.google.android.gms.ads.VideoController (Google Mobile Ads SDK,
// play-services-ads; its public API is not served here).
package com.google.android.gms.ads;

/** Controls the video of an ad. The stand-in's ads have no video. */
public final class VideoController {

    private VideoLifecycleCallbacks callbacks;

    public VideoController() {
    }

    /** Whether the ad carries a video. Always false here. */
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // Kept but never called here, since no ad has video.
        this.callbacks = callbacks;
    }

    /** Events of an ad's video. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
