/*
 * Tests the downloads screen over Download rows written straight to Room, plus DownloadsUi, the
 * helpers shared with DownloadsEngineTest. DownloadsUi starts the browser, opens the downloads
 * activity through its icon, lays out a tab's RecyclerView so its rows exist, reads their texts
 * and drives each row's menu sheet. Its work method runs Room calls on a separate thread and
 * rethrows their failures. The tests cover tab contents and live progress, playback, observer
 * counts after resuming, removal with and without the file, sharing and copying, the storage
 * folder grant and the toolbar items.
 */
package com.video.downloader.all

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.video.downloader.all.DownloadsUi.browser
import com.video.downloader.all.DownloadsUi.chooseFromRow
import com.video.downloader.all.DownloadsUi.openDownloads
import com.video.downloader.all.DownloadsUi.rows
import com.video.downloader.all.DownloadsUi.seed
import com.video.downloader.all.DownloadsUi.shows
import com.video.downloader.all.DownloadsUi.text
import com.video.downloader.all.DownloadsUi.work
import com.video.downloader.all.db.entity.Download
import com.video.downloader.all.download.DownloadFragment
import com.video.downloader.all.download.DownloadsActivity
import com.video.downloader.all.helper.FileHandler
import org.junit.Assert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.concurrent.thread

