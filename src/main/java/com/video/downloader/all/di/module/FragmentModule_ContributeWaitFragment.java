/*
 * Subcomponent scoped per fragment that injects WaitFragment. Each WaitFragment instance is given
 * its own subcomponent through the nested AndroidInjector.Builder, along with its own scoped
 * objects.
 */
package com.video.downloader.all.di.module;

import com.video.downloader.all.di.scopes.PerFragment;
import com.video.downloader.all.fragments.WaitFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class FragmentModule_ContributeWaitFragment {
  private FragmentModule_ContributeWaitFragment() {}

  @PerFragment
  @Subcomponent
  public interface WaitFragmentSubcomponent extends AndroidInjector<WaitFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WaitFragment> {}
  }
}
