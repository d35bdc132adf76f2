// Stand-in for com.twitter.sdk.android.core.models.MediaEntity (Twitter Kit for Android,
// twitter-core; not served here). Only the fields the app reads.
package com.twitter.sdk.android.core.models;

/** A photo, video or animated GIF attached to a tweet. */
public class MediaEntity {

    /** The t.co link of the media in the tweet's text. */
    public final String url;
    /** Present for videos and animated GIFs; null for photos. */
    public final VideoInfo videoInfo;

    public MediaEntity(String url, VideoInfo videoInfo) {
        this.url = url;
        this.videoInfo = videoInfo;
    }
}
