package com.video.downloader.all.di.qualifier;

import javax.inject.Qualifier;

/**
 * This qualifier should be used for any dependency that needs an {@link android.content.Context}
 * and the context to use is that of the current Activity, NOT the application context.
 */
@Qualifier
public @interface ActivityContext {
}
