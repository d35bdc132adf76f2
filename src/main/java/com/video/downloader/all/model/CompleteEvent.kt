/*
 * An empty class with no fields or methods, usable as a marker event.
 */
package com.video.downloader.all.model

class CompleteEvent
