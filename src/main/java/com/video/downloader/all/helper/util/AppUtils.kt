/*
 * Holds two mutable package-name strings as app-wide shared state.
 */
package com.video.downloader.all.helper.util

object AppUtils {
    var whatsAppPackage = "com.whatsapp"
    var whatsAppBusinessPackage = "com.whatsapp.w4b"
}
