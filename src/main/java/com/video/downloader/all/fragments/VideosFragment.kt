/*
 * Shows the device's video files in a selectable grid once both storage permissions are granted,
 * and supports deleting, renaming, sharing and inspecting them. Each resume checks the permission,
 * and loadVideos then observes FileLiveData or reloads its first page. onFilesLoaded drops entries
 * whose file is gone and appends the rest to the shared files list that the adapter reads, while
 * scrolling requests further pages. Taps and long presses toggle files in the adapter's selection
 * set, which starts, retitles or finishes a contextual ActionMode. Finishing that mode clears the
 * selection, so each action reads the selection before it finishes the mode.
 */
package com.video.downloader.all.fragments

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArraySet
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.video.downloader.all.AVDApp
import com.video.downloader.all.Intro
import com.video.downloader.all.R
import com.video.downloader.all.VideoPlayerActivity
import com.video.downloader.all.WebActivity
import com.video.downloader.all.databinding.LayoutVideosBinding
import com.video.downloader.all.databinding.VideoItemBinding
import com.video.downloader.all.helper.DetailDialog
import com.video.downloader.all.helper.FileHandler
import com.video.downloader.all.helper.util.FileUtil
import com.video.downloader.all.livedata.FileLiveData
import com.video.downloader.all.model.FileType
import com.video.downloader.all.model.SendItem
import com.video.downloader.all.view.EndlessRecyclerViewScrollListener

import dagger.android.support.AndroidSupportInjection

import java.io.File

import javax.inject.Inject

import org.apache.commons.io.FilenameUtils

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

import timber.log.Timber

/**
 * Retains its instance, so the files list and the loader survive configuration changes while the
 * view and the adapter are rebuilt in onViewCreated.
 */
class VideosFragment : BaseFragment() {
    /**
     * Set in onCreateView; the !! uses below assume the view exists when they run.
     */
    private var binding: LayoutVideosBinding? = null
    var adapter: VideoTypeAdapter? = null
        private set
    /**
     * Created on the first loadVideos call; the scroll listener checks isInitialized because a
     * scroll event can arrive before any load.
     */
    internal lateinit var fileLiveData: FileLiveData
    /**
     * Non-null only while the contextual bar is shown; onDestroyActionMode resets it to null.
     */
    private var actionMode: ActionMode? = null
    @Inject
    lateinit var fileHandler: FileHandler
    var glideManager: RequestManager? = null
        private set
    private val fragmentName = "displayFragment"
    /**
     * Single backing list for the grid; adapter positions index into it, and pages are appended to
     * it rather than replacing it.
     */
    private val files: ArrayList<SendItem> = ArrayList()
    /**
     * Runs after every selection toggle, with the count already updated: a non-zero count starts
     * the mode if needed and sets the title to the count, two spaces and the selected-items
     * string, so two files give "2" first; a zero count finishes the mode, which also clears the
     * adapter's selection.
     */
    private val itemClickListener: VideosFragment.OnItemClickListener =
        object : OnItemClickListener {
            override fun onSelectionChanged(file: File?) {
                if (adapter!!.selectedFiles.size > 0) {
                    // Start the contextual action mode on the first selection
                    if (actionMode == null) {
                        val activity: Activity = requireActivity()
                        actionMode = activity.startActionMode(actionModeCallback)
                    }
                    actionMode!!.title =
                        "${adapter!!.selectedFiles.size}  ${getString(R.string.info_items_selected)}"
                } else if (actionMode != null) {
                    actionMode!!.finish()
                }
            }
        }

