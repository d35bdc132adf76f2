/*
 * Shows the stored downloads in one of two modes held in state: 1 lists completed entries and any
 * other value lists unfinished ones. From each row the user can open, share, pause, resume, retry,
 * remove or delete an entry. observeDownloads attaches three sources to the view lifecycle: a list
 * query from the activity-scoped BrowserViewModel that replaces the adapter list, an injected
 * progress LiveData, and a fresh completion LiveData; the last two both feed updateDownloadList,
 * which patches single rows. Row taps store the row in currentItem and either open the file or
 * show a bottom sheet whose hidden entries are recorded in disabledItems; onMenuItemClick later
 * reads both fields to pick and gate the action. Transfers go through FileDownloader and the
 * injected AppDownloadListener, stored entries go through the view model, and count queries decide
 * whether the recycler or the help view is visible.
 */
package com.video.downloader.all.download

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.PopupMenu

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.kobakei.ratethisapp.RateThisApp
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.video.downloader.all.AVDApp
import com.video.downloader.all.Intro
import com.video.downloader.all.Notifier
import com.video.downloader.all.PrefsHelper
import com.video.downloader.all.R
import com.video.downloader.all.StartActivity
import com.video.downloader.all.VideoPlayerActivity
import com.video.downloader.all.WebActivity
import com.video.downloader.all.databinding.FragmentDownloadsBinding
import com.video.downloader.all.db.dao.BrowserDao
import com.video.downloader.all.db.entity.Download
import com.video.downloader.all.helper.util.ClipboardUtils
import com.video.downloader.all.helper.util.FileUtil
import com.video.downloader.all.helper.util.Util
import com.video.downloader.all.livedata.BrowserViewModel
import com.video.downloader.all.livedata.DownloadCompleteLiveData
import com.video.downloader.all.livedata.DownloadLiveData
import com.video.downloader.all.view.SpacesItemDecoration

import dagger.android.support.AndroidSupportInjection

import java.io.File
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

import javax.inject.Inject

import kotlin.jvm.JvmField

import timber.log.Timber

/**
 * Implements DownloadsAdapter.ItemClickListener, so the adapter reports row, icon and remove taps
 * to this fragment by position.
 */
class DownloadFragment : Fragment(), DownloadsAdapter.ItemClickListener {
    /**
     * Log tag used by every Timber call in this class.
     */
    private var tag = DownloadFragment::class.java.simpleName
    @JvmField
    @Inject
    var downloadLiveData: DownloadLiveData? = null
    /**
     * Display mode. onCreate reads it from the arguments, onViewCreated and onActivityCreated
     * overwrite it from saved state, and onSaveInstanceState writes it back, so a recreated view
     * keeps its mode.
     */
    var state = 0
    var delay: Long = 0
    private var adapter: DownloadsAdapter? = null
    /**
     * The row last picked by onIconClick or showItemMenu. The companion's menu handlers act on it,
     * so it must be set before onMenuItemClick runs.
     */
    lateinit var currentItem: Download
    private var _binding: FragmentDownloadsBinding? = null
    /**
     * Valid only from onCreateView onward; reading it earlier throws.
     */
    val binding: FragmentDownloadsBinding
        get() = _binding!!
    /**
     * Menu indices hidden for currentItem. showItemMenu sets them, and onMenuItemClick checks them
     * again so that a hidden action is refused.
     */
    lateinit var disabledItems: Array<Int>
    /**
     * Scoped to the activity, so it is shared with the host. Several methods fetch it lazily
     * because onViewCreated runs before onActivityCreated has set it.
     */
    private var viewModel: BrowserViewModel? = null
    // The sources this view observes now; each is let go before its next one is observed.
    private var completeLiveData: DownloadCompleteLiveData? = null
    /**
     * The finished or unfinished list query, whichever mode was observed last.
     */
    private var listLiveData: LiveData<List<Download>>? = null
    /**
     * Download count query; it is observed only while the current list query delivered an empty
     * list.
     */
    private var countLiveData: LiveData<Long>? = null

    @Inject
    lateinit var executor: Executor

    @Inject
    lateinit var browserDao: BrowserDao

    @Inject
    lateinit var downloadListener: AppDownloadListener

