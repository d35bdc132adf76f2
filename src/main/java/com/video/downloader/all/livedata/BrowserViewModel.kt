/*
 * Gives browser screens one object to observe. It forwards data calls to BrowserRepository and
 * holds UI state as LiveData fields: loading, selected tab, visibility, timestamp, items, link and
 * the wait sheet. The history, bookmark and speed-dial lists are fetched lazily and cached, so
 * screens reuse one LiveData per list. A Parser built on the injected HTTP client starts disabled,
 * and cancelParsing clears it.
 */
package com.video.downloader.all.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.video.downloader.all.AVDApp
import com.video.downloader.all.Parser
import com.video.downloader.all.db.entity.Download
import com.video.downloader.all.db.entity.History
import com.video.downloader.all.di.intefaces.ConnectionLiveData
import com.video.downloader.all.model.Item
import javax.inject.Inject
import okhttp3.OkHttpClient

class BrowserViewModel @Inject constructor(
    private val repo: BrowserRepository,
    client: OkHttpClient
) : ViewModel() {
    /**
     * These three are unset until loadHistories, loadBookmarks or loadSpeedDials runs, and reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var histories: LiveData<List<History>>
    lateinit var bookmarks: LiveData<List<History>>
    lateinit var speedDials: LiveData<List<History>>
    lateinit var parser: Parser
    private val logTag: String = BrowserViewModel::class.java.simpleName
    @JvmField
    var connectionLiveData = ConnectionLiveData(AVDApp.appContext)
    @JvmField
    val isLoading: MutableLiveData<Boolean>
    val selectedTab: MutableLiveData<Int>
    val isVisible: MutableLiveData<Boolean>
    val timestamp: MutableLiveData<Long>
    val items: MutableLiveData<List<Item>>
    val link: MutableLiveData<Boolean> = MutableLiveData()
    val showWaitSheet: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * postValue applies later on the main thread, so isLoading and timestamp read null right after
     * construction until that post lands.
     */
    init {
        isLoading = MutableLiveData()
        selectedTab = MutableLiveData()
        isVisible = MutableLiveData()
        timestamp = MutableLiveData()
        items = MutableLiveData()
        isLoading.postValue(false)
        timestamp.postValue(System.currentTimeMillis())
        // Created disabled. Whatever turns it on lies outside this class, which only clears it in
        // cancelParsing.
        parser = Parser(client)
        parser.enabled = false
    }

    fun searchHistory(filter: String): LiveData<List<History>> {
        return repo.searchHistory(filter)
    }

    /**
     * Every call returns the same shared repository LiveData, so observing it once is enough to
     * get later suggestion lists.
     */
    fun getSuggestions(filter: String): LiveData<List<History>> {
        return repo.loadLiveSuggestions(filter)
    }

    fun getCompletedDownloads(): LiveData<List<Download>> {
        return repo.getCompletedDownloads()
    }

    fun saveDownload(download: Download) {
        repo.saveDownload(download)
    }

    fun saveHistory(history: History) {
        repo.saveHistory(history)
    }

    fun addBookmark(title: String, url: String) {
        repo.addBookmark(title, url)
    }

    fun deleteDownload(download: Download) {
        repo.deleteDownload(download)
    }

    fun clearHistory() {
        repo.clearHistory()
    }

    /**
     * Only sets showWaitSheet to false. Parsing keeps running unless cancelParsing is also called.
     */
    fun onWaitClosed() {
        showWaitSheet.postValue(false)
    }

    fun cancelParsing() {
        parser.clearAndNotify()
    }

    fun deleteHistory(url: String) {
        repo.deleteHistory(url)
    }

    fun updateDownload(download: Download) {
        repo.updateDownload(download)
    }

    fun deleteDownloads(downloads: List<Download>) {
        repo.deleteDownloads(downloads)
    }


    fun deleteHistory(history: History) {
        repo.deleteHistory(history)
    }

    fun findHistoryByUrl(url: String): LiveData<History> {
        return repo.findHistoryByUrl(url)
    }

    fun findBookmarkByUrl(url: String): LiveData<History> {
        return repo.findBookmarkByUrl(url)
    }

    /**
     * Fetches only on the first call. Later calls keep the existing LiveData, so observers
     * attached to it stay valid.
     */
    fun loadBookmarks() {
        if (!::bookmarks.isInitialized) bookmarks = repo.getBookmarks()
    }

    fun loadHistories() {
        if (!::histories.isInitialized) histories = repo.getHistories()
    }

    fun loadSpeedDials() {
        if (!::speedDials.isInitialized) speedDials = repo.getSpeedDials()
    }

    fun filterHistory(query: String): LiveData<List<History>> {
        return repo.filterHistory(query)
    }

    fun getRecentHistory(limit: Int): LiveData<List<History>> {
        return repo.getRecentHistory(limit)
    }


    fun getFinishedDownloads(): LiveData<List<Download>> {
        return repo.getFinishedDownloads()
    }

    fun getUnfinishedDownloads(): LiveData<List<Download>> {
        return repo.getUnfinishedDownloads()
    }

    fun getDownloadCount(): LiveData<Long> {
        return repo.getDownloadCount()
    }

}