    /**
     * Injection happens here, after onViewCreated, so fileHandler is usable only from this point
     * on, which covers the action-mode handlers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // A true visibility value reloads the list; false and null are ignored in
        // onRefreshRequested.
        viewModel
            .isVisible
            .observe(
                viewLifecycleOwner,
                Observer<Boolean> { onRefreshRequested(it) })
        // Tab changes can close an open action mode; see onBottomIndexChanged.
        viewModel
            .selectedTab
            .observe(
                viewLifecycleOwner,
                Observer<Int> {
                    this.onBottomIndexChanged(it)
                })
        // Writes the current time in milliseconds to timestamp.
        viewModel.timestamp.value = System.currentTimeMillis()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.tag(logTag).d("onAttach: ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutVideosBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a return to this screen either reloads the first page or shows
        // the permission view again.
        checkStoragePermission()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays until onFilesLoaded, or the permission check, hides it.
        binding!!.progress.visibility = View.VISIBLE
        // Glide is bound to the recycler, and a failed thumbnail load shows the same drawable as
        // the placeholder.
        glideManager = Glide.with(binding!!.recycler)
        glideManager!!.applyDefaultRequestOptions(
            RequestOptions()
                .placeholder(R.drawable.ic_video_thumb)
                .error(R.drawable.ic_video_thumb)
        )
        // The column count is read once here, so a new orientation applies only when the view is
        // recreated.
        val layoutManager = GridLayoutManager(requireActivity(), spanCount)
        binding!!
            .recycler
            .setOnScrollListener(object :
                EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(
                    page: Int,
                    totalItemsCount: Int,
                    view: RecyclerView?
                ) {
                    // Page numbers come from the endless-scroll listener and go straight to the
                    // loader.
                    if (this@VideosFragment::fileLiveData.isInitialized) fileLiveData.loadPage(page)
                }
            })
        binding!!.recycler.layoutManager = layoutManager
        adapter = VideoTypeAdapter(requireActivity())
        binding!!.recycler.adapter = adapter
        binding!!.help.isClickable = true
        binding!!.help
            .setOnClickListener { helpButton: View? -> openIntro(helpButton!!) }
    }

    /**
     * The first call builds the loader for the VIDEO type with the application context. Observing
     * uses viewLifecycleOwner, so the first call must come after the view exists, and an observer
     * tied to an earlier view does not block a new one.
     */
    fun loadVideos() {
        Timber.tag(logTag).d("inside init loader Videos")
        if (!this::fileLiveData.isInitialized) fileLiveData =
            FileLiveData(
                AVDApp.appContext,
                FileType.VIDEO
            )
        // A reload (resume, rename, delete, refresh) queries the first page again into an emptied
        // list instead of adding another observer.
        if (fileLiveData.hasObservers()) {
            videoFiles.clear()
            adapter?.notifyDataSetChanged()
            fileLiveData.loadPage(0)
        } else fileLiveData.observe(
            viewLifecycleOwner,
            Observer<ArrayList<SendItem>> { files: ArrayList<SendItem> ->
                this.onFilesLoaded(
                    files
                )
            })
    }

    /**
     * Both read and write permissions are required; if either is missing, the list, spinner and
     * empty view are hidden and the permission view is shown instead.
     */
    fun checkStoragePermission() {
        Timber.tag(logTag).d("Show storage button pressed. Checking permission.")
        val perms = arrayOf(
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE
        )
        if (EasyPermissions.hasPermissions(
                requireActivity(),
                *perms
            )
        ) {
            Timber.tag(logTag).d("storage permission has already been granted. getting videos")
            loadVideos()
        } else {
            // Without a view there are no bindings to update, so nothing is shown until a later
            // resume.
            if (view != null) {
                binding!!.progress.visibility = View.GONE
                binding!!.recycler.visibility = View.GONE
                binding!!.emptyView.visibility = View.GONE
                binding!!.permissionView.visibility = View.VISIBLE
                binding!!.buttonPermit.isClickable = true
                binding!!
                    .buttonPermit
                    .setOnClickListener { view: View ->
                        requestPermissions(
                            perms,
                            view
                        )
                    }
            }
        }
    }

    // More grid columns in landscape orientation
    val spanCount: Int
        get() {
            return if (AVDApp.appContext.resources
                        .configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ) 5 else 3
        }

    interface OnItemClickListener {
        fun onSelectionChanged(file: File?)
    }

