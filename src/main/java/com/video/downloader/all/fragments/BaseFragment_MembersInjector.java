package com.video.downloader.all.fragments;

import androidx.fragment.app.Fragment;

import com.video.downloader.all.db.dao.BrowserDao;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.concurrent.Executor;

/**
 * Each static setter writes one dependency straight into a BaseFragment field, replacing any
 * earlier value with no null check.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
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
