package com.video.downloader.all.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

/**
 * Dagger factory that builds an executor from AppModule.provideExecutor, which has no
 * dependencies. get, the static provideExecutor and checkedProvide all end in that module call,
 * and a null result raises a NullPointerException.
 */
public final class AppModule_ProvideExecutorFactory implements Factory<Executor> {
    public final AppModule module;

    public AppModule_ProvideExecutorFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static Executor checkedProvide(AppModule appModule) {
        return Preconditions.checkNotNull(appModule.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideExecutorFactory create(AppModule appModule) {
        return new AppModule_ProvideExecutorFactory(appModule);
    }

    public static Executor provideExecutor(AppModule appModule) {
        return checkedProvide(appModule);
    }

    @Override
    public Executor get() {
        // Nothing is cached here: each call reaches the module, which builds a new thread pool.
        return provideExecutor(this.module);
    }
}
