package com.video.downloader.all.download;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.video.downloader.all.Notifier;
import com.video.downloader.all.db.dao.BrowserDao;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.concurrent.Executor;

/**
 * Static setters that write DownloadsActivity fields directly. Those fields must stay non-private
 * and keep these names and types.
 */
public final class DownloadsActivity_MembersInjector implements MembersInjector<DownloadsActivity> {
  public static void injectDownloadSampleListener(DownloadsActivity instance,
      FileDownloadSampleListener downloadSampleListener) {
    // The listener is stored without a null check, unlike the module provider path, which rejects
    // a null listener.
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

  public static void injectDao(DownloadsActivity instance, BrowserDao dao) {
    instance.dao = dao;
  }
}
