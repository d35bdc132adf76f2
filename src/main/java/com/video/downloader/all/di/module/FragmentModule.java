package com.video.downloader.all.di.module;

/**
 * This is the module for all fragments
 */
@dagger.Module
public abstract class FragmentModule {

}
