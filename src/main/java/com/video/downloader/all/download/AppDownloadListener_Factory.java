/*
 * Builds an AppDownloadListener from an Executor, a BrowserDao, an AVDApp and a Notifier, each
 * taken from its own provider field.
 */
package com.video.downloader.all.download;

import com.video.downloader.all.AVDApp;
import com.video.downloader.all.Notifier;
import com.video.downloader.all.db.dao.BrowserDao;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AppDownloadListener_Factory implements Factory<AppDownloadListener> {
  public Provider<Executor> executorProvider;

  public Provider<BrowserDao> browserDaoProvider;

  public Provider<AVDApp> appProvider;

  public Provider<Notifier> notifierProvider;

  /**
   * Calls get on the four providers in argument order for each new listener, so a scoped provider
   * hands back its shared object while an unscoped one supplies a fresh object.
   */
  public static AppDownloadListener newInstance(Provider<Executor> executorProvider,
      Provider<BrowserDao> browserDaoProvider, Provider<AVDApp> appProvider,
      Provider<Notifier> notifierProvider) {
    return new AppDownloadListener(executorProvider.get(), browserDaoProvider.get(), appProvider.get(), notifierProvider.get());
  }

  @Override
  public AppDownloadListener get() {
    // Each call constructs a new AppDownloadListener; the factory keeps no instance between calls.
    return newInstance(executorProvider, browserDaoProvider, appProvider, notifierProvider);
  }
}
