/*
 * Holds app-wide constant values: a mobile browser user-agent string and two parallel arrays of
 * search URLs and engine display names, all exposed to Java as static fields through @JvmField.
 */
package com.video.downloader.all.helper.constants

import kotlin.jvm.JvmField

object Constants {

    @JvmField
    val USER_AGENT = " Mozilla/5.0 (Linux; U; Android 6.0.1; en-us;  Build/JOP24G) AppleWebKit/534.30 (KHTML, like Gecko) " + "Version/4.0 Chrome/43.0.2357.65 Mobile Safari/534.30"

    @JvmField
    val SEARCH_URLS = arrayOf("https://www.google.com/search?client=fvdm&ie=UTF-8&oe=UTF-8&q=", "http://www.bing.com/videos/search?q=", "http://search.yahoo.com/search/video?p=", "http://www.dailymotion.com/relevance/search/", "http://vimeo.com/m/search?q=", "http://www.metacafe.com/videos_about/", "http://video.baidu.com/v?word=", "http://m.pandora.tv/?c=search&ref=mgnb&lot=search4&query=", "http://video.fc2.com/movie_search.php?keyword=", "http://m.soundcloud.com/tracks/search?q=", "http://nicovideo.jp/search/", "https://www.yandex.com/video/search?text=")

    /**
     * Index-aligned with SEARCH_URLS: both hold twelve entries, so entry i of each belongs to the
     * same engine, and an addition to one needs the same position in the other.
     */
    @JvmField
    val SEARCH_ENGINE_NAMES = arrayOf("Google", "Bing", "Yahoo", "Dailymotion", "Vimeo", "Metacafe", "Baidu", "Pandora", "FC2", "Soundcloud", "Nico Nico", "Yandex")
}
