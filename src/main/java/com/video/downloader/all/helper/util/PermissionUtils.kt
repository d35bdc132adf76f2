/*
 * Declares an empty singleton object with no members to call.
 */
package com.video.downloader.all.helper.util

object PermissionUtils
