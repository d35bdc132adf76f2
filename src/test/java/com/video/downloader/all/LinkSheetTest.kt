/*
 * Checks the paste-link sheet, opened from the home page's platform buttons, against pages served
 * by Host.serve on localhost. Each test fills the shared pages map, opens a sheet, puts a link on
 * the clipboard and taps paste. It then waits for a download record whose file on disk has the
 * expected size. The activity starts with FileDownloader bound and storage permissions granted.
 */
package com.video.downloader.all

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import com.video.downloader.all.download.DownloadsActivity
import com.video.downloader.all.fragments.LinkFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Jobs 30-31: the paste-link sheet opened from the home page's platform buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class LinkSheetTest {
    /**
     * Shared with the server thread, which looks pages up on each request. Tests add entries after
     * the server is already running.
     */
    private val pages = HashMap<String, Pair<String, ByteArray>>()
    private val base = Host.serve(pages)
    private val a = HomeUi.start().also {
        Host.bindFileDownloader()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
    }

    private fun sheet(button: Int): View {
        HomeUi.tap(a.binding.homeFrame.findViewById(button))
        // The sheet is a LinkFragment tagged link; requireView throws if the tap did not open it.
        return (a.supportFragmentManager.findFragmentByTag("link") as LinkFragment).requireView()
    }

    private fun paste(sheet: View, link: String) {
        // The sheet reads the link from the system clipboard, so the link is placed there before
        // paste is tapped.
        a.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("link", link))
        HomeUi.tap(sheet.findViewById(R.id.paste_button))
    }

    private fun downloads() = HomeUi.value(a.browserDao.observeDownloadsExceptStatus(""))

    /**
     * Only a file of exactly size bytes counts, so a partial download keeps the wait going for up
     * to 30 seconds.
     */
    private fun downloaded(url: String, size: Long) =
        Host.idleUntil(30000) { downloads().any { it.url == base + url && File(it.path).length() == size } }

    /**
     * Bodies are zero-filled, so only their sizes tell the files apart.
     */
    private fun media(vararg sizes: Pair<String, Int>) = sizes.forEach { pages[it.first] = "video/mp4" to ByteArray(it.second) }

    @Test
    fun pastedLinkDownloadsTheLargestMediaFound() {
        media("/small.mp4" to 1000, "/big.mp4" to 5000)
        pages["/facebook.com/watch"] = "text/html" to
            "<video><source src=\"$base/small.mp4\"></video><video><source src=\"$base/big.mp4\"></video>".toByteArray()
        paste(sheet(R.id.link_fb), "$base/facebook.com/watch")
        // The WebView loads nothing under Robolectric, so its client callbacks are replayed for
        // the pasted URL to let the sheet process the page.
        Host.loadInto((a.supportFragmentManager.findFragmentByTag("link") as LinkFragment).webView!!)
        // Of the 1000-byte and 5000-byte sources, only the larger one is expected, with no second
        // download record.
        assertTrue(downloaded("/big.mp4", 5000))
        assertEquals(1, downloads().size)
    }

    @Test
    fun sheetButtonsOpenAppDownloadsSiteAndClose() {
        HomeUi.tap(sheet(R.id.link_twitter).findViewById(R.id.app))
        assertEquals("market://details?id=com.twitter.android", shadowOf(a).nextStartedActivity.dataString)
        // The sheet is looked up again by tag after the store intent. Its downloads button then
        // starts DownloadsActivity and dismisses the sheet.
        HomeUi.tap(a.supportFragmentManager.findFragmentByTag("link")!!.requireView().findViewById(R.id.downloads))
        assertEquals(DownloadsActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertNull(a.supportFragmentManager.findFragmentByTag("link"))

        HomeUi.tap(sheet(R.id.link_twitter).findViewById(R.id.browser))
        assertEquals("https://twitter.com", HomeUi.loadedUrl(a))
        assertEquals(View.VISIBLE, a.binding.frame.visibility)
        HomeUi.tap(sheet(R.id.link_tiktok).findViewById(R.id.close))
        assertNull(a.supportFragmentManager.findFragmentByTag("link"))
    }

    /** Instagram posts are read from their JSON, tweets through the API; a media without variants is skipped. */
    @Test
    fun instagramAndTweetLinksDownloadTheirMedia() {
        media("/clip.mp4" to 3000, "/low.mp4" to 1000, "/high.mp4" to 2000)
        pages["/instagram.com/p/abc/"] = "application/json" to ("""{"graphql":{"shortcode_media":{"display_resources":""" +
            """[{"src":"$base/t.jpg"}],"display_url":"$base/t.jpg","is_video":true,"video_url":"$base/clip.mp4"}}}""").toByteArray()
        val insta = sheet(R.id.link_insta)
        paste(insta, "$base/instagram.com/p/abc/")
        assertTrue(downloaded("/clip.mp4", 3000))

        // Points the app's status API requests at the local server, while the pasted status link
        // keeps its public host.
        System.setProperty("twitter.api.base", base)
        // The first media has no variants and must be skipped. Of the other's two variants, the
        // 832000-bitrate one (2000 bytes) is expected rather than the 320000 one.
        pages["/1.1/statuses/show.json"] = "application/json" to ("""{"extended_entities":{"media":[{"video_info":{"variants":[]}},""" +
            """{"video_info":{"variants":[{"bitrate":320000,"url":"$base/low.mp4"},{"bitrate":832000,"url":"$base/high.mp4"}]}}]}}""").toByteArray()
        // The first sheet is closed before the next one opens under the same tag.
        HomeUi.tap(insta.findViewById(R.id.close))
        paste(sheet(R.id.link_twitter), "https://twitter.com/user/status/42")
        assertTrue(downloaded("/high.mp4", 2000))
    }
}
