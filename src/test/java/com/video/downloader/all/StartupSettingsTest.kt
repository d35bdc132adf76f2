/*
 * Covers start-up behaviour and the Settings screen through the real activities. The launcher
 * activity is built per test, and menu items are clicked in the menu dialog. Any activity the app
 * asks to start is built by hand from the intent Robolectric recorded. Database state is read
 * straight from the app's SQLite file on a worker thread, and preferences through PrefsHelper.
 * app.onCreate() is called again to stand for a later start of the process, and
 * PreferenceManager's static instance is cleared before every test.
 */
package com.video.downloader.all

import android.Manifest
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.video.downloader.all.db.entity.Download
import com.video.downloader.all.download.DownloadsActivity
import com.video.downloader.all.helper.PreferenceManager
import com.video.downloader.all.helper.util.AdBlocker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.concurrent.thread

/** Jobs 1-4 (start-up), 50-56 (Settings, from the browser's menu) and 57 (Intro). */
@RunWith(RobolectricTestRunner::class)
class StartupSettingsTest {
    /**
     * A getter, so each use fetches the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AVDApp
    /**
     * Preference keys that a process start must set back to false, as job01 checks.
     */
    private val adFlags = listOf("interestital_shown", "exit_shown", "download_interestital_shown", "settings_interestital_shown")

    /** Each test is a new process: the settings singleton must not keep the last test's file. */
    @Before
    fun newProcess() = PreferenceManager::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

