package com.video.downloader.all.db

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.video.downloader.all.db.entity.Download
import com.video.downloader.all.db.entity.History
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrowserDaoTest {
    private lateinit var db: MyDatabase
    private val dao get() = db.getBrowserDao()

    @Before
    fun setUp() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        db.close()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun <T> LiveData<T>.now(): T? {
        var value: T? = null
        observeForever { value = it }
        return value
    }

    @Test
    fun historyRowsGetTheirOwnIdsAndAreFoundBySearch() {
        dao.insertHistory(History(name = "Videos", path = "https://example.com/videos", createdAt = 1))
        dao.insertHistory(History(name = "News", path = "https://news.example.org/", createdAt = 2))

        assertEquals(2, dao.getAllHistory().now()!!.size)
        assertEquals(listOf("News"), dao.searchHistory("news").now()!!.map { it.name })
    }

    @Test
    fun downloadsAreListedByStatusNewestFirst() {
        dao.insertDownload(Download(id = 1, url = "http://h/a.mp4", status = "completed", createdAt = 1))
        dao.insertDownload(Download(id = 2, url = "http://h/b.mp4", status = "completed", createdAt = 2))
        dao.insertDownload(Download(id = 3, url = "http://h/c.mp4", status = "progress", createdAt = 3))

        assertEquals(listOf(2L, 1L), dao.observeDownloadsByStatus("completed").now()!!.map { it.id })
    }
}
