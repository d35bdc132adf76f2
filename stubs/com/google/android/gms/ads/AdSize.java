// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, play-services-ads; its
// public API is not served here).
package com.google.android.gms.ads;

/** The size of a banner ad. */
public final class AdSize {

    /** Full screen width, height chosen by the device's size (width -1, height -2 as in the SDK). */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2, "smart_banner");

    /**
     * Unread here; the SDK returns the width and height from getWidth and getHeight.
     */
    private final int width;
    private final int height;
    private final String name;

    private AdSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
