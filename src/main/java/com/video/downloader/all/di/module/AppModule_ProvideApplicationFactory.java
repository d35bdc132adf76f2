/*
 * Supplies the Application for injection by calling the module's provideApplication with an AVDApp
 * taken from appProvider each time get() runs. The static methods let callers pass the module and
 * provider directly. The instance path reads the public fields module and appProvider, so both
 * must be set before get() is called.
 */
package com.video.downloader.all.di.module;

import android.app.Application;

import com.video.downloader.all.AVDApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
    public Provider<AVDApp> appProvider;
    public AppModule module;

    /**
     * Throws NullPointerException if the module returns null. provideApplication returns the
     * AVDApp it receives.
     */
    public static Application checkedProvide(AppModule appModule, AVDApp app) {
        return Preconditions.checkNotNull(appModule.provideApplication(app), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Resolves the AVDApp from its provider on every call.
     */
    public static Application provideFromProvider(AppModule appModule, Provider<AVDApp> appProvider) {
        return checkedProvide(appModule, appProvider.get());
    }

    @Override
    public Application get() {
        // Reads both fields at call time, so a change to either takes effect on the next get().
        return provideFromProvider(this.module, this.appProvider);
    }
}
