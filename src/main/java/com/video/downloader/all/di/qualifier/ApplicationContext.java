package com.video.downloader.all.di.qualifier;

import javax.inject.Qualifier;

/**
 * This qualifier should be used for any dependency that needs an {@link android.content.Context}.
 * This qualifier implies that the context to use is the application context.
 */
@Qualifier
public @interface ApplicationContext {
}
