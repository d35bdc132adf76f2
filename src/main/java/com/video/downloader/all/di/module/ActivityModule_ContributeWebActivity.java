package com.video.downloader.all.di.module;

import com.video.downloader.all.WebActivity;
import com.video.downloader.all.di.scopes.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger module with an activity-scoped subcomponent that injects WebActivity. The builder adds
 * nothing to AndroidInjector.Builder, and the private constructor blocks subclassing from outside.
 */
@Module
public abstract class ActivityModule_ContributeWebActivity {
    private ActivityModule_ContributeWebActivity() {
    }

    @ActivityScope
    @Subcomponent
    public interface WebActivitySubcomponent extends AndroidInjector<WebActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<WebActivity> {
        }
    }
}