    @Inject
    lateinit var notifier: Notifier
    private var resumed = true
    /**
     * Only the mode is saved; the rows are reloaded from the view model when the fragment is
     * recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("state", state)
        Timber.tag(tag).d("onSaveInstanceState: ")
    }

    /**
     * This runs after onViewCreated, so the first observeDownloads has already used the state
     * restored there. Restoring it again here only affects later calls, such as the one from
     * onResume.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AndroidSupportInjection.inject(this)
        if (viewModel == null) {
            viewModel = ViewModelProvider(requireActivity()).get(BrowserViewModel::class.java)
        }
        Timber.tag(tag).d("onActivityCreated: ")
        if (savedInstanceState != null) {
            state = savedInstanceState.getInt("state")
        }
    }

    /**
     * The arguments give the initial mode; a saved state, when present, overrides it later in the
     * lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null && bundle.containsKey("state")) {
            state = bundle.getInt("state")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDownloadsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        Timber.tag(tag).d("onPause")
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Posting null replaces the last progress value held by downloadLiveData.
        // onDownloadChanged drops null, so this post changes no row.
        downloadLiveData!!.postValue(null)
        Timber.tag(tag).d("onResume")
        // Registers every observer again, in place of those added by onViewCreated or by an
        // earlier resume.
        observeDownloads()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag(tag).d("onCreateView: ")
        if (savedInstanceState != null && savedInstanceState.containsKey("state")) {
            state = savedInstanceState.getInt("state")
        }
        // A grid with one span lays the rows out as a single column.
        binding.recycler.setLayoutManager(GridLayoutManager(activity, 1))
        val margin = resources.getDimensionPixelSize(R.dimen.feed_item_margin_vertical)
        binding.recycler.addItemDecoration(SpacesItemDecoration(margin))
        binding.recycler.setHasFixedSize(true)
        adapter = DownloadsAdapter(requireActivity(), this)
        // Stable ids let the recycler keep rows matched across downloads updates and notify calls.
        adapter!!.setHasStableIds(true)
        binding.recycler.setAdapter(adapter)
        observeDownloads()
        Timber.tag(tag).d("onCreateView state was $state")
    }

    /**
     * observeDownloads is called from both onViewCreated and onResume. The observers are tied to
     * viewLifecycleOwner, so they stop with the view, and each call first removes the ones the
     * previous call added.
     */
    fun observeDownloads() {
        delay = 10L
        // Injection happens here too because onViewCreated calls this before onActivityCreated
        // injects. Without it, downloadLiveData and the other injected fields would still be unset
        // on the first call.
        AndroidSupportInjection.inject(this)
        // state 1 lists the completed downloads, any other state the unfinished ones
        if (state == 1) {
            observeCompletedDownloads()
        } else {
            observeUnfinishedDownloads()
        }
        // The old progress observers go first, so repeated calls do not stack observers that would
        // patch each row more than once.
        downloadLiveData!!.removeObservers(viewLifecycleOwner)
        downloadLiveData!!.observe(
            viewLifecycleOwner
        ) { download -> onDownloadChanged(this@DownloadFragment, download) }
        // A new completion source is created on each call and observed only for this view's
        // lifetime, in place of the previous one.
        completeLiveData?.removeObservers(viewLifecycleOwner)
        completeLiveData = DownloadCompleteLiveData(AVDApp.getInstance())
        completeLiveData!!.observe(
            viewLifecycleOwner
        ) { download -> onDownloadCompleted(this@DownloadFragment, download) }
    }

    /**
     * Synchronized because both the progress and completion observers feed this method, and each
     * does a contains/indexOf/mutate sequence on the same adapter list. Matching depends on
     * Download equality, not list position; the row of the same id first takes the update, so a
     * download keeps one row (and one stable id).
     */
    @Synchronized
    fun updateDownloadList(download: Download, complete: Boolean) {
        // Whichever branch follows, a row with the same id is first replaced in place without a
        // notify call. For example, a progress update for id 7 sitting at index 2 overwrites index
        // 2 here. The unfinished branch then finds that same object and calls
        // notifyItemChanged(2).
        adapter!!.downloads.indexOfFirst { it.id == download.id }.let { if (it >= 0) adapter!!.downloads[it] = download }
        if (!complete) {
            // Updates for the download being paused or removed are skipped while it is
            // unfinished. Its completion still comes through the complete branch.
            if (downloadListener.removingDownload != null && downloadListener.removingDownload == download) {
                return
            }
            Timber.tag(tag).d("onChanged: downloadLiveData $download")
            // In completed mode a finished download is appended if it is absent. The finished list
            // is then queried again, and that query replaces adapter.downloads when it delivers.
            if (state == 1) {
                if (download.status == "STATUS_COMPLETED") {
                    if (!adapter!!.downloads.contains(download)) {
                        adapter!!.downloads.add(download)
                        adapter!!.notifyItemInserted(adapter!!.downloads.indexOf(download))
                    }
                    observeCompletedDownloads()
                }
            } else {
                // In unfinished mode a download that reached completion leaves the list, and any
                // other status is added or refreshed.
                if (download.status == "STATUS_COMPLETED") {
                    if (adapter!!.downloads.contains(download)) {
                        // The index is taken before removeAt, because notifyItemRemoved needs the
                        // position the row had before it was removed.
                        val index = adapter!!.downloads.indexOf(download)
                        if (index > -1) {
                            adapter!!.downloads.removeAt(index)
                            adapter!!.notifyItemRemoved(index)
                        }
                    }
                } else {
                    if (!adapter!!.downloads.contains(download)) {
                        adapter!!.downloads.add(download)
                        adapter!!.notifyItemInserted(adapter!!.downloads.indexOf(download))
                    } else {
                        adapter!!.downloads[adapter!!.downloads.indexOf(download)] =
                            download
                        adapter!!.notifyItemChanged(adapter!!.downloads.indexOf(download))
                    }
                }
            }
        } else {
            // Completion events skip the status check. In completed mode the row is appended; in
            // unfinished mode it is removed.
            if (state == 1) {
                if (!adapter!!.downloads.contains(download)) {
                    adapter!!.downloads.add(download)
                    adapter!!.notifyItemInserted(adapter!!.downloads.indexOf(download))
                }
            } else {
                if (adapter!!.downloads.contains(download)) {
                    val index = adapter!!.downloads.indexOf(download)
                    if (index > -1) {
                        adapter!!.downloads.removeAt(index)
                        adapter!!.notifyItemRemoved(index)
                    }
                }
            }
        }
    }

