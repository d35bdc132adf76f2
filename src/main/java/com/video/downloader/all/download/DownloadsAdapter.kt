/*
 * Binds a list of Download records into RecyclerView rows. Each row shows the file name, an icon
 * chosen by download type, a progress-and-size line, and a status label with action icons chosen
 * by the status string. Taps and long presses on a row, its icon and its remove control become
 * adapter positions and go to the ItemClickListener given at construction. The title view's tag
 * holds the id of the download a row last loaded: onBindViewHolder sets it and
 * onViewDetachedFromWindow clears it, so rebinding the same download skips reloading the icon. A
 * nested DiffUtil callback compares two lists by compareTo and equality and reports changed fields
 * in a Bundle.
 */
package com.video.downloader.all.download

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.video.downloader.all.AVDApp
import com.video.downloader.all.R
import com.video.downloader.all.databinding.LayoutItemDownloadBinding
import com.video.downloader.all.db.entity.Download
import java.io.File
import timber.log.Timber

/**
 * The listener passed in is copied into clickListener only by the init block at the bottom.
 * Because clickListener is a var, it can be swapped later, and every click handler reads its value
 * at click time rather than at bind time.
 */
class DownloadsAdapter(val context: Context, itemClickListener: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Log tag used by the Timber calls in the click handlers.
     */
    var tag: String = DownloadsAdapter::class.java.simpleName
    /**
     * These colors are parsed with Color.parseColor on every bind. The eight-digit forms put an
     * alpha byte first, so the active and completed colors are partly transparent. The six-digit
     * inactive color is fully opaque.
     */
    private val activeColor: String = "#AA3674F2"
    private val completedColor: String = "#AA00AD21"
    private val inactiveColor: String = "#BDBDBD"

    /**
     * Assigned in init and used by onCreateViewHolder for every row.
     */
    private val inflater: LayoutInflater
    var clickListener: ItemClickListener?

    var downloads: MutableList<Download> = ArrayList<Download>()
        set(value) {
            // Only assigning a new list reaches this setter and redraws every row through
            // notifyDataSetChanged. Adding to or removing from the current list in place does not
            // call it, so whoever mutates the list must notify the adapter.
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position must be below downloads.size, or indexing throws.
        val download: Download = downloads[position]
        // onCreateViewHolder only ever returns DownloadViewHolder, so this cast holds for every
        // holder bound here.
        holder as DownloadViewHolder
        // The title and icon are loaded unless this view already shows this download: a null tag
        // (a newly created view, or one cleared on detach) or another download's id reloads both.
        // The same id leaves them, so only the status section below is refreshed and the
        // thumbnail is not reloaded.
        if (holder.binding.itemTitle.tag != download.id) {
            holder.binding.itemTitle.tag = download.id
            holder.binding.itemTitle.text = download.filename
            // A video that is completed, or that has no thumbnail URL, loads its frame from the
            // local file at path. Otherwise it loads the remote thumb. Both paths ask Glide for a
            // preview at a tenth of the size first and fall back to ic_video on error.
            if (download.type == "DATA_VIDEO") {
                if (download.status == "STATUS_COMPLETED" || download.thumb.isEmpty()) {
                    val file = File(download.path)
                    Glide
                        .with(context)
                        .load(file)
                        .thumbnail(0.1f)
                        .apply(RequestOptions.centerCropTransform())
                        .error(R.drawable.ic_video)
                        .into(holder.binding.navIcon)
                } else {
                    Glide
                        .with(context)
                        .load(download.thumb)
                        .thumbnail(0.1f)
                        .apply(RequestOptions.centerCropTransform())
                        .error(R.drawable.ic_video)
                        .into(holder.binding.navIcon)
                }
            } else if (download.type == "DATA_AUDIO") {
                // Audio, APK, archive and document types get fixed drawables and no image request.
                holder.binding.navIcon.setImageResource(R.drawable.ic_audio)
            } else if (download.type == "DATA_APK") {
                holder.binding.navIcon.setImageResource(R.drawable.ic_apk)
            } else if (download.type == "DATA_ZIP") {
                holder.binding.navIcon.setImageResource(R.drawable.ic_archive)
            } else if (download.type == "DATA_DOC") {
                holder.binding.navIcon.setImageResource(R.drawable.ic_file)
            } else if (download.type == "DATA_IMAGE") {
                // Images load straight from the file path, scoped to the icon view itself.
                // ic_image shows while loading and on error, and dontAnimate skips the crossfade.
                Glide
                    .with(holder.binding.navIcon)
                    .load(download.path)
                    .apply(RequestOptions.centerCropTransform().placeholder(R.drawable.ic_image).dontAnimate())
                    .error(R.drawable.ic_image)
                    .into(holder.binding.navIcon)
            }
        }
        // With a null status the whole size and status section is skipped, and the row keeps
        // whatever those views showed before.
        if (download.status != null) {
            if (download.status == "STATUS_COMPLETED") {
                // A completed download whose total is exactly 100 shows only the percentage, such
                // as "100% ". Any other total adds the size as formatted by
                // Formatter.formatFileSize.
                if (download.total == 100L) {
                    holder.binding.detailsSizeSpeed.text = download.progress.toString() + "% "
                } else {
                    holder.binding.detailsSizeSpeed.text =
                        download.progress.toString() + "% " + Formatter.formatFileSize(
                            AVDApp.appContext,
                            download.total
                        )
                }
            } else {
                // Unfinished downloads show percent, downloaded size and total size. For example,
                // progress 40 gives "40% " followed by the formatted downloaded bytes, a slash,
                // and the formatted total. Sizes are formatted with the application context rather
                // than the adapter's.
                holder.binding.detailsSizeSpeed.text =
                    download.progress.toString() + "% " + Formatter.formatFileSize(
                        AVDApp.appContext,
                        download.downloaded
                    ) + "/" + Formatter.formatFileSize(
                        AVDApp.appContext,
                        download.total
                    )
            }

            // conditional layout for each type of download status
            if (download.status == "STATUS_COMPLETED") {
                // A completed download hides the progress bar and the state button and shows only
                // the overflow icon in optionsView.
                holder.binding.downloadStatus.setTextColor(
                    Color.parseColor(
                        completedColor
                    )
                )
                holder.binding.downloadStatus.text = context.getString(R.string.dwn_stat_completed)
                holder.binding.progress.visibility = View.GONE
                holder.binding.optionsView.setImageResource(R.drawable.ic_overflow)
                holder.binding.optionsView.visibility = View.VISIBLE
                holder.binding.optionsState.visibility = View.GONE
                holder.binding.optionsView.visibility = View.VISIBLE
            } else if (download.status == "STATUS_FAILED"
                || download.status == "DATA_STATUS_ERROR"
            ) {
                // Failed and error statuses share one layout: close in optionsView and refresh in
                // optionsState.
                holder.binding.downloadStatus.setTextColor(
                    Color.parseColor(
                        inactiveColor
                    )
                )
                holder.binding.downloadStatus.text = context.getString(R.string.dwn_stat_failed)
                holder.binding.optionsView.setImageResource(R.drawable.ic_close)
                holder.binding.optionsState.setImageResource(R.drawable.ic_refresh)
                holder.binding.optionsView.visibility = View.VISIBLE
                holder.binding.optionsState.visibility = View.VISIBLE
                holder.binding.optionsView.visibility = View.VISIBLE
                holder.binding.downloadStatus.invalidate()
            } else if (download.status == "STATUS_IN_PROGRESS") {
                // While in progress, optionsView shows close and optionsState shows pause.
                holder.binding.downloadStatus.setTextColor(
                    Color.parseColor(
                        activeColor
                    )
                )
                holder.binding.downloadStatus.text = context.getString(R.string.dwn_stat_progress)
                holder.binding.downloadStatus.invalidate()
                // A progress of -1 means the percentage is unknown, so the bar spins
                // indeterminately. Any other value is narrowed from Long to Int and set as the
                // bar's progress.
                if (download.progress == -1L) {
                    holder.binding.progress.visibility = View.VISIBLE
                    holder.binding.progress.isIndeterminate = true
                } else {
                    holder.binding.progress.visibility = View.VISIBLE
                    holder.binding.progress.isIndeterminate = false
                    holder.binding.progress.progress = download.progress.toInt()
                }
                holder.binding.optionsView.setImageResource(R.drawable.ic_close)
                holder.binding.optionsState.setImageResource(R.drawable.ic_pause)
                holder.binding.optionsView.visibility = View.VISIBLE
                holder.binding.optionsState.visibility = View.VISIBLE
                holder.binding.optionsView.visibility = View.VISIBLE
            } else if (download.status == "STATUS_PAUSED") {
                // Paused rows offer ic_download in optionsState, next to the close action.
                holder.binding.downloadStatus.setTextColor(
                    Color.parseColor(
                        inactiveColor
                    )
                )
                holder.binding.downloadStatus.text = context.getString(R.string.dwn_stat_paused)
                holder.binding.downloadStatus.invalidate()
                holder.binding.optionsView.setImageResource(R.drawable.ic_close)
                holder.binding.optionsState.setImageResource(R.drawable.ic_download)
                holder.binding.optionsView.visibility = View.VISIBLE
                holder.binding.optionsState.visibility = View.VISIBLE
                holder.binding.optionsView.visibility = View.VISIBLE
            } else if (download.status == "DATA_STATUS_CONNECTED") {
                // The connected, warning, retry, queued and waiting statuses all use ic_history in
                // optionsState. They differ only in label and color.
                holder.binding.downloadStatus.setTextColor(
                    Color.parseColor(
                        inactiveColor
                    )
                )
                holder.binding.downloadStatus.text = context.getString(R.string.dwn_stat_connected)
                holder.binding.downloadStatus.invalidate()
                holder.binding.optionsView.setImageResource(R.drawable.ic_close)
                holder.binding.optionsState.setImageResource(R.drawable.ic_history)
                holder.binding.optionsView.visibility = View.VISIBLE
                holder.binding.optionsState.visibility = View.VISIBLE
                holder.binding.optionsView.visibility = View.VISIBLE
            } else if (download.status == "DATA_STATUS_WARN") {
                holder.binding.downloadStatus.setTextColor(
                    Color.parseColor(
                        inactiveColor
                    )
                )
                holder.binding.downloadStatus.text = context.getString(R.string.dwn_stat_warn)
                holder.binding.downloadStatus.invalidate()
                holder.binding.optionsView.setImageResource(R.drawable.ic_close)
                holder.binding.optionsState.setImageResource(R.drawable.ic_history)
                holder.binding.optionsView.visibility = View.VISIBLE
                holder.binding.optionsState.visibility = View.VISIBLE
                holder.binding.optionsView.visibility = View.VISIBLE
            } else if (download.status == "DATA_STATUS_RETRY") {
                holder.binding.downloadStatus.setTextColor(
                    Color.parseColor(
                        inactiveColor
                    )
                )
                holder.binding.downloadStatus.text = context.getString(R.string.dwn_stat_retry)
                holder.binding.downloadStatus.invalidate()
                holder.binding.optionsView.setImageResource(R.drawable.ic_close)
                holder.binding.optionsState.setImageResource(R.drawable.ic_history)
                holder.binding.optionsView.visibility = View.VISIBLE
                holder.binding.optionsState.visibility = View.VISIBLE
                holder.binding.optionsView.visibility = View.VISIBLE
            } else if (download.status == "STATUS_QUEUED") {
                holder.binding.downloadStatus.invalidate()
                holder.binding.downloadStatus.text = context.getString(R.string.dwn_stat_queued)
                holder.binding.optionsView.setImageResource(R.drawable.ic_close)
                holder.binding.optionsState.setImageResource(R.drawable.ic_history)
                holder.binding.optionsView.visibility = View.VISIBLE
                holder.binding.optionsState.visibility = View.VISIBLE
                holder.binding.optionsView.visibility = View.VISIBLE
            } else if (download.status == "DATA_STATUS_WAITING") {
                // Waiting reuses the queued label string, so a user cannot tell the two statuses
                // apart from the text.
                holder.binding.downloadStatus.setTextColor(
                    Color.parseColor(
                        inactiveColor
                    )
                )
                holder.binding.downloadStatus.invalidate()
                holder.binding.downloadStatus.text = context.getString(R.string.dwn_stat_queued)
                holder.binding.optionsView.setImageResource(R.drawable.ic_close)
                holder.binding.optionsState.setImageResource(R.drawable.ic_history)
                holder.binding.optionsView.visibility = View.VISIBLE
                holder.binding.optionsState.visibility = View.VISIBLE
                holder.binding.optionsView.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout params from the item XML apply.
        val binding = LayoutItemDownloadBinding.inflate(inflater, parent, false)
        return DownloadViewHolder(binding)
    }

    fun getItem(position: Int): Download? {
        // Returns null for a position at or past the end. A caller must still pass a non-negative
        // position, because only the upper bound is checked.
        return if (downloads.size > position) {
            downloads[position]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return downloads.size
    }

    /** The stable id the fragment turns on: the download's own. */
    override fun getItemId(position: Int): Long = downloads[position].id

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Runs when a row leaves the window. Clearing the tag means a row that comes back reloads
        // its title and icon, even for the same download id.
        super.onViewDetachedFromWindow(holder)
        if (holder is DownloadViewHolder) {
            holder.binding.itemTitle.tag = null
        }
    }

    inner class NativeViewHolder protected constructor() :
        RecyclerView.ViewHolder(null!!)

    /**
     * Listeners are attached once when the holder is created, but holders are reused across
     * positions. Each handler therefore reads layoutPosition when the click happens. NO_POSITION
     * is returned for a holder that is not laid out or is being removed, and in that case the
     * click is dropped.
     */
    inner class DownloadViewHolder(val binding: LayoutItemDownloadBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.navIcon.setClickable(true)
            binding.optionsState.setClickable(true)
            binding.optionsRemove.setClickable(true)
            binding.optionsView.setClickable(true)
            // A tap on the icon goes to onIconClick rather than onItemClick.
            binding.navIcon.setOnClickListener { view: View ->
                Timber.tag(tag).d("onClick: icon itemClicked")
                val position: Int = layoutPosition
                if (position != RecyclerView.NO_POSITION && clickListener != null) {
                    clickListener!!.onIconClick(position)
                }
            }
            // The remove control goes to onRemoveClick with the current layout position.
            binding.optionsRemove.setOnClickListener(View.OnClickListener { view: View ->
                Timber.tag(tag).d("onClick: remove itemClicked")
                val position: Int = layoutPosition
                if (position != RecyclerView.NO_POSITION && clickListener != null) {
                    clickListener!!.onRemoveClick(position)
                }
            })
            binding.navIcon.setLongClickable(true)
            // A long press on the icon is reported through onItemClick, the same callback as a tap
            // on the row.
            binding.navIcon.setOnLongClickListener(View.OnLongClickListener { view: View ->
                Timber.tag(tag).d("item long Clicked")
                if (position != RecyclerView.NO_POSITION) {
                    clickListener!!.onItemClick(layoutPosition)
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            })
            binding.relative.setClickable(true)
            // A tap on the row body goes to onItemClick. A null listener is only logged, not
            // treated as an error.
            binding.relative.setOnClickListener { view: View ->
                Timber.tag(tag).d("itemClicked")
                val position: Int = layoutPosition
                if (position != RecyclerView.NO_POSITION) {
                    if (clickListener != null) {
                        clickListener!!.onItemClick(position)
                    } else {
                        Timber.tag(tag).d("itemClickLestener was null")
                    }
                }
            }
            binding.relative.setLongClickable(true)
            // A long press on the row body also goes to onItemClick, so listeners cannot tell a
            // long press from a tap.
            binding.relative.setOnLongClickListener(View.OnLongClickListener { view: View ->
                Timber.tag(tag).d("item long Clicked")
                val position: Int = layoutPosition
                if (position != RecyclerView.NO_POSITION) {
                    if (clickListener != null) {
                        clickListener!!.onItemClick(position)
                    } else {
                        Timber.tag(tag).d("itemLongClickLestener was null")
                    }
                }
                true
            })
        }
    }

    /**
     * oldList and newList must both be set before this callback is handed to DiffUtil. The size
     * methods treat a null list as empty, but the item methods force both lists to be non-null.
     */
    inner class DownloadItemDiffUtilCallback : DiffUtil.Callback() {
        var oldList: List<Download>? = null
        var newList: List<Download>? = null
        /**
         * Two items count as the same download when Download.compareTo returns 0, whatever that
         * comparison keys on.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val older: Download = oldList!!.get(oldItemPosition)
            val newer: Download = newList!!.get(newItemPosition)
            return older.compareTo(newer) == 0
        }

        /**
         * Only pairs that passed areItemsTheSame reach here, and they are compared with Download's
         * equals.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList!!.get(oldItemPosition) == newList!!.get(newItemPosition)
        }

        override fun getOldListSize(): Int {
            return if (oldList != null) oldList!!.size else 0
        }

        override fun getNewListSize(): Int {
            return if (newList != null) newList!!.size else 0
        }

        /**
         * DiffUtil calls this for items that are the same but whose contents differ. The Bundle
         * holds the old values of whichever of id, path, status, downloaded and progress changed.
         * For example, if only progress moved from 40 to 55, the result is a Bundle with
         * "progress" set to 40. When none of the five fields differs, it returns null.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val older: Download = oldList!!.get(oldItemPosition)
            val newer: Download = newList!!.get(newItemPosition)
            val diff: Bundle = Bundle()
            if (older.id != newer.id) {
                diff.putLong("id", older.id)
            }
            if (older.path != newer.path) {
                diff.putString("path", older.path)
            }
            if (older.status != newer.status) {
                diff.putString("status", older.status)
            }
            if (older.downloaded != newer.downloaded) {
                diff.putLong("downloaded", older.downloaded)
            }
            if (older.progress != newer.progress) {
                diff.putLong("progress", older.progress)
            }
            return if (diff.size() == 0) null else diff
        }
    }

    /**
     * Every callback receives the layout position of the row at click time. onItemClick is used
     * for both taps and long presses.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int)

        fun onIconClick(position: Int)

        fun onRemoveClick(position: Int)
    }

    /**
     * Kotlin runs initializers in declaration order, so this block runs last. inflater and
     * clickListener have no initializers, which makes these assignments required.
     */
    init {
        clickListener = itemClickListener
        inflater = LayoutInflater.from(context)
    }
}
