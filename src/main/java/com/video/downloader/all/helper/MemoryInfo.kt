/*
 * Holds total and free storage sizes for internal and external storage in four mutable fields that
 * callers set directly. Equality compares all four values, and toString formats each one through
 * Util.formatFileSize.
 */
package com.video.downloader.all.helper

import com.video.downloader.all.helper.util.Util

class MemoryInfo {

    companion object

    var internalTotal: Long = 0
    var internalFree: Long = 0
    var externalFree: Long = 0
    var externalTotal: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The javaClass check means an instance of a subclass never equals a plain MemoryInfo,
        // even when all four values match.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as MemoryInfo
        if (internalTotal != that.internalTotal) {
            return false
        }
        if (internalFree != that.internalFree) {
            return false
        }
        // The first field that differs returns false, so the result is true only when all four
        // fields match.
        return if (externalFree != that.externalFree) {
            false
        } else externalTotal == that.externalTotal
    }

    override fun toString(): String {
        return ("MemoryInfo{"
                + "mExternalFree=" + Util.formatFileSize(externalFree, true)
                + ", mInternalTotal=" + Util.formatFileSize(internalTotal, true)
                + ", mInternalFree=" + Util.formatFileSize(internalFree, true)
                + ", mExternalTotal=" + Util.formatFileSize(externalTotal, true)
                + '}')
    }
}
