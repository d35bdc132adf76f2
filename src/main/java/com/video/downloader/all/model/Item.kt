/*
 * Holds a media entry (type, url, thumbnail, base url, name, size) that can be written to and
 * rebuilt from a Parcel. Equality and hashing rest on url alone. Ordering uses size when both
 * sizes are known and falls back to url otherwise.
 */
package com.video.downloader.all.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class Item(
    var type: String = "",
    var url: String = "",
    var thumb: String = "",
    var baseUrl: String = "",
    var name: String = "",
    var size: Long = 0
)  : Parcelable, Comparable<Item> {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any null string read back
     * becomes an empty string.
     */
    constructor(source: Parcel) : this (
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readLong()
    )

    /**
     * A size of -1 marks it as unknown. For example, sizes 10 and 20 give a negative result, while
     * 10 against -1 compares urls instead. Two items with the same known size compare as 0 even
     * when their urls differ.
     */
    override fun compareTo(other: Item): Int {
        if (other.size != -1L && this.size != -1L) {
            return this.size.compareTo(other.size)
        }
        return url.compareTo(other.url)
    }

    override fun equals(other: Any?): Boolean {
        // Comparing classes also rejects null, because other?.javaClass is then null.
        if (Item::class.java != other?.javaClass) return false
        other as Item
        return url == other.url
    }

    override fun hashCode(): Int {
        // Follows equals: url alone.
        return url.hashCode()
    }

    /**
     * The write order here must stay in step with the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeString(type)
        writeString(url)
        writeString(thumb)
        writeString(baseUrl)
        writeString(name)
        writeLong(size)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            override fun createFromParcel(source: Parcel): Item = Item(source)
            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }

}
