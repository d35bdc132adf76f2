/*
 * Wraps a browser DAO and an executor into one shared source of browsing data: history, bookmarks,
 * speed dials and downloads. Reads hand back the DAO's LiveData directly, and every insert, update
 * or delete is queued on the executor so the caller's thread never does the write. Live search
 * suggestions take a longer path. loadLiveSuggestions calls fetchSuggestionFile, which returns a
 * cache file that is up to a day old or refreshes it from the web. The file is then parsed with a
 * reused pull parser, and up to five entries are posted into one shared LiveData.
 */
package com.video.downloader.all.livedata

import android.app.AlarmManager
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.video.downloader.all.AVDApp
import com.video.downloader.all.R
import com.video.downloader.all.db.dao.BrowserDao
import com.video.downloader.all.db.entity.Download
import com.video.downloader.all.db.entity.History
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import timber.log.Timber

@Singleton
class BrowserRepository @Inject constructor(val dao: BrowserDao, val executor: Executor) {

    /**
     * Created on the first loadLiveSuggestions call and reused afterwards, so every caller
     * observes the same instance and the most recently posted lookup replaces earlier ones.
     */
    lateinit var suggestions: MutableLiveData<List<History>>
    private val logTag: String = BrowserRepository::class.java.simpleName

    /**
     * Built lazily on the first suggestion request and made namespace-aware. Its parser is then
     * kept in xmlParser and reused for every later request.
     */
    var parserFactory: XmlPullParserFactory? = null

    lateinit var xmlParser: XmlPullParser
    var language: String = "en"

    /**
     * Taken once from the system locale and sent as the hl parameter of suggestion requests. API
     * 24 and later read the first entry of the locale list, while older versions read the single
     * deprecated locale.
     */
    init {

        language =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Resources.getSystem().configuration.locales[0].language else Resources.getSystem().configuration.locale.language
    }

    fun searchHistory(filter: String): LiveData<List<History>> {
        return dao.getHistoryListByPath(filter, 1)
    }

    /**
     * Reports false when there is no active network at all, and also when one exists but is not
     * connected.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    }


    /**
     * Finds the history item with the given url.
     */
    fun findHistoryByUrl(url: String): LiveData<History> {
        return dao.getHistoryByUrl(url)
    }

    fun getSpeedDials(): LiveData<List<History>> {
        return dao.getHistoryListByType(5)
    }

    /**
     * Only downloads whose status is exactly STATUS_COMPLETED; getFinishedDownloads runs the same
     * query.
     */
    fun getCompletedDownloads(): LiveData<List<Download>> {
        return dao.observeDownloadsByStatus("STATUS_COMPLETED")
    }

    fun getDownloadCount(): LiveData<Long> {
        return dao.observeDownloadCount()
    }


    fun findBookmarkByUrl(url: String): LiveData<History> {
        return dao.getHistoryByUrlAndType(url, 4)
    }


