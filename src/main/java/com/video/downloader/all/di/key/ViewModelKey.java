package com.video.downloader.all.di.key;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Dagger map key for binding methods. Runtime retention keeps it readable through reflection.
 */
@Documented
@Target({ElementType.METHOD})
@MapKey
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewModelKey {
    /** The view model class the bound provider makes. */
    Class<? extends ViewModel> value();
}
