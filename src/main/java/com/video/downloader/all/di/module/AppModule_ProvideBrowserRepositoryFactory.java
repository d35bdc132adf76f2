package com.video.downloader.all.di.module;

import com.video.downloader.all.db.dao.BrowserDao;
import com.video.downloader.all.livedata.BrowserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger factory for the browser repository. get resolves a DAO and an executor from their
 * providers and hands both to AppModule.provideBrowserRepository. A null result fails in
 * checkedProvide with a NullPointerException that carries the given message. The static methods
 * let the component build the factory or a repository directly.
 */
public final class AppModule_ProvideBrowserRepositoryFactory implements Factory<BrowserRepository> {
    public final Provider<BrowserDao> daoProvider;
    public final Provider<Executor> executorProvider;
    public final AppModule module;

    public AppModule_ProvideBrowserRepositoryFactory(AppModule appModule, Provider<BrowserDao> daoProvider, Provider<Executor> executorProvider) {
        this.module = appModule;
        this.daoProvider = daoProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Takes values that are already resolved, so a caller holding a DAO and an executor can skip
     * the providers entirely.
     */
    public static BrowserRepository checkedProvide(AppModule appModule, BrowserDao browserDao, Executor executor) {
        return Preconditions.checkNotNull(appModule.provideBrowserRepository(browserDao, executor), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideBrowserRepositoryFactory create(AppModule appModule, Provider<BrowserDao> daoProvider, Provider<Executor> executorProvider) {
        return new AppModule_ProvideBrowserRepositoryFactory(appModule, daoProvider, executorProvider);
    }

    public static BrowserRepository provideFromProvider(AppModule appModule, Provider<BrowserDao> daoProvider, Provider<Executor> executorProvider) {
        // Java evaluates arguments left to right, so the DAO provider is called before the
        // executor provider. Each call of get asks both providers anew.
        return checkedProvide(appModule, daoProvider.get(), executorProvider.get());
    }

    @Override
    public BrowserRepository get() {
        return provideFromProvider(this.module, this.daoProvider, this.executorProvider);
    }
}
