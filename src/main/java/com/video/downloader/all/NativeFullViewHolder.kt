/*
 * RecyclerView holder that only wraps the given item view and adds no fields.
 */
package com.video.downloader.all

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NativeFullViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
