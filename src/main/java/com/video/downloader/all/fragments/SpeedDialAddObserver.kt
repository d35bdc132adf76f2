/*
 * Observes a one-shot History lookup. When nothing is stored, it opens a dialog to add the page as
 * a speed-dial entry; when something is stored, it shows a speed-dial-already-saved message. The
 * flow matches the bookmark observer except for the dialog title, the messages and the stored
 * content type. The observer detaches after its first value. onSaveClick validates the URL, saves
 * through the fragment's shared BrowserViewModel and closes the dialog only on success.
 */
package com.video.downloader.all.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.video.downloader.all.AVDApp
import com.video.downloader.all.R
import com.video.downloader.all.db.entity.History
import com.video.downloader.all.helper.util.Util
import java.util.Locale

class SpeedDialAddObserver(
    private val fragment: BaseFragment,
    private val url: String?,
    private val title: String?,
    private val liveData: LiveData<History>
) : Observer<History?> {

    override fun onChanged(data: History?) {

        // Only a null value leads to the dialog; any record returned counts as already saved.
        if (data == null) {
            val dialog = AppCompatDialog(fragment.getActivity(), R.style.MyAlertDialogStyle)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val layoutInflater = AVDApp.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Shares the download-link layout under a new title. No parent is passed because the
            // dialog provides the window.
            val view = layoutInflater.inflate(R.layout.activity_link_download, null)
            val cancel = view.findViewById<TextView>(R.id.cancel)
            val ok = view.findViewById<TextView>(R.id.ok)
            val titleInput = view.findViewById<EditText>(R.id.input_url)
            val urlInput = view.findViewById<EditText>(R.id.input_name)
            val dialogTitle = view.findViewById<TextView>(R.id.title)
            dialogTitle.setText(R.string.add_speed_dial)
            urlInput.setHint(R.string.url)
            // The view with id input_name carries the URL and input_url the title; onSaveClick
            // reads them in that same order.
            urlInput.setText(url)
            val titleHint = fragment.getResources().getString(R.string.title).uppercase(Locale.getDefault())
            titleInput.setHint(titleHint)
            titleInput.setText(title)
            // setOnClickListener also makes each button clickable, so no explicit setClickable
            // call is needed here.
            cancel.setOnClickListener {onCancelClick(dialog, it)}
            ok.setOnClickListener {onSaveClick(urlInput, titleInput, fragment, dialog, it)}
            dialog.setContentView(view)
            dialog.show()
        } else {
            val msg = AVDApp.appContext.getResources().getString(R.string.speed_dial_already_saved)
            fragment.showToast(msg)
        }
        // The check runs once per lookup only because of these removals. The second call also
        // clears any other observer owned by this fragment on the same LiveData.
        liveData.removeObserver(this)
        liveData.removeObservers(fragment)
    }

    companion object {
        /**
         * Empty or non-URL input shows the invalid-URL message and keeps the dialog open. A valid
         * URL is stored with the title as typed and the current epoch-millisecond time.
         */
        private fun onSaveClick(urlInput: EditText, titleInput: EditText, fragment: BaseFragment, dialog: AppCompatDialog, view: View?) {
            val url = urlInput.getEditableText().toString()
            val title = titleInput.getEditableText().toString()
            if (url != "") {
                if (Util.isUrl(url)) {
                    val history = History()
                    history.name = title
                    history.path = url
                    // speed dial entry
                    history.contentType = 5
                    history.createdAt = System.currentTimeMillis()
                    fragment.viewModel.saveHistory(history)
                    val msg = AVDApp.appContext.getResources().getString(R.string.speed_dial_added)
                    fragment.showToast(msg)
                    dialog.cancel()
                } else {
                    val msg = AVDApp.appContext.getResources().getString(R.string.invalied_url)
                    fragment.showToast(msg)
                }
            } else {
                val msg = AVDApp.appContext.getResources().getString(R.string.invalied_url)
                fragment.showToast(msg)
            }
        }

        /**
         * Cancels without saving; the clicked view is ignored.
         */
        private fun onCancelClick(dialog: AppCompatDialog, view: View?) {
            dialog.cancel()
        }
    }
}
