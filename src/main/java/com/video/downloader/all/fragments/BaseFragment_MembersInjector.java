/*
 * Fills three fields of a BaseFragment: its fragment-dispatching Android injector, an Executor and
 * the BrowserDao. The values come from three providers handed in at construction. On each call,
 * injectMembers takes one value from each provider and passes it to the matching static helper,
 * which writes the field directly. The helpers can also be called on their own to set a single
 * field without going through a provider.
 */
package com.video.downloader.all.fragments;

import androidx.fragment.app.Fragment;

import com.video.downloader.all.db.dao.BrowserDao;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<BrowserDao> daoProvider;

  public BaseFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<Executor> executorProvider,
      Provider<BrowserDao> daoProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.executorProvider = executorProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Each provider's get() runs again on every injectMembers call. The assignments are
    // independent of each other, but if one get() throws, the fields after it stay unset on that
    // instance.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectDao(instance, daoProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null value is stored as is and a null
   * instance throws NullPointerException.
   */
  public static void injectDispatchingAndroidInjector(BaseFragment instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectExecutor(BaseFragment instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectDao(BaseFragment instance, BrowserDao dao) {
    instance.dao = dao;
  }
}
