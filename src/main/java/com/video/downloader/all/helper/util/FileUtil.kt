/*
 * Gathers file helpers: a case-insensitive name sort, filters that drop hidden entries,
 * media-store lookup and deletion by absolute path, URI building that switches to a FileProvider
 * from Android N on, and opening a file with a viewer chosen by its extension.
 * deleteFromMediaStore depends on getMediaStoreUri, which inserts a row for an unindexed path, so
 * deleting an unindexed file first registers it and then removes that row. openFile sends images
 * and audio to in-app activities and other non-video types to any ACTION_VIEW handler. It sends
 * video to the built-in player, with a generic viewer as fallback.
 */
package com.video.downloader.all.helper.util

import android.annotation.TargetApi
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.video.downloader.all.AVDApp
import com.video.downloader.all.R
import java.io.File
import java.io.FileFilter
import java.util.Locale
import timber.log.Timber

object FileUtil {
    /**
     * Names are lowercased in the default locale first, so for "a.mp4" and "B.mp4" a plain compare
     * would put B first (66 < 97), while this puts a first.
     */
    var fileNameComparator: Comparator<File> = Comparator { first: File, second: File -> first.getName().lowercase(Locale.getDefault()).compareTo(second.getName().lowercase(Locale.getDefault())) }

    /**
     * Accepts regular files only and skips dot-prefixed names such as ".nomedia"; directoryFilter
     * applies the same name rule to directories.
     */
    var fileFilter: FileFilter = FileFilter { file: File ->
        val filename: String = file.getName()
        file.isFile() && !filename.startsWith(".")
    }

