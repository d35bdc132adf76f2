/*
 * Drives the browser's bookmarks and history sheets through Robolectric as a user would, then
 * checks both the screen and the stored History rows. Rows with contentType 4 are treated as
 * bookmarks, 1 as browsing history and 5 as speed dials. Each test seeds rows with save, opens a
 * sheet from the menu and acts through taps, long-press menus and filled dialogs. It polls with
 * Host.idleUntil because the sheets update from the table asynchronously.
 */
package com.video.downloader.all

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.video.downloader.all.HomeUi.click
import com.video.downloader.all.HomeUi.dialog
import com.video.downloader.all.HomeUi.fill
import com.video.downloader.all.HomeUi.rows
import com.video.downloader.all.HomeUi.save
import com.video.downloader.all.HomeUi.shows
import com.video.downloader.all.HomeUi.tap
import com.video.downloader.all.db.entity.History
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs 32-37: the bookmarks and history sheets opened from the browser menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class BookmarkHistoryTest {
    /**
     * JUnit builds a new instance for each test, so every test starts its own activity.
     */
    private val a = HomeUi.start()
    /**
     * createdAt values 1 to 3 give the three rows distinct, increasing timestamps.
     */
    private val clipA = History(name = "Clip A", path = "https://vimeo.com/a", contentType = 1, createdAt = 1)
    private val clipB = History(name = "Clip B", path = "https://www.dailymotion.com/b", contentType = 1, createdAt = 2)
    private val saved = History(name = "Saved", path = "https://vimeo.com/s", contentType = 4, createdAt = 3)

    private fun bookmarks() = rows(a).filter { it.contentType == 4 }

    private fun bookmarkSheet() = HomeUi.sheet(a, R.id.menu_bookmarks, "bookmarks")

    private fun historySheet() = HomeUi.sheet(a, R.id.menu_history, "history")

    /** Types [text] a key at a time, as a user does. */
    private fun search(sheet: View, text: String) {
        tap(sheet.findViewById(R.id.search))
        // Appending one character at a time fires the text listener once per key, as typing does,
        // instead of once for the whole string.
        text.forEach { sheet.findViewById<EditText>(R.id.search_input)!!.append(it.toString()) }
    }

    /** Clears the search; later changes to the table must list every row again (issue 15). */
    private fun clearSearch(sheet: View, vararg all: String) {
        tap(sheet.findViewById(R.id.search_clear))
        assertTrue(Host.idleUntil { all.all { shows(sheet, it) } })
    }

    private fun showsAll(sheet: View, vararg all: String): Boolean {
        // After every row shows, the method waits 500 ms more and checks again, so a late reload
        // that drops a row still fails the test.
        Host.idleUntil { all.all { shows(sheet, it) } }
        Host.idleUntil(500) { false }
        return all.all { shows(sheet, it) }
    }

    private fun menu(sheet: View, row: String, item: Int) {
        // A long press on the row opens its menu dialog, where the item is picked by its string.
        assertTrue(Host.idleUntil { shows(sheet, row) })
        click(sheet, row, long = true)
        click(dialog(), a.getString(item))
    }

    @Test
    fun bookmarksSheetListsAndSearchesBookmarks() {
        // A bookmark copy of Clip A's url plus one history row; the sheet must list only the two
        // bookmarks.
        save(a, saved, History(name = "Clip A", path = clipA.path, contentType = 4, createdAt = 4), clipB)
        val sheet = bookmarkSheet()
        assertTrue(Host.idleUntil { shows(sheet, "Saved") && shows(sheet, "Clip A") })
        assertFalse(shows(sheet, "Clip B"))
        // The search text matches Clip A's url, not its name, so the sheet filters on paths too.
        search(sheet, "vimeo.com/a")
        assertTrue(Host.idleUntil { shows(sheet, "Clip A") && !shows(sheet, "Saved") })

        clearSearch(sheet, "Saved", "Clip A")
        // The add button's dialog creates New while the list is unfiltered, and all three rows
        // must stay listed.
        tap(sheet.findViewById(R.id.fab))
        fill("https://www.dailymotion.com/n", "New")
        assertTrue(showsAll(sheet, "Saved", "Clip A", "New"))
        click(sheet, "Saved")
        // Tapping a bookmark closes the sheet and starts an activity with the bookmark's url as
        // its data.
        assertNull(a.supportFragmentManager.findFragmentByTag("bookmarks"))
        assertEquals(saved.path, shadowOf(a).nextStartedActivity.dataString)
    }

    @Test
    fun addingABookmarkStoresItAndAddingItAgainRemovesIt() {
        save(a, clipA)
        val sheet = bookmarkSheet()
        Host.idleUntil(1000) { false }
        // This button also opens the add-bookmark dialog; the second add, through the fab, uses
        // the same url.
        tap(sheet.findViewById(R.id.button_help))
        fill(clipA.path, "Mine")
        assertTrue(Host.idleUntil { bookmarks().any { it.path == clipA.path } && shows(sheet, "Mine") })

        tap(sheet.findViewById(R.id.fab))
        fill(clipA.path, "Mine")
        // Adding an existing url again deletes the bookmark, while the history row for that url
        // stays.
        assertTrue(Host.idleUntil { bookmarks().isEmpty() })
        assertEquals(listOf(clipA.path), rows(a).filter { it.contentType == 1 }.map { it.path })
    }

    @Test
    fun bookmarkMenuEditsAddsASpeedDialAndRemoves() {
        save(a, saved)
        val sheet = bookmarkSheet()
        menu(sheet, "Saved", R.string.edit)
        // Taking the id before the edit proves the rename updates the same row rather than adding
        // one.
        val id = bookmarks().single().id
        fill(null, "Renamed")
        assertTrue(Host.idleUntil { bookmarks().map { it.id to it.name } == listOf(id to "Renamed") })

        menu(sheet, "Renamed", R.string.add_speed_dial)
        tap(dialog().findViewById(R.id.ok))
        // The speed dial is a new contentType 5 row with the bookmark's url, and the bookmark
        // itself stays.
        assertTrue(Host.idleUntil { rows(a).any { it.contentType == 5 && it.path == saved.path } })
        menu(sheet, "Renamed", R.string.open)
        // Open from the menu loads the url in the browser, instead of starting an activity as a
        // plain tap did in the first test.
        assertNull(a.supportFragmentManager.findFragmentByTag("bookmarks"))
        assertEquals(saved.path, HomeUi.loadedUrl(a))
        // Open closed the sheet, so a new one is opened for the removal.
        menu(bookmarkSheet(), "Renamed", R.string.remove)
        assertTrue(Host.idleUntil { bookmarks().isEmpty() })
    }

    @Test
    fun historySheetListsSearchesAndOpensBrowsingHistory() {
        save(a, clipA, clipB, saved)
        val sheet = historySheet()
        assertTrue(Host.idleUntil { shows(sheet, "Clip A") && shows(sheet, "Clip B") })
        // Bookmarks share the table but are kept out of the history sheet.
        assertFalse(shows(sheet, "Saved"))
        search(sheet, "dailymotion")
        assertTrue(Host.idleUntil { shows(sheet, "Clip B") && !shows(sheet, "Clip A") })

        click(sheet, "Clip B")
        assertNull(a.supportFragmentManager.findFragmentByTag("history"))
        assertEquals(clipB.path, HomeUi.loadedUrl(a))
    }

    @Test
    fun historyMenuAddsABookmarkRemovesTheRowAndOpens() {
        save(a, clipA, clipB)
        val sheet = historySheet()
        search(sheet, "vimeo")
        assertTrue(Host.idleUntil { shows(sheet, "Clip A") && !shows(sheet, "Clip B") })
        clearSearch(sheet, "Clip A", "Clip B")
        // Bookmarking from history inserts a contentType 4 row; showsAll then checks that the
        // insert does not drop Clip B from the cleared list.
        menu(sheet, "Clip A", R.string.add_bookmark_title)
        tap(dialog().findViewById(R.id.ok))
        assertTrue(Host.idleUntil { bookmarks().map { it.path } == listOf(clipA.path) })
        assertTrue(showsAll(sheet, "Clip A", "Clip B"))

        menu(sheet, "Clip A", R.string.remove)
        // Removing a history entry deletes only its contentType 1 row, and the bookmark with the
        // same url survives.
        assertTrue(Host.idleUntil { rows(a).none { it.path == clipA.path && it.contentType == 1 } })
        assertEquals(1, bookmarks().size)
        menu(sheet, "Clip B", R.string.open)
        assertNull(a.supportFragmentManager.findFragmentByTag("history"))
        assertEquals(clipB.path, HomeUi.loadedUrl(a))
    }

    @Test
    fun clearAllHistoryKeepsBookmarksAndSpeedDials() {
        save(a, clipA, saved)
        val sheet = historySheet()
        // The test expects ten speed dial rows to be present already, before it adds any.
        assertTrue(Host.idleUntil { shows(sheet, "Clip A") && rows(a).count { it.contentType == 5 } == 10 })

        tap(sheet.findViewById(R.id.fab))
        // Confirms the clear-all dialog with its positive button.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(Host.idleUntil { rows(a).none { it.contentType == 1 } && !shows(sheet, "Clip A") })
        assertEquals(listOf(saved.path), bookmarks().map { it.path })
        // Clearing removes every history row but leaves the bookmark and all ten speed dials.
        assertEquals(10, rows(a).count { it.contentType == 5 })
    }
}
