/*
 * Stateless helpers for a downloader: dp-to-pixel conversion, mapping file extensions to data
 * categories, host extraction from URLs, connectivity checks, an email intent, byte-size
 * formatting, and creating or deleting directories. Each extension list is rebuilt as a new
 * mutable ArrayList on every call. getDataType and findKnownExtension scan those lists in a fixed
 * order, so the first list that matches decides the result. initThumbDirs reads AVDApp.appContext,
 * so that context must already be set when it runs.
 */
package com.video.downloader.all.helper.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.Patterns
import android.webkit.MimeTypeMap
import com.video.downloader.all.AVDApp
import org.apache.commons.io.FilenameUtils
import timber.log.Timber
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import kotlin.math.ln
import kotlin.math.pow

object Util {
    @JvmStatic
    fun dpToPx(dp: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Returns the two audio entries first, followed by the video entries, in a new list on each
     * call.
     */
    fun getMediaExtensions(): ArrayList<String> {
        val extensions = arrayOf(".mp4", ".avi", ".mov", ".moov", ".movie", ".m4v", ".mpeg",
            ".mpg", ".flv", ".wmv", ".3gp", ".3gp2", ".3gpp", ".3gpp2", ".3mm", ".3p2")
        val list = arrayListOf(".mp3", ".mpa")
        list.addAll(extensions)
        return list
    }

    @JvmStatic
    fun splitOnSeparator(input: String): Array<String> {
        // Splits on the literal token |$|SEPARATOR|$|, whose pipes and dollar signs are escaped
        // because they are regex metacharacters; input without the token yields a one-element
        // array holding the whole input.
        return input.split("\\|\\$\\|SEPARATOR\\|\\$\\|".toRegex()).toTypedArray()
    }

    fun getAudioExtensions(): ArrayList<String> {
        val extensions = arrayOf(
            ".aac", ".aif", ".aifc", ".funk", ".gsd", ".gsm", ".it", ".jam", ".la",
            ".lam", ".lma", ".m2a", ".m3u", ".mid", ".midi",
            ".mod", ".mp2", ".mp3", ".mpa", ".m1a", ".mpga", ".my",
            ".oga", ".ogg", ".ogx", ".pfunk", ".ra", ".ram", ".ra", ".rmi", ".rmm",
            ".rmp", ".rnx", ".rv", ".s3m", ".sid", ".snd", ".ssm", ".mpa", ".voc", ".vox",
            ".vqf", ".wav", ".wma", ".264", ".wmv", ".f4v", ".f4p", ".f4a", ".f4b", ".xm"
        )
        return ArrayList<String>(extensions.toList())
    }

    fun getDocExtensions(): ArrayList<String> {
        val extensions = arrayOf(
            ".txt", ".log", ".xml", ".ini", ".lrc", ".doc",
            ".ppt", ".docx", ".pptx", ".xsl", ".xslx", ".pdf"
        )
        return ArrayList<String>(extensions.toList())
    }

    @JvmStatic
    fun getDomain(url: String): String {
        val uri: URI
        try {
            uri = URI(url)
        } catch (e: URISyntaxException) {
            return url
        }
        val domain: String? = uri.host
        return if (domain == null) {
            url
        } else {
            if (domain.startsWith("www.")) domain.substring(4) else domain
        }
    }

    @JvmStatic
    fun getDataType(ext: String): String {
        var ext = ext
        // Adds a leading dot so that "mp4" and ".mp4" both match the dotted list entries.
        if (!ext.startsWith(".")) {
            ext = ".$ext"
        }
        // Checks run in order and the first match wins, so entries in more than one list go to the
        // earlier one; for example, "wmv" becomes ".wmv", which is found in the audio list and
        // yields DATA_AUDIO. The apk check is a bare suffix test and runs before any list lookup.
        return when {
            ext.endsWith("apk") -> {
                "DATA_APK"
            }
            getImageExtensions().contains(ext) -> {
                "DATA_IMAGE"
            }
            getAudioExtensions().contains(ext) -> {
                "DATA_AUDIO"
            }
            getVideoExtensions().contains(ext) -> {
                "DATA_VIDEO"
            }
            getDocExtensions().contains(ext) -> {
                "DATA_DOC"
            }
            getArchiveExtensions().contains(ext) -> {
                "DATA_ZIP"
            }
            else -> {
                "DATA_OTHER"
            }
        }
    }

    @JvmStatic
    fun findKnownExtension(ext: String): String {

        // Audio
        for (extension in getAudioExtensions()) {
            if (ext.endsWith(extension)) return extension
        }

        // Video
        for (extension in getVideoExtensions()) {
            if (ext.endsWith(extension)) return extension
        }

        // Document
        for (extension in getDocExtensions()) {
            if (ext.endsWith(extension)) return extension
        }

        // Image
        for (extension in getImageExtensions()) {
            if (ext.endsWith(extension)) return extension
        }

        // Archive
        for (extension in getArchiveExtensions()) {
            if (ext.endsWith(extension)) return extension
        }

        // Apk
        if (ext.endsWith(".apk") || ext.endsWith("apk")) return ".apk"

        // default
        return try {
            "." + FilenameUtils.getExtension(ext)
        } catch (e: Exception) {
            ".mp4"
        }
    }

    fun getImageExtensions(): ArrayList<String> {
        val extensions = arrayOf(".jpg", ".jpeg", ".gif", ".png", ".bmp", ".wbmp", ".psd", ".tif", ".yuv", ".eps", ".svg")
        return ArrayList<String>(extensions.toList())
    }

    fun getVideoExtensions(): ArrayList<String> {
        val extensions = arrayOf(
            ".afl", ".mp4", ".asf", ".asx", ".avi", ".dif", ".dl", ".dv", ".fli",
            ".gl", ".isu", ".m1v", ".m2v", ".mov", ".moov", ".movie",
            ".m4v", ".mpe", ".mpeg", ".mpg", ".mv", ".ogv", "ogx", ".qt", ".qtc",
            ".rm", ".scm", ".viv", ".flv", ".vivo", ".vos", ".wmv", ".xmz", ".xsr",
            ".264", ".wmv", ".3g2", ".3gp",
            ".3gp2", ".3gpp", ".3gpp2", ".3mm", ".3p2"
        )
        return ArrayList<String>(extensions.toList())
    }

    fun getArchiveExtensions(): ArrayList<String> {
        val extensions = arrayOf(".zip", ".rar", ".mtz", ".7z", ".gz", ".tar.gz", ".zipx")
        return ArrayList<String>(extensions.toList())
    }

    @JvmStatic
    fun initThumbDirs() {
        val separator = File.separator
        // external cache
        val thumbsDir = File(AVDApp.appContext.externalCacheDir.toString() + separator + ".thumbs" + separator)
        Timber.tag(Util::class.java.simpleName).d("Util init thumbs ic_file exists ${thumbsDir.exists()}")
        if (!thumbsDir.exists()) thumbsDir.mkdirs()

        val downloadDir = File(AVDApp.getDownloadDirPath(AVDApp.appContext))
        Timber.tag(Util::class.java.simpleName).d(" Util init thumbs ic_file exists ${downloadDir.exists()}")

        if (!downloadDir.exists()) downloadDir.mkdirs()

    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Each available state overrides the previous one
        var connected = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnectedOrConnecting ?: false
        val mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        if (mobileInfo != null) {
            connected = mobileInfo.isConnectedOrConnecting
        }
        val activeInfo = connectivity.activeNetworkInfo
        return if (activeInfo != null) activeInfo.isConnectedOrConnecting else connected
    }


    @JvmStatic
    fun createEmailIntent(context: Context?, address: String, subject: String?, body: String?, cc: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        intent.putExtra(Intent.EXTRA_TEXT, body)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        if (cc != null) intent.putExtra(Intent.EXTRA_CC, arrayOf(cc))
        intent.type = "message/rfc822"
        return intent
    }

    @JvmStatic
    fun clearCache(context: Context) {
        try {
            val dir = context.cacheDir
            if (dir != null && dir.isDirectory) {
                deleteRecursive(dir)
            }
        } catch (e: Exception) { /* do nothing */
        }
    }

    /**
     * The exponent is the floor of log base unit of the size. For example, 1536 with si=false
     * gives exp=1, suffix "Ki", and 1536/1024 = 1.5, so "1.5 KiB"; with si=true it gives "1.5 kB".
     * The decimal separator follows the default locale. Sizes below the unit print as raw bytes,
     * and "0 B" and "-1 B" are shown as "-".
     */
    fun formatFileSize(fileSize: Long, si: Boolean): String {
        val unit = if (si) 1000 else 1024
        val result = if (fileSize < unit) {
            "$fileSize B"
        } else {
            val size = fileSize.toDouble()
            val exp = ((ln(size) / ln(unit.toDouble())).toInt())
            val suffix = (if (si) "kMGTPE" else "KMGTPE")[exp - 1].toString() + if (si) "" else "i"
            String.format("%.1f %sB", size / unit.toDouble().pow(exp.toDouble()), suffix)
        }
        return if (result == "-1 B" || result == "0 B") "-" else result
    }

    /**
     * Works depth-first because File.delete removes only empty directories, and returns false at
     * the first failure, leaving the remaining entries in place. A null argument returns false.
     */
    fun deleteRecursive(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory) {
            for (child in fileOrDirectory.list()) {
                if (!deleteRecursive(File(fileOrDirectory, child))) {
                    return false
                }
            }
        }
        return fileOrDirectory != null && fileOrDirectory.delete()
    }

