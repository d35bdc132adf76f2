/*
 * Declares an empty class with no members, state or behavior.
 */
package com.video.downloader.all.helper.util

class Container
