/*
 * Supplies a Notifier to Dagger by delegating to AppModule.provideNotifier. The factory holds only
 * the module. get(), create() and the static provideInstance chain all end in provideNotifier,
 * where the null check sits.
 */
package com.video.downloader.all.di.module;

import com.video.downloader.all.Notifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for Notifier. Each get() calls provideNotifier again, and nothing is cached here.
 */
public final class AppModule_ProvideNotifierFactory implements Factory<Notifier> {
  public final AppModule module;

  public AppModule_ProvideNotifierFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Notifier get() {
    return provideInstance(module);
  }

  public static AppModule_ProvideNotifierFactory create(AppModule module) {
    return new AppModule_ProvideNotifierFactory(module);
  }

  /**
   * A static route to the same result for a caller that holds the module but no factory instance;
   * get() goes through it too.
   */
  public static Notifier provideInstance(AppModule instance) {
    return provideNotifier(instance);
  }

  public static Notifier provideNotifier(AppModule instance) {
    // A null Notifier from the module throws here and is never injected.
    return Preconditions.checkNotNull(instance.provideNotifier(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
