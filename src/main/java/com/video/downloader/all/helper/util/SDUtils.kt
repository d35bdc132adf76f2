/*
 * Holds shared constants that are built once, when the object is first loaded: a tag, one
 * SecureRandom instance, and three directory paths under a common folder on external storage.
 */
package com.video.downloader.all.helper.util

import android.os.Environment
import java.io.File
import java.security.SecureRandom

object SDUtils {
    @JvmField
    val TAG: String? = SDUtils::class.java.simpleName
    @JvmField
    val random = SecureRandom()
    /**
     * Paths are plain strings and are not created on disk here; the trailing separator lets
     * callers append a file name directly.
     */
    @JvmField
    val cameraDir: String = Environment.getExternalStorageDirectory()
        .toString() + File.separator + "Gallery Vault" + File.separator + "Camera" + File.separator
    @JvmField
    val breakAlertDir: String = Environment.getExternalStorageDirectory()
        .toString() + File.separator + "Gallery Vault" + File.separator + ".BreakAlert" + File.separator
    @JvmField
    val doNotDeleteDir: String = Environment.getExternalStorageDirectory()
        .toString() + File.separator + "Gallery Vault" + File.separator + ".DoNotDelete" + File.separator

    class StorageInfo
}
