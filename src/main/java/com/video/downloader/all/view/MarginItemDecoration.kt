package com.video.downloader.all.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Add top margin only for the first item to avoid double space between items
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = margin
        }

        // Every item gets left, right and bottom, so neighbours are one margin apart.
        outRect.left = margin
        outRect.right = margin
        outRect.bottom = margin
    }
}
