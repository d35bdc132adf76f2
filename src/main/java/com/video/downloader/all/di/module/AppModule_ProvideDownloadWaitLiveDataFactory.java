/*
 * Creates DownloadWaitLiveData through the module's no-argument provideDownloadWaitLiveData. get()
 * goes through provideFromModule to checkedProvide, where a null from the module becomes a
 * NullPointerException.
 */
package com.video.downloader.all.di.module;

import com.video.downloader.all.livedata.DownloadWaitLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for DownloadWaitLiveData. It has no dependencies, so only the module is held, and each
 * get() builds a new instance unless the component scopes it.
 */
public final class AppModule_ProvideDownloadWaitLiveDataFactory implements Factory<DownloadWaitLiveData> {
    public final AppModule module;

    public AppModule_ProvideDownloadWaitLiveDataFactory(AppModule appModule) {
        this.module = appModule;
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static DownloadWaitLiveData checkedProvide(AppModule appModule) {
        return Preconditions.checkNotNull(appModule.provideDownloadWaitLiveData(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor and returns a new factory on each call.
     */
    public static AppModule_ProvideDownloadWaitLiveDataFactory create(AppModule appModule) {
        return new AppModule_ProvideDownloadWaitLiveDataFactory(appModule);
    }

    public static DownloadWaitLiveData provideFromModule(AppModule appModule) {
        return checkedProvide(appModule);
    }

    @Override
    public DownloadWaitLiveData get() {
        // Calls the module method every time, so any sharing of one instance has to come from
        // outside this class.
        return provideFromModule(this.module);
    }
}
