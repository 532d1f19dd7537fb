/*
 * Handles playback events for a gift shown once in a FrameLayout, with nothing queued after it.
 * Finishing detaches the view, each frame checks whether the activity is closing, and pause and
 * repeat are only logged.
 */
package hzy.app.networklibrary.util

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView

/**
 * Hides and removes the gift view from its parent once playback finishes.
 */
class LayoutGiftSvgaCallback(private val svgaImageView: SVGAImageView,
                             private val parentLayout: FrameLayout,
                             private val activity: Activity
                               ) : SVGACallback {
    override fun onFinished() {
        LogUtil.show("svgaImageview2 onFinished","SVGAImageView")
        try {
            // Any exception raised during teardown is printed and swallowed rather than passed
            // back to the player.
            svgaImageView.visibility=View.GONE
            svgaImageView.stopAnimation(true)
            svgaImageView.clear()
            parentLayout.removeView(svgaImageView)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onPause() {
        LogUtil.show("svgaImageview2 onPause","SVGAImageView")
    }

    override fun onRepeat() {
        LogUtil.show("svgaImageview2 onRepeat","SVGAImageView")
    }

    /**
     * Runs per frame, so playback ends on the first frame after the activity starts finishing.
     * Unlike onFinished, this path leaves the view in the layout.
     */
    override fun onStep(frame: Int, percentage: Double) {
        try {
            if (activity.isFinishing) {
                svgaImageView.stopAnimation(true)
                svgaImageView.clear()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