    var directoryFilter: FileFilter = FileFilter { file: File ->
        val filename: String = file.getName()
        file.isDirectory() && !filename.startsWith(".")
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    fun deleteFromMediaStore(context: Context, fullname: String): Boolean {
        val filesUri: Uri = getMediaStoreUri(context, fullname) ?: return false

        try {
            val resolver: ContentResolver = context.getContentResolver()
            val contentValues = ContentValues()
            // The row's media type is set to image before the delete; the update's result is
            // ignored, and only the delete count decides the return value.
            contentValues.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            resolver.update(filesUri, contentValues, null, null)

            val result: Int = resolver.delete(filesUri, null, null);
            return result > 0;
        } catch (t: Throwable) {
        }
        return false
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    fun getMediaStoreUri(context: Context, fullname: String): Uri? {
        try {
            val resolver: ContentResolver? = context.getContentResolver()
            if (resolver == null) return null

            val cursor: Cursor? = resolver.query(MediaStore.Files.getContentUri("external"), arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA), MediaStore.MediaColumns.DATA + " = ? ", arrayOf(fullname), MediaStore.MediaColumns._ID)

            // Stays null when the query gives no cursor, so nothing is changed.
            var uri: Uri? = null

            if (cursor != null) {
                try {
                    if (cursor.count > 0) {
                        cursor.moveToFirst()

                        val data: String? = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                        // Guards against a first row whose stored path differs from the requested
                        // one; the cursor is closed here because this early return skips the close
                        // below.
                        if (data != fullname) {
                            cursor.close()
                            return null
                        }

                        val id: Long = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                        uri = MediaStore.Files.getContentUri("external", id)
                    } else {
                        // Not indexed yet: register the file with the media store
                        val values = ContentValues()
                        values.put(MediaStore.MediaColumns.DATA, fullname)
                        // insert can itself return null, which then reaches the caller as "no URI"
                        // and makes deleteFromMediaStore return false.
                        uri = resolver.insert(MediaStore.Files.getContentUri("external"), values)
                    }
                } catch (t: Throwable) {
                    // The cursor is closed on any error while reading, and the caller gets null
                    // rather than a partly built URI.
                    cursor.close()
                    return null
                }

                cursor.close()
            }

            return uri
        } catch (t: Throwable) {
        }
        return null
    }


    fun getFileUri(file: File?): Uri {
        val uri: Uri
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file)
        } else {
            uri = FileProvider.getUriForFile(AVDApp.appContext, AVDApp.appContext.getPackageName() + ".provider", file!!)
        }
        return uri
    }

    /**
     * Follows the same rule as getFileUri, but the caller's context supplies both the provider
     * context and the package name.
     */
    fun getFileUriWithContext(file: File?, context: Context): Uri {
        val uri: Uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file!!)
        }
        return uri;
    }

    /**
     * Does nothing when the file is null or missing, the context is null, or the name has no
     * extension. Non-video extensions are routed by MIME type and return inside the first try.
     * Only extensions in AVDApp's video list reach the player block below.
     */
    fun openFile(file: File?, context: Context?) {
        if (file != null && file.exists() && context != null) {
            val mimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton();
            val ext: String
            try {
                ext = Util.getFileExtension(file.name) ?: return
                Timber.tag("VideoTypeAdapter").d("onClick: ext ${ext}")
                // For a non-video extension with no known MIME type, nothing opens and the method
                // returns without a message.
                if (!AVDApp.getVideoExtensions().contains(ext)) {
                    val mimeType = mimeTypeMap.getMimeTypeFromExtension(ext)
                    if (mimeType != null) {
                        // Image types go to the in-app image viewer and audio types to the in-app
                        // music player, each with the file's content URI and MIME type.
                        if (mimeType.startsWith("image")) {
                            val intent = Intent()
                            intent.setClassName("com.video.downloader.all", "com.file.handler.activities.ImageViewerActivity");
                            intent.setAction(Intent.ACTION_VIEW);
                            val uri: Uri = getFileUriWithContext(file, context);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // NEW_TASK, which lets a non-activity context start an activity,
                                // and the URI read/write grants are added only from Android M on;
                                // below M the intent is sent without them.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            }
                            intent.setDataAndType(uri, mimeType);
                            context.startActivity(intent);
                            return;
                        } else if (mimeType.startsWith("audio")) {
                            val intent = Intent()
                            intent.setClassName("com.video.downloader.all", "com.music.app.player.MusicPlayerActivity");
                            intent.setAction(Intent.ACTION_VIEW);
                            val uri: Uri = getFileUriWithContext(file, context);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            }
                            intent.setDataAndType(uri, mimeType);
                            context.startActivity(intent);
                            return;
                        }
                        // Any other known MIME type, such as a PDF's, goes to whichever installed
                        // app handles ACTION_VIEW for it.
                        val uri: Uri = getFileUriWithContext(file, context);
                        val newIntent: Intent = Intent(Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        newIntent.setDataAndType(uri, mimeType);
                        context.startActivity(newIntent);
                    }
                    return;
                }
            } catch (e: Exception) {
                // Any failure in the non-video path, including no matching activity, ends with a
                // toast instead of a crash.
                Timber.tag("FileUtil").d("open: " + e)
                Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_LONG).show();
                return
            }
            try {
                val intent: Intent = Intent();
                // For video, the player receives the absolute path both as DATA and as the only
                // entry of VIDEO_LIST.
                intent.setClassName("com.video.downloader.all", "com.video.downloader.all.VideoPlayerActivity");
                intent.putExtra("DATA", file.absolutePath);
                val videoList: ArrayList<String> = ArrayList<String>();
                videoList.add(file.absolutePath);
                intent.putStringArrayListExtra("VIDEO_LIST", videoList);
                context.startActivity(intent);
                return;
            } catch (e: Exception) {
                // Built-in player unavailable: fall back to any app that can view the type
                try {
                    Timber.tag("VideoTypeAdapter").d("exception: $e")
                    val mimeType = mimeTypeMap.getMimeTypeFromExtension(ext)
                    if (mimeType != null) {
                        val uri: Uri = getFileUriWithContext(file, context);
                        val newIntent: Intent = Intent(Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        newIntent.setDataAndType(uri, mimeType);
                        context.startActivity(newIntent);
                    }
                    // If the video extension has no known MIME type, the fallback opens nothing
                    // and shows no toast.
                    return;
                } catch (ex: Exception) {
                    Timber.tag("FileUtil").d("open: " + ex)
                    Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
