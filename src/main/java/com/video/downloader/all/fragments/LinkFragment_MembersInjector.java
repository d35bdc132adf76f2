package com.video.downloader.all.fragments;

import com.video.downloader.all.Notifier;
import com.video.downloader.all.download.AppDownloadListener;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

/**
 * Plain static setters: each assigns its argument directly to a LinkFragment field, so null is
 * stored as given and a repeated call replaces the earlier value.
 */
public final class LinkFragment_MembersInjector implements MembersInjector<LinkFragment> {
  public static void injectDownloadListener(LinkFragment instance, AppDownloadListener downloadListener) {
    instance.downloadListener = downloadListener;
  }

  public static void injectNotifier(LinkFragment instance, Notifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectExecutor2(LinkFragment instance, Executor executor2) {
    instance.executor2 = executor2;
  }

  public static void injectOkHttpClient(LinkFragment instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
