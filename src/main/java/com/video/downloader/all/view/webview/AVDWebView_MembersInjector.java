/*
 * Fills three fields of an AVDWebView from Dagger providers: a download listener, a download-wait
 * live data object and an executor. The providers are kept from construction, and injectMembers
 * asks each one for a value in the order listener, live data, executor, passing each value to a
 * static setter that writes the field directly.
 */
package com.video.downloader.all.view.webview;

import android.webkit.DownloadListener;

import com.video.downloader.all.livedata.DownloadWaitLiveData;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AVDWebView_MembersInjector implements MembersInjector<AVDWebView> {
  private final Provider<DownloadListener> downloadListenerProvider;

  private final Provider<DownloadWaitLiveData> downloadWaitLiveDataProvider;

  private final Provider<Executor> executorProvider;

  public AVDWebView_MembersInjector(Provider<DownloadListener> downloadListenerProvider,
      Provider<DownloadWaitLiveData> downloadWaitLiveDataProvider,
      Provider<Executor> executorProvider) {
    this.downloadListenerProvider = downloadListenerProvider;
    this.downloadWaitLiveDataProvider = downloadWaitLiveDataProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(AVDWebView instance) {
    injectDownloadListener(instance, downloadListenerProvider.get());
    injectDownloadWaitLiveData(instance, downloadWaitLiveDataProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectDownloadListener(AVDWebView instance, DownloadListener downloadListener) {
    // Writes the field directly with no setter, so the field cannot be private to AVDWebView.
    instance.downloadListener = downloadListener;
  }

  public static void injectExecutor(AVDWebView instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectDownloadWaitLiveData(AVDWebView instance,
      DownloadWaitLiveData downloadWaitLiveData) {
    instance.downloadWaitLiveData = downloadWaitLiveData;
  }
}
