/*
 * Shows a help dialog explaining how to download from one of two sources, selected by source. A
 * value of 0 picks the Twitter title and image; any other value picks the Instagram ones. Tapping
 * the card stores the matching help-shown flag through PrefsHelper and closes the dialog.
 */
package com.video.downloader.all.helper

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.video.downloader.all.PrefsHelper
import com.video.downloader.all.R

class HelpDialog(context: Context, source: Int) :
    AppCompatDialog(context, R.style.MyAlertDialogStyle) {
    init {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.layout_help_dialog, null) as RelativeLayout
        setContentView(root)
        (root.findViewById(R.id.title) as AppCompatTextView).text = StringBuilder().append(
            context.resources.getString(
            R.string.how_to_download
            )
        ).append(" \n ")
            .append(if (source == 0) "Twitter" else "Instgram").toString()
        (root.findViewById(R.id.image) as AppCompatImageView).setImageResource(if (source == 0) R.drawable.twitter_help_1 else R.drawable.insta_help_1)
        (root.findViewById(R.id.card) as CardView).setOnClickListener {
            // The flag key uses the same source test, so tapping the card for source 0 marks only
            // the Twitter help as seen. The write is requested before cancel() closes the dialog.
            if (source == 0) {
                PrefsHelper.instance.putBooleanAsync("twitter_help_shown", true)
            } else {
                PrefsHelper.instance.putBooleanAsync("instagram_help_shown", true)
            }
            cancel()
        }
    }
}
