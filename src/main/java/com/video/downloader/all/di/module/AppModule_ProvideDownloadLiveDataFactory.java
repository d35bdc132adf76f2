/*
 * Produces a DownloadLiveData for injection. get() resolves an AVDApp from appProvider, passes it
 * with the module to provideDownloadLiveData, and rejects a null result. create and the
 * constructor only store the two references, so no work happens until get().
 */
package com.video.downloader.all.di.module;

import com.video.downloader.all.AVDApp;
import com.video.downloader.all.livedata.DownloadLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for DownloadLiveData. The module passes the application context to it, not the AVDApp
 * object itself.
 */
public final class AppModule_ProvideDownloadLiveDataFactory implements Factory<DownloadLiveData> {
    /**
     * Held as a Provider rather than an AVDApp, so the app is not fetched until get() runs.
     */
    public final Provider<AVDApp> appProvider;
    public final AppModule module;

    public AppModule_ProvideDownloadLiveDataFactory(AppModule appModule, Provider<AVDApp> appProvider) {
        this.module = appModule;
        this.appProvider = appProvider;
    }

    /**
     * Throws NullPointerException with the shown message if the module returns null.
     */
    public static DownloadLiveData checkedProvide(AppModule appModule, AVDApp app) {
        return Preconditions.checkNotNull(appModule.provideDownloadLiveData(app), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideDownloadLiveDataFactory create(AppModule appModule, Provider<AVDApp> appProvider) {
        return new AppModule_ProvideDownloadLiveDataFactory(appModule, appProvider);
    }

    /**
     * The AVDApp is resolved on each call, so its provider must be able to supply it by the time
     * get() runs.
     */
    public static DownloadLiveData provideFromProvider(AppModule appModule, Provider<AVDApp> appProvider) {
        return checkedProvide(appModule, appProvider.get());
    }

    @Override
    public DownloadLiveData get() {
        // Nothing is cached here: each call runs the module method again.
        return provideFromProvider(this.module, this.appProvider);
    }
}
