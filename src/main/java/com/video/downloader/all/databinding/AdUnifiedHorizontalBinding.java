package com.video.downloader.all.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Empty body: this type declares no view fields, bind or inflate.
 */
public final class AdUnifiedHorizontalBinding implements ViewBinding {}
