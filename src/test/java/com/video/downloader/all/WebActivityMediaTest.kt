/*
 * Robolectric tests load pages from a local server into the browser and wait for the media
 * parser's count to appear on the badge. The pages map records every path it is asked for in
 * asked, which lets a test count how often a URL was fetched. Tests add entries to pages before
 * calling visit(). Paths under /x/ embed a site's URL, so pages for the site-specific cases are
 * still served from the local server. visit() starts the browser activity on a URL and has Host
 * load the page into its WebView.
 */
package com.video.downloader.all

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.video.downloader.all.fragments.WaitFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** Media found on visited pages (jobs 16-18, 20; issue 6): the host loads the page, the parser fills the badge. */
@RunWith(RobolectricTestRunner::class)
class WebActivityMediaTest {
    private fun html(body: String) = "text/html" to "<html><head><title>T</title></head><body>$body</body></html>".toByteArray()
    private fun bytes(n: Int) = "video/mp4" to ByteArray(n)
    /**
     * The list is appended to from whichever thread serves a request and read from the test
     * thread, hence the copy-on-write list.
     */
    private val asked = CopyOnWriteArrayList<String>()
    private val pages = object : HashMap<String, Pair<String, ByteArray>>() {
        // Every lookup is recorded, including paths the map does not have.
        override fun get(key: String) = super.get(key).also { asked.add(key) }
    }
    private val base = Host.serve(pages)

    private fun visit(url: String): StartActivity {
        val a = Robolectric.buildActivity(StartActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClassName("com.video.downloader.all", StartActivity::class.java.name)).setup().get()
        Host.loadInto(a.currentWebView!!)
        return a
    }

    /**
     * Returns true once the badge text equals n within 15000 ms; callers assert the result.
     */
    private fun StartActivity.badge(n: Int) = Host.idleUntil(15000) { binding.waitCount.text.toString() == "$n" }

    @Test
    fun job16_videoTagDailymotionAndVimeoMediaAreCountedOnTheBadge() {
        pages["/v.html"] = html("<video><source src=\"$base/clip.mp4\"></video>")
        pages["/clip.mp4"] = bytes(1000)
        val a = visit("$base/v.html")
        assertTrue(a.badge(1))
        assertEquals("$base/clip.mp4", a.viewModel!!.parser.items.first().url)

        pages["/x/https://www.dailymotion.com/player/metadata/video/x1"] = "application/json" to
            "{\"posters\":{\"60\":\"$base/p.jpg\"},\"qualities\":{\"auto\":[{\"type\":\"application/x-mpegURL\",\"url\":\"$base/dm.m3u8\"}]},\"reporting\":{}}".toByteArray()
        // The stream entry's NAME, 480, is what the assertion below expects as the item's type.
        pages["/dm.m3u8"] = "text/plain" to "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1,NAME=\"480\",PROGRESSIVE-URI=\"$base/dm480.mp4#cell=core\"\n".toByteArray()
        pages["/dm480.mp4"] = bytes(700)
        val d = visit("$base/x/https://www.dailymotion.com/player/metadata/video/x1")
        assertTrue(d.badge(1))
        assertEquals("480", d.viewModel!!.parser.items.first().type)

        pages["/x/https://player.vimeo.com/video/1"] = "application/json" to
            "{\"request\":{\"files\":{\"progressive\":[{\"quality\":\"720p\",\"url\":\"$base/v720.mp4\"},{\"quality\":\"360p\",\"url\":\"$base/v360.mp4\"}]}}}".toByteArray()
        pages["/v720.mp4"] = bytes(600)
        pages["/v360.mp4"] = bytes(300)
        // Both progressive qualities, 720p and 360p, are counted, so the badge reads 2.
        assertTrue(visit("$base/x/https://player.vimeo.com/video/1").badge(2))
    }

    @Test
    fun job17_instagramPostListsItsPhotosAndVideosFromPublicJson() {
        pages["/x/instagram.com/p/abc/"] = html("post")
        // The post's display resource repeats the video's display_url; the expected set of three
        // URLs shows that the video is listed by its video_url and each photo by its display_url.
        pages["/x/instagram.com/p/abc/?__a=1"] = "application/json" to ("{\"graphql\":{\"shortcode_media\":{\"display_resources\":[{\"src\":\"$base/t.jpg\"}]," +
            "\"edge_sidecar_to_children\":{\"edges\":[{\"node\":{\"display_url\":\"$base/t.jpg\",\"is_video\":true,\"video_url\":\"$base/iv.mp4\"}}," +
            "{\"node\":{\"display_url\":\"$base/ii.jpg\",\"is_video\":false}},{\"node\":{\"display_url\":\"$base/ij.jpg\",\"is_video\":false}}]}}}}").toByteArray()
        pages["/iv.mp4"] = bytes(1000)
        pages["/ii.jpg"] = bytes(500)
        pages["/ij.jpg"] = bytes(400)
        val a = visit("$base/x/instagram.com/p/abc/")
        assertTrue(a.badge(3))
        assertEquals(setOf("$base/iv.mp4", "$base/ii.jpg", "$base/ij.jpg"), a.viewModel!!.parser.items.map { it.url }.toSet())

        // Issue 16: each child is named from its own URL, so both photos download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        Host.bindFileDownloader()
        // Only the two .jpg items are downloaded, each through onItemDownload.
        for (photo in a.viewModel!!.parser.items.filter { it.url!!.endsWith(".jpg") }) {
            a.onItemDownload(photo)
            // The photo's name is the assertion message, so a failure shows which file did not
            // reach its size.
            assertTrue(photo.name, Host.idleUntil(20000) { File(AVDApp.getDownloadDirectory(), photo.name!!).length() == photo.size })
        }

        // A post page's video_url values are read in turn, an empty one too (issue 24).
        pages["/x/instagram.com/p/e/"] = html("{\"video_url\":\"\",\"video_view_count\":1},{\"video_url\":\"$base/ev.mp4\",\"video_view_count\":2}")
        pages["/ev.mp4"] = bytes(900)
        val e = visit("$base/x/instagram.com/p/e/")
        // The first video_url is empty, and the test requires that the second one is still found.
        assertTrue(Host.idleUntil(15000) { e.viewModel!!.parser.items.any { it.url == "$base/ev.mp4" } })
    }

