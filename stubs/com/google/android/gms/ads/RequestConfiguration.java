// Stand-in for com.google.android.gms.ads.RequestConfiguration (Google Mobile Ads SDK,
// play-services-ads; its public API is not served here).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Global settings for ad requests, made with {@link Builder}. */
public class RequestConfiguration {

    /**
     * Nothing here reads the list back; the SDK's RequestConfiguration returns it from
     * getTestDeviceIds.
     */
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = Collections.unmodifiableList(new ArrayList<>(testDeviceIds));
    }

    /** Builds a {@link RequestConfiguration}. */
    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder() {
        }

        /** The devices that get test ads. A null list clears them. */
        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            if (ids != null) {
                testDeviceIds.addAll(ids);
            }
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
