/*
 * Subcomponent scoped to PerFragment that injects DownloadFragment's fields. The nested
 * AndroidInjector.Builder builds one subcomponent per fragment instance, so scoped bindings are
 * not shared between fragments.
 */
package com.video.downloader.all.di.module;

import com.video.downloader.all.di.scopes.PerFragment;
import com.video.downloader.all.download.DownloadFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class FragmentModule_ContributeDownloadFragment {
  private FragmentModule_ContributeDownloadFragment() {}

  @PerFragment
  @Subcomponent
  public interface DownloadFragmentSubcomponent
      extends AndroidInjector<DownloadFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DownloadFragment> {}
  }
}
