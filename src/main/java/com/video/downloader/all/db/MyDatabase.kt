/*
 * Room database at schema version 1 holding the downloads and history tables, with DateConverter
 * registered for the whole database. Both tables are reached through one BrowserDao accessor.
 */
package com.video.downloader.all.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.video.downloader.all.db.converter.DateConverter
import com.video.downloader.all.db.dao.BrowserDao
import com.video.downloader.all.db.entity.Download
import com.video.downloader.all.db.entity.History

@Database(entities = [Download::class, History::class], version = 1, exportSchema = false)
@TypeConverters(DateConverter::class)
abstract class MyDatabase : RoomDatabase() {
    abstract fun getBrowserDao(): BrowserDao
}
