/*
 * Holds one Provider per dependency of WebActivity, and on each injectMembers call pulls a value
 * from every provider and hands it to the matching static setter, which writes the activity field.
 * The providers are fixed at construction and reused by every injection, so each call asks them
 * again, and whether that yields a fresh or a shared object is up to the provider. Nothing here
 * fills the activity's fields before injectMembers or a direct setter call runs.
 */
package com.video.downloader.all;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.video.downloader.all.db.dao.BrowserDao;
import com.video.downloader.all.download.AppDownloadListener;
import com.video.downloader.all.livedata.DownloadWaitLiveData;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Fills the injected fields of WebActivity by assigning them directly. StartActivity and
 * CognitoActivity are filled through the same static methods.
 */
public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  /**
   * Source of the fragment injector; like the other seven provider fields it is final and only
   * read, once per injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<AppDownloadListener> downloadListenerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<DownloadWaitLiveData> downloadWaitLiveDataProvider;

  private final Provider<BrowserDao> browserDaoProvider;

  /**
   * Only stores the eight providers without calling them, so building this injector creates none
   * of the dependencies; values are fetched later in injectMembers.
   */
  public WebActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Notifier> notifierProvider,
      Provider<AppDownloadListener> downloadListenerProvider,
      Provider<Executor> executorProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<DownloadWaitLiveData> downloadWaitLiveDataProvider,
      Provider<BrowserDao> browserDaoProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.notifierProvider = notifierProvider;
    this.downloadListenerProvider = downloadListenerProvider;
    this.executorProvider = executorProvider;
    this.clientProvider = clientProvider;
    this.downloadWaitLiveDataProvider = downloadWaitLiveDataProvider;
    this.browserDaoProvider = browserDaoProvider;
  }

  @Override
  public void injectMembers(WebActivity instance) {
    // Each provider is asked once, in this order, so if one throws, the fields after it stay unset
    // while the ones before it are already written.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNotifier(instance, notifierProvider.get());
    injectDownloadListener(instance, downloadListenerProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectClient(instance, clientProvider.get());
    injectDownloadWaitLiveData(instance, downloadWaitLiveDataProvider.get());
    injectBrowserDao(instance, browserDaoProvider.get());
  }

  /**
   * These static setters are what the component calls; each stores the value exactly as passed.
   */
  public static void injectFragmentInjector(WebActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // A plain write with no null check, so a null argument is stored as null and surfaces only
    // when the activity uses the field.
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(WebActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNotifier(WebActivity instance, Notifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectDownloadListener(WebActivity instance,
      AppDownloadListener downloadListener) {
    instance.downloadListener = downloadListener;
  }

  public static void injectExecutor(WebActivity instance, Executor executor) {
    instance.executor = executor;
  }

  /**
   * The reference is stored as given, so the activity shares this client instance with whatever
   * else received it from the same provider.
   */
  public static void injectClient(WebActivity instance, OkHttpClient client) {
    instance.client = client;
  }

  public static void injectDownloadWaitLiveData(WebActivity instance,
      DownloadWaitLiveData downloadWaitLiveData) {
    instance.downloadWaitLiveData = downloadWaitLiveData;
  }

  public static void injectBrowserDao(WebActivity instance, BrowserDao browserDao) {
    instance.browserDao = browserDao;
  }
}
