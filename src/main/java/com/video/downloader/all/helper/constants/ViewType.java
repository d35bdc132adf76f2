/*
 * Empty marker annotation with no members. Lacking @Retention, it is kept in class files but
 * cannot be read through reflection at runtime.
 */
package com.video.downloader.all.helper.constants;

public @interface ViewType {
}
