package com.video.downloader.all.di.module;

import com.video.downloader.all.StartActivity;
import com.video.downloader.all.di.scopes.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger module declaring an activity-scoped subcomponent that injects StartActivity. The builder
 * comes from AndroidInjector.Builder without additions, and the private constructor prevents
 * outside subclasses.
 */
@Module
public abstract class ActivityModule_ContributeStartActivity {
    private ActivityModule_ContributeStartActivity() {
    }

    @ActivityScope
    @Subcomponent
    public interface StartActivitySubcomponent extends AndroidInjector<StartActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<StartActivity> {
        }
    }
}
