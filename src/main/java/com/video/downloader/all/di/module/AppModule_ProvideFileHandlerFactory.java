/*
 * Provides FileHandler objects by delegating to the module's no-argument provideFileHandler. get()
 * goes through provideInstance to the static provideFileHandler, which wraps the module result in
 * a non-null check.
 */
package com.video.downloader.all.di.module;

import com.video.downloader.all.helper.FileHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for FileHandler. Each get() calls the module method again, so this factory never reuses
 * an instance.
 */
public final class AppModule_ProvideFileHandlerFactory implements Factory<FileHandler> {
  public final AppModule module;

  public AppModule_ProvideFileHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FileHandler get() {
    return provideInstance(module);
  }

  /**
   * Same as the constructor: each call returns a new factory around the given module.
   */
  public static AppModule_ProvideFileHandlerFactory create(AppModule module) {
    return new AppModule_ProvideFileHandlerFactory(module);
  }

  /**
   * Forwards unchanged, so both static methods yield the same checked result.
   */
  public static FileHandler provideInstance(AppModule instance) {
    return provideFileHandler(instance);
  }

  public static FileHandler provideFileHandler(AppModule instance) {
    // If provideFileHandler returns null, it fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideFileHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
