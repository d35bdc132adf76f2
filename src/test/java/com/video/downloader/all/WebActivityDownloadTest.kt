/*
 * Robolectric tests start downloads from the browser and check three results: the file on disk,
 * its Download row and a notification. A local server created by Host.serve answers from the pages
 * map, which holds an HTML page, a 3000-byte clip and a 500-byte picture. Before each test, host()
 * grants storage and binds FileDownloader. downloaded() then checks all three results for one URL
 * and target file.
 */
package com.video.downloader.all

import android.Manifest
import android.app.NotificationManager
import android.content.*
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.video.downloader.all.fragments.WaitFragment
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File

/** Downloads started from the browser (jobs 15 and 19): a FileDownloader task, its Download row and notification. */
@RunWith(RobolectricTestRunner::class)
class WebActivityDownloadTest {
    /**
     * Maps a request path to its content type and body.
     */
    private val pages = HashMap<String, Pair<String, ByteArray>>()
    private val base = Host.serve(pages)

    /**
     * The init block uses base, so it must come after that property; Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    init {
        pages["/v.html"] = "text/html" to "<html><body><video><source src=\"$base/clip.mp4\"></video></body></html>".toByteArray()
        pages["/clip.mp4"] = "video/mp4" to ByteArray(3000)
        pages["/pic.jpg"] = "image/jpeg" to ByteArray(500)
    }

    @Before
    fun host() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Host.bindFileDownloader()
    }

    private fun open(url: String) = Robolectric.buildActivity(StartActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClassName("com.video.downloader.all", StartActivity::class.java.name)).setup().get()

    private fun StartActivity.downloaded(url: String, file: File, size: Long) {
        // The file must reach its exact byte size within 20000 ms, which rules out a partial
        // write.
        assertTrue(Host.idleUntil(20000) { file.length() == size })
        // Recomputes the FileDownloader task id from the URL and absolute path, passing false
        // because the path names a file and not a directory, so that the row can be looked up by
        // id.
        val id = FileDownloadUtils.generateId(url, file.absolutePath, false).toLong()
        var rows = 0
        // The DAO call runs on a separate thread, and join() ensures rows is set before the
        // assertion reads it.
        Thread { rows = browserDao.getDownloadsByIds(listOf(id)).size }.apply { start(); join() }
        assertEquals(1, rows)
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(Host.idleUntil { shadowOf(nm).allNotifications.isNotEmpty() })
    }

    @Test
    fun job15_longPressImageDownloadsIt() {
        val a = open("$base/v.html")
        val web = shadowOf(a.currentWebView as WebView)
        // The hit test reports an image at pic.jpg, so the long press shows the image prompt,
        // where the neutral button starts the download.
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "$base/pic.jpg"))
        shadowOf(a.currentWebView as View).onLongClickListener.onLongClick(a.currentWebView)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        a.downloaded("$base/pic.jpg", File(AVDApp.getDownloadDirectory(), "pic.jpg"), 500)
    }

    @Test
    fun job19_itemChosenInTheSheetIsDownloaded() {
        val a = open("$base/v.html")
        Host.loadInto(a.currentWebView!!)
        // The badge reading 1 shows that the parser found the clip before the sheet is opened.
        assertTrue(Host.idleUntil(15000) { a.binding.waitCount.text.toString() == "1" })
        val item = a.viewModel!!.parser.items.first()
        a.binding.downloadUpper.performClick()
        // The condition never holds, so this only lets the sheet's pending work run for 500 ms.
        Host.idleUntil(500) { false }
        val list = (a.supportFragmentManager.findFragmentByTag("wait") as WaitFragment).requireView()
            .findViewById<RecyclerView>(R.id.download_list)!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.download)!!.performClick()
        // The target file takes its name from the parsed item, and the expected 3000 bytes are the
        // clip's size.
        a.downloaded(item.url!!, File(AVDApp.getDownloadDirectory(), item.name!!), 3000)
    }
}
