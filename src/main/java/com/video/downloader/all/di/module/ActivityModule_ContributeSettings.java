package com.video.downloader.all.di.module;

import com.video.downloader.all.Settings;
import com.video.downloader.all.di.scopes.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger module with an activity-scoped subcomponent that injects Settings. Its builder inherits
 * everything from AndroidInjector.Builder, and the private constructor blocks subclassing
 * elsewhere.
 */
@Module
public abstract class ActivityModule_ContributeSettings {
    private ActivityModule_ContributeSettings() {
    }

    @ActivityScope
    @Subcomponent
    public interface SettingsSubcomponent extends AndroidInjector<Settings> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<Settings> {
        }
    }
}
