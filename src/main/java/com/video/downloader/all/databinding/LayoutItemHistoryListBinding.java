package com.video.downloader.all.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields and no bind or inflate methods.
 */
public final class LayoutItemHistoryListBinding implements ViewBinding {

}