    @Test
    fun job18_badgeOpensTheFoundMediaSheet() {
        pages["/v.html"] = html("<video><source src=\"$base/clip.mp4\"></video>")
        pages["/clip.mp4"] = bytes(1000)
        val a = visit("$base/v.html")
        assertTrue(a.badge(1))
        a.binding.waitNotification.performClick()
        // The condition never holds; the 500 ms idle only lets the sheet open and lay out its
        // list.
        Host.idleUntil(500) { false }
        val sheet = a.supportFragmentManager.findFragmentByTag("wait") as WaitFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.download_list)!!
        assertEquals(1, list.adapter!!.itemCount)
        // startsWith("1 ") checks the count without depending on the word that follows it.
        assertTrue(sheet.requireView().findViewById<TextView>(R.id.download_count)!!.text.startsWith("1 "))
    }

    @Test
    fun job20_downloadThePageStartsJoinsTheFoundMedia() {
        pages["/a.html"] = html("a")
        val a = visit("$base/a.html")
        // The page itself has no media; a download start with the video/mp4 type is what adds
        // f.mp4 to the parser's items.
        shadowOf(a.currentWebView as WebView).downloadListener.onDownloadStart("$base/f.mp4", "", "", "video/mp4", 10)
        assertTrue(a.badge(1))
        assertEquals("$base/f.mp4", a.viewModel!!.parser.items.first().url)
    }

    @Test
    fun mediaInEveryFrameOfAPageIsCounted() {
        pages["/f.html"] = html("<iframe src=\"$base/f1.html\"></iframe><iframe src=\"$base/f2.html\"></iframe>")
        pages["/f1.html"] = html("<video><source src=\"$base/one.mp4\"></video>")
        pages["/f2.html"] = html("<video><source src=\"$base/two.mp4\"></video>")
        pages["/one.mp4"] = bytes(100)
        pages["/two.mp4"] = bytes(200)
        // Each frame contributes one video, one.mp4 and two.mp4, for a count of 2.
        assertTrue(visit("$base/f.html").badge(2))
        // A frame given twice is fetched once, and the page's own media after it still count (issue 24).
        pages["/g.html"] = html("<iframe src=\"$base/f1.html\"></iframe><iframe src=\"$base/f1.html\"></iframe><video><source src=\"$base/two.mp4\"></video>")
        // f1.html given twice still adds one.mp4 once, and the page's own two.mp4 brings the count
        // to 2.
        assertTrue(visit("$base/g.html").badge(2))
    }

    @Test
    fun instagramLoginPromptForAPrivatePostOnceAndWhenItsRequestFails() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Returns true when an activity is started whose data is the login page URL;
        // nextStartedActivity also removes that intent, so each call sees a fresh start.
        val login = { Host.idleUntil { app.peekNextStartedActivity() != null } && app.nextStartedActivity.dataString == "https://www.instagram.com/accounts/login/" }
        pages["/x/instagram.com/p/q/"] = html("post")
        pages["/x/instagram.com/p/q/?__a=1"] = "application/json" to "{}".toByteArray()
        visit("$base/x/instagram.com/p/q/")
        assertTrue(login())
        assertTrue(Host.idleUntil { PrefsHelper.getBoolean("instagram_login_shown", false) })
        // The condition never holds; the one-second idle gives any repeated JSON request time to
        // show up in asked.
        Host.idleUntil(1000) { false }
        // The private post's JSON endpoint is fetched exactly once.
        assertEquals(1, asked.count { it.endsWith("__a=1") })
        // Clearing the flag lets the prompt appear again for the failing request below.
        PrefsHelper.clearPrefs("instagram_login_shown")
        // The request goes to port 1 on loopback instead of the test server, so the JSON fetch
        // fails, and the login prompt must still appear.
        visit("http://127.0.0.1:1/x/instagram.com/p/q/")
        assertTrue(login())
    }
}