    /**
     * Returns the controller rather than the activity, so tests that change settings can pause and
     * resume it before checking the open tab.
     */
    private fun browser() = Robolectric.buildActivity(StartActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app.packageName, StartActivity::class.java.name)).setup()
    private fun start(): StartActivity = browser().get()

    /** Room and SQLite refuse the main thread, which is the test's. */
    private fun <T> db(job: (SQLiteDatabase) -> T): T {
        var result: Result<T>? = null
        // Flags 0 is SQLiteDatabase.OPEN_READWRITE. A failure on the worker thread is kept in a
        // Result and rethrown on the test thread by getOrThrow.
        thread { result = runCatching { SQLiteDatabase.openDatabase(app.getDatabasePath("AllVIdDownloaderDatabase.db").path, null, 0).use(job) } }.join()
        return result!!.getOrThrow()
    }

    /**
     * Gives -1 instead of throwing when the query fails, for example before the table exists, so
     * polling with idleUntil just keeps waiting.
     */
    private fun count(table: String, where: String? = null) = runCatching { db { DatabaseUtils.queryNumEntries(it, table, where) } }.getOrDefault(-1)
    /**
     * Ten rows of contentType 5 are the seeded speed dials.
     */
    private fun seeded() = assertTrue(Host.idleUntil { count("history", "contentType = 5") == 10L })
    /**
     * The insert runs on another thread that is then joined, because the DAO refuses the main
     * thread.
     */
    private fun completedDownload(start: StartActivity) =
        thread { start.browserDao.insertDownload(Download(id = 7, url = "http://127.0.0.1/a.mp4", status = "STATUS_COMPLETED")) }.join()

    private fun menu(start: StartActivity, item: Int) {
        start.binding.menuIcon.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(item)!!.performClick()
    }

    private fun settings(start: StartActivity): Settings {
        menu(start, R.id.menu_settings)
        // Robolectric only records started activities, so Settings is built from the intent the
        // menu click sent.
        return Robolectric.buildActivity(Settings::class.java, shadowOf(start).nextStartedActivity).setup().get()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun yes() = dialog().getButton(BUTTON_POSITIVE).performClick().also { Host.idleUntil(300) { false } }
    /**
     * Pre-order list of root and all its descendants, visible or not.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
    private fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }
    /**
     * Null unless the latest dialog is a showing AlertDialog whose message contains the rating
     * text.
     */
    private fun rateDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
        it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.contains("please rate it") == true
    }

    private fun opensIntro(help: View, opened: () -> Intent) {
        // The help button's listener is attached later, so the click waits for it.
        assertTrue(Host.idleUntil { help.hasOnClickListeners() })
        help.performClick()
        assertEquals(Intro::class.java.name, opened().component?.className)
    }

    @Test
    fun job01_firstStartSeedsTheTenSpeedDialsOnceAndResetsTheAdFlags() {
        start()
        seeded()
        // This flag marks the seeding as done.
        assertTrue(Host.idleUntil { PrefsHelper.getBoolean("default_saved_new_0", false) })
        // Deleting one site here means a second seeding would show up as ten rows again.
        db { it.execSQL("DELETE FROM history WHERE name = 'Liveleak'") }
        adFlags.forEach { PrefsHelper.putBooleanAsync(it, true) }
        // putBooleanAsync writes in the background, so the test waits until all four flags read
        // back true.
        assertTrue(Host.idleUntil { adFlags.all { PrefsHelper.getBoolean(it, false) } })

        // Calling onCreate again stands for a new start of the process.
        app.onCreate()
        // Reading with a default of true means only flags actually stored as false pass.
        assertTrue(Host.idleUntil { adFlags.none { PrefsHelper.getBoolean(it, true) } })
        Host.idleUntil(1000) { false }
        // After a second of idling the deleted site is still missing: with the flag set, seeding
        // does not run again.
        assertEquals(9L, count("history", "contentType = 5"))
    }

    @Test
    fun reseedingReplacesTheSitesAndKeepsTheDownloads() {
        val start = start()
        seeded()
        completedDownload(start)
        // Clearing the flag makes the next start seed again.
        PrefsHelper.clearPrefs("default_saved_new_0")
        Host.idleUntil(300) { false }

        app.onCreate()
        assertTrue(Host.idleUntil { PrefsHelper.getBoolean("default_saved_new_0", false) })
        Host.idleUntil(1500) { false }
        // Exactly ten rows means the new seed replaced the history rather than adding to it, while
        // the completed download survives.
        assertEquals(10L, count("history"))
        assertEquals(1L, count("downloads"))
    }

    @Test
    fun job02_theLauncherShortcutIsRequestedOnce() {
        start()
        assertTrue(Host.idleUntil { PrefsHelper.getBoolean("short_cut_installed", false) })
        // The second start sees the stored flag and sends no second broadcast.
        start()
        val sent = shadowOf(app).broadcastIntents.filter { it.action == "com.android.launcher.action.INSTALL_SHORTCUT" }
        assertEquals(1, sent.size)
        @Suppress("DEPRECATION")
        assertEquals(StartActivity::class.java.name, sent[0].getParcelableExtra<Intent>(Intent.EXTRA_SHORTCUT_INTENT)!!.component?.className)
    }

    @Test
    fun job03_withoutPlayServicesAndPlayStoreTheAppToastsAndGoesOn() {
        val start = start()
        // Robolectric provides neither Play services nor the store, so the availability check
        // fails. The app is expected to show a toast and stay on its home page without a dialog.
        Host.idleUntil(1500) { false }
        assertTrue(ShadowToast.showedToast("Please install Google play services to use this app without any issue"))
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(start.isFinishing)
        assertEquals(View.VISIBLE, start.binding.homeFrame.visibility)
    }

    @Test
    fun job04_ratingPromptWhenDueThenReviewRequestAfterTheFirstCompletedDownload() {
        // A launch count of 9 and an install date 8 days back (8 × 86,400,000 ms) make the rating
        // prompt due on this start.
        app.getSharedPreferences("RateThisApp", 0).edit().putInt("rta_launch_times", 9)
            .putLong("rta_install_date", System.currentTimeMillis() - 8 * 86_400_000L).commit()
        Host.bindFileDownloader()
        val start = start()
        val prompt = rateDialog()!!
        prompt.dismiss()

        // With the review service unbindable, the test expects a second, different rate dialog
        // once DownloadsActivity opens with a completed download, and the download_rate flag set.
        shadowOf(app).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
        seeded()
        completedDownload(start)
        start.binding.downloadsIcon.performClick()
        Robolectric.buildActivity(DownloadsActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        assertTrue(Host.idleUntil { rateDialog() != null })
        assertNotSame(prompt, rateDialog())
        assertTrue(PrefsHelper.getBoolean("download_rate", false))
    }

    @Test
    fun job50_theFolderChosenInSettingsIsTheDownloadFolder() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Created first so the folder chooser lists it.
        val folder = File(Environment.getExternalStorageDirectory(), "Videos").apply { mkdirs() }
        val settings = settings(start())
        settings.findViewById<View>(R.id.layout_download)!!.performClick()
        val chooser = ShadowAlertDialog.getLatestAlertDialog()
        val list = views(chooser.window!!.decorView).filterIsInstance<ListView>().first()
        // Picks the list row whose adapter item is Videos, wherever it sits.
        list.performItemClick(null, (0 until list.count).first { list.adapter.getItem(it) == "Videos" }, 0)
        chooser.getButton(BUTTON_POSITIVE).performClick()
        Host.idleUntil(300) { false }

        assertEquals(folder.absolutePath, settings.binding.downloadPath.text.toString())
        assertEquals(folder.absolutePath, AVDApp.getDownloadDirectory()!!.absolutePath)
    }

    @Test
    fun job51_theChosenUserAgentIsThatOfTheOpenAndTheNextTab() {
        val browser = browser()
        val start = browser.get()
        // A new tab is opened so currentWebView is set and its default agent can be kept for
        // comparison.
        start.binding.navigationViewRight.addNewTab.performClick()
        val tab = start.currentWebView!!
        val default = tab.settings.userAgentString
        var settings = settings(start)
        settings.binding.layoutUa.performClick()
        // Item 1 is the desktop choice, as the label check below confirms.
        dialog().listView.performItemClick(null, 1, 1)
        assertEquals(settings.getString(R.string.ua_desktop), settings.binding.userAgent.text.toString())
        settings.onBackPressed()
        // Pausing and resuming the browser applies the changed agent to the tab that is already
        // open.
        browser.pause().resume()
        val desktop = tab.settings.userAgentString
        assertFalse(desktop.contains("Mobile") || desktop.contains("Android"))

        settings = settings(start)
        settings.binding.layoutUa.performClick()
        // Item 0 brings back the WebView's own default agent.
        dialog().listView.performItemClick(null, 0, 0)
        settings.onBackPressed()
        browser.pause().resume()
        assertEquals(default, tab.settings.userAgentString)

        settings = settings(start)
        settings.binding.layoutUa.performClick()
        // Item 3 asks for a custom agent, which is typed into the dialog's field and confirmed. It
        // is checked on a tab opened afterwards.
        dialog().listView.performItemClick(null, 3, 3)
        views(dialog().window!!.decorView).filterIsInstance<EditText>().first().setText("AgentX/1.0")
        yes()
        start.binding.navigationViewRight.addNewTab.performClick()
        assertEquals("AgentX/1.0", start.currentWebView!!.settings.userAgentString)
    }

    @Test
    fun job52_adBlockingSwitchedOnBlocksAdHostsAndOffLetsThemThrough() {
        PreferenceManager.getInstance().adBlock = false
        // The preference and the shared host set both start empty, so blocking can only come from
        // switching it on.
        AdBlocker.blockedHosts.clear()
        val browser = browser()
        val start = browser.get()
        val settings = settings(start)
        val ad = "https://ads.doubleclick.net/pagead/ad.js"
        assertFalse(settings.binding.adBlockSwitch.isChecked)
        settings.binding.adBlockSwitch.performClick()
        settings.onBackPressed()
        browser.pause().resume()
        // Polled rather than asserted at once, because blocking must appear after the switch and
        // the resume.
        assertTrue(Host.idleUntil { start.isBlockedUrl(ad) })
        settings.binding.adBlockSwitch.performClick()
        // Switching off is expected to take effect at once, with no resume in between.
        assertFalse(start.isBlockedUrl(ad))
    }

    @Test
    fun job53_clearCacheEmptiesTheCacheAndRefreshesItsSize() {
        // A 300,000-byte file makes the cache size shown before and after clearing differ.
        val cached = File(app.cacheDir, "page.bin").apply { writeBytes(ByteArray(300_000)) }
        val settings = settings(start())
        val size = settings.findViewById<TextView>(R.id.cache_size)!!
        val before = size.text.toString()
        settings.binding.clearCache.performClick()
        assertTrue(ShadowToast.showedToast(settings.getString(R.string.desc_cache_cleared)))
        assertTrue(Host.idleUntil { !cached.exists() && size.text.toString() != before })
    }

    @Test
    fun job54_clearCookiesRemovesThem() {
        CookieManager.getInstance().setCookie("http://127.0.0.1/", "sid=1")
        settings(start()).binding.clearCookies.performClick()
        // Clearing cookies asks for confirmation first.
        yes()
        assertTrue(Host.idleUntil { !CookieManager.getInstance().hasCookies() })
    }

    @Test
    fun job55_clearHistoryEmptiesTheHistoryTable() {
        val settings = settings(start())
        // Waits for the seeded speed dials so the clear has rows to remove.
        seeded()
        settings.binding.clearHistory.performClick()
        yes()
        assertTrue(Host.idleUntil { count("history") == 0L })
    }

    @Test
    fun job56_settingsLinksOpenTheirTargetsAndBackLeaves() {
        val settings = settings(start())
        // Clicks a link and returns the intent it started.
        fun open(id: Int): Intent {
            settings.findViewById<View>(id)!!.performClick()
            return shadowOf(settings).nextStartedActivity
        }
        assertEquals("mailto:feedback@app.example", open(R.id.feedback).dataString)
        assertEquals("market://details?id=com.video.downloader.all", open(R.id.rate).dataString)
        assertEquals("fb://group/000000000000000", open(R.id.fb_group).dataString)
        assertEquals(Intro::class.java.name, open(R.id.help).component?.className)
        val about = Robolectric.buildActivity(AppAboutActivity::class.java, open(R.id.about)).setup().get()
        // The about screen is expected to show a text whose last line is 1.0.
        assertTrue(texts(about.window.decorView).any { it.endsWith("\n1.0") })
        val privacy = open(R.id.privacy)
        // The privacy page opens in the app's own browser activity, with the page URL as its data.
        assertEquals(StartActivity::class.java.name, privacy.component?.className)
        assertEquals("https://sites.google.com/view/example-site/info", privacy.dataString)

        settings.onBackPressed()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun job57_introFromSettingsHelpShowsFourSlidesThenDoneOrSkipCloses() {
        val settings = settings(start())
        settings.binding.help.performClick()
        val intent = shadowOf(settings).nextStartedActivity
        val intro = Robolectric.buildActivity(Intro::class.java, intent).setup().get()
        // Finds the first Button labelled exactly label; first throws if no such button is shown.
        val button = { label: String, of: Intro -> views(of.window.decorView).filterIsInstance<Button>().first { it.text == label } }
        assertTrue("1 / 4" in texts(intro.window.decorView))
        // Three Next taps go from slide 1 to slide 4.
        repeat(3) { button("Next", intro).performClick() }
        assertTrue("4 / 4" in texts(intro.window.decorView))
        button("Done", intro).performClick()
        assertTrue(intro.isFinishing)

        // A second Intro built from the same intent checks Skip on the first slide.
        val again = Robolectric.buildActivity(Intro::class.java, intent).setup().get()
        button("Skip", again).performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun job57_helpOfDownloadsHistoryAndVideosOpensTheIntro() {
        Host.bindFileDownloader()
        val start = start()
        start.binding.downloadsIcon.performClick()
        val downloads = Robolectric.buildActivity(DownloadsActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        // The downloads screen's help button sits in its completed-downloads fragment.
        opensIntro(downloads.completedFragment!!.requireView().findViewById<View>(R.id.help)!!) { shadowOf(downloads).nextStartedActivity }

        for ((item, tag) in listOf(R.id.menu_history to "history", R.id.menu_videos to "videos")) {
            menu(start, item)
            // Half a second lets the sheet's fragment transaction run, so the sheet can be found
            // by tag.
            Host.idleUntil(500) { false }
            val sheet = start.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
            // The two sheets give their help buttons different ids.
            opensIntro(sheet.requireView().findViewById<View>(if (tag == "history") R.id.button_help else R.id.help)!!) { shadowOf(start).nextStartedActivity }
            sheet.dismiss()
        }
    }
}
