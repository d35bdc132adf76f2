/*
 * Holds one shareable entry tagged with a FileType: either a file (path, name, date, images, a
 * long data value) or a contact (name, number). Equality and hashing switch on the item's own
 * type: contacts match by number, everything else by path. The class also acts as a Comparator by
 * name and round-trips through a Parcel field by field.
 */
package com.video.downloader.all.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Comparator

class SendItem : Comparator<SendItem>, Parcelable {

    var name: String? = null
    /**
     * FileLiveData stores a video's duration here.
     */
    var data: Long = 0

    var date: String? = null
    var path: String? = null
    var image: String? = null
    var itemId = 0

    var images: ArrayList<String>? = null

    // Contacts
    var contactName: String? = null
    var contactNumber: String? = null

    var type: FileType? = null
    var extraData: String? = null

    /**
     * Both names must be non-null, or !! throws. The Comparator instance itself takes no part in
     * the result.
     */
    override fun compare(item1: SendItem, item2: SendItem) = item1.name!!.compareTo(item2.name!!)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as SendItem
        // Only this item's type chooses the key; the other item's type is not checked.
        return if (type == FileType.CONTACT) {
            contactNumber == other.contactNumber
        } else {
            path == other.path
        }
    }

    /**
     * Follows equals: the number for contacts, the path for everything else.
     */
    override fun hashCode(): Int {
        // A null key hashes to 0 through Kotlin's nullable hashCode.
        return if (type == FileType.CONTACT) contactNumber.hashCode() else path.hashCode()
    }

    override fun toString(): String {
        return "SendItem{" +
                "name='" + name + '\'' +
                ", data=" + data +
                ", date='" + date + '\'' +
                ", path='" + path + '\'' +
                ", image='" + image + '\'' +
                ", id=" + itemId +
                ", images=" + images +
                ", contactName='" + contactName + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", type=" + type +
                '}'
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeLong(data)
        dest.writeString(date)
        dest.writeString(path)
        dest.writeString(image)
        dest.writeInt(itemId)
        dest.writeStringList(images)
        dest.writeString(contactName)
        dest.writeString(contactNumber)
        // The enum is written as its ordinal, with -1 for null. The reader indexes
        // FileType.values() with it, so both sides need the same enum order.
        dest.writeInt((if (type == null) -1 else type!!.ordinal))
        dest.writeString(extraData)
    }

    /**
     * Reads in the order writeToParcel writes. A new field must take the same position on both
     * sides.
     */
    constructor(parcel: Parcel) {
        name = parcel.readString()
        data = parcel.readLong()
        date = parcel.readString()
        path = parcel.readString()
        image = parcel.readString()
        itemId = parcel.readInt()
        // Pairs with writeStringList and gives null when a null list was written.
        images = parcel.createStringArrayList()
        contactName = parcel.readString()
        contactNumber = parcel.readString()
        val typeOrdinal = parcel.readInt()
        type = if (typeOrdinal == -1) null else FileType.values()[typeOrdinal]
        extraData = parcel.readString()
    }

    /**
     * Leaves every field at its default for callers to fill in afterwards.
     */
    constructor() {}

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SendItem> = object : Parcelable.Creator<SendItem> {
            override fun createFromParcel(source: Parcel): SendItem? = SendItem(source)
            override fun newArray(size: Int): Array<SendItem?> = arrayOfNulls(size)
        }
    }
}
