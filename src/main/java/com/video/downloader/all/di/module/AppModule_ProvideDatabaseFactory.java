package com.video.downloader.all.di.module;

import com.video.downloader.all.AVDApp;
import com.video.downloader.all.db.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the Room database. get fetches the app from its provider and passes it to
 * AppModule.provideDatabase, and checkedProvide turns a null result into a NullPointerException
 * with the given message. create and provideFromProvider are static entry points that need no
 * factory instance.
 */
public final class AppModule_ProvideDatabaseFactory implements Factory<MyDatabase> {
    public final Provider<AVDApp> appProvider;
    public final AppModule module;

    public AppModule_ProvideDatabaseFactory(AppModule appModule, Provider<AVDApp> appProvider) {
        this.module = appModule;
        this.appProvider = appProvider;
    }

    public static MyDatabase checkedProvide(AppModule appModule, AVDApp app) {
        return Preconditions.checkNotNull(appModule.provideDatabase(app), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideDatabaseFactory create(AppModule appModule, Provider<AVDApp> appProvider) {
        return new AppModule_ProvideDatabaseFactory(appModule, appProvider);
    }

    public static MyDatabase provideFromProvider(AppModule appModule, Provider<AVDApp> appProvider) {
        // The app provider is asked once per call. Any single-instance guarantee for the database
        // comes from the component's scoping, not from this method.
        return checkedProvide(appModule, appProvider.get());
    }

    @Override
    public MyDatabase get() {
        return provideFromProvider(this.module, this.appProvider);
    }
}
