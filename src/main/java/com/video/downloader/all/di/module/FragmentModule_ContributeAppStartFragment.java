/*
 * Declares a PerFragment-scoped subcomponent that injects AppStartFragment. The nested
 * AndroidInjector.Builder builds a separate subcomponent, and so separate scoped objects, for
 * every fragment instance.
 */
package com.video.downloader.all.di.module;

import com.video.downloader.all.di.scopes.PerFragment;
import com.video.downloader.all.fragments.AppStartFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class FragmentModule_ContributeAppStartFragment {
  private FragmentModule_ContributeAppStartFragment() {}

  @PerFragment
  @Subcomponent
  public interface AppStartFragmentSubcomponent extends AndroidInjector<AppStartFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppStartFragment> {}
  }
}
