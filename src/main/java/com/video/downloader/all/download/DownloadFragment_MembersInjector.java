/*
 * Fills the five injected fields of a DownloadFragment: a listener, live data, a DAO, an executor
 * and a notifier. The constructor stores one provider for each field. injectMembers takes one
 * value from each provider and passes it to a matching static setter, which assigns the fragment
 * field directly. The static setters can also be called on their own to set a single field.
 */
package com.video.downloader.all.download;

import com.video.downloader.all.Notifier;
import com.video.downloader.all.db.dao.BrowserDao;
import com.video.downloader.all.livedata.DownloadLiveData;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DownloadFragment_MembersInjector implements MembersInjector<DownloadFragment> {
  /**
   * Providers are stored instead of values, so every injectMembers call fetches values again; an
   * unscoped binding then gives each fragment its own object.
   */
  private final Provider<AppDownloadListener> downloadListenerProvider;

  private final Provider<DownloadLiveData> downloadLiveDataProvider;

  private final Provider<BrowserDao> browserDaoProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<Notifier> notifierProvider;

  public DownloadFragment_MembersInjector(Provider<AppDownloadListener> downloadListenerProvider,
      Provider<DownloadLiveData> downloadLiveDataProvider,
      Provider<BrowserDao> browserDaoProvider,
      Provider<Executor> executorProvider,
      Provider<Notifier> notifierProvider) {
    this.downloadListenerProvider = downloadListenerProvider;
    this.downloadLiveDataProvider = downloadLiveDataProvider;
    this.browserDaoProvider = browserDaoProvider;
    this.executorProvider = executorProvider;
    this.notifierProvider = notifierProvider;
  }

  /**
   * Fields are set in a fixed order: listener, live data, DAO, executor, then notifier. If a
   * provider throws, the fields that follow it stay unset.
   */
  @Override
  public void injectMembers(DownloadFragment instance) {
    injectDownloadListener(instance, downloadListenerProvider.get());
    injectDownloadLiveData(instance, downloadLiveDataProvider.get());
    injectBrowserDao(instance, browserDaoProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectNotifier(instance, notifierProvider.get());
  }

  public static void injectDownloadListener(DownloadFragment instance,
      AppDownloadListener downloadListener) {
    // Assigns the fragment's field directly, so that field must be visible from this package; a
    // null value is stored as is.
    instance.downloadListener = downloadListener;
  }

  public static void injectDownloadLiveData(DownloadFragment instance, DownloadLiveData downloadLiveData) {
    instance.downloadLiveData = downloadLiveData;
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
