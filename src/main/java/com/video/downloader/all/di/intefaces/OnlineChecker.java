package com.video.downloader.all.di.intefaces;

/**
 * Interface with no methods; implementing it adds no behavior.
 */
public interface OnlineChecker {
}
