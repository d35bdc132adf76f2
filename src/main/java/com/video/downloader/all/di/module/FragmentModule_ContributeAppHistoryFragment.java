/*
 * Per-fragment Dagger subcomponent for AppHistoryFragment. Its builder extends
 * AndroidInjector.Builder, so each fragment instance passed in gets its own subcomponent and its
 * own PerFragment-scoped objects.
 */
package com.video.downloader.all.di.module;

import com.video.downloader.all.di.scopes.PerFragment;
import com.video.downloader.all.fragments.AppHistoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class FragmentModule_ContributeAppHistoryFragment {
  private FragmentModule_ContributeAppHistoryFragment() {}

  @PerFragment
  @Subcomponent
  public interface AppHistoryFragmentSubcomponent
      extends AndroidInjector<AppHistoryFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppHistoryFragment> {}
  }
}
