/*
 * Plays a chain of queued gift animations. When one finishes, its view is hidden, cleared and
 * removed from parentLayout. AppUtil.loadPosition then moves on, and if it still indexes
 * AppUtil.mListLoadGift, the next gift is loaded into the same layout with svgaUrl. The
 * parse-completion classes move the same cursor when a parse fails, so a failed gift is skipped
 * the same way a finished one is.
 */
package hzy.app.networklibrary.util

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import hzy.app.networklibrary.util.image.contextIsActAndNoFinish

class ChainGiftSvgaCallback(private val svgaImageView: SVGAImageView,
                            private val parentLayout: FrameLayout,
                            private val activity: Activity,
                            private val svgaUrl: String
                            ) : SVGACallback {
    override fun onFinished() {
        LogUtil.show("svgaImageview2 onFinished","SVGAImageView")
        try {
            svgaImageView.visibility=View.GONE
            svgaImageView.stopAnimation(true)
            svgaImageView.clear()
            // The finished view leaves the layout before the next gift is requested, so it does
            // not remain alongside the new one.
            parentLayout.removeView(svgaImageView)
            // If the activity is no longer usable, the chain stops here and loadPosition stays
            // where it was.
            if (contextIsActAndNoFinish(activity)){
                // play the next queued gift
                AppUtil.loadPosition++
                if (AppUtil.loadPosition in 0..(AppUtil.mListLoadGift.size-1)) {
                    AppUtil.loadGiftAnimation(
                        activity,
                        svgaUrl,
                        AppUtil.mListLoadGift[AppUtil.loadPosition],
                        null,
                        parentLayout,
                        true
                    )
                }
            }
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
     * Runs on every frame, so playback stops and clears on the first frame after the activity
     * starts finishing, even though the view stays attached.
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
