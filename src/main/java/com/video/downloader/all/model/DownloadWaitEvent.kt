/*
 * Pairs an event id with an optional Item. The companion's counter and startValue are single
 * values shared by every instance.
 */
package com.video.downloader.all.model

import kotlin.jvm.JvmField

class DownloadWaitEvent {

    @JvmField
    var eventId = 0
    @JvmField
    var item: Item? = null

    companion object {
        @JvmField
        var counter = 0
        @JvmField
        var startValue = 1
    }
}
