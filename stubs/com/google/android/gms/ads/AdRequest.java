// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, play-services-ads;
// its public API is not served here).
package com.google.android.gms.ads;

/** One request for an ad, made with {@link Builder}. */
public class AdRequest {

    private AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
