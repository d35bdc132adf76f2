/*
 * Keeps each Download row in step with the FileDownloader task that has the same id. Each library
 * callback logs and hands its task to the injected executor. There, a companion handler loads the
 * row, sets its status and, for progress, its byte counts. It then saves the row through
 * BrowserDao, sends a local "DOWNLOAD" broadcast carrying the row and refreshes the task's
 * notification. Most handlers then call postIdleCheck, which stops the downloader's foreground
 * mode once the DAO reports no in-progress download. removingDownload is shared state:
 * pauseDownload sets it, handleProgress pauses any task whose row matches it, and handlePaused
 * clears it.
 */
package com.video.downloader.all.download

import android.content.Intent
import android.graphics.Color
import android.media.MediaScannerConnection
import android.text.format.Formatter
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadList
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.video.downloader.all.AVDApp
import com.video.downloader.all.Notifier
import com.video.downloader.all.PrefsHelper
import com.video.downloader.all.R
import com.video.downloader.all.db.dao.BrowserDao
import com.video.downloader.all.db.entity.Download
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.net.ssl.SSLException
import timber.log.Timber

/**
 * Both executor and browserDao are nullable. With a null executor no callback queues any work, and
 * with a null DAO every handler returns without touching a row or a notification.
 */
class AppDownloadListener @Inject constructor(val executor: Executor?, val browserDao: BrowserDao?, val app: AVDApp, val notifier: Notifier) : FileDownloadSampleListener() {
    private val logTag = AppDownloadListener::class.java.simpleName
    /**
     * Holds the row being paused for removal. pauseDownload sets it, handleProgress and
     * handlePaused compare it with == against freshly loaded rows, and handlePaused resets it to
     * null once the matching task reports paused.
     */
    @JvmField
	var removingDownload: Download? = null

