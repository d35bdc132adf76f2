/*
 * Download is one row of the downloads table and can also be passed through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the same thirteen fields in the same order:
 * id, eight strings, then four longs. equals and hashCode cover all thirteen fields, while
 * compareTo orders by only eight of them. Every field is mutable, so an instance keeps changing
 * after it is stored or hashed.
 */
package com.video.downloader.all.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.video.downloader.all.db.converter.DateConverter

@Entity(tableName = "downloads")
class Download(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Long = 0,

    @ColumnInfo(name = "url")
    var url: String = "",

    @ColumnInfo(name = "baseUrl")
    var baseUrl: String = "",

    @ColumnInfo(name = "path")
    var path: String = "",

    @ColumnInfo(name = "filename")
    var filename: String= "",

    @ColumnInfo(name = "thumb")
    var thumb: String = "",

    @ColumnInfo(name = "type")
    var type: String = "",

    @ColumnInfo(name = "data_path")
    var dataPath: String = "",

    @ColumnInfo(name = "status")
    var status: String = "",

    @ColumnInfo(name = "downloaded")
    var downloaded: Long = 0L,

    @ColumnInfo(name = "progress")
    var progress: Long = 0L,

    @ColumnInfo(name = "total")
    var total: Long = 0L,

    @TypeConverters(DateConverter::class)
    @ColumnInfo(name = "createdAt")
    var createdAt: Long = 0L
) : Parcelable, Comparable<Download> {

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value into the wrong field. A null string read back becomes "".
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString()
            ?: "",
        source.readString()
            ?: "",
        source.readLong(),
        source.readLong(),

        source.readLong(),
        source.readLong()
    )

    /**
     * Compares field by field, stopping at the first difference: id, url, path, filename, status,
     * downloaded, progress, total. For example, ids 5 and 7 give -1 whatever their urls are.
     * baseUrl, thumb, type, dataPath and createdAt are never consulted, so two downloads that
     * differ only there compare as 0.
     */
    override fun compareTo(that: Download): Int {
        return when {
            id < that.id -> -1
            id > that.id -> 1
            else -> when {
                url.compareTo(that.url) < 0 -> -1
                url.compareTo(that.url) > 0 -> 1
                else -> when {
                    path.compareTo(that.path) < 0 -> -1
                    path.compareTo(that.path) > 0 -> 1
                    else -> when {
                        filename.compareTo(that.filename) < 0 -> -1
                        filename.compareTo(that.filename) > 0 -> 1
                        else -> when {
                            status.compareTo(that.status) < 0 -> -1
                            status.compareTo(that.status) > 0 -> 1
                            else -> when {
                                downloaded < that.downloaded -> -1
                                downloaded > that.downloaded -> 1
                                else -> when {
                                    progress < that.progress -> -1
                                    progress > that.progress -> 1
                                    else -> when {
                                        total < that.total -> -1
                                        total > that.total -> 1
                                        else -> 0
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Two downloads are equal only when all thirteen fields match, createdAt included.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Download -> false
        id != other.id -> false
        url != other.url -> false
        baseUrl != other.baseUrl -> false
        path != other.path -> false
        filename != other.filename -> false
        thumb != other.thumb -> false
        type != other.type -> false
        dataPath != other.dataPath -> false
        status != other.status -> false
        downloaded != other.downloaded -> false
        progress != other.progress -> false
        total != other.total -> false
        createdAt != other.createdAt -> false
        else -> {
            true
        }
    }

    /**
     * Combines the same thirteen fields as equals with multiplier 31, so equal downloads hash
     * alike; changing any field changes the hash, which strands an instance already held in a hash
     * set or map key.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + baseUrl.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + filename.hashCode()
        result = 31 * result + thumb.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + dataPath.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + downloaded.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    /**
     * The write order here is the read order the Parcel constructor expects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(url)
        dest.writeString(baseUrl)
        dest.writeString(path)
        dest.writeString(filename)
        dest.writeString(thumb)
        dest.writeString(type)
        dest.writeString(dataPath)
        dest.writeString(status)
        dest.writeLong(downloaded)
        dest.writeLong(progress)
        dest.writeLong(total)
        dest.writeLong(createdAt)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Labels base_url and data_path use the column spellings, not the property names.
     */
    override fun toString(): String =
        "Download(id=$id, url=$url, base_url=$baseUrl, path=$path, filename=$filename, thumb=$thumb, type=$type, data_path=$dataPath, status=$status, downloaded=$downloaded, progress=$progress, total=$total, createdAt=$createdAt)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Download> = object : Parcelable.Creator<Download> {
            override fun createFromParcel(source: Parcel): Download = Download(source)
            override fun newArray(size: Int): Array<Download?> = arrayOfNulls(size)
        }
    }

}
