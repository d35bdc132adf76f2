/*
 * Runs real downloads through FileDownloader against a local test server and checks the files, the
 * stored Download rows, the notifications and the downloads screen. Each test starts the browser
 * and then starts or seeds a download. It polls the Room table from a worker thread until the
 * status reaches STATUS_COMPLETED, then compares file contents byte for byte. Uncaught exceptions
 * on any thread are collected and fail the test in noThreadCrashed.
 */
package com.video.downloader.all

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.view.View
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.video.downloader.all.DownloadsUi.browser
import com.video.downloader.all.DownloadsUi.chooseFromRow
import com.video.downloader.all.DownloadsUi.launch
import com.video.downloader.all.DownloadsUi.openDownloads
import com.video.downloader.all.DownloadsUi.seed
import com.video.downloader.all.DownloadsUi.shownStatus
import com.video.downloader.all.DownloadsUi.shows
import com.video.downloader.all.DownloadsUi.work
import com.video.downloader.all.db.entity.Download
import com.video.downloader.all.download.AppDownloadListener
import com.video.downloader.all.helper.PreferenceManager
import com.video.downloader.all.model.Item
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.Executor

/** Jobs 40, 43 and 46: downloads that FileDownloader really runs, from a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class DownloadsEngineTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * 150,000 bytes repeating every 251 values, so a chunk written at a wrong offset, other than a
     * multiple of 251, no longer matches.
     */
    private val bytes = ByteArray(150_000) { (it % 251).toByte() }
    /**
     * Maps path to content type and body; it is mutable so a test can change what the server
     * returns between downloads.
     */
    private val pages = mutableMapOf("/clip.mp4" to ("video/mp4" to bytes))

    private val crashes = mutableListOf<Throwable>()

    @Before
    fun host() {
        // On a device an exception no thread catches ends the app.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // Grants storage permissions so downloads can write to external storage.
        Host.bindFileDownloader()
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun noThreadCrashed() = assertEquals(emptyList<Throwable>(), crashes)

    private fun row(start: StartActivity, url: String, status: String): Download {
        // The id comes from FileDownloadUtils.generateId over the same url and path, so the seeded
        // row carries the id FileDownloader uses for that download.
        val path = File(AVDApp.getDownloadDirectory(), "clip.mp4").path
        return Download(FileDownloadUtils.generateId(url, path, false).toLong(), url, "$url.html", path,
            "clip.mp4", "", "DATA_VIDEO", "", status, 50_000, 33, 150_000, 1).also { seed(start, it) }
    }

    private fun completes(start: StartActivity, id: Long) =
        Host.idleUntil(20000) { work { start.browserDao.getDownloadById(id) }?.status == "STATUS_COMPLETED" }

    @Test
    fun browserDownloadCompletesIntoTheSettingsFolderAndIsListedCompleted() {
        val base = Host.serve(pages)
        val url = "$base/clip.mp4"
        val folder = File(Environment.getExternalStorageDirectory(), "Movies/Saved").path
        // A new process (this test's new Application) has no PreferenceManager over an older one's file yet.
        PreferenceManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Downloads should land in this folder, not in AVDApp's default directory.
        PreferenceManager.getInstance().downloadDirectory = folder
        val start = browser()
        val progress = openDownloads(start).progressFragment!!
        // The server knows only /clip.mp4, so this first download fails.
        start.onItemDownload(Item(url = "$base/gone.mp4", name = "gone.mp4", baseUrl = "$url.html"))
        start.onItemDownload(Item(url = url, name = "clip.mp4", baseUrl = "$url.html"))
        val file = File(folder, "clip.mp4")

        // The id is computed from the file in the chosen folder, so this passes only if the
        // download was stored there.
        assertTrue(completes(start, FileDownloadUtils.generateId(url, file.path, false).toLong()))
        // The failed download stays listed in progress, not under the empty view (issue 17).
        shows(progress, "gone.mp4")
        Host.idleUntil(500) { false }
        assertEquals(View.VISIBLE, progress.binding.recycler.visibility)
        assertArrayEquals(bytes, file.readBytes())
        // Completed files are handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.path))
        val notes = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        val done = notes.single { it.extras.getString(Notification.EXTRA_TITLE) == "clip.mp4" }
        assertEquals(app.getString(R.string.dwn_stat_completed), done.extras.getString(Notification.EXTRA_TEXT))
        // Opening the completion notification's intent launches the downloads screen with the file
        // in its Completed list.
        val screen = launch(shadowOf(done.contentIntent).savedIntent)
        shows(screen.completedFragment!!, "clip.mp4")
    }

    @Test
    fun menuPausesResumesAndDownloadsAgain() {
        // The server answers slowly, which leaves time to pause mid-download.
        val url = Host.serve(pages, slowMs = 250) + "/clip.mp4"
        val start = browser()
        // The browser's listener handles the callbacks of the download it starts. Until the pause its handlers run a
        // second late, so progress reported before the pause is handled after the paused callback (issue 20).
        var late = true
        val pool = start.downloadListener.executor!!
        // Swaps the listener's private executor for one that delays each job by 1 s while late is
        // true; late is read when each job is submitted.
        AppDownloadListener::class.java.getDeclaredField("executor").apply { isAccessible = true }.set(start.downloadListener,
            Executor { job -> val wait = if (late) 1000L else 0L; pool.execute { Thread.sleep(wait); job.run() } })
        start.onItemDownload(Item(url = url, name = "clip.mp4", baseUrl = "$url.html"))
        val id = FileDownloadUtils.generateId(url, File(AVDApp.getDownloadDirectory(), "clip.mp4").path, false).toLong()
        val stored = { work { start.browserDao.getDownloadById(id) }?.status }
        assertTrue(Host.idleUntil { stored() == "STATUS_IN_PROGRESS" })
        val d = work { start.browserDao.getDownloadById(id) }!!
        val tab = openDownloads(start).progressFragment!!
        shows(tab, "clip.mp4")

        // From here jobs run at once, so the paused callback is handled while earlier progress
        // jobs are still sleeping.
        late = false
        chooseFromRow(tab, 0, R.string.pause)
        assertTrue(Host.idleUntil { stored() == "STATUS_PAUSED" })
        // After 1.5 s every delayed progress job has run, and the row must still read paused, not
        // in progress.
        Host.idleUntil(1500) { false }
        assertEquals("STATUS_PAUSED", stored())
        assertEquals(app.getString(R.string.dwn_stat_paused), shownStatus(tab, 0))
        chooseFromRow(tab, 0, R.string.resume)
        assertTrue(completes(start, d.id))
        // The last progress callback marks the row completed before the completed one arrives.
        assertTrue(Host.idleUntil { ShadowToast.getTextOfLatestToast() == "clip.mp4 " + app.getString(R.string.downloaded) })
        assertArrayEquals(bytes, File(d.path).readBytes())

        // Corrupts the finished file, changes the served body and marks the row as an error; the
        // reversed bytes at the end show the file was fetched again rather than kept.
        File(d.path).writeBytes(ByteArray(10))
        pages["/clip.mp4"] = "video/mp4" to bytes.reversedArray()
        work { start.browserDao.updateDownload(d.apply { status = "DATA_STATUS_ERROR" }) }
        shows(tab, "clip.mp4")
        chooseFromRow(tab, 0, R.string.download_again)
        assertTrue(completes(start, d.id))
        assertArrayEquals(bytes.reversedArray(), File(d.path).readBytes())
    }

    @Test
    fun interruptedDownloadResumesWhenTheNetworkReturns() {
        val url = Host.serve(pages) + "/clip.mp4"
        val start = browser()
        // Seeded as in progress with no transfer running, as after a dropped connection.
        val d = row(start, url, "STATUS_IN_PROGRESS")
        ShadowProcess.setPid(4242) // the host's part: a process has an id, never 0
        openDownloads(start)

        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        // A connectivity broadcast reporting a connected Wi-Fi network must restart the
        // interrupted download.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi))
        assertTrue(completes(start, d.id))
        assertArrayEquals(bytes, File(d.path).readBytes())
    }
}
