/*
 * Declares a PerFragment-scoped subcomponent that injects VideosFragment. Its nested
 * AndroidInjector.Builder builds a separate subcomponent for each VideosFragment instance, which
 * keeps scoped objects per fragment.
 */
package com.video.downloader.all.di.module;

import com.video.downloader.all.di.scopes.PerFragment;
import com.video.downloader.all.fragments.VideosFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class FragmentModule_ContributeVideoFragment {
  private FragmentModule_ContributeVideoFragment() {}

  @PerFragment
  @Subcomponent
  public interface VideosFragmentSubcomponent extends AndroidInjector<VideosFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideosFragment> {}
  }
}
