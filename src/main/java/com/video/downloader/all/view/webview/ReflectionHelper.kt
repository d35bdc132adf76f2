/*
 * Declares a singleton object that has no members or state.
 */
package com.video.downloader.all.view.webview

object ReflectionHelper
