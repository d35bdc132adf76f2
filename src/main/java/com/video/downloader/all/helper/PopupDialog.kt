/*
 * Builds a menu dialog for WebActivity from a view-binding layout, and its rows slide in one after
 * another from the top. Three flags decide the initial state: whether the five page-specific
 * entries are shown, and which labels the bookmark and speed-dial entries get. The activity is
 * used here only as the context for inflation, animation loading and the dialog theme.
 */
package com.video.downloader.all.helper

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController

import androidx.appcompat.app.AppCompatDialog

import com.video.downloader.all.R
import com.video.downloader.all.WebActivity
import com.video.downloader.all.databinding.PopDialogLayoutBinding

@SuppressLint("InflateParams")
class PopupDialog(
        activity: WebActivity,
        hideViewOptionsForURL: Boolean,
        bookmarked: Boolean,
        isSpeedDial: Boolean
) : AppCompatDialog(activity, R.style.Theme_Dialog) {

    init {
        // Inflating with a null parent and attachToParent false means the root's own layout params
        // are not applied until setContentView adds it.
        val viewWidget = PopDialogLayoutBinding.inflate(LayoutInflater.from(activity), null, false)
        val animation = AnimationUtils.loadAnimation(activity, R.anim.translate_from_top)
        // Each child starts its animation after 0.3 of the animation's duration past the previous
        // child. With a 300 ms animation, the third row starts 180 ms in.
        val controller = LayoutAnimationController(animation, 0.3f)
        viewWidget.root.layoutAnimation = controller
        setContentView(viewWidget.root)
        // The five entries are always hidden or shown together. Any rows not listed here keep the
        // visibility the layout gives them.
        if (hideViewOptionsForURL) {
            viewWidget.menuCopyLink.visibility = View.GONE
            viewWidget.findInPage.visibility = View.GONE
            viewWidget.menuNewTab.visibility = View.GONE
            viewWidget.menuAddBookmark.visibility = View.GONE
            viewWidget.menuAddDial.visibility = View.GONE
        } else {
            viewWidget.menuCopyLink.visibility = View.VISIBLE
            viewWidget.findInPage.visibility = View.VISIBLE
            viewWidget.menuNewTab.visibility = View.VISIBLE
            viewWidget.menuAddBookmark.visibility = View.VISIBLE
            viewWidget.menuAddDial.visibility = View.VISIBLE
        }

        // The same row acts as a toggle, so its label shows the action it would take. For a page
        // already bookmarked, it reads as removal.
        if (bookmarked) {
            viewWidget.menuAddBookmark.setText(R.string.remove_bookmark)
        } else {
            viewWidget.menuAddBookmark.setText(R.string.add_bookmark_title)
        }

        if (isSpeedDial) {
            viewWidget.menuAddDial.setText(R.string.remove_speed_dial)
        } else {
            viewWidget.menuAddDial.setText(R.string.add_speed_dial)
        }

    }
}
