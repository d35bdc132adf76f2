package com.video.downloader.all

import androidx.recyclerview.widget.RecyclerView

/**
 * The constructor is protected, so only this class can create instances.
 */
class NativeFullViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)
