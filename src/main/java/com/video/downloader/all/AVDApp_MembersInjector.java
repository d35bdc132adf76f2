package com.video.downloader.all;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the four dispatching injectors of AVDApp by assigning its fields directly.
 */
public final class AVDApp_MembersInjector implements MembersInjector<AVDApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  public AVDApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
  }

  @Override
  public void injectMembers(AVDApp instance) {
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
  }

  /**
   * Each static setter stores its value exactly as passed.
   */
  public static void injectActivityInjector(AVDApp instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.dispatchingAndroidInjector = activityInjector;
  }

  public static void injectServiceInjector(AVDApp instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.dispatchingServiceInjector = serviceInjector;
  }

  public static void injectContentProviderInjector(AVDApp instance,
      DispatchingAndroidInjector<ContentProvider> contentProviderInjector) {
    instance.dispatchingContentProviderInjector = contentProviderInjector;
  }

  public static void injectBroadcastReceiverInjector(AVDApp instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }
}
