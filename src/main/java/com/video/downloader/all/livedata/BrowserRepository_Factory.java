/*
 * Builds a BrowserRepository from a BrowserDao and an Executor, which it pulls from two public
 * provider fields on each get() call.
 */
package com.video.downloader.all.livedata;

import com.video.downloader.all.db.dao.BrowserDao;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BrowserRepository_Factory implements Factory<BrowserRepository> {
  @Override
  public BrowserRepository get() {
    return newInstance(daoProvider, executorProvider);
  }

  /**
   * No constructor assigns this field or executorProvider, so both must be set before get().
   * Otherwise newInstance dereferences null.
   */
  public Provider<BrowserDao> daoProvider;

  public Provider<Executor> executorProvider;

  public static BrowserRepository newInstance(Provider<BrowserDao> daoProvider,
      Provider<Executor> executorProvider) {
    return new BrowserRepository(daoProvider.get(), executorProvider.get());
  }
}
