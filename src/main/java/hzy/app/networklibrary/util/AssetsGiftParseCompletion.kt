/*
 * Handles the outcome of parsing a gift animation. On success the SVGAImageView is reset, given
 * the parsed item and started from frame 0. On failure the view is hidden, cleared and detached,
 * and the next entry of the shared queue AppUtil.mListLoadGift, indexed by AppUtil.loadPosition,
 * is requested. assetsSvgaUrl is only passed on to that request.
 */
package hzy.app.networklibrary.util

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import hzy.app.networklibrary.util.image.contextIsActAndNoFinish

class AssetsGiftParseCompletion(private val activity: Activity,
                                private val svgaImageView: SVGAImageView,
                                private val parentLayout: FrameLayout?,
                                private val assetsSvgaUrl: String
):SVGAParser.ParseCompletion{
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // A result that arrives once contextIsActAndNoFinish(activity) is false leaves the view as
        // it was.
        if (contextIsActAndNoFinish(activity)){
            svgaImageView.stopAnimation(true)
            svgaImageView.clear()
            svgaImageView.setVideoItem(videoItem)
            svgaImageView.stepToFrame(0, true)
        }
    }

    override fun onError() {
        LogUtil.show("加载动画错误","SVGAImageView")
        try {
            // With a null parentLayout only the log line runs: the view stays in place and the
            // queue does not advance.
            if (parentLayout!=null){
                svgaImageView.visibility=View.GONE
                svgaImageView.stopAnimation(true)
                svgaImageView.clear()
                parentLayout.removeView(svgaImageView)
                if (contextIsActAndNoFinish(activity)){
                    // skip the failed gift and play the next queued one
                    AppUtil.loadPosition++
                    if (AppUtil.loadPosition in 0..(AppUtil.mListLoadGift.size-1)) {
                        // Example: with three queued gifts and loadPosition at 2, the increment
                        // gives 3, which is outside 0..2, so nothing more loads. An empty queue
                        // gives the empty range 0..-1.
                        AppUtil.loadGiftAnimation(
                            activity,
                            assetsSvgaUrl,
                            AppUtil.mListLoadGift[AppUtil.loadPosition],
                            null,
                            parentLayout,
                            true
                        )
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
