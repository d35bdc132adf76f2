/*
 * Fills the FileHandler field of a VideosFragment. injectMembers takes a value from the provider
 * given at construction and assigns it through the static helper, which can also be called
 * directly.
 */
package com.video.downloader.all.fragments;

import com.video.downloader.all.helper.FileHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosFragment_MembersInjector implements MembersInjector<VideosFragment> {
  private final Provider<FileHandler> fileHandlerProvider;

  public VideosFragment_MembersInjector(Provider<FileHandler> fileHandlerProvider) {
    this.fileHandlerProvider = fileHandlerProvider;
  }

  @Override
  public void injectMembers(VideosFragment instance) {
    // get() is asked again for every fragment injected, so each injection receives whatever the
    // provider returns at that moment.
    injectFileHandler(instance, fileHandlerProvider.get());
  }

  public static void injectFileHandler(VideosFragment instance, FileHandler fileHandler) {
    instance.fileHandler = fileHandler;
  }
}