    /**
     * An inner class, so it reads the fragment's videoFiles, glideManager and itemClickListener
     * directly. Selection is stored as a set of File objects, which compare by path, so the same
     * path can be selected only once.
     */
    inner class VideoTypeAdapter constructor(activity: Activity?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val context: Context?
        private val selection: ArraySet<File> = ArraySet()
        private var inflater: LayoutInflater

        init {
            context = activity
            inflater = LayoutInflater.from(activity)
        }

        /**
         * Rebinds every row so that all check marks are hidden again.
         */
        fun clearSelection() {
            selection.clear()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding: VideoItemBinding = VideoItemBinding.inflate(inflater, parent, false)
            return GridViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            if (holder is GridViewHolder) {
                // Builds the File the same way the click handlers do, so the selection lookups
                // below match the same paths.
                val path: String = videoFiles.get(position).path!!
                val file: File = File(path)
                glideManager!!.load(file).into(holder.binding.image)
                // Both branches are needed because recycled holders keep the check mark state of
                // the row they showed before.
                if (selection.contains(file)) {
                    holder.binding.check.visibility = View.VISIBLE
                } else {
                    holder.binding.check.visibility = View.GONE
                }
            }
        }

        override fun getItemCount(): Int {
            return videoFiles.size
        }

        /**
         * Returns the live set rather than a copy, so the holders' add and remove calls change the
         * adapter's selection directly.
         */
        val selectedFiles: ArraySet<File>
            get() = selection

        inner class GridViewHolder constructor(val binding: VideoItemBinding) :
            RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {
            init {
                binding.image.isClickable = true
                binding.image.setOnClickListener(this)
                binding.image.setOnLongClickListener(this)
            }

            /**
             * Always toggles the pressed file, and returning true consumes the press so no click
             * follows it.
             */
            override fun onLongClick(view: View): Boolean {
                val position: Int = layoutPosition
                if (position != RecyclerView.NO_POSITION && videoFiles[position] is SendItem) {
                    val path: String = videoFiles[position].path!!
                    val file = File(path)
                    if (selectedFiles.contains(file)) {
                        binding.check.visibility = View.GONE
                        selectedFiles.remove(file)
                        itemClickListener.onSelectionChanged(file)
                    } else {
                        binding.check.visibility = View.VISIBLE
                        selectedFiles.add(file)
                        itemClickListener.onSelectionChanged(file)
                    }
                }
                return true
            }

            /**
             * Reads the position at click time and checks it against the list size, because the
             * list can be cleared or changed after the row was bound.
             */
            override fun onClick(view: View) {
                val position: Int = layoutPosition
                if (position != RecyclerView.NO_POSITION && videoFiles
                        .size > position && videoFiles[position] is SendItem
                ) {
                    val path: String = videoFiles[position].path!!
                    val file = File(path)
                    // While a selection is active, clicks toggle the selection instead of opening
                    if (selectedFiles.size > 0) {
                        if (selectedFiles.contains(file)) {
                            binding.check.visibility = View.GONE
                            selectedFiles.remove(file)
                            itemClickListener.onSelectionChanged(file)
                        } else {
                            binding.check.visibility = View.VISIBLE
                            selectedFiles.add(file)
                            itemClickListener.onSelectionChanged(file)
                        }
                    } else {
                        // The extension comes without its dot and is compared case-sensitively:
                        // "clip.mp4" gives "mp4" and opens the in-app player, while "clip.MP4"
                        // goes to FileUtil.openFile.
                        val ext: String = FilenameUtils.getExtension(file.name)
                        Timber.tag("VideoTypeAdapter").d("onClick: ext $ext")
                        if (videoExtensions.contains(ext)) {
                            try {
                                Timber.tag(logTag).d("onClick: playing in app")
                                val intent: Intent =
                                    Intent(
                                        requireActivity(),
                                        VideoPlayerActivity::class.java
                                    )
                                // The player receives the absolute path under the "DATA" extra.
                                intent.putExtra("DATA", file.absolutePath)
                                startActivity(intent)
                            } catch (e: Exception) {
                                Timber.tag("VideoTypeAdapter").d("exception: on play $e")
                                FileUtil.openFile(file, context)
                            }
                        } else {
                            FileUtil.openFile(file, context)
                        }
                    }
                }
            }
        }
    }