    /**
     * Swaps the list observer for one on the finished downloads query. Each non-empty delivery
     * replaces the adapter list and shows the recycler, while an empty one leaves visibility to
     * the download count. Unlike observeUnfinishedDownloads, this does not clear the adapter list
     * before the query delivers, so the previous rows stay until then.
     */
    fun observeCompletedDownloads() {
        Timber.tag(tag).d(" loadCompleted: ")
        if (viewModel == null) {
            viewModel = ViewModelProvider(requireActivity()).get(BrowserViewModel::class.java)
        }
        listLiveData?.removeObservers(viewLifecycleOwner)
        listLiveData = viewModel!!.getFinishedDownloads()
        listLiveData!!.observe(
            viewLifecycleOwner
        ) { downloads ->
            if (downloads != null && !downloads.isEmpty()) {
                // The review prompt is requested once. The flag is written before the request, so
                // after it is stored, later deliveries skip the prompt whether or not the flow
                // succeeded.
                if (downloads.size > 0 && !PrefsHelper.getBoolean(
                        "download_rate",
                        false
                    )
                ) {
                    PrefsHelper.putBooleanAsync("download_rate", true)
                    val inApp = ReviewManagerFactory.create(requireActivity())
                    val request = inApp.requestReviewFlow()
                    request.addOnCompleteListener { request ->
                        onReviewRequestComplete(
                            inApp,
                            this@DownloadFragment,
                            request
                        )
                    }
                }
                // Entries whose file is gone from disk are collected and handed to
                // deleteDownloads. The adapter still gets the full list, including those entries.
                val missingDownloads: MutableList<Download> = CopyOnWriteArrayList()
                Timber.tag(tag)
                    .d(" loadCompleted: size " + downloads.size)
                for (download in downloads) {
                    val file = File(download.path)
                    if (!file.exists()) {
                        missingDownloads.add(download)
                    }
                }
                // The adapter gets its own mutable copy, so the later row inserts and removals do
                // not touch the list the query delivered.
                adapter!!.downloads = downloads.toMutableList()
                binding.emptyView.visibility = View.GONE
                binding.recycler.visibility = View.VISIBLE
                // The delete call runs only when at least one file was found missing.
                if (missingDownloads.size > 0) viewModel!!.deleteDownloads(missingDownloads)
            } else {
                // With nothing finished, the count decides between the recycler and the empty
                // view. The previous count observer is removed so that only one stays attached.
                countLiveData?.removeObservers(viewLifecycleOwner)
                countLiveData = viewModel!!.getDownloadCount()
                countLiveData!!.observe(
                    viewLifecycleOwner
                ) { count -> onDownloadCountChanged(this@DownloadFragment, count) }
            }
        }
    }

    fun observeUnfinishedDownloads() {
        // The list is emptied first, so rows from the other mode are not shown while the
        // unfinished query is pending.
        adapter!!.downloads = ArrayList()
        // Looks the view model up directly rather than through the viewModel field.
        // ViewModelProvider returns the same instance for the same activity and class, so both
        // refer to one object.
        val model = ViewModelProvider(requireActivity()).get(BrowserViewModel::class.java)
        listLiveData?.removeObservers(viewLifecycleOwner)
        listLiveData = model.getUnfinishedDownloads()
        listLiveData!!.observe(viewLifecycleOwner) { downloads ->
            onUnfinishedDownloadsLoaded(this@DownloadFragment, model, downloads)
        }
    }

