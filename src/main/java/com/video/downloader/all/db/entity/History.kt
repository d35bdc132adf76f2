/*
 * History is one row of the history table, where contentType separates kinds of entries that share
 * the table. Room fills in the id on insert. compareTo orders entries by path alone, ignoring
 * case, while equals and hashCode use all six fields.
 */
package com.video.downloader.all.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.video.downloader.all.db.converter.DateConverter

import java.util.Locale

@Entity(tableName = "history")
class History(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,

    @ColumnInfo(name = "name")
    var name: String = "",
    @ColumnInfo(name = "path")
    var path: String = "",
    @ColumnInfo(name = "image_id")
    var imageId: Int = 0,
    @TypeConverters(DateConverter::class)
    @ColumnInfo(name = "createdAt")
    var createdAt: Long = 0,
    @ColumnInfo(name = "contentType")
    var contentType: Int = 0
) : Comparable<History> {
    /**
     * Compares lowercased paths in the default locale, so "B.com" sorts after "a.com"; entries
     * with equal paths compare as 0 even when other fields differ.
     */
    override fun compareTo(other: History): Int {
        return path.lowercase(Locale.getDefault()).compareTo(other.path.lowercase(Locale.getDefault()))
    }

    /**
     * All six fields must match, contentType checked last.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is History -> false
        id != other.id -> false
        name != other.name -> false
        path != other.path -> false
        imageId != other.imageId -> false
        createdAt != other.createdAt -> false
        else -> {
            contentType == other.contentType
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + path.hashCode()
        // The Int fields imageId and contentType are added directly, without calling hashCode().
        result = 31 * result + imageId
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + contentType
        return result
    }

    override fun toString(): String {
        return "History(id=$id, name=$name, path=$path, image_id=$imageId, createdAt=$createdAt, contentType=$contentType)"
    }

}
