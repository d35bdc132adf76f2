// Stand-in for com.twitter.sdk.android.core.models.TweetEntities (Twitter Kit for Android,
// twitter-core; not served here). Only the fields the app reads.
package com.twitter.sdk.android.core.models;

import java.util.Collections;
import java.util.List;

/** Entities of a tweet. */
public class TweetEntities {

    /** The attached media; empty, never null, when there is none. */
    public final List<MediaEntity> media;

    public TweetEntities(List<MediaEntity> media) {
        this.media = media == null
                ? Collections.<MediaEntity>emptyList()
                : Collections.unmodifiableList(media);
    }
}