    /**
     * The same list object as files, so clearing or appending through either name affects the
     * adapter.
     */
    val videoFiles: ArrayList<SendItem>
        get() = files
    /**
     * Runs when the confirmation dialog's OK button is pressed, and deletes every file in the
     * current selection.
     */
    private fun onDeleteConfirmed(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
        var deleted = true
        for (file: File in adapter!!.selectedFiles) {
            try {
                // delete() is called before deleted is read, so each file is still attempted after
                // an earlier failure: with three files where the second fails, the third is still
                // deleted and the result is false.
                deleted = file.delete() && deleted
            } catch (exception: Exception) {
                deleted = false
                Timber.tag(logTag).d("exception in OPRATION_DELTE ${exception.localizedMessage}")
                Toast.makeText(
                    requireActivity(),
                    R.string.file_delete_failed,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            // Media store cleanup runs only for paths whose file is gone after delete().
            if (!file.exists()) {
                FileUtil.deleteFromMediaStore(AVDApp.appContext, file.absolutePath)
                // After the scan, its callback removes the row at the URI the scanner reports,
                // through deleteFromMediaStore.
                MediaScannerConnection.scanFile(
                    AVDApp.appContext,
                    arrayOf<String>(file.absolutePath),
                    arrayOf<String>("video/*")
                ) { path: String, uri: Uri -> deleteFromMediaStore(path, uri) }
            }
        }
        // This toast tells success only when every selected file was deleted.
        Toast.makeText(requireActivity(), if (deleted) R.string.delete_success else R.string.file_delete_failed, Toast.LENGTH_SHORT)
            .show()
        // Finishing the mode clears the selection, so this must come after the loop that reads it.
        if (actionMode != null) {
            actionMode!!.finish()
        }
        // Requeries from the first page so that deleted entries leave the grid.
        loadVideos()
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Drives the contextual bar that is started from the selection listener.
     */
    private val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(
            mode: ActionMode,
            menu: Menu
        ): Boolean {
            val inflater: MenuInflater = mode.menuInflater
            inflater.inflate(R.menu.menu_action_mode, menu)
            return true
        }

        override fun onPrepareActionMode(
            mode: ActionMode,
            menu: Menu
        ): Boolean {
            // Share and rename only apply to a single file
            if (adapter!!.selectedFiles.size > 1) {
                menu.findItem(R.id.share).isVisible = false
                menu.findItem(R.id.rename).isVisible = false
            } else {
                menu.findItem(R.id.share).isVisible = true
                menu.findItem(R.id.rename).isVisible = true
            }
            return true
        }

        // Delete and share return true; rename and details fall through to the final false, as do
        // unknown items.
        override fun onActionItemClicked(
            mode: ActionMode,
            menuItem: MenuItem
        ): Boolean {
            when (menuItem.itemId) {
                R.id.delete -> {
                    Timber.tag(logTag).d("onActionItemClicked: delete " + adapter!!.selectedFiles.size)
                    // Nothing is deleted until the positive button is pressed; cancel only closes
                    // the dialog.
                    val alertDialog: AlertDialog.Builder =
                        AlertDialog.Builder(requireActivity(), R.style.MyAlertDialogStyle)
                    alertDialog.setTitle(R.string.delete_files)
                    alertDialog.setMessage(R.string.alert_message_delete)
                    alertDialog.setPositiveButton(R.string.ok) {
                            dialog: DialogInterface?, which: Int ->
                        onDeleteConfirmed(
                            dialog,
                            which
                        )
                    }
                    alertDialog.setNegativeButton(R.string.cancel) {
                            dialog: DialogInterface?, which: Int ->
                        onCancelClicked(
                            dialog,
                            which
                        )
                    }
                    alertDialog.show()
                    return true
                }

                R.id.rename -> {
                    // Copies the set into a list so its single entry can be read by index and kept
                    // after the selection is cleared.
                    val renameItems: ArrayList<File?> = ArrayList(adapter!!.selectedFiles)
                    if (renameItems.size == 1) {
                        // The list reloads only when the callback reports a successful rename.
                        fileHandler.showRenameDialog(
                            requireActivity(),
                            renameItems.get(0)!!
                        ) { renamed ->
                            if (renamed) {
                                loadVideos()
                            }
                        }
                    }
                    // The mode finishes right after the dialog opens, without waiting for the
                    // rename, which is why the file was copied out first.
                    if (actionMode != null) {
                        actionMode!!.finish()
                    }
                }

                R.id.share -> {
                    if (adapter!!.selectedFiles.size > 0) {
                        // Passes a copy of the selection, so finishing the mode afterwards does
                        // not empty the list being shared.
                        fileHandler.shareFiles(
                            requireActivity() as AppCompatActivity,
                            binding!!.recycler,
                            ArrayList(
                                adapter!!.selectedFiles
                            )
                        )
                    }
                    if (actionMode != null) {
                        actionMode!!.finish()
                    }
                    return true
                }
                R.id.details -> {
                    // The dialog gets its own copy of the selected files before the mode finishes
                    // and clears the selection.
                    val detailDialog: DetailDialog =
                        DetailDialog(
                            requireActivity(),
                            ArrayList(adapter!!.selectedFiles)
                        )
                    detailDialog.show()
                    if (actionMode != null) {
                        actionMode!!.finish()
                    }
                }
                else -> {}
            }
            return false
        }

        // Reached by every finish() call and by the user closing the bar, so both the mode
        // reference and the selection are reset in one place.
        override fun onDestroyActionMode(mode: ActionMode) {
            actionMode = null
            adapter!!.clearSelection()
        }
    }

    private fun onCancelClicked(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
    }

    /**
     * Only the URI is used; the row it names is removed from the content resolver.
     */
    private fun deleteFromMediaStore(
        path: String,
        uri: Uri
    ) {
        AVDApp.appContext.contentResolver.delete(uri, null, null)
    }

    private fun onFilesLoaded(files: ArrayList<SendItem>?) {
        // Null or empty input shows the empty view when nothing is listed yet; the check uses the
        // unfiltered list, so if every file is missing the recycler is shown with nothing added.
        if (files != null && files.isNotEmpty()) {
            // Skip entries whose file no longer exists on disk
            val existingFiles: ArrayList<SendItem> = ArrayList()
            // Checks each entry on disk at load time, so a file removed since the index was built
            // is never shown.
            for (file in files) {
                if (File(file.path).exists()) {
                    existingFiles.add(file)
                }
            }
            Timber.tag(logTag).d("files found ${existingFiles.size} ")
            binding!!.progress.visibility = View.GONE
            binding!!.emptyView.visibility = View.GONE
            binding!!.permissionView.visibility = View.GONE
            binding!!.recycler.visibility = View.VISIBLE
            // The append is posted to the recycler, so the list changes in a later main-thread
            // pass rather than during this LiveData callback.
            binding!!
                .recycler
                .post {
                    addFiles(
                        existingFiles
                    )
                }
        } else if (videoFiles.isEmpty()) {
            binding!!.progress.visibility = View.GONE
            binding!!.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Appends instead of replacing, so successive pages accumulate; only loadVideos empties the
     * list before a reload.
     */
    private fun addFiles(files: ArrayList<SendItem>?) {
        videoFiles.addAll(files!!)
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Only an explicit true triggers a reload.
     */
    private fun onRefreshRequested(refresh: Boolean?) {
        if (refresh != null) {
            if (refresh) {
                loadVideos()
            }
        }
    }

    /**
     * Selecting any tab index other than 2 closes an open action mode, which also clears the
     * selection; null is ignored.
     */
    private fun onBottomIndexChanged(bottomIndex: Int?) {
        if (bottomIndex != null) {
            if (bottomIndex != 2) {
                Timber.tag(logTag).d("onChanged: bottomIndex changeed from 3")
                if (actionMode != null) {
                    actionMode!!.finish()
                }
            }
        }
    }

    companion object {
        // Extensions played by the in-app player
        val videoExtensions: ArrayList<String>
            get() {
                val extensions: ArrayList<String> = ArrayList()
                extensions.add("3gp")
                extensions.add("mp4")
                extensions.add("webm")
                extensions.add("mkv")
                return extensions
            }
    }

    /**
     * The clicked view is not used; the intro screen is always started.
     */
    private fun openIntro(view: View) {
        val intent: Intent = Intent(requireActivity(), Intro::class.java)
        startActivity(intent)
    }

    /**
     * The view argument is not used. EasyPermissions shows the rationale with permit and deny
     * buttons before asking for both permissions.
     */
    private fun requestPermissions(
        perms: Array<String>,
        view: View
    ) {
        Timber.tag(logTag).d("onClick: permit button")
        // The storage request code identifies this request when EasyPermissions reports the result.
        EasyPermissions.requestPermissions(
            PermissionRequest.Builder(requireActivity(), WebActivity.requestCode(), *perms)
                .setRationale(R.string.storage_permission_message_access)
                .setPositiveButtonText(R.string.permit)
                .setNegativeButtonText(R.string.deny)
                .setTheme(R.style.MyAlertDialogStyle)
                .build()
        )
    }

    /**
     * Declares no members.
     */
    interface ListSelectionListener
}
