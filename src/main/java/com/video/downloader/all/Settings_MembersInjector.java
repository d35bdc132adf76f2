/*
 * Dagger members injector for Settings. It holds one BrowserDao provider and one Executor
 * provider. injectMembers takes one value from each, the DAO first, and writes them straight into
 * the Settings fields. Those fields must therefore be reachable from this package.
 */
package com.video.downloader.all;

import com.video.downloader.all.db.dao.BrowserDao;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Fills the injected fields of Settings by assigning them directly.
 */
public final class Settings_MembersInjector implements MembersInjector<Settings> {
  private final Provider<BrowserDao> browserDaoProvider;

  private final Provider<Executor> executorProvider;

  /**
   * Only stores the providers. Neither is called until injectMembers runs.
   */
  public Settings_MembersInjector(Provider<BrowserDao> browserDaoProvider,
      Provider<Executor> executorProvider) {
    this.browserDaoProvider = browserDaoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(Settings instance) {
    injectBrowserDao(instance, browserDaoProvider.get());
    // A second injectMembers call replaces both fields with new provider results.
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * Each static setter stores its value exactly as passed.
   */
  public static void injectBrowserDao(Settings instance, BrowserDao browserDao) {
    instance.browserDao = browserDao;
  }

  public static void injectExecutor(Settings instance, Executor executor) {
    instance.executor = executor;
  }
}
