package com.video.downloader.all

/**
 * Does nothing when run, so posting it has no effect.
 */
internal class WebActivityShowTabOld1: Runnable {

    public override fun run() {

    }

}
