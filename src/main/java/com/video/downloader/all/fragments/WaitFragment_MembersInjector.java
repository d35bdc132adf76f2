/*
 * Dagger members injector for WaitFragment whose injectMembers sets no fields and leaves the
 * instance untouched.
 */
package com.video.downloader.all.fragments;

import dagger.MembersInjector;

public final class WaitFragment_MembersInjector implements MembersInjector<WaitFragment> {
  @Override
  public void injectMembers(WaitFragment instance) {
  }
}
