package com.video.downloader.all.di.module;

import com.video.downloader.all.VideoPlayerActivity;
import com.video.downloader.all.di.scopes.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger module that nests an activity-scoped subcomponent for injecting VideoPlayerActivity. Its
 * builder is AndroidInjector.Builder as is, and the private constructor stops other classes from
 * extending the module.
 */
@Module
public abstract class ActivityModule_ContributeVideoPlayerActivity {
    private ActivityModule_ContributeVideoPlayerActivity() {
    }

    @ActivityScope
    @Subcomponent
    public interface VideoPlayerActivitySubcomponent extends AndroidInjector<VideoPlayerActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<VideoPlayerActivity> {
        }
    }
}
