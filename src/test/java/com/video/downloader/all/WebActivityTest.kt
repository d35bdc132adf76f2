/*
 * Robolectric tests drive the browser activity through its URL bar, menu dialog, tabs, long-press
 * prompts and WebViewClient callbacks. Only /a.html is registered with the local server; pageB is
 * used only as a URL. freshPreferences clears the PreferenceManager singleton before each test, so
 * settings such as the search engine or ad blocking do not carry over between tests. The helpers
 * perform one user step and then idle, so that posted work, including the database rows that
 * saved() polls for, has finished before the test asserts.
 */
package com.video.downloader.all

import android.content.*
import android.content.DialogInterface.*
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.http.*
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import com.video.downloader.all.db.entity.History
import com.video.downloader.all.download.DownloadsActivity
import com.video.downloader.all.fragments.QuitFragment
import com.video.downloader.all.helper.*
import com.video.downloader.all.helper.constants.Constants
import com.video.downloader.all.helper.util.AdBlocker
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.lang.reflect.Proxy

/** The browser screen (jobs 5-14, 21-26 and its menu), reached from StartActivity. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private val base = Host.serve(mapOf("/a.html" to ("text/html" to "<html><body>a</body></html>".toByteArray())))
    private val pageA = "$base/a.html"
    private val pageB = "$base/b.html"

    /**
     * Setting the static instance to null makes the next getInstance call build a new one.
     */
    @Before
    fun freshPreferences() = ReflectionHelpers.setStaticField(PreferenceManager::class.java, "instance", null)

    /**
     * setClassName targets StartActivity inside the app's package, so the action and data of the
     * given intent reach it unchanged.
     */
    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)) = Robolectric.buildActivity(StartActivity::class.java,
        intent.setClassName("com.video.downloader.all", StartActivity::class.java.name)).setup()

    private fun open(url: String) = start(Intent(Intent.ACTION_VIEW, Uri.parse(url))).get()

    private fun WebActivity.web() = shadowOf(currentWebView as WebView)

    /** The user types into the URL bar and presses go; the host loads the page. */
    private fun WebActivity.visit(text: String) {
        urlInput!!.setText(text)
        // IME_ACTION_GO runs the same path as the keyboard's go key.
        urlInput!!.onEditorAction(EditorInfo.IME_ACTION_GO)
        // Pushing the last loaded URL into the shadow's history gives backward and forward in job9
        // entries to move between.
        web().pushEntryToHistory(web().lastLoadedUrl)
        Host.loadInto(currentWebView!!)
        // The condition never holds, so this only lets posted work run for 300 ms.
        Host.idleUntil(300) { false }
    }

    private fun WebActivity.menu(id: Int) {
        binding.menuIcon.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
        Host.idleUntil(300) { false }
    }

    private fun click(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        Host.idleUntil(100) { false }
    }

    private fun WebActivity.longPress(url: String, button: Int) {
        // SRC_ANCHOR_TYPE makes the long press show the link prompt for url; the button passed in
        // then chooses the action.
        web().setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, url))
        shadowOf(currentWebView as View).onLongClickListener.onLongClick(currentWebView)
        click(button)
    }

    private fun WebActivity.clip() = (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** Waits for a row of [type] (1 visited, 4 bookmark, 5 speed dial) at [path]: true if it is there. */
    private fun WebActivity.saved(path: String, type: Int, there: Boolean = true) = Host.idleUntil {
        // With there = false, it instead waits for the row to be gone.
        HomeUi.rows(this).any { it.path == path && it.contentType == type } == there
    }

    /**
     * Each call takes and removes the next started intent.
     */
    private fun WebActivity.started() = shadowOf(this).nextStartedActivity

    @Test
    fun job5_intentUrlOrTextOpensInANewTab() {
        val c = start(Intent(Intent.ACTION_VIEW, Uri.parse(pageA)))
        val a = c.get()
        assertEquals(pageA, a.web().lastLoadedUrl)
        assertEquals(View.VISIBLE, a.binding.frame.visibility)
        // The second intent reaches the same activity through newIntent; text that is not a URL is
        // searched with the first engine in a second tab.
        c.newIntent(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "cats"))
        assertEquals(Constants.SEARCH_URLS[0] + "cats", a.web().lastLoadedUrl)
        assertEquals("2", a.binding.tabs.text.toString())
    }

    @Test
    fun job6_typedTermIsSearchedAndTypedUrlBrowsed() {
        val a = start().get()
        a.visit("cats and dogs")
        // Spaces in the term are encoded as + in the search URL.
        assertEquals(Constants.SEARCH_URLS[0] + "cats+and+dogs", a.web().lastLoadedUrl)
        a.visit(pageA.removePrefix("http://"))
        assertEquals(pageA, a.urlInput!!.text.toString())
        assertTrue(a.saved(pageA, 1))
    }

    @Test
    fun job7_addressBarSuggestsVisitedPagesAndSearchTerms() {
        val a = start().get()
        a.visit("$base/cats.html")
        assertTrue(a.saved("$base/cats.html", 1))
        // A suggestion file keyed by the hash code of "cat" is written to the cache directory, in
        // the XML form whose data attribute holds the suggested term.
        File(a.cacheDir, "cat".hashCode().toString() + ".suggest").writeText("<toplevel><suggestion data=\"cat food\"/></toplevel>")
        a.urlInput!!.requestFocus()
        a.urlInput!!.setText("cat")
        val adapter = a.urlInput!!.adapter
        // Each adapter row is a History entry, and its path is the suggested text.
        val rows = { (0 until adapter.count).map { (adapter.getItem(it) as History).path } }
        assertTrue(Host.idleUntil { rows().containsAll(listOf("$base/cats.html", "cat food")) })

        // A visited page that is also bookmarked is suggested once as each (issue 14).
        a.menu(R.id.menu_add_bookmark)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok)!!.performClick()
        assertTrue(a.saved("$base/cats.html", 4))
        a.urlInput!!.setText("$base/cat")
        Host.idleUntil { rows().count { it == "$base/cats.html" } >= 2 }
        // After two rows are seen, a further 300 ms idle lets a late third row arrive before the
        // exact count is asserted.
        Host.idleUntil(300) { false }
        assertEquals(2, rows().count { it == "$base/cats.html" })
    }

    @Test
    fun job8_tabsOpenSwitchListAndComeBackAfterRestart() {
        val c = start(Intent(Intent.ACTION_VIEW, Uri.parse(pageA)))
        val a = c.get()
        a.binding.navigationViewRight.addNewTab.performClick()
        assertEquals(View.VISIBLE, a.binding.homeFrame.visibility)
        val list = a.binding.navigationViewRight.listTabs
        assertEquals("2", a.binding.tabs.text.toString())
        // Clicking the first tab's row switches back to page A's WebView and shows the page frame
        // again.
        list.adapter.getView(0, null, list).performClick()
        assertEquals(pageA, a.currentWebView!!.url)
        assertEquals(View.VISIBLE, a.binding.frame.visibility)
        c.pause().stop().destroy()
        val b = start().get()
        // A fresh launch without a URL after destroy restores one tab on page A.
        assertEquals("1", b.binding.tabs.text.toString())
        assertEquals(pageA, b.currentWebView!!.url)
    }

    @Test
    fun job9_backForwardReloadHomeAndTheStartPage() {
        val a = start().get()
        assertEquals(View.VISIBLE, a.binding.homeFrame.visibility)
        a.visit(pageA)
        a.visit(pageB)
        a.binding.navigationViewRight.backward.performClick()
        assertEquals(pageA, a.currentWebView!!.url)
        a.binding.navigationViewRight.forward.performClick()
        assertEquals(pageB, a.currentWebView!!.url)
        a.menu(R.id.menu_reload)
        assertEquals(1, a.web().reloadInvocations)
        a.binding.homeIcon.performClick()
        assertEquals(View.VISIBLE, a.binding.homeFrame.visibility)
        assertEquals(View.GONE, a.binding.frame.visibility)
    }

    @Test
    fun job10_searchEngineChooserStoredIndexAndUrlsAgree() {
        val a = start().get()
        a.menu(R.id.menu_search_engine)
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        // The list has one row more than SEARCH_URLS; rows 1 to n match engine i-1 by their first
        // word, so row 0 is not an engine.
        assertEquals(Constants.SEARCH_URLS.size + 1, d.listView.adapter.count)
        for (i in 1..Constants.SEARCH_URLS.size) {
            val name = d.listView.adapter.getItem(i).toString().split(" ")[0].lowercase()
            assertTrue(name, Constants.SEARCH_URLS[i - 1].contains(name))
        }
        // Choosing row 7 and confirming stores 7 as the search engine index, which the next typed
        // search uses.
        shadowOf(d.listView).performItemClick(7)
        click(BUTTON_POSITIVE)
        assertEquals(7, PreferenceManager.getInstance().searchEngine)
        a.visit("kittens")
        assertEquals("http://video.baidu.com/v?word=kittens", a.web().lastLoadedUrl)
    }

    @Test
    fun job11_findInPageSearchesTheCurrentPage() {
        val a = open(pageA)
        val provider = ReflectionHelpers.getField<Any>(a.currentWebView, "mProvider")
        var found = ""
        // WebView forwards findAllAsync to its private mProvider; the dynamic proxy records the
        // term and passes every call on unchanged.
        ReflectionHelpers.setField(a.currentWebView, "mProvider",
            Proxy.newProxyInstance(provider.javaClass.classLoader, provider.javaClass.interfaces) { _, m, args ->
                if (m.name == "findAllAsync") found = args[0] as String
                m.invoke(provider, *(args ?: arrayOf()))
            })
        a.menu(R.id.find_in_page)
        (ShadowDialog.getLatestDialog().findViewById<FrameLayout>(R.id.custom)!!.getChildAt(0) as EditText).setText("cat")
        click(BUTTON_POSITIVE)
        assertEquals("cat", found)
    }

    @Test
    fun job12_13_bookmarkAndSpeedDialAddedFromTheMenuAndRemovedAgain() {
        val a = open(pageA)
        Host.loadInto(a.currentWebView!!)
        // Each triple is a menu item, the row type it creates and the label the same item shows
        // once that row exists.
        val items = listOf(Triple(R.id.menu_add_bookmark, 4, R.string.remove_bookmark), Triple(R.id.menu_add_dial, 5, R.string.remove_speed_dial))
        for ((id, type) in items) {
            a.menu(id)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok)!!.performClick()
            assertTrue(a.saved(pageA, type))
        }
        // On a bookmarked and dialed page the menu offers removal of that row only (issue 14).
        Host.idleUntil { listOf(a.viewModel!!.bookmarks, a.viewModel!!.speedDials).all { d -> d.value.orEmpty().any { it.path == pageA } } }
        for ((id, type, remove) in items) {
            a.binding.menuIcon.performClick()
            val item = ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!
            assertEquals(a.getString(remove), item.text.toString())
            item.performClick()
            assertTrue(a.saved(pageA, type, there = false))
        }
        assertTrue(ShadowToast.showedToast(a.getString(R.string.bookmark_removed)))
        // Removing both rows still leaves page A's visited row of type 1.
        assertTrue(a.saved(pageA, 1))
    }

    @Test
    fun job14_longPressLinkCopiesOpensInANewTabOrHere() {
        val a = open(pageA)
        val tab = a.currentWebView
        // Neutral copies the link, positive opens it in a second tab while the current one stays
        // in front, and negative loads it in this tab.
        a.longPress(pageB, BUTTON_NEUTRAL)
        assertEquals(pageB, a.clip())
        a.longPress(pageB, BUTTON_POSITIVE)
        assertEquals("2", a.binding.tabs.text.toString())
        assertSame(tab, a.currentWebView)
        a.longPress(pageB, BUTTON_NEGATIVE)
        assertEquals(pageB, a.web().lastLoadedUrl)
    }

    @Test
    fun job21_sslErrorPromptLetsTheUserProceed() {
        val a = open(pageA)
        var proceeded = false
        var cancelled = 0
        // The handler only counts its calls, so each test step can check whether the load was
        // proceeded or cancelled.
        val handler = object : SslErrorHandler() {
            override fun proceed() { proceeded = true }
            override fun cancel() { cancelled++ }
        }
        // Each call reports an expired certificate for page A and returns the prompt that opens
        // for it.
        val error = { a.web().webViewClient.onReceivedSslError(a.currentWebView, handler, SslError(SslError.SSL_EXPIRED, SslCertificate("a", "b", "c", "d"), pageA)); ShadowDialog.getLatestDialog() }
        val d = error()
        assertTrue(d.findViewById<TextView>(R.id.message)!!.text.contains(a.getString(R.string.error_ssl_expired)))
        // The next button on the prompt proceeds with the load, and cancel is not called.
        d.findViewById<View>(R.id.next)!!.performClick()
        Host.idleUntil(100) { false }
        assertTrue(proceeded)
        assertEquals(0, cancelled)
        // Backing out of the prompt answers the load too (issue 24).
        error().cancel()
        Host.idleUntil(100) { false }
        assertEquals(1, cancelled)
    }

    @Test
    fun job22_intentLinkGoesToTheStoreWhenNoAppHandlesIt() {
        val a = open(pageA)
        val client = a.web().webViewClient
        // An intent link whose app is not installed is overridden and sent to a store search for
        // the package named in the link.
        assertTrue(client.shouldOverrideUrlLoading(a.currentWebView, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"))
        assertEquals("market://search?q=pname:com.example.scanner", a.started().dataString)
        // An ordinary http link is not overridden and stays in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(a.currentWebView, pageB))
        // With no store app either, the link is left to the page instead of crashing (issue 24).
        shadowOf(a.application).checkActivities(true)
        assertFalse(client.shouldOverrideUrlLoading(a.currentWebView, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"))
    }

    @Test
    fun job23_adHostsAreBlockedWhileAdBlockIsOn() {
        val a = open(pageA)
        val client = a.web().webViewClient
        val ad = "http://ads.doubleclick.net/x.js"
        // The block list fills after the page opens, so the test waits until the ad host appears
        // in it.
        assertTrue(Host.idleUntil { AdBlocker.blockedHosts.contains("doubleclick.net") })
        // A non-null response means the request was answered locally and blocked, while null lets
        // pageB load normally.
        assertNotNull(client.shouldInterceptRequest(a.currentWebView, ad))
        assertNull(client.shouldInterceptRequest(a.currentWebView, pageB))
        PreferenceManager.getInstance().adBlock = false
        // Once adBlock is off, the same ad URL is no longer intercepted.
        assertNull(client.shouldInterceptRequest(a.currentWebView, ad))
    }

    @Test
    fun job24_incognitoOpensFromTheMenuAndLeavesNoHistory() {
        val a = start().get()
        a.menu(R.id.menu_incognito)
        // The incognito window is built from the intent the menu started.
        val c = Robolectric.buildActivity(CognitoActivity::class.java, a.started()).setup().get()
        assertEquals("1", c.binding.tabs.text.toString())
        assertEquals(c.getColor(R.color.cognito_primary), (c.binding.headerLayout.headerContainer.background as ColorDrawable).color)
        c.visit(pageA)
        Host.idleUntil(1500) { false }
        // After 1.5 s of idling, the visited page must still be absent from the incognito window's
        // history.
        assertTrue(c.viewModel!!.histories.value!!.none { it.path == pageA })
    }

    @Test
    fun job25_backOnTheStartPageShowsTheExitSheetThenLeaves() {
        val a = start().get()
        // The first back press on the start page shows the quit sheet; dismissing it sets
        // exit_shown, and the second back press then finishes the activity.
        a.onBackPressed()
        Host.idleUntil(300) { false }
        (a.supportFragmentManager.findFragmentByTag("quit") as QuitFragment).dismiss()
        assertTrue(Host.idleUntil { PrefsHelper.getBoolean("exit_shown", false) })
        a.onBackPressed()
        assertTrue(Host.idleUntil(500) { a.isFinishing })
    }

    @Test
    fun job26_helpDialogsForTwitterOnceAndForYoutube() {
        val a = start().get()
        a.visit("$base/x/twitter.com/someone")
        val help = ShadowDialog.getLatestDialog()
        // The Twitter help dialog opens on the first Twitter page, and tapping its card records
        // that it was shown.
        assertTrue(help is HelpDialog && help.isShowing)
        help.findViewById<View>(R.id.card)!!.performClick()
        assertTrue(Host.idleUntil { PrefsHelper.getBoolean("twitter_help_shown", false) })
        a.visit("$base/x/twitter.com/other")
        // A second Twitter page opens no new dialog, so the latest dialog is still the same help
        // dialog.
        assertSame(help, ShadowDialog.getLatestDialog())
        a.visit("$base/x/youtube.com/watch")
        // A YouTube page shows its own NoYtDialog, even though the Twitter help has already been
        // shown.
        assertTrue(ShadowDialog.getLatestDialog() is NoYtDialog)
    }

    @Test
    fun menuOpensTheBrowsersScreens() {
        val a = open(pageA)
        // These menu entries open fragments in the browser window, found by their tags.
        for ((id, tag) in listOf(R.id.menu_bookmarks to "bookmarks", R.id.menu_history to "history", R.id.menu_videos to "videos")) {
            a.menu(id)
            assertNotNull(tag, a.supportFragmentManager.findFragmentByTag(tag))
        }
        // These menu entries start other activities, checked by the class name of the started
        // intent.
        for ((id, cls) in listOf(R.id.menu_downloads to DownloadsActivity::class, R.id.menu_settings to Settings::class, R.id.menu_incognito to CognitoActivity::class)) {
            a.menu(id)
            assertEquals(cls.java.name, a.started().component!!.className)
        }
        a.binding.downloadsIcon.performClick()
        assertEquals(DownloadsActivity::class.java.name, a.started().component!!.className)
        a.menu(R.id.menu_copy_link)
        assertEquals(pageA, a.clip())
        // A new tab from the menu raises the tab count from 1 to 2.
        a.menu(R.id.menu_new_tab)
        assertEquals("2", a.binding.tabs.text.toString())
    }
}
