/*
 * Empty annotation retained only in source, so the compiler throws it away.
 */
package com.video.downloader.all.db.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReportType {
}
