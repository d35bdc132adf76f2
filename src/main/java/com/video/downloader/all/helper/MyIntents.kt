/*
 * Holds the string keys and action names that intents and extras in the app use. Senders and
 * receivers read the same constants so that both sides agree on each key.
 */
package com.video.downloader.all.helper

import kotlin.jvm.JvmField

object MyIntents {

    object Types

    /**
     * Every key is a var, so any code can reassign one at runtime, and that changes the key for
     * every later sender and receiver.
     */
    var serviceAction = "SERVICE_ACTION"
    var serviceResume = "SERVICE_RESUME"
    var servicePause = "SERVICE_PAUSE"
    var serviceDelete = "SERVICE_DELETE"
    var stopService = "STOP_SERVICE"
    var processUrl = "PROCESS_URL"
    var processUrlClean = "PROCESS_URL_CLEAN"
    var type = "TYPE"
    var itemId = "ID"
    @JvmField
    var url = "URL"

    var baseUrl = "BASE_URL"
    var name = "NAME"
    var size = "SIZE"
    var refresh = "REFRESH"
    var dataType = "DATA_TYPE"
    @JvmField
    var data = "DATA"

    var videoList = "VIDEO_LIST"
    var error = "ERROR"
    var count = "COUNT"

    @JvmField
    var addWait = "ADD_WAIT"
    var removeWait = "REMOVE_WAIT"

    @JvmField
    var openHistory = "OPEN_HISTORY"
    var goHome = "GO_HOME"
    @JvmField
    var openBookmarks = "OPEN_BOOKMARKS"
    var openSettings = "OPEN_SETTINGS"

    // interstitial ad shown
    var interstitialShown = "interestital_shown"
    /**
     * Both entries hold the same string, so a lookup with either key finds the same value.
     */
    var interstitialShownTag = "interestital_shown"
}
