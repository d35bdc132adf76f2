package com.video.downloader.all.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Defines the scope that exists only for lifecycle of a fragment and is recreated each time it is
 * created again
 */
@Scope
@Retention(RetentionPolicy.CLASS)
public @interface PerFragment {
}
