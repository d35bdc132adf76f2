package com.video.downloader.all.fragments;

import com.video.downloader.all.helper.FileHandler;

import dagger.MembersInjector;

public final class VideosFragment_MembersInjector implements MembersInjector<VideosFragment> {
  /**
   * Direct assignment; a second call replaces the earlier handler.
   */
  public static void injectFileHandler(VideosFragment instance, FileHandler fileHandler) {
    instance.fileHandler = fileHandler;
  }
}
