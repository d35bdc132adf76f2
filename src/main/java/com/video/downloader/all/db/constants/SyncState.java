/*
 * Empty source-retained annotation; it adds nothing to bytecode and declares no values.
 */
package com.video.downloader.all.db.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SyncState {
}
