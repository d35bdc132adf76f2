/*
 * Dagger members injector for AppHistoryFragment whose injectMembers sets no fields and leaves the
 * instance unchanged.
 */
package com.video.downloader.all.fragments;

import dagger.MembersInjector;

public final class AppHistoryFragment_MembersInjector implements MembersInjector<AppHistoryFragment> {
  @Override
  public void injectMembers(AppHistoryFragment instance) {
  }
}
