/*
 * A RelativeLayout whose height follows its width. onMeasure passes the width spec to the parent
 * measurement for both axes, then sets both measured dimensions from that same width spec.
 */
package com.video.downloader.all.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Layout view can be used to squared view
 */
class SquareView : RelativeLayout {


    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)

        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec)
    }
}
