/*
 * Room converters between Long column values and java.util.Date.
 */
package com.video.downloader.all.db.converter

import androidx.room.TypeConverter
import java.util.Date

object DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        // A null column value yields Date(0) rather than a null Date.
        return Date(value ?: 0L)
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
