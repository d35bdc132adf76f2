/*
 * Fills six injected fields of a DownloadsActivity: a FileDownloadSampleListener, an Executor, a
 * Notifier, a ViewModelProvider.Factory, a DispatchingAndroidInjector for fragments and a
 * BrowserDao. The constructor keeps one provider per field. injectMembers pulls one value from
 * each provider and passes it to a matching static setter that assigns the activity field
 * directly.
 */
package com.video.downloader.all.download;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.video.downloader.all.Notifier;
import com.video.downloader.all.db.dao.BrowserDao;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DownloadsActivity_MembersInjector implements MembersInjector<DownloadsActivity> {
  /**
   * Typed as the download library's sample listener, so the activity receives whatever binding the
   * component supplies for that type.
   */
  private final Provider<FileDownloadSampleListener> downloadSampleListenerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * DispatchingAndroidInjector is the dagger.android type that sends each fragment to the injector
   * factory bound for that fragment's class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<BrowserDao> daoProvider;

  public DownloadsActivity_MembersInjector(Provider<FileDownloadSampleListener> downloadSampleListenerProvider,
      Provider<Executor> executorProvider,
      Provider<Notifier> notifierProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<BrowserDao> daoProvider) {
    this.downloadSampleListenerProvider = downloadSampleListenerProvider;
    this.executorProvider = executorProvider;
    this.notifierProvider = notifierProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.daoProvider = daoProvider;
  }

  /**
   * Calls get exactly once on each provider, in this order: listener, executor, notifier, view
   * model factory, fragment injector, DAO. If one provider throws, the fields after it are left
   * unset.
   */
  @Override
  public void injectMembers(DownloadsActivity instance) {
    injectDownloadSampleListener(instance, downloadSampleListenerProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectNotifier(instance, notifierProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectDao(instance, daoProvider.get());
  }

  public static void injectDownloadSampleListener(DownloadsActivity instance,
      FileDownloadSampleListener downloadSampleListener) {
    instance.downloadSampleListener = downloadSampleListener;
  }

  public static void injectExecutor(DownloadsActivity instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectNotifier(DownloadsActivity instance, Notifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectViewModelFactory(DownloadsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDispatchingAndroidInjector(DownloadsActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * This injector names the BrowserDao field dao, while the DownloadFragment injector names it
   * browserDao. In both, the provider's value is stored without any check.
   */
  public static void injectDao(DownloadsActivity instance, BrowserDao dao) {
    instance.dao = dao;
  }
}