    companion object {
        /**
         * Runs on the executor through postIdleCheck. A missing DAO or a null lookup returns at
         * once. Only a result of exactly 0 calls stopForeground with true, so any other returned
         * id leaves the foreground state as it is.
         */
        private fun stopForegroundIfIdle(listener: AppDownloadListener) {
            listener.apply {
                val downloadId = browserDao?.getDownloadIdByStatus("STATUS_IN_PROGRESS") ?: return
                if (downloadId == 0L) {
                    FileDownloader.getImpl().stopForeground(true)
                }
            }
        }

        /**
         * Sets progress to 100 and STATUS_COMPLETED even if the last progress callback stopped
         * short. After saving, it sends both "DOWNLOAD" and "DOWNLOAD_COMPLETE" so receivers of
         * either action see the finished row. handleProgress may already have done the same when
         * it computed 100.
         */
        private fun handleCompleted(listener: AppDownloadListener, task: BaseDownloadTask) {
            listener.apply {
                browserDao?.let { dao ->
                    val download = dao.getDownloadById(task.id.toLong())
                    download?.let {
                        try {
                            it.progress = 100
                            it.status = "STATUS_COMPLETED"
                            dao.updateDownload(it)
                            val intent = Intent("DOWNLOAD")
                            intent.putExtra("DOWNLOAD", it)
                            LocalBroadcastManager.getInstance(AVDApp.appContext).sendBroadcast(intent)
                            val completedIntent = Intent("DOWNLOAD_COMPLETE")
                            completedIntent.putExtra("DOWNLOAD", it)
                            LocalBroadcastManager.getInstance(AVDApp.appContext).sendBroadcast(completedIntent)
                            // Asks the media scanner to index the task's target file once the row
                            // is marked complete.
                            MediaScannerConnection.scanFile(AVDApp.appContext, arrayOf(task.getTargetFilePath()), null, null)
                            notifier.showNotification(app.applicationContext, task.id.toLong(), task.filename,
                                    app.applicationContext.getString(R.string.dwn_stat_completed), 100, false, false, false)
                            // A Toast has to be built on a thread with a Looper, so the toast is
                            // posted to the main thread rather than shown from the executor.
                            AVDApp.runOnMainThread { showCompletedToast(task) }
                            postIdleCheck()
                        } catch (e: Exception) {
                            Timber.tag(logTag).d("fetchProgress: $e")
                            postIdleCheck()
                        }
                    }
                }
            }
        }

        /**
         * Marks a queued task's row DATA_STATUS_WAITING and shows the queued notification at 0
         * percent. The stored progress and byte counts are left as they were.
         */
        private fun handlePending(listener: AppDownloadListener, task: BaseDownloadTask) {
            listener.apply {
                val dao = browserDao
                if (dao != null) {
                    val download = dao.getDownloadById(task.id.toLong())
                    if (download != null) {
                        try {
                            download.status = "DATA_STATUS_WAITING"
                            dao.updateDownload(download)
                            val intent = Intent("DOWNLOAD")
                            intent.putExtra("DOWNLOAD", download)
                            LocalBroadcastManager.getInstance(AVDApp.appContext).sendBroadcast(intent)
                            notifier.showNotification(app.applicationContext, task.id.toLong(), task.filename,
                                    app.getString(R.string.dwn_stat_queued), 0, false, false, false)
                            postIdleCheck()
                        } catch (e: Exception) {
                            Timber.tag(logTag).d("fetchProgress: $e")
                        }
                    }
                }
            }
        }

        /**
         * Runs once per progress callback with the byte counts captured at callback time. The
         * percent is computed before the row is read. A pending removal or pause short-circuits,
         * exactly 100 takes the completion path, and anything lower is saved as STATUS_IN_PROGRESS
         * with a byte-count notification.
         */
        private fun handleProgress(listener: AppDownloadListener, soFarBytes: Int, totalBytes: Int, task: BaseDownloadTask) {
            listener.apply {
                val dao = browserDao
                if (dao != null) {
                    val progress = calculatePercent(soFarBytes, totalBytes)
                    val download = dao.getDownloadById(task.id.toLong())
                    if (download != null) {
                        // A row marked for removal, or a task already paused, only gets its task
                        // paused here. Its progress is not saved, so the stored status and byte
                        // counts stay where they were.
                        if ((removingDownload != null && removingDownload == download) || task.status == FileDownloadStatus.paused) {
                            task.pause()
                            postIdleCheck()
                            return
                        }
                        // calculatePercent truncates, so 100 is reached only once soFarBytes is at
                        // least totalBytes. For example, 1,999 of 2,000 bytes gives 99 and stays
                        // on the in-progress path.
                        if (progress == 100) {
                            notifier.cancelNotification(download.id)
                            try {
                                download.progress = 100
                                download.total = totalBytes.toLong()
                                download.downloaded = soFarBytes.toLong()
                                download.status = "STATUS_COMPLETED"
                                dao.updateDownload(download)
                                val intent = Intent("DOWNLOAD")
                                intent.putExtra("DOWNLOAD", download)
                                LocalBroadcastManager.getInstance(AVDApp.appContext).sendBroadcast(intent)
                                val completedIntent = Intent("DOWNLOAD_COMPLETE")
                                completedIntent.putExtra("DOWNLOAD", download)
                                LocalBroadcastManager.getInstance(AVDApp.appContext).sendBroadcast(completedIntent)
                                notifier.showNotification(app.applicationContext, task.id.toLong(), task.filename,
                                        app.applicationContext.getString(R.string.dwn_stat_completed), 100, false, false, false)
                                MediaScannerConnection.scanFile(AVDApp.appContext, arrayOf(task.getTargetFilePath()), null, null)
                            } catch (e: Exception) {
                                Timber.tag(logTag).d("fetchProgress: $e")
                            }
                        } else {
                            download.progress = progress.toLong()
                            download.total = totalBytes.toLong()
                            download.downloaded = soFarBytes.toLong()
                            download.status = "STATUS_IN_PROGRESS"
                            val intent = Intent("DOWNLOAD")
                            intent.putExtra("DOWNLOAD", download)
                            LocalBroadcastManager.getInstance(AVDApp.appContext).sendBroadcast(intent)
                            dao.updateDownload(download)
                            // getSpeed is scaled by 1024 before being formatted as bytes. For
                            // example, 1,048,576 of 4,194,304 bytes at speed 200 shows about "1.0
                            // MB/4.2 MB - 205 kB/s" at 25 percent, with the exact units set by the
                            // platform formatter.
                            notifier.showNotification(app.applicationContext, task.id.toLong(), task.filename,
                                    Formatter.formatFileSize(AVDApp.appContext, download.downloaded) +
                                            "/" + Formatter.formatFileSize(AVDApp.appContext, download.total) +
                                            " - " + Formatter.formatFileSize(AVDApp.appContext, (task.getSpeed() * 1024L)) + "/s", progress, true, false, false)
                        }
                    }
                }
            }
        }

        /**
         * Treats the warn callback like handlePending, setting DATA_STATUS_WAITING, except for the
         * notification text. It also queues the idle check when saving fails.
         */
        private fun handleWarn(listener: AppDownloadListener, task: BaseDownloadTask) {
            listener.apply {
                val dao = browserDao
                if (dao != null) {
                    val download = dao.getDownloadById(task.id.toLong())
                    if (download != null) {
                        try {
                            download.status = "DATA_STATUS_WAITING"
                            dao.updateDownload(download)
                            val intent = Intent("DOWNLOAD")
                            intent.putExtra("DOWNLOAD", download)
                            LocalBroadcastManager.getInstance(AVDApp.appContext).sendBroadcast(intent)
                            notifier.showNotification(app.applicationContext, task.id.toLong(),
                                    task.filename, app.getString(R.string.dwn_stat_warn), 0, false, false, false)
                            postIdleCheck()
                        } catch (e: Exception) {
                            Timber.tag(logTag).d("fetchProgress: $e")
                            postIdleCheck()
                        }
                    }
                }
            }
        }

        /**
         * The text is the file name plus the downloaded string. On newer Android versions
         * toast.view can be null for text toasts. The safe calls then skip the blue background and
         * white text, and the plain toast still shows.
         */
        private fun showCompletedToast(task: BaseDownloadTask) {
            val toast = Toast.makeText(AVDApp.appContext, task.filename +
                    " " + AVDApp.appContext.getString(R.string.downloaded), Toast.LENGTH_SHORT)
            toast.view?.setBackgroundResource(R.drawable.toast_blue)
            val text = toast.view?.findViewById<TextView>(android.R.id.message)
            text?.setTextColor(Color.WHITE)
            toast.show()
        }

        /**
         * e is the task's recorded error cause and may be null, which falls into the generic
         * branch. SSLException and UnknownHostException keep the row resumable: its id string is
         * added to the "progressIds" preference set, and the row is marked STATUS_PAUSED with its
         * progress kept. Any other cause resets progress to 0 and marks DATA_STATUS_ERROR. Neither
         * branch posts a notification.
         */
        private fun handleError(listener: AppDownloadListener, task: BaseDownloadTask, e: Throwable?) {
            listener.apply {
                val dao = browserDao
                if (dao != null) {
                    val download = dao.getDownloadById(task.id.toLong())
                    if (download != null) {
                        // Network failures mark the download paused instead of failed
                        if (e is SSLException || e is UnknownHostException) {
                            val prefs = PrefsHelper.instance
                            // The stored set is copied into a new set before the id is added. The
                            // !! throws if the preference holds no set, which ends the handler
                            // before the row is changed.
                            val progressIds = ConcurrentSkipListSet(prefs.getStringSet("progressIds")!!)
                            if (!progressIds.contains(download.id.toString())) {
                                progressIds.add(download.id.toString())
                            }
                            prefs.putStringSetAsync("progressIds", progressIds)
                            try {
                                download.status = "STATUS_PAUSED"
                                dao.updateDownload(download)
                                val intent = Intent("DOWNLOAD")
                                intent.putExtra("DOWNLOAD", download)
                                LocalBroadcastManager.getInstance(AVDApp.appContext).sendBroadcast(intent)
                                postIdleCheck()
                            } catch (ex: Exception) {
                                Timber.tag(logTag).d("fetchProgress: $ex")
                                postIdleCheck()
                            }
                        } else {
                            try {
                                download.progress = 0L
                                download.status = "DATA_STATUS_ERROR"
                                dao.updateDownload(download)
                                val intent = Intent("DOWNLOAD")
                                intent.putExtra("DOWNLOAD", download)
                                LocalBroadcastManager.getInstance(AVDApp.appContext).sendBroadcast(intent)
                                postIdleCheck()
                            } catch (ex: Exception) {
                                Timber.tag(logTag).d("fetchProgress: $ex")
                                postIdleCheck()
                            }
                        }
                    }
                    // Runs whether or not a row matched the task id, so an unknown id still leads
                    // to the foreground check.
                    postIdleCheck()
                }
            }
        }

        /**
         * The marker is compared with the row loaded just now. If that row is already gone, the
         * comparison fails and removingDownload stays set.
         */
        private fun handlePaused(listener: AppDownloadListener, task: BaseDownloadTask) {
            listener.apply {
                val dao = browserDao
                if (dao != null) {
                    val download = dao.getDownloadById(task.id.toLong())
                    if (removingDownload != null && removingDownload == download) {
                        Timber.tag(logTag).d("   downloadToBeRemoved paused: ")
                        removingDownload = null
                    }
                    if (download != null) {
                        try {
                            download.status = "STATUS_PAUSED"
                            dao.updateDownload(download)
                            val intent = Intent("DOWNLOAD")
                            intent.putExtra("DOWNLOAD", download)
                            LocalBroadcastManager.getInstance(AVDApp.appContext).sendBroadcast(intent)
                            notifier.showNotification(app.applicationContext, task.id.toLong(), task.filename,
                                    app.applicationContext.getString(R.string.dwn_stat_paused), 0, false, true, false)
                            postIdleCheck()
                        } catch (e: Exception) {
                            Timber.tag(logTag).d("fetchProgress: $e")
                            postIdleCheck()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each override calls super first and then queues its handler. The handler reads the database
     * later on the executor thread, not inside the library callback.
     */
    override fun completed(task: BaseDownloadTask) {
        super.completed(task)
        Timber.tag(logTag).d("completed: ")
        executor?.execute { handleCompleted(this, task) }
    }

    override fun error(task: BaseDownloadTask, e: Throwable) {
        super.error(task, e)
        // handleError receives task.getErrorCause(), not e. Its SSLException and UnknownHostException
        // checks test that value.
        val errorCause = task.getErrorCause()
        Timber.tag(logTag).d("onError: $errorCause")
        executor?.execute { handleError(this, task, errorCause) }
    }

    /**
     * The byte counts are not forwarded, because handlePaused changes only the status and
     * notification.
     */
    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        super.paused(task, soFarBytes, totalBytes)
        Timber.tag(logTag).d("paused: ")
        executor?.execute { handlePaused(this, task) }
    }

    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        super.pending(task, soFarBytes, totalBytes)
        Timber.tag(logTag).d("pending: ")
        executor?.execute { handlePending(this, task) }
    }

    /**
     * Passes the callback's own soFarBytes and totalBytes, so the percent reflects the values at
     * callback time.
     */
    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        super.progress(task, soFarBytes, totalBytes)
        executor?.execute { handleProgress(this, soFarBytes, totalBytes, task) }
    }

    override fun warn(task: BaseDownloadTask) {
        super.warn(task)
        Timber.tag(logTag).d("warn: ")
        executor?.execute { handleWarn(this, task) }
    }

    /**
     * Sets removingDownload before requesting the pause, so progress callbacks still queued for
     * this row pause the task instead of saving progress, and handlePaused can recognise and clear
     * it. It pauses both the listed task's origin and the task by id, with the row's Long id
     * narrowed by toInt to the library's Int task ids.
     */
    fun pauseDownload(downloadToBeRemoved: Download) {
        Timber.tag(logTag).d("pauseDownload: ")
        removingDownload = downloadToBeRemoved
        val task = FileDownloadList.getImpl().get(downloadToBeRemoved.id.toInt())
        if (task != null) {
            task.origin?.pause()
        }
        FileDownloader.getImpl().pause(downloadToBeRemoved.id.toInt())
    }

    /**
     * Computes in Double so that downloaded * 100 cannot overflow Int. For example, 30,000,000 *
     * 100 would pass Int.MAX_VALUE, while 30,000,000 of 60,000,000 gives 50.0 and then 50. A total
     * of 0 returns 0 instead of dividing.
     */
    fun calculatePercent(downloaded: Int, total: Int): Int {
            return if (total == 0) {
                0
            } else ((downloaded * 100.0) / total).toInt()
        }

    /**
     * Queues stopForegroundIfIdle on the executor instead of querying the DAO on the calling
     * thread. With a null executor, nothing is checked.
     */
    fun postIdleCheck() {
        executor?.execute { stopForegroundIfIdle(this) }
    }
}
