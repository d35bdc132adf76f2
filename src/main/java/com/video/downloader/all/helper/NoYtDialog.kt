/*
 * Shows a themed dialog from a fixed layout that the user closes by tapping its card.
 */
package com.video.downloader.all.helper

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatDialog
import androidx.cardview.widget.CardView

import com.video.downloader.all.R

class NoYtDialog(context: Context) : AppCompatDialog(context, R.style.MyAlertDialogStyle) {
    init {
        // The layout's root must be a RelativeLayout, or the cast throws ClassCastException.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_not_found_youtube, null) as RelativeLayout
        setContentView(root)
        val card = root.findViewById<CardView>(R.id.card)

        card.setOnClickListener {
            // cancel() rather than dismiss() also runs any cancel listener a caller has set.
            cancel()
        }

    }
}
