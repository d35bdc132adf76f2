/*
 * Room DAO for the downloads and history tables. Methods returning LiveData are observed: Room
 * runs them off the main thread and emits again whenever their table changes. Plain-returning
 * methods run synchronously, so callers must invoke them off the main thread, as Room rejects
 * main-thread queries by default. Download status and type are free strings matched exactly, while
 * history rows are split by an integer contentType.
 */
package com.video.downloader.all.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.video.downloader.all.db.entity.Download
import com.video.downloader.all.db.entity.History

@Dao
interface BrowserDao {

    @Query("SELECT COUNT(*) FROM downloads")
    fun observeDownloadCount(): LiveData<Long>

    /**
     * Emits null while no row has this path; if several rows match, only the first is delivered.
     */
    @Query("SELECT * FROM history WHERE path = :path")
    fun getHistoryByPath(path: String): LiveData<History>

    @Query("SELECT * FROM downloads WHERE status = :status ORDER BY createdAt DESC")
    fun observeDownloadsByStatus(status: String): LiveData<List<Download>>

    @Query("SELECT * FROM downloads WHERE status != :status ORDER BY createdAt DESC")
    fun observeDownloadsExceptStatus(status: String): LiveData<List<Download>>

    @Query("SELECT * FROM downloads WHERE status != :status")
    fun getDownloadsExceptStatus(status: String): List<Download>

    @Query("SELECT id FROM downloads WHERE status = :status")
    fun getDownloadIdsByStatus(status: String): List<Long>

    /**
     * Returns 0 when no row has the status, so 0 cannot be told apart from a stored id of 0.
     */
    @Query("SELECT id FROM downloads WHERE status = :status LIMIT 1")
    fun getDownloadIdByStatus(status: String): Long

    @Query("DELETE FROM downloads")
    fun clearAllDownloads()

    /**
     * A row with an existing id (an edited bookmark) replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(history: History)

    /**
     * SQLite's default binary collation orders uppercase before lowercase here, unlike
     * History.compareTo, which ignores case.
     */
    @Query("SELECT * FROM history ORDER BY path ASC")
    fun getHistoryList(): LiveData<List<History>>

    @Query("SELECT * FROM history WHERE contentType = :contentType ORDER BY path ASC")
    fun getHistoryListByType(contentType: Int): LiveData<List<History>>

    /**
     * Newest rows of one contentType, capped at limit; a limit of 3 returns at most the three
     * latest createdAt values.
     */
    @Query("SELECT * FROM history WHERE contentType = :contentType ORDER BY createdAt DESC LIMIT :limit")
    fun observeRecentHistory(contentType: Int, limit: Int): LiveData<List<History>>

    /**
     * Same lookup as getHistoryByPath, narrowed to one contentType.
     */
    @Query("SELECT * FROM history WHERE path = :path AND contentType = :contentType")
    fun getHistoryByUrlAndType(path: String, contentType: Int): LiveData<History>

    @Query("SELECT * FROM downloads WHERE type = :type ORDER BY createdAt DESC")
    fun observeDownloadsByType(type: String): LiveData<List<Download>>


    @Query("SELECT * FROM downloads WHERE baseUrl = :path")
    fun getDownloadsByBaseUrl(path: String): List<Download>

    /**
     * Returns 0 when no download has this url.
     */
    @Query("SELECT id FROM downloads WHERE url = :url LIMIT 1")
    fun getDownloadIdByUrl(url: String): Long

    @Query("SELECT * FROM history WHERE path = :path")
    fun getHistoryByUrl(path: String): LiveData<History>

    @Query("SELECT id FROM downloads WHERE baseUrl = :url")
    fun getDownloadIdsByBaseUrl(url: String): List<Long>

    /**
     * An empty ids list matches no rows and returns an empty list.
     */
    @Query("SELECT * FROM downloads WHERE id IN (:ids)")
    fun getDownloadsByIds(ids: List<Long>): List<Download>

    /**
     * Matches the stored row by id; if no row has that id, nothing changes.
     */
    @Update
    fun updateDownload(download: Download)

    @Delete
    fun deleteDownload(download: Download)

    @Delete
    fun deleteHistory(history: History)

    @Query("DELETE FROM downloads WHERE url = :url")
    fun deleteDownloadByUrl(url: String)

    /**
     * All rows are written in one transaction, so a failure leaves none of them changed.
     */
    @Transaction
    @Update
    fun updateDownloads(downloads: List<Download>)

    @Transaction
    @Delete
    fun deleteDownloads(downloads: List<Download>)

    /**
     * Download ids are not generated, so the caller must set them; two downloads both left at the
     * default id 0 overwrite each other.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDownload(download: Download)

    /**
     * Default ABORT strategy: one conflicting id fails and rolls back the whole batch, while rows
     * with id 0 get new generated ids.
     */
    @Insert
    @Transaction
    fun insertHistories(histories: List<History>)

    /**
     * Ordered by id, which follows insertion order for generated ids.
     */
    @Query("SELECT * FROM history ORDER BY id ASC")
    fun getAllHistory(): LiveData<List<History>>

    @Query("SELECT * FROM history ORDER BY createdAt DESC")
    fun observeAllHistory(): LiveData<List<History>>


    @Query("DELETE FROM history WHERE path=:path")
    fun deleteHistoryByUrl(path: String)

    @Query("DELETE FROM history")
    fun clearAllHistory()

    @Query("DELETE FROM history WHERE contentType = :contentType")
    fun clearHistoryByType(contentType: Int)

    /**
     * The query is wrapped as '%query%', so "tube" matches any path containing it; SQLite LIKE
     * ignores ASCII case, and % or _ inside the query act as wildcards.
     */
    @Query("SELECT * FROM history WHERE path LIKE '%' || :query || '%' ORDER BY createdAt DESC")
    fun searchHistory(query: String): LiveData<List<History>>

    /**
     * Rows of one contentType (4 = bookmark) whose path contains the query.
     */
    @Query("SELECT * FROM history WHERE contentType = :contentType AND path LIKE '%' || :query || '%' ORDER BY createdAt DESC")
    fun getHistoryListByPath(query: String, contentType: Int): LiveData<List<History>>

    @Query("SELECT * FROM history WHERE name = :name")
    fun observeHistoryByName(name: String): LiveData<List<History>>

    @Query("SELECT * FROM history WHERE name LIKE '%' || :query || '%' ORDER BY createdAt DESC")
    fun searchHistoryByName(query: String): LiveData<List<History>>

    @Query("SELECT * FROM downloads WHERE id = :id LIMIT 1")
    fun getDownloadById(id: Long): Download
}
