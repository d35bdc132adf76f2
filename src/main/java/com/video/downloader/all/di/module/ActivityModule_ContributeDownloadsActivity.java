package com.video.downloader.all.di.module;

import com.video.downloader.all.di.scopes.ActivityScope;
import com.video.downloader.all.download.DownloadsActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger module whose nested activity-scoped subcomponent injects DownloadsActivity. The
 * subcomponent builder reuses AndroidInjector.Builder unchanged, and the private constructor keeps
 * other classes from extending the module.
 */
@Module
public abstract class ActivityModule_ContributeDownloadsActivity {
    private ActivityModule_ContributeDownloadsActivity() {
    }

    @ActivityScope
    @Subcomponent
    public interface DownloadsActivitySubcomponent extends AndroidInjector<DownloadsActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<DownloadsActivity> {
        }
    }
}
