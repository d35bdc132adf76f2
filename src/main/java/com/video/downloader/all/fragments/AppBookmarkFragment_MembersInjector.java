/*
 * Dagger members injector for AppBookmarkFragment whose injectMembers sets no fields and leaves
 * the instance unchanged.
 */
package com.video.downloader.all.fragments;

import dagger.MembersInjector;

public final class AppBookmarkFragment_MembersInjector implements MembersInjector<AppBookmarkFragment> {
  @Override
  public void injectMembers(AppBookmarkFragment instance) {
  }
}
