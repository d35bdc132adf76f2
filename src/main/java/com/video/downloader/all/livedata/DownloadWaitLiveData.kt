/*
 * A plain MutableLiveData for DownloadWaitEvent values, with no behavior of its own.
 */
package com.video.downloader.all.livedata

import androidx.lifecycle.MutableLiveData
import com.video.downloader.all.model.DownloadWaitEvent

class DownloadWaitLiveData : MutableLiveData<DownloadWaitEvent>()
