package hzy.app.networklibrary.util

import android.app.Activity
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView

/**
 * Stops and clears the view when playback ends, but leaves it attached to its parent.
 */
class GiftSvgaCallbackAlt(private val svgaImageView: SVGAImageView,
                          private val activity: Activity) : SVGACallback {
    override fun onFinished() {
        LogUtil.show("svgaImageview.callback onFinished","SVGAImageView")
        svgaImageView.stopAnimation(true)
        svgaImageView.clear()
    }

    override fun onPause() {
        LogUtil.show("svgaImageview.callback onPause","SVGAImageView")
    }

    override fun onRepeat() {
        LogUtil.show("svgaImageview.callback onRepeat","SVGAImageView")
    }

    /**
     * Checked on every frame so the animation halts once the activity starts finishing.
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
