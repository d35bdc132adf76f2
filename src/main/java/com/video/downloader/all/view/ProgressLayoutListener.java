/*
 * Callback with two events: a progress update carrying an int, and completion.
 */
package com.video.downloader.all.view;

public interface ProgressLayoutListener {
    void onProgress(int progress);
    void onComplete();
}
