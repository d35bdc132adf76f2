// Stand-in for com.twitter.sdk.android.core.services.StatusesService (Twitter Kit for Android,
// twitter-core; not served here). Only the lookup the app makes.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.Tweet;

import retrofit2.Call;

/** The statuses endpoints of the Twitter REST API v1.1. */
public interface StatusesService {

    /**
     * GET statuses/show.json: one tweet by id. A null flag is left out of the query.
     *
     * @param id the tweet's id
     * @param trimUser send only the author's id instead of the whole user object
     * @param includeMyRetweet include the authenticating user's retweet id
     * @param includeEntities include the entities node
     */
    Call<Tweet> show(Long id, Boolean trimUser, Boolean includeMyRetweet, Boolean includeEntities);
}
