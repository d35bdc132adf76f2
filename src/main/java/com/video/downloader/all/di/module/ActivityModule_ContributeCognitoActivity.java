package com.video.downloader.all.di.module;

import com.video.downloader.all.CognitoActivity;
import com.video.downloader.all.di.scopes.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger module holding an activity-scoped subcomponent that injects CognitoActivity. Its builder
 * comes straight from AndroidInjector.Builder, and the private constructor stops subclassing
 * outside this class.
 */
@Module
public abstract class ActivityModule_ContributeCognitoActivity {
    private ActivityModule_ContributeCognitoActivity() {
    }

    @ActivityScope
    @Subcomponent
    public interface CognitoActivitySubcomponent extends AndroidInjector<CognitoActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<CognitoActivity> {
        }
    }
}
