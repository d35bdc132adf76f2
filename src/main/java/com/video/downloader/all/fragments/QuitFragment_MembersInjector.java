/*
 * Dagger members injector for QuitFragment whose injectMembers sets no fields and leaves the
 * instance untouched.
 */
package com.video.downloader.all.fragments;

import dagger.MembersInjector;

public final class QuitFragment_MembersInjector implements MembersInjector<QuitFragment> {
  @Override
  public void injectMembers(QuitFragment instance) {
  }
}
