/*
 * Declares the PerFragment subcomponent for LinkFragment. Through the nested
 * AndroidInjector.Builder, each LinkFragment instance receives a newly built subcomponent with its
 * own scoped objects.
 */
package com.video.downloader.all.di.module;

import com.video.downloader.all.di.scopes.PerFragment;
import com.video.downloader.all.fragments.LinkFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class FragmentModule_ContributeLinkFragment {
  private FragmentModule_ContributeLinkFragment() {}

  @PerFragment
  @Subcomponent
  public interface LinkFragmentSubcomponent extends AndroidInjector<LinkFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LinkFragment> {}
  }
}