    fun getRootDomain(url: String): String {
        val uri: URI = try {
            URI(url)
        } catch (e: URISyntaxException) {
            return url
        }
        val domain = uri.host
        val sb: StringBuilder
        if (domain == null) {
            return url
        }
        if (domain.startsWith("www.")) {
            sb = StringBuilder()
            sb.append(domain.substring(4))
        } else {
            sb = StringBuilder()
            sb.append(domain)
        }
        var rootDomain = sb.toString()
        if (rootDomain.endsWith(".")) {
            rootDomain = rootDomain.substring(0, rootDomain.indexOf("."))
        }
        return rootDomain
    }

    @JvmStatic
    fun sanitizeFileName(str: String?): String {
        return if (str == null) {
            ""
        } else {
            Regex("[|?*<\":>+\\[\\]/']").replace(str, "_")
        }
    }

    @JvmStatic
    fun isUrl(url: String?): Boolean {
        return Patterns.WEB_URL.matcher(url!!).matches()
    }

    fun getFileExtension(fileName: String?): String {
        // Returns the extension without its dot, so "a.mp4" gives "mp4", or an empty string when
        // there is none.
        return FilenameUtils.getExtension(fileName)
    }

    fun getMimeType(extension: String?): String {
        // MimeTypeMap expects the extension without a leading dot, such as "mp4"; an unknown
        // extension yields an empty string.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
    }

}
