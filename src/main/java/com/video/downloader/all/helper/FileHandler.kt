/*
 * Groups file actions for the UI: renaming a file through a dialog, opening the system folder
 * picker, and sharing files through a send intent. The rename dialog delegates to renameFile and
 * reports success through FileHandlerCallback. showSafDialog starts ACTION_OPEN_DOCUMENT_TREE with
 * treeRequestCode, so the chosen folder comes back to the calling activity's result handling.
 * shareFiles picks a single or multiple send action, derives the MIME type from file extensions,
 * and sets wasShared after the intent is started or the missing-activity case is handled.
 */
package com.video.downloader.all.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.snackbar.Snackbar
import com.video.downloader.all.R
import com.video.downloader.all.helper.util.FileUtil
import com.video.downloader.all.helper.util.Util
import org.apache.commons.io.FilenameUtils
import timber.log.Timber
import java.io.File

class FileHandler {
    private var wasShared = false
    private val tag = FileHandler::class.java.simpleName

    fun showRenameDialog(activity: Activity, file: File, callback: FileHandlerCallback) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val input = EditText(activity)

        // The field starts with the current name, extension included, so the user edits it rather
        // than retyping it.
        input.setText(file.name)
        builder.setTitle(activity.getString(R.string.rename_name))
            .setView(input)
            .setPositiveButton(activity.getString(R.string.rename),
                DialogInterface.OnClickListener { dialog, which ->
                    if (renameFile(file, input.text.toString())) {
                        // Only a successful rename notifies the callback, and it always passes
                        // true; a failure just shows a toast.
                        callback.onRenamed(true)
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.success_rename),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.error_rename),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    dialog.cancel()
                })
            .setNegativeButton(activity.getString(R.string.cancel), null)
            .create()
            .show()
    }

    /**
     * Renames within the same parent directory and never overwrites. It returns false if the
     * source is missing or unreadable or the target name already exists, and otherwise returns
     * whatever File.renameTo reports. For example, renaming a.mp4 to b.mp4 fails when b.mp4
     * already exists in that folder.
     */
    fun renameFile(file: File, name: String?): Boolean {
        var success = false
        if (file.exists() && file.canRead()) {
            val newFile = File(file.parent, name)
            if (!newFile.exists()) {
                success = file.renameTo(newFile)
            }
        }
        return success
    }

    fun showSafDialog(activity: AppCompatActivity) {
        val dialog = AppCompatDialog(activity)
        val sheetView: View = activity.layoutInflater.inflate(R.layout.saf_dialog, null)
        val cancel: TextView = sheetView.findViewById(R.id.cancel)
        val ok: TextView = sheetView.findViewById(R.id.ok)
        cancel.isClickable = true
        cancel.setOnClickListener {
            dialog.cancel()
        }
        ok.isClickable = true
        ok.setOnClickListener {
            activity.startActivityForResult(
                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
                treeRequestCode
            )
            // The dialog closes right after the picker is launched; the picker's result goes to
            // the activity, not to this dialog.
            dialog.cancel()
        }
        dialog.setContentView(sheetView)
        dialog.show()
    }


    fun shareFiles(activity: AppCompatActivity, snackbarParent: View?, fileArrayList: java.util.ArrayList<File>) {
        try {
            val intent = Intent()
            var fileType: String? = null
            // One file goes out as ACTION_SEND with its full MIME type; several files use
            // ACTION_SEND_MULTIPLE with a type derived below.
            if (fileArrayList.size == 1) {
                intent.action = Intent.ACTION_SEND
                fileType = Util.getMimeType(FilenameUtils.getExtension(fileArrayList[0].name))
                intent.type = fileType
                intent.putExtra(Intent.EXTRA_STREAM, FileUtil.getFileUri(fileArrayList[0]))
            } else {
                intent.action = Intent.ACTION_SEND_MULTIPLE
                val fileUris: java.util.ArrayList<Uri?> = java.util.ArrayList<Uri?>()
                var currentDataType: String? = null
                // The first file sets the reference data type and each later file is compared
                // against it. After one mismatch, comparison stops and the generic type is used.
                var isSameType = true
                for (file in fileArrayList) {
                    fileUris.add(FileUtil.getFileUri(file))
                    if (currentDataType == null) {
                        currentDataType = Util.getDataType(FilenameUtils.getExtension(file.name))
                    } else if (isSameType) {
                        isSameType = currentDataType === Util.getDataType(FilenameUtils.getExtension(file.name))
                    }
                }
                // Mixed data types fall back to the wildcard type so any app that accepts files
                // can be offered.
                if (!isSameType) {
                    intent.type = "*/*"
                } else {
                    // When all files share a data type, the first file's MIME type is cut to its
                    // top-level part; for example, image/jpeg becomes image, which is then used as
                    // the type for the whole batch.
                    fileType = Util.getMimeType(FilenameUtils.getExtension(fileArrayList[0].name))
                    if (fileType!!.contains("/")) {
                        fileType = fileType.substring(0, fileType.indexOf("/"))
                    }
                    intent.type = fileType
                    Timber.tag(tag).d("mime was $fileType")
                }
                // All URIs go in one parcelable list under EXTRA_STREAM, in the same order as the
                // input files.
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
            }
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Snackbar.make(snackbarParent!!, R.string.activity_not_found, Snackbar.LENGTH_SHORT).show()
            Timber.tag(tag).d("ActivityNotFoundException $e")
        }
        Timber.tag(tag).d("fileArrayList was $fileArrayList")
        wasShared = true
    }

    /**
     * A functional interface, so callers can pass a lambda to receive the rename result.
     */
    fun interface FileHandlerCallback {
        fun onRenamed(success: Boolean)
    }

    companion object {
        /**
         * Request code that the folder picker's result is returned with.
         */
        var treeRequestCode = 989
    }
}
