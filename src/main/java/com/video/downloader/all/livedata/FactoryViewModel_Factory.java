/*
 * Builds a FactoryViewModel from a provider of the class-to-provider map. That map is what
 * FactoryViewModel.create later searches, first by exact class key and then by assignable type.
 * Each get() asks the map provider once and wraps the result in a new FactoryViewModel.
 */
package com.video.downloader.all.livedata;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FactoryViewModel_Factory implements Factory<FactoryViewModel> {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider;

  public FactoryViewModel_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider) {
    this.viewModelProvidersProvider = viewModelProvidersProvider;
  }

  @Override
  public FactoryViewModel get() {
    // Every call creates a separate FactoryViewModel. Whether instances are shared depends on how
    // this factory is wired, not on anything done here.
    return newInstance(viewModelProvidersProvider);
  }

  public static FactoryViewModel_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider) {
    return new FactoryViewModel_Factory(viewModelProvidersProvider);
  }

  public static FactoryViewModel newInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider) {
    // The map is captured once per instance. Providers inside it are only called later, when
    // FactoryViewModel.create builds a view model.
    return new FactoryViewModel(viewModelProvidersProvider.get());
  }
}
