/*
 * Groups file paths under a date, duration, parent and type label, and can be serialized. Equality
 * and hashing use date, type, duration and parent, ignoring id and files. Ordering is by duration.
 */
package com.video.downloader.all.model

import java.io.Serializable

class Type : Comparable<Type>, Serializable {

    var date: String? = null
    var duration: Long? = null
    var id: Int = 0
    var parent: String? = null
    var type: String? = null
    var files: ArrayList<String> = ArrayList()

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Type
        if (duration != other.duration) return false
        if (date != other.date) return false
        if (type != other.type) return false
        return parent == other.parent
    }

    override fun hashCode(): Int {
        var result = if (date != null) date.hashCode() else 0
        result = 31 * result + if (type != null) type.hashCode() else 0
        // duration must be set, or !! throws. The 64-bit value is folded into 32 bits by XORing
        // its high half into the low half, so 5000 stays 5000.
        result = 31 * result + (duration!! xor (duration!! ushr 32)).toInt()
        result = 31 * result + if (parent != null) parent.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "Type{" +
                "date='" + date + '\'' +
                ", duration=" + duration +
                ", parent='" + parent + '\'' +
                ", type='" + type + '\'' +
                '}'
    }

    /**
     * Both durations must be set. For example, 3000 against 5000 gives a negative result, so
     * shorter entries sort first.
     */
    override fun compareTo(another: Type) = duration!!.compareTo(another.duration!!)
}
