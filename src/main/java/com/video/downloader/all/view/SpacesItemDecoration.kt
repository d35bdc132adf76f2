package com.video.downloader.all.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // Every item gets these sides; with the first item's top, each gap is one spacing wide.
        outRect.left = spacing
        outRect.right = spacing
        outRect.bottom = spacing

        // Add top margin only for the first item to avoid double space between items
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing
        }
    }
}
