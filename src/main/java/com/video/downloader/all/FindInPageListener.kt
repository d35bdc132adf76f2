/*
 * Positive-button handler of the find-in-page dialog. It reads the typed text when clicked and
 * passes it to the activity, which runs findAllAsync on the current tab.
 */
package com.video.downloader.all

import android.content.DialogInterface
import android.widget.EditText

internal class FindInPageListener(val text: EditText,
                                      val activity: WebActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, whichButton: Int) {
        val query = text.text.toString()
        // An empty query is ignored, so the search bar is never opened blank.
        if (query.isNotEmpty()) {
            activity.showSearchBar(query)
        }

    }
}