    /**
     * Returns at once, and the list arrives later through postValue from the executor. Any
     * exception while preparing the parser is only logged, and the shared LiveData is still
     * returned.
     */
    fun loadLiveSuggestions(term: String): LiveData<List<History>> {
        if (!::suggestions.isInitialized)
            suggestions = MutableLiveData<List<History>>()

        try {
            if (parserFactory == null) {
                parserFactory = XmlPullParserFactory.newInstance()
                parserFactory!!.isNamespaceAware = true
            }
            if (!::xmlParser.isInitialized)
                xmlParser = parserFactory!!.newPullParser()

            executor.execute {
                val result = ArrayList<History>()
                var query = term
                try {
                    // Spaces become '+', so the text "cat videos" is requested and cached as
                    // "cat+videos".
                    query = query.replace(" ", "+")
                    URLEncoder.encode(query, "ISO-8859-1")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

                val suggestionXml = fetchSuggestionFile(query)

                // A link-like query gives null, and an offline first request gives a file that was
                // never written. Either way observers receive an empty list in place of a stale
                // one.
                if (suggestionXml == null || !suggestionXml.exists()) {
                    suggestions.postValue(result)
                    return@execute
                }


                // Null until the file opens, so a failed open leaves nothing to close.
                var stream: InputStream? = null
                try {
                    stream = BufferedInputStream(FileInputStream(suggestionXml))

                    xmlParser.setInput(stream, "ISO-8859-1")
                    var event = xmlParser.getEventType()
                    var count = 0

                    // Only suggestion start tags with a data attribute are used. With eight such
                    // tags in the file, the loop adds five items (ids 0 to 4) and breaks before
                    // reading the rest.
                    while (event != XmlPullParser.END_DOCUMENT) {

                        if (event == XmlPullParser.START_TAG && "suggestion" == xmlParser.getName()) {
                            val suggestion = xmlParser.getAttributeValue(null, "data")
                            val item = History()
                            item.id = count.toLong()
                            item.name = suggestion
                            item.path = suggestion
                            item.contentType = 6
                            item.imageId = R.drawable.ic_search
                            result.add(item)
                            count++
                            if (count >= 5)
                                break
                        }
                        event = xmlParser.next()
                    }
                } catch (e: Exception) {
                    suggestions.postValue(result)
                } finally {
                    try {
                        stream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
                // Also reached after a parse error, so observers then get whatever items were read
                // before the failure.
                suggestions.postValue(result)
            }
        } catch (e: Exception) {
            Timber.tag(logTag).d("loadLiveSuggestions: exx" + e)
        }
        return suggestions
    }

    fun getBookmarks(): LiveData<List<History>> {
        return dao.getHistoryListByType(4)
    }

    /**
     * Every write below goes through the executor, so these methods return before the DAO call has
     * run.
     */
    fun saveDownload(download: Download) {
        executor.execute { dao.insertDownload(download) }
    }

    fun saveHistory(history: History) {
        executor.execute { dao.insertHistory(history) }
    }

    /**
     * Stamped with the current time and stored with content type 3 and no image.
     */
    fun addBookmark(title: String, url: String) {
        executor.execute {
            val history = History()
            history.name = title
            history.path = url
            history.imageId = 0
            history.contentType = 3
            history.createdAt = System.currentTimeMillis()
            dao.insertHistory(history)
        }
    }

    /**
     * Returns null for http and https queries, and a cache file for any other query. The file may
     * be missing or stale when the device is offline or the download fails, so callers must check
     * that it exists.
     */
    fun fetchSuggestionFile(query: String) : File?{
        if (query.startsWith("https://") || query.startsWith("http://")) {
            return null
        }

        //First try to find suggestion.xml file in your cache folder
        val suggestionFile = File(AVDApp.appContext.cacheDir, query.hashCode().toString() + ".suggest")

        //24 hours
        if (System.currentTimeMillis() - AlarmManager.INTERVAL_DAY < suggestionFile.lastModified()) {
            return suggestionFile
        }

        //Do not hit URL in offline mode, just return last cache
        if (!isNetworkConnected(AVDApp.appContext)) {
            return suggestionFile
        }

        //Try to download suggestions list from web and save it to local file
        var input: InputStream? = null
        try {
            val url = URL("https://google.com/complete/search?q=$query&output=toolbar&hl=$language")
            val conn = url.openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connect()

            input = conn.inputStream
            if (input != null) {
                val output = FileOutputStream(suggestionFile)

                while (true) {
                    val c = input.read()
                    if (c == -1)
                        break

                    output.write(c)
                }
                output.flush()
                output.close()
            }

            // Reached only when the connection and the copy did not throw, so a failed download
            // does not mark the file fresh.
            suggestionFile.setLastModified(System.currentTimeMillis())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                input?.close()
            } catch (ignored: IOException) {
            }

        }
        return suggestionFile
    }

    fun filterHistory(query: String): LiveData<List<History>> {
        return dao.getHistoryListByPath(query, 4)
    }

    fun getFinishedDownloads(): LiveData<List<Download>> {
        return dao.observeDownloadsByStatus("STATUS_COMPLETED")
    }

    /**
     * Every download whose status is anything other than STATUS_COMPLETED.
     */
    fun getUnfinishedDownloads(): LiveData<List<Download>> {
        return dao.observeDownloadsExceptStatus("STATUS_COMPLETED")
    }

    fun getHistories(): LiveData<List<History>> {
        return dao.getHistoryListByType(1)
    }

    /**
     * History entries of type 1, capped at limit by the DAO query.
     */
    fun getRecentHistory(limit: Int): LiveData<List<History>> {
        return dao.observeRecentHistory(1, limit)
    }

    fun clearHistory() {
        executor.execute { dao.clearHistoryByType(1) }
    }

    fun deleteHistory(url: String) {
        executor.execute { dao.deleteHistoryByUrl(url) }
    }

    fun updateDownload(download: Download) {
        executor.execute { dao.updateDownload(download) }
    }

    fun deleteDownloads(downloads: List<Download>) {
        executor.execute {
            dao.deleteDownloads(downloads)
        }
    }

    fun deleteHistory(history: History) {
        executor.execute { dao.deleteHistory(history) }
    }

    fun deleteDownload(download: Download) {
        executor.execute {
            Timber.tag(logTag).d("deleteDownload: called for " + download)
            dao.deleteDownload(download)
        }
    }

}
