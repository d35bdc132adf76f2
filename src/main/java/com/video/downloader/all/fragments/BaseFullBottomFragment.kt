/*
 * Dialog-fragment base that shows its content as a full-screen sheet. onCreate picks the theme,
 * and onCreateDialog lays the window out behind the system bars and makes the Back key dismiss the
 * fragment. onDetach cancels any dialog still attached, and the other overrides only log.
 */
package com.video.downloader.all.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.video.downloader.all.R
import timber.log.Timber

open class BaseFullBottomFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme gives the full-screen bottom look.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullBottomFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // These flags let content draw under the status bar while keeping a stable layout size.
        dialog.window?.getDecorView()?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        dialog.setOwnerActivity(requireActivity())
        dialog.setOnKeyListener(object: DialogInterface.OnKeyListener{
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                // Only the key-down of Back is handled here, and returning true marks it consumed.
                // Every other key, and the key release, return false and fall to default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    return true
                }
                return false
            }
        })
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Timber.tag(logTag).d("onCancel: ")
    }

    override fun onDetach() {
        super.onDetach()
        Timber.tag(logTag).d("onDetach: ")
        // The dialog is null when none was created, so the safe call skips the cancel in that
        // case.
        dialog?.cancel()
    }

    override fun onStop() {
        super.onStop()
        Timber.tag(logTag).d("onStop: ")
    }
}
