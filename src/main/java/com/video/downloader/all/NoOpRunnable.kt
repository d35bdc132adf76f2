/*
 * An empty Runnable for places that need a non-null callback but should do nothing.
 */
package com.video.downloader.all

/**
 * Does nothing when run, so posting it has no effect.
 */
internal class NoOpRunnable: Runnable {

    public override fun run() {

    }

}
