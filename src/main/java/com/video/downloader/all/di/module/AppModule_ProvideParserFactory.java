/*
 * Supplies a Parser built by AppModule.provideParser from an OkHttpClient. get() hands the module
 * and the client provider to provideFromProvider. That method resolves the client and passes both
 * to checkedProvide for the module call and the null check.
 */
package com.video.downloader.all.di.module;

import com.video.downloader.all.Parser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Factory for Parser. It passes the resolved OkHttpClient to the Parser constructor.
 */
public final class AppModule_ProvideParserFactory implements Factory<Parser> {
    public Provider<OkHttpClient> clientProvider;
    public AppModule module;

    /**
     * Throws NullPointerException with the shown message if the module returns null.
     */
    public static Parser checkedProvide(AppModule appModule, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(appModule.provideParser(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Parser provideFromProvider(AppModule appModule, Provider<OkHttpClient> clientProvider) {
        // The client is fetched from the provider on every Parser request, so whether Parsers
        // share one client depends on that provider, not on this factory.
        return checkedProvide(appModule, clientProvider.get());
    }

    @Override
    public Parser get() {
        return provideFromProvider(this.module, this.clientProvider);
    }
}
