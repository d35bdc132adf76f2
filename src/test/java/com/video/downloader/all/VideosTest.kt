package com.video.downloader.all

import android.Manifest
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore.Video.Media
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.video.downloader.all.fragments.VideosFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import java.io.File
import java.util.GregorianCalendar

/** Jobs 47-49 (the videos gallery, reached from the browser menu) and the video player. */
@RunWith(RobolectricTestRunner::class)
class VideosTest {
    /** The device's media index (the host's part): one table behind every content://media URI. */
    class MediaIndex : ContentProvider() {
        /**
         * SQLiteDatabase.create(null) opens an in-memory database, so each provider instance
         * starts with an empty table f whose columns carry the MediaStore column names the
         * resolver callers use.
         */
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE f(_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, duration INTEGER, date_modified INTEGER, media_type INTEGER)")
        }
        /**
         * A URI ending in a numeric id, such as one ending in /42, narrows the operation to _id =
         * 42 and drops the caller's selection; any other URI passes the selection and its
         * arguments through unchanged.
         */
        private fun where(uri: Uri, s: String?, a: Array<String>?) =
            uri.lastPathSegment?.toLongOrNull()?.let { "_id = ?" to arrayOf("$it") } ?: (s to a)
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        /**
         * The five-argument query is folded into the Bundle form, so both entry points go through
         * the same LIMIT check.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = query(uri, p, Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, s); putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, a)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, o)
        }, null)
        /** As current media stores do, a LIMIT is refused in the sort order and taken as arguments. */
        override fun query(uri: Uri, p: Array<String>?, q: Bundle?, c: CancellationSignal?): Cursor {
            val o = q?.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER)
            // A sort order like "date_modified DESC LIMIT 10" throws IllegalArgumentException
            // here, so callers must page through QUERY_ARG_LIMIT instead.
            require(o?.contains("LIMIT") != true) { "Invalid token LIMIT" }
            // Only a positive QUERY_ARG_LIMIT builds a clause, written as "offset,count" for
            // SQLite: limit 20 with offset 40 becomes "40,20". A missing key reads as 0 from
            // getInt, which leaves the query unlimited.
            val limit = q?.getInt(ContentResolver.QUERY_ARG_LIMIT)?.takeIf { it > 0 }?.let { "${q!!.getInt(ContentResolver.QUERY_ARG_OFFSET)},$it" }
            return where(uri, q?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), q?.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS))
                .let { db.query("f", p, it.first, it.second, null, null, o, limit) }
        }
        /**
         * The row id returned by SQLiteDatabase.insert is appended to the URI, giving the id form
         * that where() later narrows to.
         */
        override fun insert(uri: Uri, v: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("f", null, v))
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) =
            where(uri, s, a).let { db.update("f", v, it.first, it.second) }
        override fun delete(uri: Uri, s: String?, a: Array<String>?) =
            where(uri, s, a).let { db.delete("f", it.first, it.second) }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val perms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * The out variance lets this hold either a StartActivity or a CognitoActivity controller.
     */
    private lateinit var screen: ActivityController<out WebActivity>
    private lateinit var gallery: VideosFragment

    /**
     * Writes a 1000-byte file into the public Movies directory and indexes it with a fixed 5000 ms
     * duration; modified goes into date_modified, and in these tests a larger value puts a file
     * earlier in the gallery.
     */
    private fun video(name: String, modified: Long): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }
        val file = File(dir, name).apply { writeBytes(ByteArray(1000)) }
        app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DATA, file.path); put(Media.DISPLAY_NAME, name); put(Media.DURATION, 5000L); put(Media.DATE_MODIFIED, modified)
        })
        return file
    }

    /** The browser window (StartActivity unless told), then its menu's videos entry. */
    private fun openGallery(vararg files: Pair<String, Long>, granted: Boolean = true, host: Class<out WebActivity> = StartActivity::class.java): List<File> {
        // The provider must be registered before any file is indexed, because video() inserts
        // through the content resolver under the media authority.
        Robolectric.setupContentProvider(MediaIndex::class.java, "media")
        // With granted false the gallery starts without storage access, which is how the first
        // test reaches the permission prompt.
        if (granted) shadowOf(app).grantPermissions(*perms)
        val made = files.map { video(it.first, it.second) }
        screen = Robolectric.buildActivity(host).setup()
        screen.get().binding.menuIcon.performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.menu_videos).performClick()
        // The fragment is added by a transaction that runs later, so the lookup waits until it has
        // a view before the cast below.
        Host.idleUntil { screen.get().supportFragmentManager.findFragmentByTag("videos")?.view != null }
        gallery = screen.get().supportFragmentManager.findFragmentByTag("videos") as VideosFragment
        return made
    }

    private fun tiles() = gallery.requireView().requireViewById<RecyclerView>(R.id.recycler)
    private fun tile(i: Int) = tiles().getChildAt(i).requireViewById<View>(R.id.image)
    /**
     * Reduces the gallery's videoFiles to bare file names in their shown order, the form shows()
     * compares against.
     */
    private fun listed() = gallery.videoFiles.map { File(it.path!!).name }

    private fun shows(vararg names: String) {
        // Both the data list and the laid-out RecyclerView must agree; asserting the pair
        // afterwards makes a timeout fail with both values in the message.
        Host.idleUntil { listed() == names.toList() && tiles().childCount == names.size }
        assertEquals(names.toList() to names.size, listed() to tiles().childCount)
    }

    private fun act(id: Int) {
        // actionMode is private and exists only after a long press has started selection, so act()
        // must follow performLongClick.
        val mode = VideosFragment::class.java.getDeclaredField("actionMode").apply { isAccessible = true }.get(gallery) as ActionMode
        mode.menu.performIdentifierAction(id, 0)
    }

    private fun dialog() = ShadowDialog.getLatestDialog()
    private fun confirm() {
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the work posted by the positive button finish before the
        // caller's next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }
    /**
     * Depth-first search returns the first EditText in the view tree, or null when there is none,
     * so rename needs no id for the dialog's input.
     */
    private fun field(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
    /**
     * The new name is the full file name, extension included.
     */
    private fun rename(tile: Int, name: String) {
        tile(tile).performLongClick()
        act(R.id.rename)
        field(dialog().window!!.decorView)!!.setText(name)
        confirm()
    }

    @Test
    fun galleryAsksForStorageThenListsTheDeviceVideosNewestFirst() {
        openGallery("old.mp4" to 100L, "new.mp4" to 200L, granted = false)
        assertEquals(View.VISIBLE, gallery.requireView().requireViewById<View>(R.id.permission_view).visibility)
        gallery.requireView().requireViewById<View>(R.id.button_permit).performClick()
        // Both storage permissions are requested together, in the order of perms.
        assertEquals(perms.toList(), shadowOf(screen.get()).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*perms)
        // The list is checked only after a pause and resume cycle that follows the grant;
        // date_modified 200 puts new.mp4 ahead of old.mp4.
        screen.pause().resume()
        shows("new.mp4", "old.mp4")
        assertEquals(View.GONE, gallery.requireView().requireViewById<View>(R.id.empty_view).visibility)
    }

    @Test
    fun tappingATilePlaysItOrOpensItsOwnType() {
        // clip.mp4 has the larger date_modified, so it is tile 0 and other.avi is tile 1.
        val (clip, other) = openGallery("clip.mp4" to 200L, "other.avi" to 100L)
        shows("clip.mp4", "other.avi")
        tile(0).performClick()
        val play = shadowOf(screen.get()).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, play.component!!.className)
        // An .mp4 opens in the app's own player, with the file's absolute path in the DATA extra.
        assertEquals(clip.absolutePath, play.getStringExtra("DATA"))
        tile(1).performClick()
        val view = shadowOf(screen.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // An .avi is handed out as ACTION_VIEW typed video/avi, and the data URI ends in the file
        // name.
        assertEquals("video/avi" to other.name, view.type to view.data!!.lastPathSegment)
    }

    @Test
    fun selectedVideosShowDetailsShareRenameAndDelete() {
        val (a, b, c) = openGallery("a.mp4" to 300L, "b.mp4" to 200L, "c.mp4" to 100L)
        // GregorianCalendar months count from zero, so the month argument 2 shows as 03, and hour
        // 14 appears in 12-hour form as 02 with PM.
        a.setLastModified(GregorianCalendar(2024, 2, 5, 14, 7, 9).timeInMillis)
        shows("a.mp4", "b.mp4", "c.mp4")
        tile(0).performLongClick()
        act(R.id.details)
        val details = listOf(R.id.name, R.id.location, R.id.last_modification).map { dialog().requireViewById<TextView>(it).text.toString() }
        assertEquals(listOf("a.mp4", a.absolutePath, "05 03 2024 02:07:09 PM"), details)

        // Tile 2 is c.mp4, the file with the smallest date_modified.
        tile(2).performLongClick()
        act(R.id.share)
        val share = shadowOf(screen.get()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND to "video/mp4", share.action to share.type)
        assertEquals(c.name, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)

        // Once c.mp4 has been renamed to d.mp4, the gallery lists only a and b.
        rename(2, "d.mp4")
        assertTrue(File(c.parent, "d.mp4").exists() && !c.exists())
        assertEquals("File renamed", ShadowToast.getTextOfLatestToast())
        shows("a.mp4", "b.mp4")

        tile(0).performLongClick()
        // A long press starts selection on a.mp4, and a plain click during selection adds b.mp4,
        // so the delete below acts on both files.
        tile(1).performClick()
        act(R.id.delete)
        confirm()
        assertFalse(a.exists() || b.exists())
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast())
        shows()
        // The deleted files leave the media index too (issue 26).
        assertEquals(0, listOf(a, b).sumOf { f -> app.contentResolver.query(Media.EXTERNAL_CONTENT_URI, null, "_data = ?", arrayOf(f.path), null)!!.use { it.count } })
    }

    @Test
    fun incognitoWindowsGalleryRenamesToo() {
        // Destructuring takes the single file that openGallery made.
        val (a) = openGallery("a.mp4" to 100L, host = CognitoActivity::class.java)
        shows("a.mp4")
        rename(0, "b.mp4")
        assertTrue(File(a.parent, "b.mp4").exists())
    }

    @Test
    fun playerPlaysTheGivenFileThenTheNextOfItsList() {
        // DATA names the file to play first and VIDEO_LIST the list it belongs to; starting at
        // index 1 leaves exactly one file after it.
        val list = arrayListOf("/v/a.mp4", "/v/b.mp4", "/v/c.mp4")
        val intent = Intent(app, VideoPlayerActivity::class.java).putExtra("DATA", list[1]).putStringArrayListExtra("VIDEO_LIST", list)
        val view = shadowOf(Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get().videoView)
        assertEquals(list[1] to ShadowVideoView.START, view.videoPath to view.currentVideoState)
        // Calling the completion listener by hand, as finished playback would, must load index 2
        // and start it.
        view.onCompletionListener.onCompletion(null)
        assertEquals(list[2] to ShadowVideoView.START, view.videoPath to view.currentVideoState)
    }
}
