/*
 * Empty annotation whose source retention means it is gone once the code is compiled.
 */
package com.video.downloader.all.db.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DataLoadState {
}
