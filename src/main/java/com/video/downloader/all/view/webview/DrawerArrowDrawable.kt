/*
 * Draws three line segments whose ends glide along measured paths as a shared progress value moves
 * from 0 to 1. Each BridgingLine pairs two JoinedPaths, one for each endpoint. Each JoinedPath
 * walks its first path while progress is up to 0.5 and its second path after that. The drawable
 * owns the paint, the progress value and two scratch point arrays that every line writes in turn.
 * It can also mirror the whole drawing vertically. All lateinit fields must be assigned before
 * draw runs.
 */
package com.video.downloader.all.view.webview

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class DrawerArrowDrawable : Drawable() {
    private var barLength: Float = 0f
    private var hypotenuse: Float = 0f
    private var progress: Float = 0f //起始的值
    private lateinit var paint: Paint
    private var verticalMirror: Boolean = false
    private var spin: Boolean = false
    private var deltaX: Float = 0f
    private var deltaY: Float = 0f
    private var startRatio: Float = 0f
    private var endRatio: Float = 0f
    /**
     * Scratch buffers shared by every BridgingLine, with x at index 0 and y at index 1; they are
     * overwritten for each line in turn.
     */
    private lateinit var startPoints: FloatArray
    private lateinit var endPoints: FloatArray
    private lateinit var topLine: BridgingLine
    private lateinit var middleLine: BridgingLine
    private lateinit var bottomLine: BridgingLine

    /**
     * As an inner class, it reads the drawable's progress, paint and shared buffers instead of
     * holding its own.
     */
    inner class BridgingLine(topStart: JoinedPath, topEnd: JoinedPath) {


        private var startPath: JoinedPath
        private var endPath: JoinedPath

        init {
            startPath = topStart
            endPath = topEnd
        }


        fun draw(canvas: Canvas) {
            startPath.getPosition(progress, startPoints)
            endPath.getPosition(progress, endPoints)

            // Spin mode reshapes the sampled endpoints in place before the line is drawn.
            if (spin) {
                updateGeometry()
            }

            //画线
            canvas.drawLine(startPoints[0], startPoints[1], endPoints[0], endPoints[1], paint)
        }

        // Keeps the line at barLength, anchored at the end point
        fun updateGeometry() {
            deltaX = endPoints[0] - startPoints[0]
            deltaY = endPoints[1] - startPoints[1]
            hypotenuse = Math.sqrt((deltaX * deltaX + deltaY * deltaY).toDouble()).toFloat()
            startRatio = (hypotenuse - barLength) / hypotenuse
            endRatio = barLength / hypotenuse

            startPoints[0] = endPoints[0] - deltaX * startRatio
            startPoints[1] = endPoints[1] - deltaY * startRatio
            endPoints[0] = endPoints[0] - deltaX * endRatio
            endPoints[1] = endPoints[1] - deltaY * endRatio
        }
    }

    /**
     * PathMeasure covers only the first contour of each path, and both lengths are fixed at
     * construction.
     */
    class JoinedPath(start: Path, end: Path) {
        private var startMeasure: PathMeasure
        private var startLength: Float = 0f
        private var endMeasure: PathMeasure
        private var endLength: Float = 0f

        init {
            this.startMeasure = PathMeasure(start, false)
            startLength = startMeasure.length
            this.endMeasure = PathMeasure(end, false)
            this.endLength = endMeasure.length
        }

        // First half of progress walks the start path, second half the end path
        fun getPosition(progress: Float, coords: FloatArray) {
            // For example, progress 0.25 samples half of startLength (0.25*2), 0.75 samples half
            // of endLength, and exactly 0.5 lands at the end of the start path.
            if (progress <= 0.5f) {
                startMeasure.getPosTan(progress * 2f * startLength, coords, null)
            } else {
                endMeasure.getPosTan((progress - 0.5f) * 2f * endLength, coords, null)
            }
        }
    }

    override fun draw(canvas: Canvas) {
        if (verticalMirror) {
            // The save and restore calls bracket the flip so it does not affect later drawing on
            // the same canvas.
            canvas.save()
            canvas.scale(1f, -1f, intrinsicWidth / 2f, intrinsicHeight / 2f)
        }

        topLine.draw(canvas)
        middleLine.draw(canvas)
        bottomLine.draw(canvas)

        if (verticalMirror) {
            canvas.restore()
        }
    }

    override fun setAlpha(alpha: Int) {
        // Alpha and the color filter both go to the single paint used by all three lines, and then
        // a redraw is requested.
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }


    /**
     * Intrinsic size follows the current bounds, so it is 0 until bounds are set.
     */
    override fun getIntrinsicHeight(): Int {
        return bounds.height()
    }

    override fun getIntrinsicWidth(): Int {
        return bounds.width()
    }

    companion object
}
