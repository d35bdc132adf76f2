/*
 * Shows a details dialog for a list of files, built entirely in the init block from the
 * file_detail_single layout. A single file gets its name, absolute path, last-modified time and
 * size. Any other count retitles the dialog, counts folders and files, sums the sizes and hides
 * the rows that only make sense for one file. Both branches share formatSize, and the OK button
 * closes the dialog by cancelling it.
 */
package com.video.downloader.all.helper

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.text.BidiFormatter
import com.video.downloader.all.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DetailDialog(context: Context, items: ArrayList<File>) :
    AppCompatDialog(context, R.style.filemanager_dialog_details) {
    /**
     * Turns a byte count into a localized, human-readable size and wraps it with BidiFormatter so
     * it displays in the correct direction inside right-to-left text.
     */
    fun formatSize(context: Context?, size: Long): String {
        return BidiFormatter.getInstance().unicodeWrap(Formatter.formatFileSize(context, size))
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with a null parent means no container layout params are applied to the root
        // before it becomes the whole content view.
        val root = inflater.inflate(R.layout.file_detail_single, null) as LinearLayout
        setContentView(root)

        // Only exactly one item gets the full per-file view, with the time shown as day, month,
        // year and a 12-hour clock with an AM/PM marker in the device locale. An empty list takes
        // the else branch and shows zero folders, zero files and a zero size.
        if (items.size == 1) {
            (root.findViewById(R.id.name) as TextView).text = items[0].name
            (root.findViewById(R.id.location) as TextView).text = items[0].absolutePath
            (root.findViewById(R.id.last_modification) as TextView).text =
                SimpleDateFormat("dd MM yyyy hh:mm:ss a", Locale.getDefault())
                    .format(Date(items[0].lastModified()))
            (root.findViewById(R.id.size) as TextView).text =
                formatSize(context.applicationContext, items[0].length())
        } else {
            (root.findViewById(R.id.title) as TextView).setText(R.string.multiple_files)

            var folderCount = 0
            var fileCount = 0
            var totalSize = 0L
            // Directories are counted but not measured, so totalSize adds up only the lengths of
            // plain files. For example, one folder plus two 10-byte files shows "1 folders,2
            // files" and 20 bytes.
            for (file in items) {
                if (file.isDirectory) {
                    folderCount++
                } else {
                    fileCount++
                    totalSize += file.length()
                }
            }
            (root.findViewById(R.id.contains) as TextView).text =
                ("$folderCount " + context.resources.getString(R.string.folders) + ","
                        + "$fileCount " + context.getString(R.string.files))
            (root.findViewById(R.id.size) as TextView).text =
                formatSize(context.applicationContext, totalSize)
            // The name, location and modification rows describe a single file, so they are hidden
            // for a multi-selection.
            root.findViewById<View>(R.id.layout_name).visibility = View.GONE
            root.findViewById<View>(R.id.layout_location).visibility = View.GONE
            root.findViewById<View>(R.id.layout_last_modification).visibility = View.GONE
        }

        val ok = root.findViewById<Button>(R.id.ok)
        ok.setOnClickListener { cancel() }
    }
}
