package com.video.downloader.all.di.module;

import android.webkit.DownloadListener;

import com.video.downloader.all.livedata.DownloadWaitLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the web download listener. get takes the wait live data from its provider and
 * passes it to AppModule.provideDownloadListener. checkedProvide throws a NullPointerException
 * with the given message if that returns null. Every call of get builds a new listener object
 * around whatever live data the provider supplies.
 */
public final class AppModule_ProvideDownloadListenerFactory implements Factory<DownloadListener> {
    public final AppModule module;
    public final Provider<DownloadWaitLiveData> waitLiveDataProvider;

    public AppModule_ProvideDownloadListenerFactory(AppModule appModule, Provider<DownloadWaitLiveData> waitLiveDataProvider) {
        this.module = appModule;
        this.waitLiveDataProvider = waitLiveDataProvider;
    }

    /**
     * Accepts the live data directly, so a caller that already has it does not need a provider.
     */
    public static DownloadListener checkedProvide(AppModule appModule, DownloadWaitLiveData downloadWaitLiveData) {
        return Preconditions.checkNotNull(appModule.provideDownloadListener(downloadWaitLiveData), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideDownloadListenerFactory create(AppModule appModule, Provider<DownloadWaitLiveData> waitLiveDataProvider) {
        return new AppModule_ProvideDownloadListenerFactory(appModule, waitLiveDataProvider);
    }

    public static DownloadListener provideFromProvider(AppModule appModule, Provider<DownloadWaitLiveData> waitLiveDataProvider) {
        // The provider is queried on every call. With a singleton binding behind it, all listeners
        // post to the same live data.
        return checkedProvide(appModule, waitLiveDataProvider.get());
    }

    @Override
    public DownloadListener get() {
        return provideFromProvider(this.module, this.waitLiveDataProvider);
    }
}
