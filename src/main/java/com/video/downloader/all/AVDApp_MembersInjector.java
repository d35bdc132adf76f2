/*
 * Dagger members injector for AVDApp. It holds four providers, one for each Android component
 * type: activities, services, content providers and broadcast receivers. injectMembers takes one
 * dispatching injector from each provider and writes it into the matching AVDApp field through the
 * static setters. The injector keeps no state beyond those providers. The direct assignments only
 * compile while AVDApp exposes the four fields to this package.
 */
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
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> dispatchingContentProviderInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  /**
   * Only stores the providers. None of them is called until injectMembers runs.
   */
  public AVDApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> dispatchingContentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.dispatchingServiceInjectorProvider = dispatchingServiceInjectorProvider;
    this.dispatchingContentProviderInjectorProvider = dispatchingContentProviderInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
  }

  @Override
  public void injectMembers(AVDApp instance) {
    // Each provider's get runs exactly once per call, in this fixed order. Injecting the same
    // AVDApp twice replaces all four fields with whatever the providers return the second time.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectDispatchingServiceInjector(instance, dispatchingServiceInjectorProvider.get());
    injectDispatchingContentProviderInjector(instance, dispatchingContentProviderInjectorProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
  }

  /**
   * Each static setter stores its value exactly as passed.
   */
  public static void injectDispatchingAndroidInjector(AVDApp instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    // Being static, each setter can fill one field without an injector instance. The other three
    // setters work the same way.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectDispatchingServiceInjector(AVDApp instance,
      DispatchingAndroidInjector<Service> dispatchingServiceInjector) {
    instance.dispatchingServiceInjector = dispatchingServiceInjector;
  }

  public static void injectDispatchingContentProviderInjector(AVDApp instance,
      DispatchingAndroidInjector<ContentProvider> dispatchingContentProviderInjector) {
    instance.dispatchingContentProviderInjector = dispatchingContentProviderInjector;
  }

  public static void injectBroadcastReceiverInjector(AVDApp instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }
}
