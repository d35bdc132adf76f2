/*
 * Dagger members injector for BaseFullBottomFragment whose injectMembers sets no fields and leaves
 * the instance unchanged.
 */
package com.video.downloader.all.fragments;

import dagger.MembersInjector;

public final class BaseFullBottomFragment_MembersInjector implements MembersInjector<BaseFullBottomFragment> {
  @Override
  public void injectMembers(BaseFullBottomFragment instance) {
  }
}
