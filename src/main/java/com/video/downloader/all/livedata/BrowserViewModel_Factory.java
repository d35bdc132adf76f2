/*
 * Builds a BrowserViewModel from a BrowserRepository and an OkHttpClient. The two providers are
 * fixed at construction or through create. Each get() call asks both providers for a value and
 * constructs a new view model from them, so this factory itself caches nothing.
 */
package com.video.downloader.all.livedata;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {
  @Override
  public BrowserViewModel get() {
    // Hands over the providers rather than their values, so newInstance performs the get() calls,
    // repository first and then client.
    return newInstance(repoProvider, clientProvider);
  }

  public final Provider<BrowserRepository> repoProvider;

  public final Provider<OkHttpClient> clientProvider;

  public BrowserViewModel_Factory(Provider<BrowserRepository> repoProvider,
      Provider<OkHttpClient> clientProvider) {
    this.repoProvider = repoProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Static alternative to the constructor that yields an equivalent factory over the same two
   * providers.
   */
  public static BrowserViewModel_Factory create(Provider<BrowserRepository> repoProvider,
      Provider<OkHttpClient> clientProvider) {
    return new BrowserViewModel_Factory(repoProvider, clientProvider);
  }

  public static BrowserViewModel newInstance(Provider<BrowserRepository> repoProvider,
      Provider<OkHttpClient> clientProvider) {
    return new BrowserViewModel(repoProvider.get(), clientProvider.get());
  }
}
