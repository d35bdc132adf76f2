/*
 * Builds the download listener for injection from four dependencies: an Executor, a BrowserDao,
 * the AVDApp and a Notifier. get() passes the stored providers to provideInstance, which resolves
 * each one and calls provideListener. provideListener calls the module and rejects a null result.
 * Providers are held instead of values, so nothing is fetched until get(), and Java's
 * left-to-right argument order resolves them as executor, DAO, app, then notifier.
 */
package com.video.downloader.all.di.module;

import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.video.downloader.all.AVDApp;
import com.video.downloader.all.Notifier;
import com.video.downloader.all.db.dao.BrowserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AppModule_ProvideFileDownloadSampleListenerFactory implements Factory<FileDownloadSampleListener> {
  /**
   * The module whose provideFileDownloadSampleListener does the actual construction.
   */
  public final AppModule module;

  public final Provider<Executor> executorProvider;

  public final Provider<BrowserDao> browserDaoProvider;

  public final Provider<AVDApp> appProvider;

  public final Provider<Notifier> notifierProvider;

  /**
   * Stores references only; no provider is called here.
   */
  public AppModule_ProvideFileDownloadSampleListenerFactory(AppModule module,
      Provider<Executor> executorProvider, Provider<BrowserDao> browserDaoProvider,
      Provider<AVDApp> appProvider, Provider<Notifier> notifierProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.browserDaoProvider = browserDaoProvider;
    this.appProvider = appProvider;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public FileDownloadSampleListener get() {
    return provideInstance(module, executorProvider, browserDaoProvider, appProvider, notifierProvider);
  }

  /**
   * Static create lets a component wire this factory without calling the constructor.
   */
  public static AppModule_ProvideFileDownloadSampleListenerFactory create(AppModule module,
      Provider<Executor> executorProvider, Provider<BrowserDao> browserDaoProvider,
      Provider<AVDApp> appProvider, Provider<Notifier> notifierProvider) {
    return new AppModule_ProvideFileDownloadSampleListenerFactory(module, executorProvider, browserDaoProvider, appProvider, notifierProvider);
  }

  public static FileDownloadSampleListener provideInstance(AppModule instance,
      Provider<Executor> executorProvider, Provider<BrowserDao> browserDaoProvider,
      Provider<AVDApp> appProvider, Provider<Notifier> notifierProvider) {
    // Every provider is resolved on each call, so reuse of the executor, DAO, app and notifier
    // depends on their own providers, not on this factory.
    return provideListener(instance, executorProvider.get(), browserDaoProvider.get(), appProvider.get(), notifierProvider.get());
  }

  /**
   * Entry point for a caller that already holds the four values; the providers are not involved.
   */
  public static FileDownloadSampleListener provideListener(AppModule instance,
      Executor executor, BrowserDao browserDao, AVDApp app, Notifier notifier) {
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.provideFileDownloadSampleListener(executor, browserDao, app, notifier), "Cannot return null from a non-@Nullable @Provides method");
  }
}
