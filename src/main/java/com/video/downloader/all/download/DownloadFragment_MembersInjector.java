package com.video.downloader.all.download;

import com.video.downloader.all.Notifier;
import com.video.downloader.all.db.dao.BrowserDao;
import com.video.downloader.all.livedata.DownloadLiveData;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

/**
 * Static setters for DownloadFragment. Each one writes one field directly, so those fields must
 * stay non-private.
 */
public final class DownloadFragment_MembersInjector implements MembersInjector<DownloadFragment> {
  /**
   * Values are stored as given. A null argument leaves the field null, because there is no check.
   */
  public static void injectDownloadListener(DownloadFragment instance,
      AppDownloadListener downloadListener) {
    instance.downloadListener = downloadListener;
  }

  public static void injectLiveData(DownloadFragment instance, DownloadLiveData liveData) {
    instance.downloadLiveData = liveData;
  }

  public static void injectBrowserDao(DownloadFragment instance, BrowserDao browserDao) {
    instance.browserDao = browserDao;
  }

  public static void injectExecutor(DownloadFragment instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectNotifier(DownloadFragment instance, Notifier notifier) {
    instance.notifier = notifier;
  }
}
