/*
 * Fills four fields of a LinkFragment from providers handed in at construction: the download
 * listener, the Notifier, an Executor and an OkHttpClient. injectMembers takes one value from each
 * provider per call, in the order listener, notifier, executor, client, and hands it to a static
 * helper that assigns the field directly. Because the helpers are public and static, a single
 * field can be set without the providers.
 */
package com.video.downloader.all.fragments;

import com.video.downloader.all.Notifier;
import com.video.downloader.all.download.AppDownloadListener;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LinkFragment_MembersInjector implements MembersInjector<LinkFragment> {
  private final Provider<AppDownloadListener> downloadListenerProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public LinkFragment_MembersInjector(Provider<AppDownloadListener> downloadListenerProvider,
      Provider<Notifier> notifierProvider,
      Provider<Executor> executorProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.downloadListenerProvider = downloadListenerProvider;
    this.notifierProvider = notifierProvider;
    this.executorProvider = executorProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public void injectMembers(LinkFragment instance) {
    // The providers are queried once per injectMembers call. If any get() throws, the fields
    // assigned after it in this sequence keep their previous values.
    injectDownloadListener(instance, downloadListenerProvider.get());
    injectNotifier(instance, notifierProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
  }

  public static void injectDownloadListener(LinkFragment instance, AppDownloadListener downloadListener) {
    instance.downloadListener = downloadListener;
  }

  public static void injectNotifier(LinkFragment instance, Notifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectExecutor(LinkFragment instance, Executor executor) {
    // The Executor goes into the LinkFragment field spelled executer, so code reading that
    // fragment must use that name.
    instance.executer = executor;
  }

  public static void injectHttpClient(LinkFragment instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}
