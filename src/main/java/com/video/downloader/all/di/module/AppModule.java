package com.video.downloader.all.di.module;

import android.app.Application;
import android.webkit.DownloadListener;

import androidx.room.Room;

import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.video.downloader.all.AVDApp;
import com.video.downloader.all.Notifier;
import com.video.downloader.all.Parser;
import com.video.downloader.all.db.MyDatabase;
import com.video.downloader.all.db.dao.BrowserDao;
import com.video.downloader.all.di.scopes.ApplicationScope;
import com.video.downloader.all.download.AppDownloadListener;
import com.video.downloader.all.helper.FileHandler;
import com.video.downloader.all.helper.util.Util;
import com.video.downloader.all.livedata.BrowserRepository;
import com.video.downloader.all.livedata.DownloadLiveData;
import com.video.downloader.all.livedata.DownloadWaitLiveData;
import com.video.downloader.all.model.DownloadWaitEvent;
import com.video.downloader.all.model.Item;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.apache.commons.io.FilenameUtils;

/**
 * Dagger bindings for the app's shared services. The bound app instance feeds the Room database,
 * the application binding and the download live data. The database yields the browser DAO, which
 * together with an executor builds both the browser repository and the file-download listener. A
 * web download listener turns each browser download into an Item and posts it as a wait event. The
 * executor binding has no scope, so each request builds a new thread pool, while the singleton
 * bindings hand out one instance per component.
 */
@Module
public class AppModule {

    @ApplicationScope
    @Provides
    public OkHttpClient provideOkHttpClient() {
        // Connections and writes time out after 10 seconds and reads after 30 seconds. Failed
        // connections are retried and redirects are followed. The application scope makes one
        // client shared across every binding that asks for it.
        return new OkHttpClient.Builder().retryOnConnectionFailure(true).followRedirects(true).connectTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    }

    @Provides
    @Singleton
    public MyDatabase provideDatabase(AVDApp application) {
        // With fallbackToDestructiveMigration, Room drops and recreates the tables when no
        // migration exists for a schema version change. Stored rows are lost on such an upgrade.
        return Room.databaseBuilder(application, MyDatabase.class, "AllVIdDownloaderDatabase.db").fallbackToDestructiveMigration().build();
    }

    @Provides
    @Singleton
    public Application provideApplication(AVDApp application) {
        return application;
    }

    @Provides
    @Singleton
    public BrowserDao provideBrowserDao(MyDatabase myDatabase) {
        return myDatabase.getBrowserDao();
    }

    @Provides
    @Singleton
    public BrowserRepository provideBrowserRepository(BrowserDao browserDao, Executor executor) {
        return new BrowserRepository(browserDao, executor);
    }

    @Provides
    @Singleton
    public DownloadLiveData provideDownloadLiveData(AVDApp application) {
        return new DownloadLiveData(application.getApplicationContext());
    }

    @Provides
    @Singleton
    public DownloadWaitLiveData provideDownloadWaitLiveData() {
        return new DownloadWaitLiveData();
    }

    @Provides
    @Singleton
    public DownloadListener provideDownloadListener(final DownloadWaitLiveData downloadWaitLiveData) {
        return new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Item item = new Item("", url, "", url, FilenameUtils.getBaseName(url) + Util.findKnownExtension(url), contentLength);
                DownloadWaitEvent downloadWaitEvent = new DownloadWaitEvent();
                downloadWaitEvent.item = item;
                // The event id is copied from the static counter on DownloadWaitEvent as it stands
                // when the download starts.
                downloadWaitEvent.eventId = DownloadWaitEvent.counter;
                // postValue hands the event to observers on the main thread. If a second download
                // is posted before delivery, it replaces the first.
                downloadWaitLiveData.postValue(downloadWaitEvent);
            }
        };
    }

    @Provides
    public Executor provideExecutor() {
        // The pool has zero core threads, no thread limit and a SynchronousQueue. Each task
        // therefore runs at once, on an idle thread or on a newly created one, and any thread that
        // stays idle for 60 seconds ends.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue());
    }

    @Singleton
    @Provides
    public Parser provideParser(OkHttpClient okHttpClient) {
        return new Parser(okHttpClient);
    }

    @Singleton
    @Provides
    public FileDownloadSampleListener provideFileDownloadSampleListener(Executor executor, BrowserDao browserDao, AVDApp application, Notifier notifier) {
        // The listener receives the executor, DAO, app and notifier from their bindings. As a
        // singleton, the same instance is returned for each request of this binding.
        return new AppDownloadListener(executor, browserDao, application, notifier);
    }

    @Singleton
    @Provides
    public FileHandler provideFileHandler() {
        return new FileHandler();
    }

    @Singleton
    @Provides
    public Notifier provideNotifier() {
        return new Notifier();
    }
}
