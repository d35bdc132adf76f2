/*
 * Annotation with no members; source retention strips it during compilation.
 */
package com.video.downloader.all.db.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Ints {
}