/** The downloads screen as a user reaches it, for this file and DownloadsEngineTest. */
internal object DownloadsUi {
    /** The browser as its launcher starts it. */
    fun browser(): StartActivity = Robolectric.buildActivity(StartActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.video.downloader.all", StartActivity::class.java.name)).setup().get()

    /** Room refuses the main thread, which is the test's. */
    fun <T> work(job: () -> T): T {
        // join waits for the thread, so result is always set by the time it is read; runCatching
        // carries a failure back and getOrThrow rethrows it here on the test thread.
        var result: Result<T>? = null
        thread { result = runCatching(job) }.join()
        return result!!.getOrThrow()
    }

    /**
     * All rows are inserted on one worker thread, in argument order.
     */
    fun seed(start: StartActivity, vararg rows: Download) = work { rows.forEach { start.browserDao.insertDownload(it) } }

    /** The browser's downloads icon. */
    fun openDownloads(start: StartActivity): DownloadsActivity {
        start.binding.downloadsIcon.performClick()
        // Takes the intent the icon started and builds the downloads activity from it.
        return launch(shadowOf(start).nextStartedActivity)
    }

    fun launch(intent: Intent): DownloadsActivity =
        Robolectric.buildActivity(DownloadsActivity::class.java, intent).setup().get().also { Host.idleUntil(500) { false } }

    fun rows(tab: DownloadFragment): List<View> {
        val list: RecyclerView = tab.binding.recycler
        // A RecyclerView has no children until it is measured and laid out. At 1080 by 1920 the
        // rows that fit are created, and only those are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    fun shown(tab: DownloadFragment) = rows(tab).map { it.text(R.id.item_title) }
    fun shownStatus(tab: DownloadFragment, i: Int) = rows(tab)[i].text(R.id.download_status)

    /** Waits for [tab] to list [names], in order. */
    fun shows(tab: DownloadFragment, vararg names: String) {
        // Waits for the exact list, then asserts, so a timeout fails with the expected and actual
        // names shown.
        Host.idleUntil { shown(tab) == names.toList() }
        Assert.assertEquals(names.toList(), shown(tab))
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals text, visiting
     * children in order.
     */
    fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Taps row [i] and picks [title] from its menu sheet. */
    fun chooseFromRow(tab: DownloadFragment, i: Int, title: Int) {
        rows(tab)[i].findViewById<View>(R.id.relative)!!.performClick()
        // The menu item is found by its text within the latest dialog; a missing item fails on the
        // !!.
        ShadowDialog.getLatestDialog().window!!.decorView.withText(tab.getString(title))!!.performClick()
        Host.idleUntil(300) { false }
    }
}

/** Jobs 38, 39, 41, 42, 44 and 45: the downloads screen over stored rows. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() = Host.bindFileDownloader()

    private fun row(id: Long, name: String, status: String, file: Boolean = true): Download {
        val path = File(AVDApp.getDownloadDirectory(), name).path
        // With file set to false no file is written, as for a download that has not written
        // anything yet.
        if (file) File(path).writeBytes(ByteArray(1000))
        // The id is passed again as the last value; in these tests rows with higher ids are
        // expected first in each list, for example 7003 before 7002.
        return Download(id, "http://127.0.0.1:9/$name", "http://127.0.0.1:9/page$id", path, name, "",
            "DATA_VIDEO", "", status, 100, 10, 1000, id)
    }

    private fun stored(start: StartActivity, id: Long): Download? = work { start.browserDao.getDownloadById(id) }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the removal reach the table before the test checks it.
        Host.idleUntil(500) { false }
    }

    @Test
    fun downloadsIconShowsInProgressAndCompletedTabsWithLiveProgress() {
        val start = browser()
        val running = row(7002, "running.mp4", "STATUS_IN_PROGRESS", file = false)
        // One completed row with a file, plus one running and one paused row without files.
        seed(start, row(7001, "done.mp4", "STATUS_COMPLETED"), running, row(7003, "waiting.mp4", "STATUS_PAUSED", file = false))
        val screen = openDownloads(start)

        val tabs = screen.findViewById<TabLayout>(R.id.tabs)!!
        // Exactly two tabs, in this order.
        assertEquals(listOf("In progress", "Completed"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        // Paused and running rows both belong to In progress, listed 7003 before 7002.
        shows(screen.progressFragment!!, "waiting.mp4", "running.mp4")
        shows(screen.completedFragment!!, "done.mp4")

        running.progress = 60
        running.downloaded = 600
        work { start.browserDao.updateDownload(running) }
        // The table is updated first, then the screen is told through a local broadcast carrying
        // the row.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("DOWNLOAD").putExtra("DOWNLOAD", running))
        // Keeps the text before the slash: 600 bytes at 60% reads as 60% 600 B.
        val progress = { rows(screen.progressFragment!!).last().text(R.id.details_size_speed).substringBefore('/') }
        Host.idleUntil { progress() == "60% 600 B" }
        assertEquals("60% 600 B", progress())
        // Each row's stable id is its download's (issue 17).
        val list = screen.progressFragment!!.binding.recycler
        // findViewHolderForItemId finds the row by its download id, which works only when the
        // adapter's stable ids equal the Download ids.
        assertEquals("waiting.mp4", list.findViewHolderForItemId(7003)!!.itemView.text(R.id.item_title))
    }

    @Test
    fun tappingACompletedVideoPlaysIt() {
        val start = browser()
        // Id 0 in row 0 is titled like any other (issue 25).
        val done = row(0, "done.mp4", "STATUS_COMPLETED")
        seed(start, done)
        val screen = openDownloads(start)
        shows(screen.completedFragment!!, "done.mp4")

        // The row's icon, not the whole row, starts playback.
        rows(screen.completedFragment!!)[0].findViewById<View>(R.id.nav_icon)!!.performClick()
        val play = shadowOf(screen).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, play.component!!.className)
        // The player receives the file path in its DATA extra.
        assertEquals(done.path, play.getStringExtra("DATA"))
    }

    @Test
    fun returningToTheScreenKeepsOneObserverPerList() {
        val start = browser()
        seed(start, row(7001, "a.mp4", "STATUS_COMPLETED"))
        start.binding.downloadsIcon.performClick()
        // Keeps the controller so the test can pause and resume the same activity.
        val screen = Robolectric.buildActivity(DownloadsActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        val tab = screen.get().completedFragment!!
        shows(tab, "a.mp4")
        var changes = 0
        // Counts the full-list changes the adapter announces.
        tab.binding.recycler.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes++ }
        })
        // Lets pending work settle, resets the count, inserts one completed row and returns how
        // many onChanged calls it caused within 1 s.
        val reloadsOnAdding = { id: Long ->
            Host.idleUntil(500) { false }
            changes = 0
            seed(start, row(id, "$id.mp4", "STATUS_COMPLETED"))
            Host.idleUntil(1000) { false }
            changes
        }
        // The count for one insert, made while a single observer exists, is the baseline.
        val once = reloadsOnAdding(7002)

        // Issue 25: leaving and coming back, and completed-status updates, observe again in place.
        repeat(3) { screen.pause().resume() }
        repeat(3) { LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("DOWNLOAD").putExtra("DOWNLOAD", row(7001, "a.mp4", "STATUS_COMPLETED"))) }
        assertEquals(once, reloadsOnAdding(7003))
    }

    @Test
    fun removeKeepsTheFileAndRemoveAndDeleteDeletesIt() {
        val start = browser()
        val keep = row(7001, "keep.mp4", "STATUS_COMPLETED")
        val gone = row(7002, "gone.mp4", "STATUS_COMPLETED")
        seed(start, keep, gone)
        val tab = openDownloads(start).completedFragment!!
        shows(tab, "gone.mp4", "keep.mp4")

        // Row 0 is gone.mp4, the higher id; once it is removed, keep.mp4 moves to row 0.
        chooseFromRow(tab, 0, R.string.remove_delete)
        confirm()
        assertNull(stored(start, 7002))
        // Remove and delete erases the file as well as the row.
        assertFalse(File(gone.path).exists())
        chooseFromRow(tab, 0, R.string.remove)
        confirm()
        assertNull(stored(start, 7001))
        // Plain remove drops the row but keeps the file.
        assertTrue(File(keep.path).exists())
        // Called with no names, so the list must end up empty.
        shows(tab)
    }

    @Test
    fun sendCopyLinkAndViewTheSourcePage() {
        val start = browser()
        val done = row(7001, "done.mp4", "STATUS_COMPLETED")
        seed(start, done)
        val screen = openDownloads(start)
        val tab = screen.completedFragment!!
        shows(tab, "done.mp4")

        chooseFromRow(tab, 0, R.string.send)
        // Send opens a chooser, and the real share intent sits inside its EXTRA_INTENT.
        val send = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", send.type)
        // The shared uri's path is the file path under a /root prefix, not a file: uri.
        assertEquals("/root" + done.path, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path)
        chooseFromRow(tab, 0, R.string.copy_link)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Copy link puts the download url, not the page url, on the clipboard.
        assertEquals(done.url, clip.getItemAt(0).text.toString())
        chooseFromRow(tab, 0, R.string.open)
        val view = shadowOf(screen).nextStartedActivity
        assertEquals(StartActivity::class.java.name, view.component!!.className)
        // Open starts the browser on the page the download came from.
        assertEquals(done.baseUrl, view.dataString)
    }

    @Test
    fun storageFolderGrantIsRequestedAndKept() {
        val screen = openDownloads(browser())
        assertEquals(screen.getString(R.string.download_folder), shadowOf(screen).optionsMenu.findItem(R.id.storage_folder)!!.title.toString())
        shadowOf(screen).clickMenuItem(R.id.storage_folder)
        // The explanation dialog's OK leads to the system folder picker.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok)!!.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.action)
        // The request code is FileHandler.treeRequestCode, which the result is matched against.
        assertEquals(FileHandler.treeRequestCode, pick.requestCode)

        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMovies")
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        // A granted tree is saved under DOCUMENT_TREE_URI and its read and write permission is
        // persisted.
        assertTrue(Host.idleUntil { PrefsHelper.getString("DOCUMENT_TREE_URI", "") == tree.toString() })
        assertEquals(listOf(tree), screen.contentResolver.persistedUriPermissions.map { it.uri })
    }

    @Test
    fun toolbarRatesSharesSendsFeedbackAndLeaves() {
        val screen = openDownloads(browser())
        // Clicks a menu item and returns the activity it started.
        val next = { item: Int -> shadowOf(screen).clickMenuItem(item); shadowOf(screen).nextStartedActivity }

        // Rate opens the store page for this package.
        assertEquals("market://details?id=com.video.downloader.all", next(R.id.rate).dataString)
        // Share sends, through a chooser, text that ends with the app's store link.
        assertTrue(next(R.id.share).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith("https://play.google.com/store/apps/details?id=com.video.downloader.all"))
        assertEquals("mailto:feedback@app.example", next(R.id.feedback).dataString)
        // Up navigation finishes the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home)
        Host.idleUntil(500) { false }
        assertTrue(screen.isFinishing)
    }
}
