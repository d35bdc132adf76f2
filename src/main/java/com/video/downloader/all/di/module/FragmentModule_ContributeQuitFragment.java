/*
 * PerFragment subcomponent that injects QuitFragment. Its AndroidInjector.Builder builds a new
 * subcomponent for every QuitFragment instance, so scoped objects live only as long as that
 * instance.
 */
package com.video.downloader.all.di.module;

import com.video.downloader.all.di.scopes.PerFragment;
import com.video.downloader.all.fragments.QuitFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class FragmentModule_ContributeQuitFragment {
  private FragmentModule_ContributeQuitFragment() {}

  @PerFragment
  @Subcomponent
  public interface QuitFragmentSubcomponent extends AndroidInjector<QuitFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QuitFragment> {}
  }
}
