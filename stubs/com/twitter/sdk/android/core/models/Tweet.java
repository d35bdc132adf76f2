// Stand-in for com.twitter.sdk.android.core.models.Tweet (Twitter Kit for Android, twitter-core;
// not served here). Only the fields the app reads.
package com.twitter.sdk.android.core.models;

/** A tweet as returned by statuses/show. */
public class Tweet {

    /** The "extended_entities" object (all attached media); null when the tweet has none. */
    public final TweetEntities extendedEntities;

    public Tweet(TweetEntities extendedEntities) {
        this.extendedEntities = extendedEntities;
    }
}
