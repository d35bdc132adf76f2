package com.video.downloader.all.di.module;

import com.video.downloader.all.db.MyDatabase;
import com.video.downloader.all.db.dao.BrowserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that yields the browser DAO. get pulls a database from its provider and passes it
 * to AppModule.provideBrowserDao. checkedProvide throws a NullPointerException with the given
 * message if the module returns null. The static create and provideFromProvider let callers build
 * the factory, or get a DAO, without holding an instance.
 */
public final class AppModule_ProvideBrowserDaoFactory implements Factory<BrowserDao> {
    public final Provider<MyDatabase> databaseProvider;
    public final AppModule module;

    public AppModule_ProvideBrowserDaoFactory(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        this.module = appModule;
        this.databaseProvider = databaseProvider;
    }

    public static BrowserDao checkedProvide(AppModule appModule, MyDatabase myDatabase) {
        return Preconditions.checkNotNull(appModule.provideBrowserDao(myDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideBrowserDaoFactory create(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        return new AppModule_ProvideBrowserDaoFactory(appModule, databaseProvider);
    }

    public static BrowserDao provideFromProvider(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        return checkedProvide(appModule, databaseProvider.get());
    }

    @Override
    public BrowserDao get() {
        // Each call asks the database provider again. Whether the same database comes back depends
        // on that provider, not on this factory.
        return provideFromProvider(this.module, this.databaseProvider);
    }
}
