// Stand-in for com.twitter.sdk.android.core.models.VideoInfo (Twitter Kit for Android,
// twitter-core; not served here). Only the fields the app reads.
package com.twitter.sdk.android.core.models;

import java.util.Collections;
import java.util.List;

/** The encodings of a tweet's video or animated GIF. */
public class VideoInfo {

    /** One entry per encoding; never null. */
    public final List<Variant> variants;

    public VideoInfo(List<Variant> variants) {
        this.variants = variants == null
                ? Collections.<Variant>emptyList()
                : Collections.unmodifiableList(variants);
    }

    /** One encoding of a video. */
    public static class Variant {
        /** Bits per second; 0 when the API gives none (for example HLS playlists). */
        public final long bitrate;
        /** MIME type, for example "video/mp4". */
        public final String contentType;
        public final String url;

        public Variant(long bitrate, String contentType, String url) {
            this.bitrate = bitrate;
            this.contentType = contentType;
            this.url = url;
        }
    }
}
