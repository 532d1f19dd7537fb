package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ImageView

/**
 * Stand-in for the SVGA player library's view. It draws nothing: it steps through the entity's
 * frames on the main looper at its frame rate, telling the callback each frame and the end.
 */
class SVGAImageView(context: Context) : ImageView(context) {

    var callback: SVGACallback? = null

    private val player = Handler(Looper.getMainLooper())
    private var videoItem: SVGAVideoEntity? = null
    private var frame = 0
    private var playing = false

    private val step = object : Runnable {
        override fun run() {
            val item = videoItem ?: return
            callback?.onStep(frame, (frame + 1).toDouble() / item.frames)
            if (!playing) {
                return
            }
            if (++frame < item.frames) {
                player.postDelayed(this, 1000L / item.fps)
            } else {
                playing = false
                callback?.onFinished()
            }
        }
    }

    fun setVideoItem(item: SVGAVideoEntity?) {
        videoItem = item
    }

    fun stepToFrame(frame: Int, andPlay: Boolean) {
        player.removeCallbacks(step)
        this.frame = frame
        playing = andPlay
        if (andPlay) {
            player.post(step)
        }
    }

    fun stopAnimation(clear: Boolean) {
        player.removeCallbacks(step)
        playing = false
        if (clear) {
            setImageDrawable(null)
        }
    }

    fun clear() {
        stopAnimation(true)
        videoItem = null
    }
}
