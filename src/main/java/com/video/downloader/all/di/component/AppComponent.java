/*
 * Root application-scoped Dagger component that extends AndroidInjector for the app class. Its
 * builder takes the app instance through setApp before build, which makes the instance available
 * as a binding. The built component can then inject the app and web views.
 */
package com.video.downloader.all.di.component;

import com.video.downloader.all.AVDApp;
import com.video.downloader.all.di.scopes.ApplicationScope;
import com.video.downloader.all.view.webview.AVDWebView;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

@ApplicationScope
@Singleton
@Component
public interface AppComponent extends AndroidInjector<AVDApp> {

    @Component.Builder
    public interface Builder {
        AppComponent build();

        @BindsInstance
        Builder setApp(AVDApp app);
    }

    void injectApp(AVDApp app);

    void injectWebView(AVDWebView webView);
}
