/*
 * A stateless function object that orders video variants by bitrate, highest first, by comparing
 * the second argument against the first.
 */
package com.video.downloader.all

import com.twitter.sdk.android.core.models.VideoInfo

/**
 * Comparator for descending bitrate, so a 2000 variant sorts before an 800 one.
 */
internal object BitrateDescending : (VideoInfo.Variant, VideoInfo.Variant) -> Int {
    override fun invoke(o1: VideoInfo.Variant, o2: VideoInfo.Variant): Int {
        return o2.bitrate.compareTo(o1.bitrate)
    }
}