    /**
     * Removes the stored entry and its row but leaves the file on disk, unlike showDeleteDialog.
     * An unfinished download is paused first so the listener stops its transfer.
     */
    fun showRemoveDialog(download: Download?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            requireActivity(), R.style.MyAlertDialogStyle
        )
        builder.setTitle(R.string.delete_files)
        builder.setMessage(download!!.filename)
        builder.setPositiveButton("OK", DialogInterface.OnClickListener { dialog, which ->
            if (download.status != "STATUS_COMPLETED") {
                if (downloadListener != null) {
                    downloadListener.pauseDownload(download)
                }
            }
            if (adapter!!.downloads.contains(download)) {
                if (viewModel == null) {
                    viewModel = ViewModelProvider(requireActivity()).get(
                        BrowserViewModel::class.java
                    )
                }
                viewModel!!.deleteDownload(download)
                val index = adapter!!.downloads.indexOf(download)
                adapter!!.downloads.remove(download)
                adapter!!.notifyItemRemoved(index)
            } else {
                if (viewModel == null) {
                    viewModel = ViewModelProvider(requireActivity()).get(
                        BrowserViewModel::class.java
                    )
                }
                viewModel!!.deleteDownload(download)
                observeDownloads()
            }
            // Notifications are keyed by the download id, so both branches cancel the same one.
            notifier.cancelNotification(download.id)
        })
        builder.setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { _, _ -> })
        // No dialog is shown on a finishing activity, and nothing is removed in that case.
        if (!requireActivity().isFinishing) {
            builder.show()
        }
    }

    /**
     * Deletes the stored entry, the row, the file and its .temp companion. The download is paused
     * first whatever its status, and nothing happens without an attached activity.
     */
    fun showDeleteDialog(download: Download?) {
        if (activity != null) {
            val builder = AlertDialog.Builder(
                requireActivity(), R.style.MyAlertDialogStyle
            )
            builder.setTitle(download!!.filename)
            builder.setMessage(getString(R.string.delete_files))
            builder.setPositiveButton(R.string.ok) { dialog, which ->
                if (downloadListener != null) {
                    downloadListener.pauseDownload(download)
                }
                if (viewModel == null) {
                    viewModel = ViewModelProvider(requireActivity()).get(
                        BrowserViewModel::class.java
                    )
                }
                viewModel!!.deleteDownload(download)
                if (adapter!!.downloads.contains(download)) {
                    // The index is read before remove, because notifyItemRemoved needs the old
                    // position.
                    val index = adapter!!.downloads.indexOf(download)
                    if (index > -1) {
                        adapter!!.downloads.remove(download)
                        adapter!!.notifyItemRemoved(index)
                    }
                }
                try {
                    var file = File(download.path)
                    if (file.exists()) {
                        file.delete()
                    }
                    // This is the same path plus ".temp" pair that startDownload clears before a
                    // restart.
                    file = File(download.path + ".temp")
                    if (file.exists()) {
                        file.delete()
                    }
                } catch (e: Exception) {
                    // A failed delete is only logged; the entry and the row are already gone at
                    // this point.
                    Timber.tag(tag).d("onClick: delete file $e")
                }
                // Posting the current time gives every observer of timestamp a new value, which
                // they receive as a change.
                viewModel!!.timestamp.postValue(System.currentTimeMillis())
                notifier.cancelNotification(download.id)
                dialog.cancel()
            }
            builder.setNegativeButton(R.string.cancel) { dialog, which -> dialog.cancel() }
            if (!requireActivity().isFinishing) {
                builder.show()
            }
        }
    }

    /**
     * Only a paused download restarts with its files kept. Every other status goes through
     * retryDownload, which deletes the files first; for example, a QUEUED entry chosen from the
     * resume entry starts over.
     */
    fun resumeDownload(download: Download?) {
        if (download!!.status == "STATUS_PAUSED") {
            Timber.tag(tag).d("resume: resume called")
            startDownload(download, false)
        } else {
            retryDownload(download)
        }
    }

    /**
     * Only an in-progress download is paused: the listener stops it, the entry is saved as
     * STATUS_PAUSED, and its row is redrawn. Any other status is retried instead.
     */
    fun pauseDownload(download: Download?) {
        if (download!!.status == "STATUS_IN_PROGRESS") {
            Timber.tag(tag).d("pause: pause called")
            if (downloadListener != null) {
                downloadListener.pauseDownload(download)
            }
            if (viewModel == null) {
                viewModel = ViewModelProvider(requireActivity()).get(
                    BrowserViewModel::class.java
                )
            }
            download.status = "STATUS_PAUSED"
            viewModel!!.updateDownload(download)
            if (adapter!!.downloads.contains(download)) {
                val index = adapter!!.downloads.indexOf(download)
                if (index > -1) {
                    adapter!!.notifyItemChanged(index)
                }
            }
        } else {
            retryDownload(download)
        }
    }

    /**
     * Stops the running transfer, then starts again with existing files deleted. The stored entry
     * is not deleted first: writes run unordered on the executor, so a delete could land after the
     * new entry, and startDownload's save replaces the entry of the same id anyway.
     */
    fun retryDownload(currentItem: Download) {
        // Stopping first keeps the old transfer from writing into the files that startDownload is
        // about to delete.
        if (downloadListener != null) {
            downloadListener.pauseDownload(currentItem)
        }
        // In completed mode the finished list is queried again, because the entry is about to be
        // saved as STATUS_QUEUED.
        if (state == 1) {
            observeCompletedDownloads()
        }
        startDownload(currentItem, true)
    }

    /**
     * Nothing happens when url or filename is empty. Otherwise a FileDownloader task is started
     * with the shared downloadListener, and the entry is saved as STATUS_QUEUED under the id
     * FileDownloader uses for that url and path.
     */
    fun startDownload(download: Download?, deleteExisting: Boolean) {
        if (!TextUtils.isEmpty(download!!.url) && !TextUtils.isEmpty(download.filename)) {
            if (viewModel == null) {
                viewModel = ViewModelProvider(requireActivity()).get(
                    BrowserViewModel::class.java
                )
            }
            val file = File(download.path)
            if (deleteExisting) {
                if (file.exists()) {
                    file.delete()
                }
                val tempFile = File(file.absolutePath + ".temp")
                if (tempFile.exists()) {
                    tempFile.delete()
                }
            }
            // The id is derived from the url and the target path, so the same url saved to the
            // same path always gives the same id. On a retry to the same path, newId therefore
            // equals download.id and the entry is overwritten in place.
            val downloadId = FileDownloadUtils.generateId(download.url, file.absolutePath, false)
            // At most 100 progress callbacks are made for the task, which bounds how often the
            // listener receives updates.
            FileDownloader.getImpl().create(download.url).setPath(file.absolutePath).setCallbackProgressTimes(100)
                .setListener(downloadListener).start()
            val newId = downloadId.toLong()
            // The stored entry is keyed by the old id, so drop it before saving under the new one
            if (newId != download.id) {
                viewModel!!.deleteDownload(download)
            }
            // The new id is written into this same object, so any list that still holds it sees
            // the new id.
            download.id = newId
            download.status = "STATUS_QUEUED"
            viewModel!!.saveDownload(download)
        }
    }

    /**
     * The four video extensions go to the in-app player with a one-item VIDEO_LIST. The check is
     * case-sensitive, so "CLIP.MP4" goes to the chooser instead. Other files open through a
     * chooser with the given type, which may be null.
     */
    fun openFile(file: File, type: String?) {
        try {
            if (file.name.endsWith(".mp4")
                || file.name.endsWith(".webm")
                || file.name.endsWith(".3gp")
                || file.name.endsWith(".mkv")
            ) {
                val intent = Intent(activity, VideoPlayerActivity::class.java)
                intent.putExtra("DATA", file.absolutePath)
                val videoFiles = ArrayList<String>()
                videoFiles.add(file.absolutePath)
                intent.putStringArrayListExtra("VIDEO_LIST", videoFiles)
                startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                val uri: Uri
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(file)
                } else {
                    uri = FileProvider.getUriForFile(
                        requireActivity(),
                        requireActivity().packageName + ".provider", file
                    )
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                intent.setDataAndType(uri, type)
                startActivity(Intent.createChooser(intent, getString(R.string.open_with)))
            }
        } catch (e: ActivityNotFoundException) {
            Snackbar.make(binding.recycler, R.string.activity_not_found, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Completed rows get the item menu and other rows go straight to the delete dialog; positions
     * at or past the item count are ignored.
     */
    override fun onRemoveClick(position: Int) {
        if (adapter!!.getItemCount() > position) {
            val download: Download = adapter!!.getItem(position) as Download
            if (download.status == "STATUS_COMPLETED") {

                showItemMenu(position)
            } else {
                showDeleteDialog(download)
            }
        }
    }

    /**
     * A completed row opens its file with a MIME type built from the extension, and any other
     * status shows the item menu. A null status does nothing, although currentItem is still set.
     */
    override fun onIconClick(position: Int) {
        if (adapter!!.getItemCount() > position) {
            if (adapter!!.getItem(position) == null) {
                return
            }

            currentItem = adapter!!.getItem(position) as Download
            if (currentItem.status != null) {
                if (currentItem.status == "STATUS_COMPLETED") {
                    var type: String?
                    Timber.tag(tag).d("path " + currentItem.path + " filename " + currentItem.filename)
                    val file = File(currentItem.path)
                    Timber.tag(tag).d(file.absolutePath + " file " + file.exists())
                    // The extension is lowercased before lookup. For example, if
                    // Util.getFileExtension gives "MP4" and "mp4" is in the video list, type
                    // becomes "video/mp4". Extensions in none of the lists use MimeTypeMap, which
                    // can yield null.
                    val extension: String = Util.getFileExtension(file.name).lowercase(Locale.getDefault())
                    type = if (Util.getAudioExtensions().contains(extension)) {
                        "audio/$extension"
                    } else if (Util.getVideoExtensions().contains(extension)) {
                        "video/$extension"
                    } else if (Util.getImageExtensions().contains(extension)) {
                        "image/$extension"
                    } else {
                        MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
                    }

                    openFile(file, type)
                } else {

                    showItemMenu(position)
                }
            }
        }
    }

    override fun onItemClick(position: Int) {
        showItemMenu(position)
    }

    /**
     * Builds the download menu, hides entries according to status, and shows it as a bottom sheet
     * whose clicks go to onMenuItemClick. Nothing is shown for a null row or when AVDApp.isPro()
     * returns true.
     */
    fun showItemMenu(position: Int) {
        if (adapter!!.getItemCount() > position) {
            if (adapter!!.getItem(position) == null || AVDApp.isPro()) {
                return
            }
            currentItem = adapter!!.getItem(position) as Download
            Timber.tag(tag).d("showDownloadDialog: for $currentItem")
            // Entries hidden per status: 0 lock, 1 redownload, 2 send, 3 remove,
            // 4 remove and delete, 5 pause, 6 resume
            if (currentItem.status != null) {
                if (currentItem.status == "STATUS_IN_PROGRESS") {
                    disabledItems = arrayOf(0, 2, 3, 6)
                } else if (currentItem.status == "STATUS_PAUSED") {
                    // For example, a paused download hides lock, send and pause, leaving resume,
                    // remove, remove and delete, and redownload visible.
                    disabledItems = arrayOf(0, 2, 5)
                } else if (currentItem.status == "STATUS_FAILED" || currentItem.status == "DATA_STATUS_ERROR") {
                    disabledItems = arrayOf(0, 2, 6, 5)
                } else if (currentItem.status == "STATUS_COMPLETED") {
                    disabledItems = arrayOf(1, 6, 5)
                } else if (currentItem.status == "STATUS_QUEUED" || currentItem.status == "DATA_STATUS_CONNECTED") {
                    disabledItems = arrayOf(0, 2, 4, 5)
                } else if (currentItem.status == "DATA_STATUS_RETRY") {
                    disabledItems = arrayOf(0, 2, 4, 5)
                } else {
                    disabledItems = arrayOf(0, 2, 4, 6, 5)
                }
            }
            // The popup only serves to inflate menu_download into a Menu and is never shown
            // itself; the bottom sheet renders that Menu.
            val popupMenu = PopupMenu(activity, null)
            val menu: Menu = popupMenu.getMenu()

            popupMenu.getMenuInflater().inflate(R.menu.menu_download, menu)
            if (this::disabledItems.isInitialized) {
                if (disabledItems.asList().contains(0)) {
                    menu.findItem(R.id.lock).setVisible(false)
                }
                if (disabledItems.asList().contains(1)) {
                    menu.findItem(R.id.redownload).setVisible(false)
                }
                if (disabledItems.asList().contains(2)) {
                    menu.findItem(R.id.send).setVisible(false)
                }
                if (disabledItems.asList().contains(3)) {
                    menu.findItem(R.id.remove).setVisible(false)
                }
                if (disabledItems.asList().contains(4)) {
                    menu.findItem(R.id.remove_delete).setVisible(false)
                }
                if (disabledItems.asList().contains(5)) {
                    menu.findItem(R.id.pause).setVisible(false)
                }
                if (disabledItems.asList().contains(6)) {
                    menu.findItem(R.id.resume).setVisible(false)
                }
            }
            // The values 1 to 6 passed to onMenuItemClick below are the same indices used in
            // disabledItems, so each chosen action can be tested against the hidden set.
            BottomSheetBuilder(
                activity,
                R.style.SheetMenu
            )
                .setMode(0)
                .addTitleItem(currentItem.filename)
                .setMenu(menu)
                .setIconTintColorResource(R.color.appColorPrimary)
                .setItemClickListener { item ->
                    onMenuItemClick(this@DownloadFragment, 1, 2, 3, 4, 5, 6, item)
                }.createDialog().show()
        }
    }

    /**
     * The MIME type comes from download.type, and a type matching none of the four sets no type.
     * The text carries the share description and the app's store link, and the file goes as
     * EXTRA_STREAM with a read grant on M and later.
     */
    fun shareDownload(download: Download?) {
        val intent = Intent(Intent.ACTION_SEND)
        if (download!!.type == "DATA_VIDEO") {
            intent.setType("video/*")
        }
        if (download.type == "DATA_AUDIO") {
            intent.setType("audio/*")
        }
        if (download.type == "DATA_IMAGE") {
            intent.setType("image/*")
        }
        if (download.type == "DATA_DOC") {
            intent.setType("doc/*")
        }

        intent.putExtra(
            Intent.EXTRA_TEXT, AVDApp.getInstance().resources
                .getString(R.string.share_desc_new) + " http://play.google.com/store/apps/details?id=" + AVDApp.getInstance()
                .packageName
        )
        val file = File(download.path)
        intent.putExtra(
            Intent.EXTRA_STREAM, FileUtil.getFileUriWithContext(
                file,
                requireActivity().applicationContext
            )
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Static handlers that take the fragment explicitly; each callback lambda above forwards to
     * one of them.
     */
    companion object {
        @JvmStatic
        private fun onUnfinishedDownloadsLoaded(fragment: DownloadFragment,
                                                viewModel: BrowserViewModel,
                                                downloads: List<Download>) {
            // The adapter holds the unfinished list; an empty one falls through to the
            // download-count query, which shows the empty view only while the list stays empty.
            fragment.adapter!!.downloads = downloads.toMutableList()
            if (downloads.isEmpty()) {
                fragment.countLiveData?.removeObservers(fragment.viewLifecycleOwner)
                fragment.countLiveData = viewModel.getDownloadCount()
                fragment.countLiveData!!
                    .observe(fragment.viewLifecycleOwner) {
                        onEmptyListCountChanged(
                            fragment,
                            it
                        )
                    }
            } else {
                fragment.binding.emptyView.visibility = View.GONE
                fragment.binding.recycler.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        private fun onEmptyListCountChanged(fragment: DownloadFragment, count: Long?) {
            if (fragment.adapter!!.downloads.isNotEmpty()) return
            fragment.binding.recycler.visibility = View.GONE
            fragment.binding.emptyView.visibility = View.VISIBLE
            fragment.binding.help.setOnClickListener()
            {
                v ->
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        Intro::class.java
                    )
                )
            }
        }

        @JvmStatic
        private fun onDownloadCountChanged(fragment: DownloadFragment, totalCount: Long?) {
            // Show the empty view with a link to the intro when nothing is stored
            if (totalCount != null && totalCount > 0) {
                fragment.binding.emptyView.visibility = View.GONE
                fragment.binding.recycler.visibility = View.VISIBLE
            } else {
                // A null count as well as a zero count lands here.
                fragment.binding.emptyView.visibility = View.VISIBLE
                fragment.binding.recycler.visibility = View.GONE
                fragment.binding.help.setOnClickListener()
                { view ->

                    fragment.startActivity(Intent(fragment.activity, Intro::class.java))
                }

            }
        }

        @JvmStatic
        private fun onReviewFlowFinished(task: Task<Void>) {
        }

        @JvmStatic
        private fun onReviewRequestComplete(
            inApp: ReviewManager,
            fragment: DownloadFragment,
            result: Task<ReviewInfo>
        ) {
            // On success the review flow is launched on the fragment's activity, and its
            // completion is passed to onReviewFlowFinished.
            if (result.isSuccessful()) {
                val reviewInfo: ReviewInfo = result.result
                val flow = inApp.launchReviewFlow(fragment.requireActivity(), reviewInfo)
                flow.addOnCompleteListener { task -> onReviewFlowFinished(task) }
            } else {
                // Fall back to the rating dialog of RateThisApp
                RateThisApp.showRateDialog(fragment.activity, R.style.MyAlertDialogStyle)
            }
        }

        @JvmStatic
        private fun onDownloadCompleted(fragment: DownloadFragment, download: Download?) {
            // Null values, such as the one posted from onResume, are dropped here.
            if (download != null) {
                fragment.updateDownloadList(download, true)
            }
        }

        @JvmStatic
        private fun onDownloadChanged(fragment: DownloadFragment, download: Download?) {
            // Null values, such as the one onResume posts, never reach updateDownloadList.
            if (download != null) {
                fragment.updateDownloadList(download, false)
            }
        }

        /**
         * Dispatches a bottom sheet choice for fragment.currentItem. A gated entry does nothing at
         * all while disabledItems is uninitialised, and shows a snackbar when its index is hidden.
         * The view and copy entries are never gated.
         */
        @JvmStatic
        private fun onMenuItemClick(
            fragment: DownloadFragment,
            REDOWNLOAD: Int,
            SHARE: Int,
            REMOVE: Int,
            REMOVE_DELETE: Int,
            PAUSE: Int,
            RESUME: Int,
            item: MenuItem
        ) {
            when (item.getItemId()) {
                R.id.view -> {
                    // StartActivity is a WebActivity, so from that host the baseUrl opens in the
                    // running browser. From any other host StartActivity is launched with baseUrl
                    // as its data.
                    if (fragment.activity != null && fragment.activity is StartActivity) {
                        val webActivity: WebActivity =
                            fragment.activity as StartActivity
                        webActivity.openUrl(
                            fragment.currentItem.baseUrl,
                            true
                        )
                        webActivity.logEvent("download_view")
                    } else {
                        val intent = Intent(fragment.activity, StartActivity::class.java)
                        intent.setData(Uri.parse(fragment.currentItem.baseUrl))
                        fragment.startActivity(intent)
                    }
                }

                R.id.pause -> {
                    if (fragment::disabledItems.isInitialized) {
                        if (!fragment.disabledItems.asList().contains(PAUSE)) {
                            fragment.pauseDownload(fragment.currentItem)
                        } else {
                            Snackbar.make(
                                fragment.binding.recycler,
                                "Function not available",
                                Snackbar.LENGTH_SHORT
                            )
                                .show()
                            Timber.tag(fragment.tag).d(": was in disbaled")
                        }
                    }
                    return
                }

                R.id.resume -> {
                    if (fragment::disabledItems.isInitialized) {
                        if (!fragment.disabledItems.asList().contains(RESUME)) {
                            fragment.resumeDownload(fragment.currentItem)
                        } else {
                            Snackbar.make(
                                fragment.binding.recycler,
                                "Function not available",
                                Snackbar.LENGTH_SHORT
                            )
                                .show()
                            Timber.tag(fragment.tag).d(": was in disbaled")
                        }
                    }
                    return
                }

                R.id.remove -> {
                    if (fragment::disabledItems.isInitialized) {
                        if (!fragment.disabledItems.asList().contains(REMOVE)) {
                            fragment.showRemoveDialog(fragment.currentItem)
                        } else {
                            Snackbar.make(
                                fragment.binding.recycler,
                                "Function not available",
                                Snackbar.LENGTH_SHORT
                            )
                                .show()
                            Timber.tag(fragment.tag).d(": was in disbaled")
                        }
                    }
                    return
                }

                R.id.remove_delete -> {
                    if (fragment::disabledItems.isInitialized) {
                        if (!fragment.disabledItems.asList().contains(REMOVE_DELETE)) {
                            fragment.showDeleteDialog(fragment.currentItem)
                        } else {
                            Snackbar.make(
                                fragment.binding.recycler,
                                "Function not available",
                                Snackbar.LENGTH_SHORT
                            )
                                .show()
                            Timber.tag(fragment.tag).d(": was in disbaled")
                        }
                    }
                    return
                }

                R.id.redownload -> {
                    if (fragment::disabledItems.isInitialized) {
                        if (!fragment.disabledItems.asList().contains(REDOWNLOAD)) {
                            // Both status branches retry the download, so a failed entry and any
                            // other one behave alike; a null status does nothing.
                            if (fragment.currentItem.status != null) {
                                if (fragment.currentItem.status == "STATUS_FAILED") {
                                    fragment.retryDownload(fragment.currentItem)
                                } else {
                                    fragment.retryDownload(fragment.currentItem)
                                }
                            }
                        } else {
                            Snackbar.make(
                                fragment.binding.recycler,
                                "Function not available",
                                Snackbar.LENGTH_SHORT
                            ).show()
                            Timber.tag(fragment.tag).d(": was in disbaled")
                        }
                    }
                    return
                }

                R.id.copy -> {
                    // Copies the download url, not the baseUrl that the view entry opens.
                    ClipboardUtils.copyToClipboard(
                        fragment.requireActivity().getApplicationContext(),
                        fragment.currentItem.url
                    )
                    Snackbar.make(
                        fragment.binding.recycler,
                        R.string.link_copied,
                        Snackbar.LENGTH_LONG
                    ).show()
                    return
                }

                R.id.send -> {
                    if (fragment::disabledItems.isInitialized) {
                        if (!fragment.disabledItems.asList().contains(SHARE)) {
                            fragment.shareDownload(fragment.currentItem)
                        } else {
                            Snackbar.make(
                                fragment.binding.recycler,
                                "Function not available",
                                Snackbar.LENGTH_SHORT
                            ).show()
                            Timber.tag(fragment.tag).d(": was in disbaled")
                        }
                    }
                    return
                }
            }
        }
    }
}
