package com.video.downloader.all.di.module;

import dagger.Module;

/**
 * Abstract Dagger module whose body declares no bindings.
 */
@Module
public abstract class ActivityModule {
}
