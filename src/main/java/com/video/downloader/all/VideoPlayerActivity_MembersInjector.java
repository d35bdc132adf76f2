/*
 * Dagger members injector for VideoPlayerActivity. It is built with an Executor provider, either
 * directly or through create. injectMembers takes one executor from the provider and assigns it.
 * The activity asks for injection by calling AndroidInjection.inject in onCreate, before it reads
 * the intent.
 */
package com.video.downloader.all;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Writes the one injected VideoPlayerActivity field directly, so executor must stay a public
 * field (a Kotlin @Inject lateinit var).
 */
public final class VideoPlayerActivity_MembersInjector
    implements MembersInjector<VideoPlayerActivity> {
  private final Provider<Executor> executorProvider;

  public VideoPlayerActivity_MembersInjector(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<VideoPlayerActivity> create(Provider<Executor> executorProvider) {
    return new VideoPlayerActivity_MembersInjector(executorProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectExecutor(VideoPlayerActivity instance, Executor executor) {
    instance.executor = executor;
  }
}
