/*
 * Drives the home page as a user would: HomeUi starts the launcher activity, finds views by their
 * visible text, taps them and then runs the main looper briefly so posted work lands before the
 * next check. History rows are saved through the activity's view model and read back from its
 * DAO's LiveData, which value turns into a plain result. Each case checks what the home frame
 * shows, taps a tile or row, and asserts on the URL the WebView was told to load.
 */
package com.video.downloader.all

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.video.downloader.all.db.entity.History
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** What a user of the home page, its sheets and dialogs sees (found by text) and taps. */
object HomeUi {
    fun start(): StartActivity = Robolectric.buildActivity(StartActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.video.downloader.all", StartActivity::class.java.name)).setup().get()

    /**
     * Depth-first search that returns the first visible TextView whose text equals text exactly. A
     * view that is GONE or INVISIBLE hides its whole subtree, so hidden content counts as not
     * shown.
     */
    fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    fun shows(root: View, text: String) = find(root, text) != null

    /**
     * Unlike find, this ignores visibility: every TextView with the given id is collected, in tree
     * order.
     */
    fun texts(root: View, id: Int): List<String> = when {
        root is TextView && root.id == id -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it), id) }
        else -> emptyList()
    }

    fun tap(view: View?) {
        view!!.performClick()
        // The condition never holds, so this always runs the main looper for the full 300 ms,
        // letting click handlers' posted work and fragment transactions finish.
        Host.idleUntil(300) { false }
    }

    fun click(root: View, text: String, long: Boolean = false) {
        var view = find(root, text) ?: error("'$text' is not shown")
        // Climbs from the matched text to the nearest ancestor that reacts to the requested kind
        // of tap, so a label inside a clickable row taps the row.
        while (!(if (long) view.isLongClickable else view.hasOnClickListeners())) view = view.parent as View
        if (long) view.performLongClick() else view.performClick()
        Host.idleUntil(300) { false }
    }

    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Fills the add/edit dialog (URL field unless null, name field) and presses OK. */
    fun fill(url: String?, name: String) {
        if (url != null) dialog().findViewById<EditText>(R.id.input_name)!!.setText(url)
        dialog().findViewById<EditText>(R.id.input_url)!!.setText(name)
        tap(dialog().findViewById(R.id.ok))
    }

    fun sheet(a: StartActivity, menuItem: Int, tag: String): View {
        tap(a.binding.menuIcon)
        tap(dialog().findViewById(menuItem))
        return (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /**
     * Returns the first non-null value the LiveData emits. If none arrives within idleUntil's
     * default ten seconds, the final !! throws and fails the test. The observer is removed
     * afterwards so repeated calls don't pile up observers.
     */
    fun <T> value(live: LiveData<T>): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        live.observeForever(observer)
        Host.idleUntil { value != null }
        live.removeObserver(observer)
        return value!!
    }

    fun rows(a: WebActivity): List<History> = value(a.browserDao.getAllHistory())

    fun save(a: WebActivity, vararg rows: History) {
        rows.forEach { a.viewModel!!.saveHistory(it) }
        // Saving is asynchronous, so this waits until the number of stored rows with a positive
        // createdAt equals the number passed in.
        Host.idleUntil { rows(a).count { it.createdAt > 0 } == rows.size }
    }

    fun loadedUrl(a: WebActivity): String? = shadowOf(a.currentWebView).lastLoadedUrl
}

/** Jobs 27-29: the home page's speed dials and recent history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HomeTest {
    /**
     * JUnit builds a new HomeTest for each test method, so every case starts its own activity.
     */
    private val a = HomeUi.start()
    private val home = a.binding.homeFrame

    @Test
    fun speedDialTileOpensItsSite() {
        HomeUi.save(a, History(name = "Visited", path = "https://vimeo.com/v", contentType = 1, createdAt = 1))
        assertTrue(Host.idleUntil { HomeUi.shows(home, "Visited") && HomeUi.shows(home, "Facebook") })
        assertEquals(11, HomeUi.texts(home, R.id.title).size)

        HomeUi.click(home, "Facebook")
        assertEquals(View.VISIBLE, a.binding.frame.visibility)
        assertEquals("https://m.facebook.com/", HomeUi.loadedUrl(a))
    }

    @Test
    fun plusTileAddsASpeedDial() {
        assertTrue(Host.idleUntil { HomeUi.shows(home, a.getString(R.string.add)) })
        HomeUi.click(home, a.getString(R.string.add))
        HomeUi.fill("https://tubidy.mobi", "Tubidy")
        // contentType 5 is the kind the seeded speed dials carry, as the seeded count in
        // StartupSettingsTest checks.
        assertTrue(Host.idleUntil { HomeUi.rows(a).any { it.name == "Tubidy" && it.contentType == 5 } })
        assertTrue(Host.idleUntil { "Tubidy" in HomeUi.texts(home, R.id.title) })
    }

    @Test
    fun recentHistoryRowsOpenAndRemoveFromTheirMenu() {
        HomeUi.save(a, History(name = "Old", path = "https://vimeo.com/old", contentType = 1, createdAt = 1),
            History(name = "New", path = "https://vimeo.com/new", contentType = 1, createdAt = 2),
            History(name = "Saved", path = "https://vimeo.com/saved", contentType = 4, createdAt = 3))
        assertTrue(Host.idleUntil { HomeUi.shows(home, "New") && HomeUi.shows(home, "Old") })
        // Rows of contentType 4 stay out of the recent list even though they are stored like the
        // others.
        assertFalse(HomeUi.shows(home, "Saved"))

        HomeUi.click(home, "New")
        assertEquals("https://vimeo.com/new", HomeUi.loadedUrl(a))
        // Opening a row switches to the browser, so the home icon brings the home frame back
        // before the long press.
        HomeUi.tap(a.binding.homeIcon)
        HomeUi.click(home, "Old", long = true)
        HomeUi.click(HomeUi.dialog(), a.getString(R.string.remove))
        // Removal must reach both the database and the list on screen.
        assertTrue(Host.idleUntil { HomeUi.rows(a).none { it.name == "Old" } && !HomeUi.shows(home, "Old") })

        // Incognito shows the same rows and opens them in its own browser (issue 15).
        val incognito = Robolectric.buildActivity(CognitoActivity::class.java).setup().get()
        // The incognito activity reads the same history table, so the row saved through the normal
        // activity appears there too.
        assertTrue(Host.idleUntil { HomeUi.shows(incognito.binding.homeFrame, "New") })
        HomeUi.click(incognito.binding.homeFrame, "New")
        assertEquals("https://vimeo.com/new", HomeUi.loadedUrl(incognito))
    }
}
