/*
 * Loads one page of the device's videos from the media store on a background thread and publishes
 * it as a list of SendItem, each holding a file path, name and duration. loadPage stores the page
 * number and queues a new query. Activation queues a reload when both storage permissions are
 * granted. Both paths run on the single executor: queryCursor produces the cursor, and fillItems
 * builds the list, posts it and closes the cursor.
 */
package com.video.downloader.all.livedata

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import com.video.downloader.all.AVDApp
import com.video.downloader.all.model.FileType
import com.video.downloader.all.model.SendItem
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

internal class FileLiveData(context: Context, type: FileType) : LiveData<ArrayList<SendItem>>() {
	private val logTag = this.javaClass.simpleName
	private val context: Context = context
	private val type: FileType = type
	private var items: ArrayList<SendItem> = ArrayList()
	private val pageSize = 20
	/**
	 * Zero-based page index, read by queryCursor on the executor thread. loadPage sets it before
	 * queuing, so the queued query uses the new page.
	 */
	private var page = 0
	/**
	 * Holds the last cursor queried. fillItems closes it after reading, and reloadItems queries
	 * again only while this is null.
	 */
	private var cursor: Cursor? = null
	private val permissions = arrayOf (
		Manifest.permission.READ_EXTERNAL_STORAGE,
		Manifest.permission.WRITE_EXTERNAL_STORAGE
	)
	// One thread, so a load never runs while another still reads the cursor or fills items.
	private var executor: ExecutorService = Executors.newSingleThreadExecutor()

	/**
	 * Always runs a fresh query, so a change made by loadPage takes effect.
	 */
	private fun queryAndFill() {
		cursor = queryCursor()
		if (cursor != null) fillItems(type, cursor!!)
	}

	private fun reloadItems() {
		if (cursor == null) cursor = queryCursor()
		if (cursor != null) fillItems(type, cursor!!)
	}

	override fun onActive() {
		super.onActive()
		val appContext = AVDApp.appContext
		// Without both permissions, activation loads nothing and the current value is kept.
		if (EasyPermissions.hasPermissions(appContext, *permissions)) {
			executor.execute(this::reloadItems)
		}
	}

	override fun onInactive() {
		super.onInactive()
		Timber.tag(logTag).d("onActive: not observing")
	}

	fun loadPage(page: Int) {
		this.page = page
		executor.execute(this::queryAndFill)
	}

	/**
	 * Queries only FileType.VIDEO, newest modification first; any other type returns null and
	 * nothing is filled.
	 */
	private fun queryCursor(): Cursor? {
		val cr = context.contentResolver
		var cursor: Cursor? = null
		if (type == FileType.VIDEO) {
			val videoProjection = arrayOf (
				MediaStore.Video.VideoColumns.DATA,
				MediaStore.Video.VideoColumns._ID,
				MediaStore.Video.VideoColumns.DISPLAY_NAME,
				MediaStore.Video.VideoColumns.DURATION,
				MediaStore.Video.VideoColumns.DATE_MODIFIED
			)

			// Paging rides on the sort order string before API 26, e.g. page 2 gives
			// "date_modified DESC LIMIT 20 OFFSET 40"; later media stores refuse a LIMIT there and
			// take the limit and offset as query arguments.
			val pagedSortOrder = MediaStore.Video.VideoColumns.DATE_MODIFIED + " DESC " +
					"LIMIT " + pageSize + " OFFSET " + page * pageSize

			cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) cr.query(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				videoProjection,
				Bundle().apply {
					putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.Video.VideoColumns.DATE_MODIFIED + " DESC")
					putInt(ContentResolver.QUERY_ARG_LIMIT, pageSize)
					putInt(ContentResolver.QUERY_ARG_OFFSET, page * pageSize)
				},
				null
			) else cr.query(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				videoProjection,
				null,
				null,
				pagedSortOrder
			)
		}
		return cursor
	}

	private fun fillItems(type: FileType, cursor: Cursor) {
		if (type == FileType.VIDEO && !cursor.isClosed) {
			// Each load fills and posts a list of its own, so a posted list never changes under its
			// observers.
			items = ArrayList()
			cursor.moveToFirst()
			val n = cursor.count
			if (!cursor.isClosed) {
				// Rows are visited by absolute position, so a cursor with 3 rows is read at
				// positions 0, 1 and 2.
				cursor.moveToPosition(-1)
				for (i in 0 until n) {
					cursor.moveToPosition(i)
					val index = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA)
					val item = SendItem()
					val file = File(cursor.getString(index))
					item.path = file.path
					item.name = file.name
					// DURATION is in milliseconds for media store videos.
					item.data = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION))
					items.add(item)
				}
				// The cursor field still refers to this cursor after it is closed here.
				cursor.close()
			}
			// Runs on the executor thread, so postValue is used to deliver the list on the main
			// thread.
			postValue(items)
		}
	}
}
