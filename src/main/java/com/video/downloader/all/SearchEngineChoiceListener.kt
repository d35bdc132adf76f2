/*
 * Item handler of the single-choice search engine list. Each tap first stores the tapped index as
 * the chosen engine. Then it either opens the custom URL dialog or passes a fixed engine name to
 * setSearchEngine.
 */
package com.video.downloader.all

import android.content.DialogInterface

internal class SearchEngineChoiceListener(private val activity: WebActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The index is saved before dispatch, so it must match the choice list order. 0 is a
        // custom URL, and 1 to 12 name the engines of Constants.SEARCH_URLS in their order.
        activity.preferenceManager!!.searchEngine = which
        // Indexes outside 0 to 12 are still saved but change nothing else.
        when (which) {
            0 -> {
                // The custom choice asks for a URL instead of naming an engine.
                activity.showCustomUrlDialog()
            }
            1 -> {
                // setSearchEngine only logs and sets the URL bar hint. These names therefore
                // change what the empty bar shows, not the URL that searches use.
                activity.setSearchEngine("Google")

            }
            2 -> {
                activity.setSearchEngine("Bing")
            }
            3 -> {
                activity.setSearchEngine("Yahoo")
            }
            4 -> {
                activity.setSearchEngine("Dailymotion")
            }
            5 -> {
                activity.setSearchEngine("Vimeo")
            }
            6 -> {
                activity.setSearchEngine("Metacafe")
            }
            7 -> {
                activity.setSearchEngine("Baidu")
            }
            8 -> {
                activity.setSearchEngine("Pandora")
            }
            9 -> {
                activity.setSearchEngine("FC2")
            }
            10 -> {
                activity.setSearchEngine("SoundCloud")
            }
            11 -> {
                activity.setSearchEngine("NicoNico")
            }
            12 -> {
                activity.setSearchEngine("Yandex")
            }
        }
    }
}
