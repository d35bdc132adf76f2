/*
 * Empty Dagger module that contributes no bindings to any component.
 */
package com.video.downloader.all.di.module;

@dagger.Module
public abstract class ViewModelModule {
}
