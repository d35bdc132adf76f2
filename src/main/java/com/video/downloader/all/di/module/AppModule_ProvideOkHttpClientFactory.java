/*
 * Supplies an OkHttpClient to Dagger from AppModule.provideOkHttpClient. get() passes the stored
 * module to provideFromModule, which hands it to checkedProvide. checkedProvide is the only place
 * the module is called and the null check applied, and create() just wraps a module in a new
 * factory.
 */
package com.video.downloader.all.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for OkHttpClient. Every get() calls the module again, so any sharing comes from
 * the component's scope.
 */
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    public final AppModule module;

    public AppModule_ProvideOkHttpClientFactory(AppModule appModule) {
        this.module = appModule;
    }

    /**
     * Throws NullPointerException with this message if the module returns null.
     */
    public static OkHttpClient checkedProvide(AppModule appModule) {
        return Preconditions.checkNotNull(appModule.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideOkHttpClientFactory create(AppModule appModule) {
        return new AppModule_ProvideOkHttpClientFactory(appModule);
    }

    /**
     * Adds nothing over checkedProvide; both statics take the module as an argument, so no factory
     * instance is needed.
     */
    public static OkHttpClient provideFromModule(AppModule appModule) {
        return checkedProvide(appModule);
    }

    @Override
    public OkHttpClient get() {
        return provideFromModule(this.module);
    }
}
