/*
 * Declares a per-fragment Dagger subcomponent that injects an AppBookmarkFragment. Its nested
 * builder is the AndroidInjector.Builder through which a new subcomponent is built for each
 * fragment instance.
 */
package com.video.downloader.all.di.module;

import com.video.downloader.all.di.scopes.PerFragment;
import com.video.downloader.all.fragments.AppBookmarkFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class FragmentModule_ContributeAppBookmarkFragment {
  private FragmentModule_ContributeAppBookmarkFragment() {}

  @PerFragment
  @Subcomponent
  public interface AppBookmarkFragmentSubcomponent extends AndroidInjector<AppBookmarkFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppBookmarkFragment> {}
  }
}
