/*
 * Shows a list of Item entries in a RecyclerView, each row with a title, a formatted size, a type
 * icon and two buttons. Binding reads items by position. The title prefers the item's type and
 * falls back to its name, and the icon follows the data type of the known extension found in the
 * name. Each holder wires its two buttons once at creation. On click it looks up the item at its
 * current layout position and passes it to whichever itemClickListener the adapter holds at that
 * moment.
 */
package com.video.downloader.all.download

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.video.downloader.all.R
import com.video.downloader.all.helper.util.Util
import com.video.downloader.all.model.Item

class DownloadableAdapter(
    items: List<Item>,
    private val context: Context,
    itemClickListener: ItemClickListener?,
) : RecyclerView.Adapter<DownloadableAdapter.ViewHolder>() {
    private val colorBlue = "#3674F2"
    private val colorRed = "#E50300"
    private val colorGreen = "#00AD21"
    private val colorYellow = "#F5D900"
    private val colorOrange = "#F57600"
    /**
     * Read at bind time and at click time. Assigning a new list does not notify the RecyclerView
     * by itself.
     */
    var items: List<Item>
    private val inflater: LayoutInflater
    var itemClickListener: ItemClickListener?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // so the layout's params are resolved against it.
        val view: View = inflater.inflate(R.layout.layout_item_downloadable, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val downloadable: Item = items[position]
        // Both branches format the size the same way. Only the title source differs, and an empty
        // type falls back to the name.
        if (downloadable.type.length > 0) {
            holder.title.setText(downloadable.type)
            holder.size.setText(Util.formatFileSize(downloadable.size, true))
        } else {
            holder.title.setText(downloadable.name)
            holder.size.setText(Util.formatFileSize(downloadable.size, true))
        }
        val extension: String = Util.findKnownExtension(downloadable.name)
        val type: CharSequence = Util.getDataType(extension)
        // The default icon stays for an empty type or one that matches none of the checks below.
        // Each check compares the whole string, so at most one changes it; for example,
        // "DATA_VIDEO" gives ic_movie.
        var icon: Int = R.drawable.ic_stat_download_icon
        if (type.length > 0) {
            if (type == "DATA_IMAGE") {
                icon = R.drawable.ic_image
            }
            if (type == "DATA_AUDIO") {
                icon = R.drawable.ic_audio
            }
            if (type == "DATA_APK") {
                icon = R.drawable.ic_apk
            }
            if (type == "DATA_ZIP") {
                icon = R.drawable.ic_archive
            }
            if (type == "DATA_DOC") {
                icon = R.drawable.ic_file
            }
            if (type == "DATA_VIDEO") {
                icon = R.drawable.ic_movie
            }
        }
        holder.icon.setImageResource(icon)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Inner so the click handlers can reach this@DownloadableAdapter. Every id looked up in init
     * must exist in layout_item_downloadable, because the views are stored in non-null properties.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var base: RelativeLayout
        var title: TextView
        var size: TextView
        var icon: ImageView
        var downloadButton: ImageView
        var downloadFlashButton: ImageView
        private fun onDownloadClick(holder: ViewHolder, adapter: DownloadableAdapter, view: View?) {
            // layoutPosition is NO_POSITION when the holder is not part of the current layout, for
            // example while it is being removed. Such clicks are dropped, as are clicks when no
            // listener is set.
            val position: Int = holder.layoutPosition
            if (position != RecyclerView.NO_POSITION) {
                val download: Item = adapter.items[position]
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener!!.onItemDownload(download)
                }
            }
        }

        private fun onDownloadFlashClick(
            holder: ViewHolder,
            adapter: DownloadableAdapter,
            view: View?,
        ) {
            // Does the same lookup as onDownloadClick but reports through onItemDownloadFlash.
            val position: Int = holder.layoutPosition
            if (position != RecyclerView.NO_POSITION) {
                val download: Item = adapter.items[position]
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener!!.onItemDownloadFlash(download)
                }
            }
        }

        init {
            base = itemView.findViewById(R.id.base)
            title = itemView.findViewById(R.id.title)
            size = itemView.findViewById(R.id.size)
            icon = itemView.findViewById(R.id.icon)
            downloadButton = itemView.findViewById(R.id.download)
            downloadButton.setClickable(true)
            downloadButton.setOnClickListener(View.OnClickListener {
                onDownloadClick(
                    this@ViewHolder,
                    this@DownloadableAdapter,
                    it
                )
            })
            downloadFlashButton = itemView.findViewById(R.id.download_flash)
            downloadFlashButton.setClickable(true)
            downloadFlashButton.setOnClickListener(View.OnClickListener {
                onDownloadFlashClick(
                    this@ViewHolder,
                    this@DownloadableAdapter,
                    it
                )
            })
        }
    }

    interface ItemClickListener {
        fun onItemDownload(item: Item?)
        fun onItemDownloadFlash(item: Item?)
    }

    /**
     * Runs after the property initializers. It creates the inflater used by onCreateViewHolder and
     * stores the given list by reference, not as a copy.
     */
    init {
        inflater = LayoutInflater.from(context)
        this.items = items
        this.itemClickListener = itemClickListener
    }
}
