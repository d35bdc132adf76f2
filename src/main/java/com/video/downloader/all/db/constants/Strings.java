/*
 * Annotation with no members whose source retention removes it from the compiled output.
 */
package com.video.downloader.all.db.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Strings {
}
