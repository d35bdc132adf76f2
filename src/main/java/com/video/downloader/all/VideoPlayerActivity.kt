/*
 * Builds a black frame with a centered VideoView and a MediaController in code, then plays a list
 * of file paths built from the intent. The list, index and position are shared state. play sets
 * index and resets position. Completion and the controller buttons call play with a neighbouring
 * index. onPause saves the position and onResume restores it.
 */
package com.video.downloader.all

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import java.util.ArrayList
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Plays the file whose path is in the "DATA" extra with the framework's VideoView. When a
 * "VIDEO_LIST" of paths is given, the next one starts when a video ends, and the controller's
 * next/previous buttons step through the list.
 */
class VideoPlayerActivity : AppCompatActivity() {
    @Inject
    lateinit var executor: Executor

    lateinit var videoView: VideoView
    var videos: ArrayList<String> = ArrayList()
    var index = 0
    var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)

        val path = intent.getStringExtra("DATA")
        videos = intent.getStringArrayListExtra("VIDEO_LIST") ?: ArrayList()
        // The single path goes to the front only when the list does not already hold it. For a
        // list of a and b with DATA c, the list becomes c, a, b, and playback starts at 0.
        if (path != null && !videos.contains(path)) {
            videos.add(0, path)
        }
        if (videos.isEmpty()) {
            // Neither extra gave a path, so there is nothing to play.
            finish()
            return
        }
        // If DATA was already in the list, playback starts at its existing index; DATA b in the
        // list a, b starts at 1.
        index = if (path != null) videos.indexOf(path) else 0

        videoView = VideoView(this)
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        root.addView(
            videoView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        setContentView(root)

        val controller = MediaController(this)
        // With a single file no listeners are set, and the controller shows no next and previous
        // buttons.
        if (videos.size > 1) {
            controller.setPrevNextListeners({ play(index + 1) }, { play(index - 1) })
        }
        videoView.setMediaController(controller)
        // Playback stops after the last file and does not wrap to the first.
        videoView.setOnCompletionListener { if (index + 1 < videos.size) play(index + 1) }
        play(index)
    }

    /**
     * Plays the list entry at i; positions outside the list are ignored.
     */
    fun play(i: Int) {
        if (i < 0 || i >= videos.size) {
            return
        }
        index = i
        // A new file starts from its beginning, so a position saved while the previous file played
        // is not applied to it.
        position = 0
        videoView.setVideoPath(videos[i])
        videoView.start()
    }

    /**
     * VideoView releases its player when the surface goes away, so the position is kept here and
     * restored when the activity comes back.
     */
    override fun onPause() {
        super.onPause()
        if (::videoView.isInitialized) {
            position = videoView.currentPosition
            videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // A position of 0 means there is nothing to restore, as on the first start or right after
        // play.
        if (::videoView.isInitialized && position > 0) {
            videoView.seekTo(position)
        }
    }
}
